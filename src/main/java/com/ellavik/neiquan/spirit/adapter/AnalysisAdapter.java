/*
 * Lists SaleItemInfo records in swipe rows whose item view is a SlidingButtonView with a delete
 * button. The constructor casts the Context to IonSlidingViewClickListener, so the hosting context
 * must implement it; taps on a row's content and on its delete button go there with the position.
 * The adapter registers itself as each row's sliding listener and tracks at most one open menu in
 * mMenu. A touch on another row closes that menu, and a content tap while a menu is open only
 * closes it.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.customview.SlidingButtonView;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.util.ScreenUtil;

import java.util.List;

public class AnalysisAdapter extends RecyclerView.Adapter<AnalysisAdapter.MyViewHolder> implements SlidingButtonView.IonSlidingButtonListener {


    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    private SlidingButtonView mMenu = null;
    private boolean isDelete = false;//是否显示删除按钮


    public AnalysisAdapter(Context context, List<SaleItemInfo> saleItemInfos, boolean isDelete) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isDelete = isDelete;
        // Throws ClassCastException when the given context does not implement
        // IonSlidingViewClickListener.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }

    public interface IonSlidingViewClickListener {
        public void onItemClick(View view, int position);

        public void onDeleteBtnCilck(View view, int position);
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SaleItemInfo info = saleItemInfos.get(position);
        holder.title.setText(info.getTitle());
        // An empty or null creation date is written as "" so a recycled row does not keep the
        // previous row's date.
        if (!TextUtils.isEmpty(info.getDtCreat())) {
            holder.creat.setText(info.getDtCreat());
        } else {
            holder.creat.setText("");
        }

        //判断状态
        holder.state.setVisibility(View.VISIBLE);
        if ("1".equals(saleItemInfos.get(position).getIsShelves())) {
            holder.state.setText("未完成");
            holder.state.setTextColor(context.getResources().getColor(R.color.barchart_yelow));
        } else if ("0".equals(saleItemInfos.get(position).getIsShelves())) {
            if (!TextUtils.isEmpty(saleItemInfos.get(position).getScore())) {
                holder.state.setText(saleItemInfos.get(position).getScore() + "分");
                holder.state.setTextColor(context.getResources().getColor(R.color.newred));
            } else {
                holder.state.setVisibility(View.GONE);
            }
        }

        // Forces the content area to the full screen width for every bound row.
        holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        // Builds the subtitle. For example, isDelete false with nickname "nick", meal "M", pass
        // "P" and unit "U" gives "nick/MPU". With isDelete true the nickname is skipped, which
        // gives "MPU".
        String s = "";
        if (isDelete) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(saleItemInfos.get(position).getNickname())) {
                s = saleItemInfos.get(position).getNickname();
            }
            holder.delete.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(saleItemInfos.get(position).getMealName())) {
            if (!TextUtils.isEmpty(s))
                s += "/" + saleItemInfos.get(position).getMealName();
            else
                s += saleItemInfos.get(position).getMealName();
        }

        if (!TextUtils.isEmpty(saleItemInfos.get(position).getPassName())) {
            s += saleItemInfos.get(position).getPassName();
        }

        if (!TextUtils.isEmpty(saleItemInfos.get(position).getUnitName())) {
            s += saleItemInfos.get(position).getUnitName();
        }
        holder.content.setText(s);

        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果有菜单打开，则优先关闭菜单，否则回调条目点击
                if (menuIsOpen()) {
                    // The first tap after a menu opens only closes the menu and does not report an
                    // item click.
                    closeMenu();
                } else {
                    mIDeleteBtnClickListener.onItemClick(v, position);
                }
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIDeleteBtnClickListener.onDeleteBtnCilck(v, position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //给每条item布局，创建MyViewHolder
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_analysis, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView state;
        public TextView delete;
        public TextView title, creat, content;
        public ViewGroup layout_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            state = (TextView) itemView.findViewById(R.id.state);
            delete = (TextView) itemView.findViewById(R.id.delete);
            title = (TextView) itemView.findViewById(R.id.title);
            creat = (TextView) itemView.findViewById(R.id.tv_creatime);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            layout_content = (ViewGroup) itemView.findViewById(R.id.layout_content);
            ((SlidingButtonView) itemView).setSlidingButtonListener(AnalysisAdapter.this);
        }
    }

    /**
     * 删除菜单打开信息接收
     */
    @Override
    public void onMenuIsOpen(View view) {
        // Remembers the row whose menu just opened, so later touches can compare against it.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A down or move on any row other than the open one closes the open menu, which keeps at
        // most one row open.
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
        // Requires mMenu to be non-null; the callers here check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void refresh(List<SaleItemInfo> saleItemInfos) {
        // Replaces the list reference and redraws all rows; getItemCount then reads the new list's
        // size.
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

}
