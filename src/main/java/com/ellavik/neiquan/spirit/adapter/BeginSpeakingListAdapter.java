/*
 * Shows PracticeTemplateInfo.Info templates as rows with a suggested timing, a title, the template
 * text and tips, plus a copy control. Data comes in through refresh or setDatas; both replace the
 * list reference and redraw every row. onBindViewHolder fills each row by position. A row tap goes
 * to onItemClick1 of the registered listener, and a tap on the copy view puts the title and
 * template on the clipboard, then shows a toast.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;
import com.ellavik.neiquan.spirit.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 开口话术
 */
public class BeginSpeakingListAdapter extends BaseRecycleViewAdapter {

    /**
     * Empty at start so getItemCount returns 0 before data arrives; it must not be set to null,
     * because getItemCount reads its size.
     */
    private List<PracticeTemplateInfo.Info> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public BeginSpeakingListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_beginspeaking_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null) {
            try{
                // With specifiedTimeStart 10 and specifiedTimeStop 30 this shows "建议节奏:10~30秒". If
                // any of these four calls throws, the catch logs it, and the views after the
                // failing call keep their earlier text.
                viewHolder.mTvTime.setText("建议节奏:" + itemInfos.get(position).specifiedTimeStart+"~"+itemInfos.get(position).specifiedTimeStop+"秒");
                viewHolder.mTitle.setText(itemInfos.get(position).title);
                viewHolder.mContent.setText(itemInfos.get(position).sceneTemplate);
                viewHolder.mType.setText(itemInfos.get(position).sceneTips);
            }catch (Exception e){
                e.printStackTrace();
            }
            // The click reads itemInfos when the tap happens, using the position from binding.
            // After a list swap without a rebind, it copies that position's entry in the new list.
            viewHolder.tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //得到剪贴板管理器
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    //复制标题和内容
                    cmb.setText(itemInfos.get(position).title + "\n" + itemInfos.get(position).sceneTemplate);
                    ToastUtil.showTest(context, "已复制到剪切板，快去粘贴吧~");

                }
            });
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

    public void refresh(List<PracticeTemplateInfo.Info> itemInfo) {
        this.itemInfos = itemInfo;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfo) {
        // Also hands the list to the base adapter. The raw List must hold
        // PracticeTemplateInfo.Info elements, or the field reads in onBindViewHolder fail with a
        // cast error.
        super.setDatas(itemInfo);
        this.itemInfos = itemInfo;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mContent;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_type)
        TextView mType;
        @BindView(R.id.tv_copy)
        TextView tvCopy;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        /**
         * 点进页面
         */
        void onItemClick1(int position);
    }

    /**
     * 用于在Adapter中实现View的点击回调
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * 具体实现View的点击回调的实体类
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener listener, int pos, int type) {
            this.onItemViewClickListener = listener;
            this.position = pos;
            this.viewtype = type;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
