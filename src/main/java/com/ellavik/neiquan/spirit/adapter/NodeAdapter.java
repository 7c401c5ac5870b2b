/*
 * Shows a list of SaleItemInfo entries as rows with a creation time, a delete button and either
 * text content or a voice area. The list is passed at construction, where null keeps an empty
 * list, or replaced later by refresh. onBindViewHolder picks the text or voice layout from
 * getType, "1" for text and "2" for voice. A voice row shows the running frame animation only when
 * its entry isSelected and a static icon otherwise. Taps on the delete button and on the voice
 * area both go to one OnItemClickListener along with the tapped view, which lets the listener tell
 * them apart.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

public class NodeAdapter extends RecyclerView.Adapter {
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    private Context context;
    /**
     * One field shared by all rows, holding only the drawable from the voice row bound most
     * recently.
     */
    private AnimationDrawable animationDrawable;
    private OnItemClickListener mOnItemClickListener;

    public NodeAdapter(Context context, List<SaleItemInfo> followFooterInfos) {
        this.context = context;
        if (followFooterInfos != null)
            this.saleItemInfos = followFooterInfos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_node, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        SaleItemInfo followFooterInfo = saleItemInfos.get(position);
        // Empty strings are set in place of missing values so that a recycled row never shows the
        // previous entry's time, content or duration.
        vh.time.setText(ValidatorUtil.isEmpty(followFooterInfo.getDtCreat()) ? "" : followFooterInfo.getDtCreat());
        vh.content.setText(ValidatorUtil.isEmpty(followFooterInfo.getContent()) ? "" : followFooterInfo.getContent());
        vh.soundsecond.setText(!ValidatorUtil.isEmptyIgnoreBlank(followFooterInfo.getTimeLength()) ? followFooterInfo.getTimeLength() : "");
        // Any type other than "1" or "2" leaves both visibilities as the recycled row last had
        // them, and a null type throws NullPointerException.
        if (followFooterInfo.getType().equals("1")) {
            //文字
            vh.content.setVisibility(View.VISIBLE);
            vh.soundLinear.setVisibility(View.GONE);
        } else if (followFooterInfo.getType().equals("2")) {
            //语音
            vh.content.setVisibility(View.GONE);
            vh.soundLinear.setVisibility(View.VISIBLE);
            // Setting the resource gives the ImageView a fresh AnimationDrawable, which is started
            // straight away. For an unselected entry it is stopped and replaced by icon_sound6, so
            // only selected voice rows keep animating.
            vh.soundicon.setImageResource(R.drawable.wifi_animation);
            animationDrawable = (AnimationDrawable) vh.soundicon.getDrawable();
            //播放动画
            animationDrawable.start();
            if (!followFooterInfo.isSelected()) {
                if (animationDrawable != null) {
                    //停止动画
                    animationDrawable.stop();
                }
                vh.soundicon.setImageResource(R.drawable.icon_sound6);
            }
        }

        // Both click listeners hold the position from this bind, so the listener receives the
        // index the row had when it was bound.
        vh.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener)
                    mOnItemClickListener.onItemClick(vh.delete, position);
            }
        });
        vh.soundLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener)
                    mOnItemClickListener.onItemClick(vh.soundLinear, position);
            }
        });



    }

    @Override
    public int getItemCount() {
        // The null check covers refresh, which stores its argument without checking it.
        if (saleItemInfos != null)
            return saleItemInfos.size();
        return 0;
    }

    public  void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public void refresh(List<SaleItemInfo> followFooterInfos) {
        this.saleItemInfos = followFooterInfos;
        notifyDataSetChanged();
    }

    /**
     * Looks up its six views by id once per holder, so binding does no further lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout soundLinear;
        private ImageView soundicon;
        private TextView time;
        private TextView delete;
        private TextView content;
        private TextView soundsecond;

        public ViewHolder(View itemView) {
            super(itemView);
            soundLinear = itemView.findViewById(R.id.sound_linear);
            soundicon = itemView.findViewById(R.id.soundicon);
            time = itemView.findViewById(R.id.time);
            delete = itemView.findViewById(R.id.delete);
            content = itemView.findViewById(R.id.content);
            soundsecond = itemView.findViewById(R.id.soundsecond);
        }
    }

}
