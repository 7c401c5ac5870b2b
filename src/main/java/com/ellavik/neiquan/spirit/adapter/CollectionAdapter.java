/*
 * Lists SaleItemInfo entries in rows whose root is a SlidingButtonView that slides open to reveal
 * a delete button. The adapter registers itself as every row's slide listener. onMenuIsOpen
 * records the opened row in mMenu, and onDownOrMove closes it when a touch starts on a different
 * row. A tap on a row's content while a menu is open only closes that menu. Row taps and delete
 * taps are reported with the bound position through IonSlidingViewClickListener.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.customview.RoundImageView;
import com.ellavik.neiquan.spirit.customview.SlidingButtonView;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.InJavaScriptLocalObj;
import com.ellavik.neiquan.spirit.util.ScreenUtil;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.MyViewHolder>
        implements SlidingButtonView.IonSlidingButtonListener {

    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    /**
     * Fixed at construction: isEdit hides the forward arrow, and a false isDelete hides the delete
     * button.
     */
    private boolean isEdit = false;
    private boolean isDelete = false;

    public CollectionAdapter(Context context, List<SaleItemInfo> saleItemInfos, boolean isEdit,boolean isDelete) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isEdit = isEdit;
        this.isDelete = isDelete;
    }

    /**
     * Tracks the single open sliding menu; null means none is open.
     */
    private SlidingButtonView mMenu = null;

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        this.ionSlidingViewClickListener = listener;
    }

    /**
     * 如果删除或者打开的不是当前菜单 关闭
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching the row whose menu is already open leaves it open. Starting a touch on any
        // other row closes the open one.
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
        // mMenu must be non-null, otherwise this throws. The shown callers check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SaleItemInfo saleItemInfo =saleItemInfos.get(position);
        // A null or empty title, as judged by ValidatorUtil, shows an empty string.
        holder.title.setText(ValidatorUtil.isEmpty(saleItemInfo.getTitle())?"":saleItemInfo.getTitle());
        // The description is hidden when the remark is empty or the type is "5". getType is read
        // only when the remark is non-empty.
        if(TextUtils.isEmpty(saleItemInfo.getRemark()) || saleItemInfo.getType().equals("5")){
            holder.des.setVisibility(View.GONE);
        }else {
            // The text from getSource is stripped of the padding style fragment and every "body",
            // and the regex then removes every backslash and curly brace.
            String content = new InJavaScriptLocalObj().getSource(saleItemInfo.getRemark())
                    .replace("padding:0px5px0px;", "").replace("body", "").replaceAll("[\\\\{\\\\}\\\\]", "");
            holder.des.setText(content);
            holder.des.setVisibility(View.VISIBLE);
        }

        holder.visitor.setText(saleItemInfo.getDtCreat());

        GlideUtil.glideImg(context,saleItemInfo.getCover(),holder.icon);

        //设置内容布局的宽为屏幕宽度
        holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 20.0F);
        if (isEdit) {
            holder.iv_go.setVisibility(View.GONE);
        } else {
            holder.iv_go.setVisibility(View.VISIBLE);
        }
        // Because isDelete never changes for the adapter, the button is never re-shown on recycled
        // rows.
        if(!isDelete){
            holder.delete.setVisibility(View.GONE);
        }

        // The position is captured at bind time. While a menu is open, the tap closes it and is
        // not reported as an item click.
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果菜单打开 关闭菜单
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(v,position);
                    }
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onDeleteBtnCilck(v,position);
                }
            }
        });
    }

    /**
     * 判断菜单是否打开
     *
     * @return
     */
    public Boolean menuIsOpen() {
        // True exactly when a row has reported an open menu that has not since been closed through
        // closeMenu.
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of me_item_collection must be a SlidingButtonView, because MyViewHolder casts
        // itemView to that type.
        return new MyViewHolder(LayoutInflater.from(
                context).inflate(R.layout.me_item_collection, parent,
                false));
    }

    public void refresh(List<SaleItemInfo> saleItemInfos){
        // Replaces the list reference and redraws every row; mMenu is left unchanged.
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * 设置按钮监听接口
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    @Override
    public void onMenuIsOpen(View view) {
        // The view is cast, so the callback must come from a SlidingButtonView. Remembering it
        // here is what lets a later touch or tap close it.
        mMenu = (SlidingButtonView) view;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView delete;
        public ViewGroup layout_content;
        private RoundImageView icon;
        private LinearLayout linear;
        private TextView title;
        private TextView des;
        private TextView visitor;
        private ImageView iv_go;
        private TextView tvTimeLenth;

        /**
         * Finds each child view by id and registers the adapter as the row's slide listener. A row
         * root that isn't a SlidingButtonView throws a ClassCastException.
         */
        public MyViewHolder(View view) {
            super(view);
            icon = (RoundImageView) view.findViewById(R.id.icon);
            linear = (LinearLayout) view.findViewById(R.id.item_sale_linear);
            title = (TextView) view.findViewById(R.id.title);
            des = (TextView) view.findViewById(R.id.des);
            visitor = (TextView) view.findViewById(R.id.visitor);
            delete = (TextView) view.findViewById(R.id.delete);
            layout_content = (ViewGroup) view.findViewById(R.id.layout_content);
            iv_go = (ImageView) view.findViewById(R.id.iv_go);
            tvTimeLenth = (TextView) view.findViewById(R.id.tv_timelenth);

            ((SlidingButtonView) itemView)
                    .setSlidingButtonListener(CollectionAdapter.this);
        }
    }

}
