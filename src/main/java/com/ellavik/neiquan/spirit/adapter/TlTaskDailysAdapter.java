/*
 * Turns a list of TeamListInfo entries into RecyclerView rows, each showing the entry's nickname
 * twice plus four count and ratio texts. Callers supply the data through refresh or setDatas; both
 * replace the held list and redraw every row. Only the first row shows the two top sections, so
 * they act as a single header above the list. Tapping a row opens TSRDailyCheckingActivity for
 * that entry's userId, but only when groupposition is 0. mMenu tracks an open sliding menu:
 * menuIsOpen reports it, and closeMenu closes and forgets it.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.customview.SlidingButtonView;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class TlTaskDailysAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. refresh and setDatas store
     * the caller's list itself, and it must never become null, because getItemCount calls size on
     * it.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos=new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private boolean isDelete=false;
    private boolean isVis=false;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    /**
     * Non-null while a sliding menu counts as open; menuIsOpen tests exactly this.
     */
    private SlidingButtonView mMenu = null;
    private String time;
    /**
     * Defaults to 0, so adapters built with the one-argument constructor still open the checking
     * screen on row taps, with a null time.
     */
    private  int groupposition=0;

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
         this.onItemViewClickListener = onItemViewClickListener;
    }
    public TlTaskDailysAdapter(Context context) {
        this.context=context;
    }

    /**
     * time and groupposition are only read by the row click handler; the one-argument constructor
     * leaves time null.
     */
    public TlTaskDailysAdapter(Context context, String time,int groupposition) {
        this.context = context;
        this.time=time;
        this.groupposition=groupposition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while the RecyclerView does the attaching itself.
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tl_dailys_looktsr, parent, false);

        return new ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder myHolder=(ViewHolder)holder;
        if (itemInfos!=null&&itemInfos.size()>0){
            TeamListInfo.ResponseInfoBean item=itemInfos.get(position);

            // Both branches are needed because holders are recycled: a holder that last showed row
            // 0 would otherwise keep its header sections visible further down the list.
            if (position==0){
                myHolder.llTop.setVisibility(View.VISIBLE);
                myHolder.llTop2.setVisibility(View.VISIBLE);
            }else {
                myHolder.llTop.setVisibility(View.GONE);
                myHolder.llTop2.setVisibility(View.GONE);
            }

            // Each field is set only when non-empty; an empty or null value clears the text
            // the view already holds.
            if (!TextUtils.isEmpty(item.nickname)){
                myHolder.tvName.setText(itemInfos.get(position).nickname);
                myHolder.tvName2.setText(itemInfos.get(position).nickname);
            }else {
                myHolder.tvName.setText("");
                myHolder.tvName2.setText("");
            }
            if (!TextUtils.isEmpty(item.replayNum)){
                myHolder.tvJianshuNum.setText(itemInfos.get(position).replayNum);
            }else {
                myHolder.tvJianshuNum.setText("");
            }
            if (!TextUtils.isEmpty(item.numRatioName)){
                myHolder.tvJianshuRadio.setText(itemInfos.get(position).numRatioName);
            }else {
                myHolder.tvJianshuRadio.setText("");
            }
            if (!TextUtils.isEmpty(item.replayAvg)){
                myHolder.tvJianjunNum.setText(itemInfos.get(position).replayAvg);
            }else {
                myHolder.tvJianjunNum.setText("");
            }
            if (!TextUtils.isEmpty(item.avgRatioName)){
                myHolder.tvJianJunRadio.setText(itemInfos.get(position).avgRatioName);
            }else {
                myHolder.tvJianJunRadio.setText("");
            }

            // Set on every bind, replacing the listener from the holder's earlier row. The click
            // reads the entry at position when tapped, and because the data methods call
            // notifyDataSetChanged, rows rebind with current positions.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any groupposition other than 0 makes the tap do nothing. The fixed "noEdit"
                    // and "1" arguments are passed through unchanged for every entry.
                    if (groupposition==0) {
                        TSRDailyCheckingActivity.startIntent(context, time, "noEdit", itemInfos.get(position).userId, "1", itemInfos.get(position).nickname);
                    }
                }
            });
        }

    }



    @Override
    public int getItemCount() {
        return itemInfos.size();
    }



    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos=itemInfos;
        notifyDataSetChanged();
    }
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Call only while menuIsOpen returns true, since this dereferences mMenu. Afterwards
     * menuIsOpen reports false until a menu is stored again.
     */
    public void closeMenu() {
        //关闭
        mMenu.closeMenu();
        //清空
        mMenu = null;
    }


    public Boolean menuIsOpen() {
        //判断是否有菜单打开
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }



    /**
     * Non-static, so each holder keeps a reference to its adapter. ButterKnife.bind in the
     * constructor fills the fields through the generated binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
       @BindView(R.id.tv_name)
       TextView tvName;
        @BindView(R.id.tv_name2)
       TextView tvName2;
        @BindView(R.id.tv_jianshu_num)
       TextView tvJianshuNum;
        @BindView(R.id.tv_jianshu_radio)
       TextView tvJianshuRadio;
        @BindView(R.id.tv_jianjun_num)
       TextView tvJianjunNum;
        @BindView(R.id.tv_jianjun_radio)
       TextView tvJianJunRadio;
        @BindView(R.id.ll_top)
       LinearLayout llTop;
        @BindView(R.id.ll_top2)
        LinearLayout llTop2;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Forwards a click with the position and viewtype fixed when it was created. The listener
     * passed in must be non-null, because onClick calls it without a check.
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

    /**
     * 滑动菜单的删除与编辑按钮回调接口
     *
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }


}
