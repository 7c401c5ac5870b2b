/*
 * Shows TeamListInfo.ResponseInfoBean items as selectable rows with a title, an info line and a
 * radio icon, and reports taps to the host through two callbacks. The host supplies data through
 * setDatas or refresh and registers the listeners. The adapter itself never changes the isCheck
 * flags, so the icon changes only after isCheck is updated and the row is bound again. Row taps go
 * to onItemClickListener; icon taps go to onItemViewClickListener with viewType 0.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.customview.SlidingButtonView;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassMeamlRightAdapter extends BaseRecycleViewAdapter {
    /**
     * Rows to show. It starts empty so getItemCount returns 0 before data arrives, and it is
     * replaced rather than appended to.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private boolean isDelete = false;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private Context context;

    public ClassMeamlRightAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as ClassMeamlClassRightAdapter, and this holder also binds its
        // iv_check image.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_meal_right_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // With a null or empty list nothing is bound.
        if (itemInfos != null && itemInfos.size() > 0) {
            // title is set after taskPackageTitle, so it wins when both are present.
            if (!TextUtils.isEmpty(itemInfos.get(i).taskPackageTitle)) {
                ((ViewHolder) viewHolder).mTvName.setText(itemInfos.get(i).taskPackageTitle);
            }
            if (!TextUtils.isEmpty(itemInfos.get(i).title)) {
                ((ViewHolder) viewHolder).mTvName.setText(itemInfos.get(i).title);
            }
            // info takes priority over content for the second line.
            if (!TextUtils.isEmpty(itemInfos.get(i).info)) {
                ((ViewHolder) viewHolder).tvStudyNmu.setText(itemInfos.get(i).info);
            } else if (!TextUtils.isEmpty(itemInfos.get(i).content)) {
                ((ViewHolder) viewHolder).tvStudyNmu.setText(itemInfos.get(i).content);
            }
            // The captured position i is forwarded, and nothing happens until a listener is
            // registered.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(i);
                    }
                }
            });
            final ViewHolder viewHolder1 = (ViewHolder) viewHolder;
            // Set visible on every bind, so each row shows the icon whatever state the recycled
            // view was in.
            viewHolder1.ivCheck.setVisibility(View.VISIBLE);
            // The checked or unchecked radio image follows the item's isCheck flag.
            if (itemInfos.get(i).isCheck) {
                viewHolder1.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_check));
            } else {
                viewHolder1.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_nocheck));
            }
            // Icon taps report viewType 0, which lets the host tell them apart from whole-row
            // taps.
            viewHolder1.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(i, 0);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads itemInfos directly, so refresh and setDatas must receive a list, not null.
        return itemInfos.size();
    }

    /**
     * Holder for the two TextViews and the check icon. The matching ViewBinding class fills them
     * when the constructor calls ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_info)
        TextView tvStudyNmu;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int i, int viewType);
    }

    /**
     * Stores the caller's list reference and redraws every row.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Forwards a click to the stored listener with the position and viewtype fixed at creation.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    @Override
    public void setDatas(List datas) {
        // The raw list is assigned unchecked to itemInfos, so its elements must be
        // ResponseInfoBean instances.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Requires a non-null mMenu, which menuIsOpen reports. Setting it to null makes menuIsOpen
        // return false.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 判断是否有菜单打开
     */
    public Boolean menuIsOpen() {
        // Returns a boxed Boolean that is true exactly when a menu reference is held.
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /*
     * 监听器
     * */
    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

    //item里面有多个子view的回调接口
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);
        void onDeleteBtnCilck(View view, int position);
        void onEditBtnCilck(View view, int position);
    }
}
