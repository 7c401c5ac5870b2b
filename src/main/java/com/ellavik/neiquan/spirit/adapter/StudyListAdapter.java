/*
 * Shows a list of study items in a RecyclerView, one swipeable row per item, each with a name, a
 * description and a cover image. Two flags fixed at construction pick the mode. Check mode shows a
 * selection icon that toggles the item's own isCheck flag, and delete mode keeps a delete button
 * that reports to an IonSlidingViewClickListener. Outside check mode, a row tap may open
 * DesActivity and then tells the OnItemClickListener, if one is set. Every row registers the
 * adapter as its sliding listener, and the adapter keeps the row whose menu is open in mMenu, so
 * that touching another row closes it first.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.DesActivity;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.customview.SlidingButtonView;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.GlideRoundTransform;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyListAdapter extends BaseRecycleViewAdapter implements SlidingButtonView.IonSlidingButtonListener {
    /**
     * Replaced by reference, not copied, in refresh and setDatas; the check toggle writes isCheck
     * straight into these items.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    /**
     * Check mode shows the selection icon and stops row taps from opening details or calling
     * onItemClick.
     */
    private boolean isCheck = false;
    /**
     * When false, the delete button is hidden. The flag has no setter, so no row ever needs the
     * button made visible again.
     */
    private boolean isDelete = false;

    /**
     * The row whose slide-out menu was last reported open; null when no menu is open.
     */
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener ionSlidingViewClickListener;


    public StudyListAdapter(Context mContext, boolean isCheck, boolean isDelete) {
        super();
        this.context = mContext;
        this.isCheck = isCheck;
        this.isDelete = isDelete;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_studylist, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Fills one row. The click listeners capture position at bind time and use it to index
     * itemInfos when tapped.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both this listener and the one on layout_content open DesActivity only when the item has
        // an empty mealId and a non-empty dataId.
        if (!isCheck) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(itemInfos.get(position).mealId) && !TextUtils.isEmpty(itemInfos.get(position).dataId)) {
                        DesActivity.startIntent(context, false, itemInfos.get(position).dataId, itemInfos.get(position).title, itemInfos.get(position).type);
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
        if (itemInfos != null) {
            ((ViewHolder) holder).mTvName.setText("");
            // The name is cleared first, then overwritten by priority: title beats
            // taskDetailsTitle, which beats studyTitle. For example, studyTitle "A", an empty
            // title and taskDetailsTitle "B" show "B"; studyTitle shows only when the other two
            // are empty.
            if (!TextUtils.isEmpty(itemInfos.get(position).studyTitle)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).studyTitle);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).taskDetailsTitle)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).taskDetailsTitle);
            }


            if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                ((ViewHolder) holder).tvContent.setText(itemInfos.get(position).content);
            } else {
                ((ViewHolder) holder).tvContent.setText("");
            }
            // The image source order is cover, then studyImg, then the bundled icon_class drawable
            // loaded with a circle crop plus a rounded-corner transform.
            if (!TextUtils.isEmpty(itemInfos.get(position).cover)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).cover, ((ViewHolder) holder).imageView, 4);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).studyImg)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).studyImg, ((ViewHolder) holder).imageView, 4);
            } else {
                RequestOptions options = new RequestOptions()
                        .circleCrop()
                        .transform(new GlideRoundTransform(context, 4));
                Glide.with(context).load(context.getResources().
                        getDrawable(R.mipmap.icon_class)).
                        apply(options).into(((ViewHolder) holder).imageView);
            }
            if (isCheck) {
                ((ViewHolder) holder).ivCheck.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).ivCheck.setVisibility(View.GONE);
            }

            // The icon follows the item's stored flag, so a recycled row does not keep the
            // previous item's check state.
            if(itemInfos.get(position).isCheck){
                ((ViewHolder) holder).ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
            }else{
                ((ViewHolder) holder). ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
            }

            ((ViewHolder) holder).ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the flag on the data item and swaps the icon at once without
                    // notifying the adapter, then reports the change with view type 0.
                    if (itemInfos.get(position).isCheck) {
                        itemInfos.get(position).isCheck = false;
                        ((ViewHolder) holder).ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
                    } else {
                        itemInfos.get(position).isCheck = true;
                        ((ViewHolder) holder). ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                    }
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 0);
                    }
                }
            });//条目选择


            ((ViewHolder) holder).layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
            // Outside delete mode the delete button is hidden, after the content part has been
            // forced to the full screen width.
            if (!isDelete) {
                ((ViewHolder) holder).delete.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While any row's menu is open, a tap only closes that menu and does nothing
                    // else, even outside check mode.
                    if (menuIsOpen()) {
                        closeMenu();
                    } else if (!isCheck) {
                        if (TextUtils.isEmpty(itemInfos.get(position).mealId) && !TextUtils.isEmpty(itemInfos.get(position).dataId)) {
                            DesActivity.startIntent(context, false, itemInfos.get(position).dataId, itemInfos.get(position).title, itemInfos.get(position).type);
                        }
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                }
            });


            //删除
            ((ViewHolder) holder).delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is left to the listener; the adapter does not remove the item or
                    // notify itself.
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;

    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        /**
         * 点item击事件中的view
         */
        public void onViewClick(int position, int viewtype);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.learning_time)
        TextView mTvLearningTime;

        @BindView(R.id.iv_content)
        ImageView imageView;

        @BindView(R.id.learning_now_label)
        TextView tvLabel;

        @BindView(R.id.iv_check)
        ImageView ivCheck;

        @BindView(R.id.layout_content)
        RelativeLayout layout_content;

        @BindView(R.id.delete)
        TextView delete;

        @BindView(R.id.learning_now_content)
        TextView tvContent;


        /**
         * ButterKnife.bind fills the annotated fields from the row. The root of
         * item_class_studylist must be a SlidingButtonView, or the cast below throws
         * ClassCastException.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ((SlidingButtonView) itemView).setSlidingButtonListener(StudyListAdapter.this);
        }
    }


    /**
     * Swaps in a new list without passing it to the base class, unlike setDatas, and redraws every
     * row.
     */
    public void refresh(List<TeamInfo.Info> mDatas) {
        this.itemInfos = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Hands the list to the base class and also keeps the same reference here, used unchecked as
     * the typed list.
     */
    @Override
    public void setDatas(List mDatas) {
        super.setDatas(mDatas);
        this.itemInfos = mDatas;
        notifyDataSetChanged();
    }


    /**
     * 删除菜单打开信息接收
     */
    @Override
    public void onMenuIsOpen(View view) {
        // Called by a row when its menu opens; that row becomes the one closeMenu will close.
        mMenu = (SlidingButtonView) view;
    }

    /**
     * 滑动或者点击了Item监听
     *
     * @param slidingButtonView
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch on the row that is already open leaves it alone; a touch on any other row closes
        // the open one first.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Needs an open menu, because the first line throws when mMenu is null; the callers in
        // this adapter check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 判断是否有菜单打开
     */
    public Boolean menuIsOpen() {
        // A menu counts as open from onMenuIsOpen until closeMenu clears the record.
        if (mMenu != null) {
            return true;
        }
        return false;
    }


    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }

    /**
     * Receives delete taps together with the row position captured at bind time.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }


    /**
     * Forwards a click to the given listener with the position and view type fixed at
     * construction; the listener must be non-null.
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
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

}
