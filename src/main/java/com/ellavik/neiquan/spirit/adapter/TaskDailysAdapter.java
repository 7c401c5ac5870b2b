/*
 * Lists daily tasks in a RecyclerView, one row per TeamListInfo.ResponseInfoBean, showing its
 * title and a finished/total count. Tapping a row opens a task detail screen. Data arrives through
 * refresh or setDatas; both swap the held list reference and redraw, and onBindViewHolder reads
 * that list by position. The time given to the constructor is passed unchanged to every detail
 * screen that is opened.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.NewTaskLookDetailsActivity;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.customview.SlidingButtonView;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class TaskDailysAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts empty, so getItemCount returns 0 before any data is set.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    private boolean isDelete = false;
    private boolean isVis = false;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    //定义slidingButtonView, 当前的侧滑布局
    private SlidingButtonView mMenu = null;
    /**
     * Null when the one-argument constructor is used, and then passed on as null.
     */
    private String time;

    public TaskDailysAdapter(Context context) {
        this.context = context;
    }

    public TaskDailysAdapter(Context context, String time) {
        this.context = context;
        this.time = time;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_meal_right_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (itemInfos != null) {
            if (itemInfos.size() > 0) {
                // A null or empty title leaves the text view as it was.
                if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                    ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
                }
                // For finishNum 3 and totalNum 5 this reads 完成状态： 3/5.
                String s = "完成状态： " + itemInfos.get(position).finishNum + "/" + itemInfos.get(position).totalNum;
                ((ViewHolder) holder).tvStudyNmu.setText(s);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up taskPackageId with the position captured at bind time. The
                        // details screen gets false and "study" as fixed second and third
                        // arguments.
                        NewTaskLookDetailsActivity.startIntent(context, itemInfos.get(position).taskPackageId,
                                false, "study",time);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        // Stores the caller's list by reference rather than copying it.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        // Hands the list to the base class as well, then keeps it as the typed list. Its elements
        // must be TeamListInfo.ResponseInfoBean, or the field reads during binding fail.
        super.setDatas(itemInfos);

        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Holds the title and status views, which ButterKnife binds from the annotated ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_info)
        TextView tvStudyNmu;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for a sliding row's item, delete and edit actions;
     * setOnIonSlidingViewClickListener stores the listener.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        public void onViewClick(int position, int viewtype);

    }

    //按钮点击事件对应的监听
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        /**
         * The position and view type are fixed at construction, and each click sends those values,
         * not the row's current position.
         */
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Closes the open side menu and forgets it, so menuIsOpen then returns false.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        // The menu counts as open exactly while one is held in mMenu.
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener iListener) {
        ionSlidingViewClickListener = iListener;
    }

}
