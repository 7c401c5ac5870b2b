/*
 * RecyclerView adapter for a list of TeamInfo.UserTarget customers whose rows are
 * SlidingRelatyView items that swipe to reveal a button. Each ViewHolder registers the adapter as
 * its row's sliding listener, and the adapter keeps the one open row in mMenu: a tap on a row
 * first closes an open menu and only otherwise reaches IonSlidingViewClickListener.onItemClick,
 * while touching another row closes the open one. Data comes from refresh or setDatas, both of
 * which replace the list and redraw all rows.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.customview.SlidingRelatyView;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.PixelUtil;
import com.ellavik.neiquan.spirit.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表适配器，条目可侧滑
 */
public class AcquisitionHomeAdapter extends BaseRecycleViewAdapter implements SlidingRelatyView.IonSlidingButtonListener {


    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts empty so getItemCount is 0 before data is set; refresh and setDatas replace this
     * reference.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private Context context;
    /**
     * The row whose menu is open, set by onMenuIsOpen and cleared by closeMenu; null means no menu
     * is open.
     */
    private SlidingRelatyView mMenu = null;
    /**
     * Fixed at construction; selects the check-mode row layout applied in onBindViewHolder.
     */
    private boolean isCheck = false;

    public AcquisitionHomeAdapter(Context context) {
        this.context = context;
    }

    public AcquisitionHomeAdapter(Context context, boolean isCheck) {
        this.context = context;
        this.isCheck = isCheck;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acquistion_home_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position is captured at bind time, so the callback reports the index the row had when
        // last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    if (null != ionSlidingViewClickListener) {
                        ionSlidingViewClickListener.onItemClick(v, position);
                    }
                }
            }
        });
        // In check mode tvAdd is shown and tvTime and tvType are hidden; otherwise only tvAdd is
        // hidden.
        if (isCheck) {
            viewHolder.tvAdd.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setVisibility(View.GONE);
            viewHolder.tvType.setVisibility(View.GONE);
        } else {
            viewHolder.tvAdd.setVisibility(View.GONE);
        }
        viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    if (null != ionSlidingViewClickListener) {
                        ionSlidingViewClickListener.onItemClick(v, position);
                    }
                }
            }
        });
        // The swiped-out button reports onDeleteBtnCilck and, unlike the row taps, does not check
        // whether a menu is open.
        viewHolder.rlBoDa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != ionSlidingViewClickListener) {
                    ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                }
            }
        });
        // Content width is the screen width minus 20dp, converted to pixels by Util.dip2px.
        viewHolder.layout_content.getLayoutParams().width = PixelUtil.getScreenWidth(context) -Util.dip2px(context, 20);
        if (itemInfos != null) {
            viewHolder.mTvName.setText(itemInfos.get(position).name);
            // age must be empty or numeric, since a non-empty value goes through Integer.valueOf,
            // which throws NumberFormatException otherwise; "0" hides the label and "25" shows
            // "25岁".
            if (!TextUtils.isEmpty(itemInfos.get(position).age) && Integer.valueOf(itemInfos.get(position).age) > 0) {
                viewHolder.mTvTc.setText(itemInfos.get(position).age + "岁");
                viewHolder.mTvTc.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvTc.setVisibility(View.GONE);
            }
            // tvSex is shown only for a numeric birthday above 0; its text is not set here.
            if (TextUtils.isEmpty(itemInfos.get(position).birthday) || Long.valueOf(itemInfos.get(position).birthday) <= 0) {
                viewHolder.tvSex.setVisibility(View.GONE);
            } else {
                viewHolder.tvSex.setVisibility(View.VISIBLE);
            }
            // A non-empty visitTime replaces the age text in the same view, so "25岁" is
            // overwritten by the visit time.
            if (!TextUtils.isEmpty(itemInfos.get(position).visitTime)) {
                viewHolder.mTvTc.setText(itemInfos.get(position).visitTime);
                viewHolder.mTvTc.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).strategyTitle)) {
                viewHolder.tvTime.setText(itemInfos.get(position).strategyTitle);
            } else {
                viewHolder.tvTime.setText("");
            }
            GlideUtil.glideImgRound(context, itemInfos.get(position).headImg, viewHolder.ivAvatar);
            // followStep codes "1" to "4" pick a string resource and "5" a fixed text; other codes
            // set no text.
            if (!TextUtils.isEmpty(itemInfos.get(position).followStep)) {
                if (itemInfos.get(position).followStep.equals("1")) {
                    viewHolder.tvType.setText(context.getResources().getString(R.string.daijiechu));
                } else if (itemInfos.get(position).followStep.equals("2")) {
                    viewHolder.tvType.setText(context.getResources().getString(R.string.daimiantan));
                } else if (itemInfos.get(position).followStep.equals("3")) {
                    viewHolder.tvType.setText(context.getResources().getString(R.string.yimiantan));
                } else if (itemInfos.get(position).followStep.equals("4")) {
                    viewHolder.tvType.setText(context.getResources().getString(R.string.yichengjiao));
                } else if (itemInfos.get(position).followStep.equals("5")) {
                    viewHolder.tvType.setText("退保客户");
                }

            }
            // A non-empty nodeTitle overrides the stage label set just above.
            if(!TextUtils.isEmpty(itemInfos.get(position).nodeTitle)){
                viewHolder.tvType.setText(itemInfos.get(position).nodeTitle);
            }

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingRelatyView) view;
    }

    @Override
    public void onDownOrMove(SlidingRelatyView slidingButtonView) {
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }

    }


    /**
     * Precondition: a menu is open, since mMenu is dereferenced; every caller here checks
     * menuIsOpen first.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean that callers unbox in their if conditions; true whenever
     * onMenuIsOpen has stored a row.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        } else {
            return false;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * 刷新数据
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    //ItemView点击事件的监听
    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewType);
    }

    public interface OnItemClickListener {
        void onItemClick1(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvTc;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.layout_content)
        RelativeLayout layout_content;
        @BindView(R.id.boda)
        RelativeLayout rlBoDa;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_customer_type)
        TextView tvCustomerType;

        ViewHolder(View view) {
            super(view);
            // The inflated root must be a SlidingRelatyView; registering this adapter on it
            // delivers the open and touch callbacks that drive mMenu.
            ButterKnife.bind(this, view);
            ((SlidingRelatyView) itemView).setSlidingButtonListener(AcquisitionHomeAdapter.this);
        }
    }

    //点击事件对应的监听
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        /**
         * Forwards a click with the position and view type fixed at construction.
         */
        public ViewClikListener(OnItemViewClickListener onItemClickListener, int postion, int viewtype) {
            this.onItemViewClickListener = onItemClickListener;
            this.position = postion;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * onItemClick and onDeleteBtnCilck are invoked from the listeners set in onBindViewHolder.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener onIonSlidingViewClickListener) {
        this.ionSlidingViewClickListener = onIonSlidingViewClickListener;
    }
}
