/*
 * Shows PracticeTemplateInfo.Info entries as me_item_practicetemplate cards with a title, a
 * picture, and either a count text or a star rating for difficulty. The list passed to the
 * constructor or to refresh is bound directly. A tap on a card's layout_content goes to
 * OnItemClickListener with the card's position. The type string chosen at construction can
 * suppress the rating.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;

import java.util.List;

public class PracticeTemplateAdapter extends RecyclerView.Adapter<PracticeTemplateAdapter.MyViewHolder> {
    private List<PracticeTemplateInfo.Info> saleItemInfos;
    private Context context;
    /**
     * Must not be null, because onBindViewHolder calls equals on it for every row.
     */
    private String type;//为 1 时不显示难度系数

    public PracticeTemplateAdapter(Context context, List<PracticeTemplateInfo.Info> saleItemInfos, String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new MyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.me_item_practicetemplate, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        // Data binding is skipped for a null or empty list, but the click listener below is still
        // set.
        if (saleItemInfos != null && saleItemInfos.size() > 0) {
            final PracticeTemplateInfo.Info info = saleItemInfos.get(position);
            viewHolder.tvTitle.setText(info.title);

            if (!TextUtils.isEmpty(info.num)) {
                viewHolder.tvNum.setText(info.num + "个练习");
                viewHolder.tvNum.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvNum.setVisibility(View.GONE);
            }

            // A difficulty that is present and not "0" replaces the count; for example, "3.5"
            // shows 3.5 stars and hides tvNum. The value must parse as a float, or Float.valueOf
            // throws NumberFormatException.
            if(!TextUtils.isEmpty(info.difficultyCoefficient) && !info.difficultyCoefficient.equals("0")){
                viewHolder.llXing.setVisibility(View.VISIBLE);
                viewHolder.ratingBar.setRating(Float.valueOf(info.difficultyCoefficient));
                viewHolder.tvNum.setVisibility(View.GONE);
            }else {
                viewHolder.llXing.setVisibility(View.GONE);
            }
            // Type "1" hides the rating after the checks above and leaves tvNum as those checks
            // set it. A card with a nonzero difficulty therefore shows neither the rating nor the
            // count.
            if(type.equals("1")){
                viewHolder.llXing.setVisibility(View.GONE);
            }
            GlideUtil.glideImgRoundInt(context, info.stageImg, viewHolder.ivContent,4);
        }

        // The listener field is read at tap time, so it can be set after binding.
        viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor or to refresh must not
        // be null.
        return saleItemInfos.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvNum;
        public ViewGroup layout_content;
        public ImageView ivContent;
        private RatingBar ratingBar;
        private LinearLayout llXing;

        /**
         * Looks up each view once per holder, so binding does not search the row again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            layout_content = (ViewGroup) itemView.findViewById(R.id.layout_content);
            ivContent = (ImageView)itemView.findViewById(R.id.iv_content);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            llXing = (LinearLayout)itemView.findViewById(R.id.ll_xingxing);
            ratingBar = (RatingBar)itemView.findViewById(R.id.ratingBar);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given list itself and binds every row again.
     */
    public void refresh(List<PracticeTemplateInfo.Info> items) {
        this.saleItemInfos = items;
        notifyDataSetChanged();
    }

}
