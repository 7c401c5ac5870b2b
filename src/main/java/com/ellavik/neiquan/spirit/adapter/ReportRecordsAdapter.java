/*
 * Binds TeamListInfo.ResponseInfoBean items into report rows of two kinds. An item with a
 * non-empty flowTitle shows only a section heading; any other item shows a question block with a
 * title, optional tips, a disabled seek bar, a duration and a play button. The list arrives
 * through refresh or setDatas, and both keep the caller's list and redraw all rows. Tapping the
 * play button hands the row's play icon, seek bar and time text to OnItemViewClickListener, so the
 * listener can update that row's playback display. A tap on the row itself goes to
 * OnItemClickListener.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReportRecordsAdapter extends BaseRecycleViewAdapter {

    public JSONObject myJsonObject;
    /**
     * Starts empty so getItemCount is 0 until refresh or setDatas supplies a list.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    public ReportRecordsAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reportrecords, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (null != itemInfos) {
            // flowTitle decides the row kind; a heading row skips every other field and gets no
            // play listener.
            if (!TextUtils.isEmpty(itemInfos.get(position).flowTitle)) {
                ((ViewHolder) holder).rlTitle.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rlQuestion.setVisibility(View.GONE);
                ((ViewHolder) holder).tvFlowTitle.setText(itemInfos.get(position).flowTitle);
            } else {
                ((ViewHolder) holder).rlTitle.setVisibility(View.GONE);
                ((ViewHolder) holder).rlQuestion.setVisibility(View.VISIBLE);
                // mTvTitle falls back to empty text so a recycled holder never keeps an old title;
                // a non-empty topicTitle below overwrites this value.
                if (!TextUtils.isEmpty(itemInfos.get(position).sceneContentTitle)) {
                    ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).sceneContentTitle);
                } else {
                    ((ViewHolder) holder).mTvTitle.setText("");
                }

                // audioTime is parsed as whole seconds, and text that is not an integer throws
                // NumberFormatException during binding; for "75" the label reads 1:15.
                if (!TextUtils.isEmpty(itemInfos.get(position).audioTime)) {
                    ((ViewHolder) holder).mTvTime.setText(formatTime(Integer.valueOf(itemInfos.get(position).audioTime)));
                } else {
                    ((ViewHolder) holder).mTvTime.setText("");
                }

                // Without a topicTitle the row hides the play button and duration, shows tvYiYi
                // instead, and keeps the sceneContentTitle text.
                if (!TextUtils.isEmpty(itemInfos.get(position).topicTitle)) {
                    ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).topicTitle);
                    ((ViewHolder) holder).ivPlay.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mTvTime.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvYiYi.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).ivPlay.setVisibility(View.GONE);
                    ((ViewHolder) holder).mTvTime.setVisibility(View.GONE);
                    ((ViewHolder) holder).tvYiYi.setVisibility(View.VISIBLE);
                }
                // Tips show only when present; after this the seek bar is disabled and its padding
                // removed, so it serves as a progress display, and the play button gets its
                // listener.
                if (!TextUtils.isEmpty(itemInfos.get(position).sceneTips)) {
                    ((ViewHolder) holder).mTvContent.setText(itemInfos.get(position).sceneTips);
                    ((ViewHolder) holder).mTvContent.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).mTvContent.setVisibility(View.GONE);
                }
                ((ViewHolder) holder).seekBar.setEnabled(false);
                ((ViewHolder) holder).seekBar.setPadding(0, 0, 0, 0);

                ((ViewHolder) holder).ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // viewtype is always 0 here; passing the holder's own views lets the
                        // listener update this row's play icon, seek bar and time without looking
                        // them up.
                        if (onItemViewClickListener != null) {
                            onItemViewClickListener.onViewClick(position, 0, ((ViewHolder) holder).ivPlay, ((ViewHolder) holder).seekBar, ((ViewHolder) holder).mTvTime);
                        }
                    }
                });
            }

        }
    }

    /**
     * Formats seconds as minutes:seconds, padding the seconds to two digits: 125 gives 2:05 and
     * 600 gives 10:00. Minutes are neither padded nor capped, so 3725 gives 62:05.
     */
    public static String formatTime(int second) {
        if (second%60<10){
            return (second/60)+":0"+(second%60);
        }else {
            return (second/60)+":"+(second%60);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * This holder is a non-static inner class, so each instance keeps a reference to the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.seekbar)
        SeekBar seekBar;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.time2)
        TextView mTvTime;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.tv_title_flow)
        TextView tvFlowTitle;
        @BindView(R.id.testquesition_ll)
        RelativeLayout rlQuestion;
        @BindView(R.id.tv_yiyi)
        TextView tvYiYi;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * item view
     *
     * @param onItemViewClickListener
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype, ImageView ivPlay, SeekBar seekBar, TextView mTvTime);
    }

    /**
     * Stores a listener, a position, a viewtype and three row views at construction and forwards
     * them all on click; the listener must be non-null because onClick calls it unchecked.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        ImageView ivPlay;
        SeekBar seekBar;
        TextView tvTime,tvYiYi;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype, ImageView ivPlay, SeekBar seekBar, TextView tvTime) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.ivPlay = ivPlay;
            this.seekBar = seekBar;
            this.tvTime = tvTime;

        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype, ivPlay, seekBar, tvTime);

        }
    }


    /**
     * 刷新数据
     *
     * @param list
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> list) {
        // Keeps the caller's list without passing it to the base class, unlike setDatas.
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    /**
     * The raw list goes to the base class and is also assigned unchecked to the bean list;
     * elements of another type fail with ClassCastException when rows are bound.
     */
    @Override
    public void setDatas(List list) {
        super.setDatas(list);
        this.itemInfos = list;
        notifyDataSetChanged();
    }
}
