/*
 * Shows TeamListInfo.ResponseInfoBean records, one item_counsellor row each, with a name, seven
 * stat columns, six score fields and an ivErr icon. setDatas or refresh replaces itemInfos and
 * calls notifyDataSetChanged, and getItemCount and onBindViewHolder both read that list. The type
 * string given at construction decides whether a single stat column is highlighted and underlined,
 * or columns 2 to 6 are only recolored. Taps on mContent2 to mContent5 and on rl6 reach
 * OnItemViewClickListener as the position plus a code from 2 to 6.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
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
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class CounsellorAdapter extends BaseRecycleViewAdapter {


    public OnItemViewClickListener onItemViewClickListener;

    public OnItemClickListener onItemClickListener;
    /**
     * Starts empty, so getItemCount is 0 before data arrives; it must never be replaced with null,
     * since getItemCount calls size() on it directly.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    private String type;

    /**
     * type must be null, empty or an integer string within int range, because binding parses it
     * with Integer.valueOf and anything else, e.g. "abc" or "99999999999", throws
     * NumberFormatException.
     */
    public CounsellorAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Leaves type null, so every row takes the branch that recolors columns 2 to 6 without
     * underlining.
     */
    public CounsellorAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView attaches the row itself; viewType is ignored
        // because every row uses the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_counsellor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        (((ViewHolder) holder)).mContent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes map to views: 2 mContent2, 3 mContent3, 4 mContent4, 5 mContent5, 6 rl6.
                // The position is the one captured at this bind, and a tap is dropped when no
                // listener is set.
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 2);
                }
            }
        });

        (((ViewHolder) holder)).mContent3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 3);
                }
            }
        });

        (((ViewHolder) holder)).mContent4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 4);
                }
            }
        });


        (((ViewHolder) holder)).mContent5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 5);
                }
            }
        });

        (((ViewHolder) holder)).rl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 6);
                }
            }
        });

        if (itemInfos != null) {

            // Alternate row background colors
            if (position % 2 == 0) {
                // Even positions get layout_bg and odd ones white, e.g. 0, 2 and 4 shaded, 1 and 3
                // white; both branches set a color, so a recycled row never keeps the wrong one.
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // Falls back to nickname. When both are empty the name is cleared.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                    ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname);
                } else {
                    ((ViewHolder) holder).mTvName.setText("");
                }
            }


            // For types above 17 only the column matching the type is highlighted and underlined
            if (!TextUtils.isEmpty(type) && Integer.valueOf(type) > 17) {

                // Case labels map the type to a column: "21" mContent4 (recordNum), "22" mContent3
                // (topicNum), "23" mContent5 (reSize), "24" mContent6 (aiTopicNum), "25" mContent2
                // (studyMapNum). Types 18 to 20 or above 25 match no case and style no column
                // here. With type "17", "5" or empty, the else branch recolors columns 2 to 6
                // without underlining. Because type is fixed per adapter, every row gets the same
                // styling and nothing needs resetting between rows. setTextSize(14) is in sp.
                switch (type) {
                    case "21":
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                        ((ViewHolder) holder).mContent4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        ((ViewHolder) holder).mContent4.setTextSize(14);

                        break;
                    case "23":
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                        ((ViewHolder) holder).mContent5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        ((ViewHolder) holder).mContent5.setTextSize(14);
                        break;
                    case "25":
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                        ((ViewHolder) holder).mContent2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        ((ViewHolder) holder).mContent2.setTextSize(14);

                        break;
                    case "22":
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                        ((ViewHolder) holder).mContent3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        ((ViewHolder) holder).mContent3.setTextSize(14);

                        break;
                    case "24":
                        ((ViewHolder) holder).mContent6.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                        ((ViewHolder) holder).mContent6.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        ((ViewHolder) holder).mContent6.setTextSize(14);

                        break;
                }
            } else {
                ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                ((ViewHolder) holder).mContent6.setTextColor(context.getResources().getColor(R.color.color3b97fb));

            }

            // Each stat is written when non-empty and cleared when empty, so a recycled view
            // never shows another row's text.
            if (!TextUtils.isEmpty(itemInfos.get(position).totalStudyTime)) {
                ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).totalStudyTime);
            } else {
                ((ViewHolder) holder).mContent1.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).studyMapNum)) {
                ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).studyMapNum);
            } else {
                ((ViewHolder) holder).mContent2.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).topicNum)) {
                ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).topicNum);
            } else {
                ((ViewHolder) holder).mContent3.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).recordNum)) {
                ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).recordNum);
            } else {
                ((ViewHolder) holder).mContent4.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).reSize)) {
                ((ViewHolder) holder).mContent5.setText(itemInfos.get(position).reSize);
            } else {
                ((ViewHolder) holder).mContent5.setText("");
            }
            // aiTopicNum fills mContent6, which has no listener of its own; taps on rl6 report
            // code 6.
            if (!TextUtils.isEmpty(itemInfos.get(position).aiTopicNum)) {
                ((ViewHolder) holder).mContent6.setText(itemInfos.get(position).aiTopicNum);
            } else {
                ((ViewHolder) holder).mContent6.setText("");
            }

            // validType "1" shows ivErr; null, empty or any other value hides it. The null check
            // comes first, so equals is never called on null.
            if (itemInfos.get(position).validType != null && itemInfos.get(position).validType.equals("1")) {
                ((ViewHolder) holder).ivErr.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).ivErr.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).communitNum)) {
                ((ViewHolder) holder).mContent7.setText(itemInfos.get(position).communitNum);
            } else {
                ((ViewHolder) holder).mContent7.setText("");
            }


            // The score fields follow the same rule as the stats: written when non-empty, cleared
            // otherwise.
            if (!TextUtils.isEmpty(itemInfos.get(position).studyScoreNum)) {
                ((ViewHolder) holder).tvStudy.setText(itemInfos.get(position).studyScoreNum);
            } else {
                ((ViewHolder) holder).tvStudy.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).examScore)) {
                ((ViewHolder) holder).tvTest.setText(itemInfos.get(position).examScore);
            } else {
                ((ViewHolder) holder).tvTest.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).trainScore)) {
                ((ViewHolder) holder).tvTrain.setText(itemInfos.get(position).trainScore);
            } else {
                ((ViewHolder) holder).tvTrain.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).clearanceScore)) {
                ((ViewHolder) holder).tvClearance.setText(itemInfos.get(position).clearanceScore);
            } else {
                ((ViewHolder) holder).tvClearance.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).taskPackageNum)) {
                ((ViewHolder) holder).tvTaskNum.setText(itemInfos.get(position).taskPackageNum);
            } else {
                ((ViewHolder) holder).tvTaskNum.setText("");
            }
            // knowledgeRatio is shown only when totalNum is non-empty, and totalNum itself is
            // never displayed; e.g. totalNum "" with knowledgeRatio "40%" leaves the field blank,
            // while totalNum "10" shows "40%".
            if (!TextUtils.isEmpty(itemInfos.get(position).totalNum)) {
                if (!TextUtils.isEmpty(itemInfos.get(position).knowledgeRatio)) {
                    ((ViewHolder) holder).tvKnowledgeNum.setText(itemInfos.get(position).knowledgeRatio);
                } else {
                    ((ViewHolder) holder).tvKnowledgeNum.setText("");
                }
            } else {
                ((ViewHolder) holder).tvKnowledgeNum.setText("");
            }

        }else {
            // Logs under the tag "tag" and binds nothing, so the row keeps whatever its holder
            // last showed.
            Log.d("tag","item==null");
        }

    }

    @Override
    public int getItemCount() {
        // Calls size() with no null check, which is why itemInfos must stay non-null.
        return itemInfos.size();

    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * The listener is read at tap time, so it may be set before or after rows are bound.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        onItemViewClickListener = listener;
    }


    /**
     * Keeps the caller's list by reference rather than copying it; a null list makes getItemCount
     * throw.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> listes) {
        itemInfos = listes;
        notifyDataSetChanged();
    }


    /**
     * The raw List goes to the base adapter and is also kept as itemInfos unchecked; it must be
     * non-null and its elements must be TeamListInfo.ResponseInfoBean, or binding throws
     * ClassCastException when a row reads a field.
     */
    @Override
    public void setDatas(List datas) {

        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-visible because the ViewBinding class assigns them directly during
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content1)
        TextView mContent1;
        @BindView(R.id.tv_content2)
        TextView mContent2;
        @BindView(R.id.tv_content3)
        TextView mContent3;
        @BindView(R.id.tv_content4)
        TextView mContent4;
        @BindView(R.id.tv_content5)
        TextView mContent5;
        @BindView(R.id.tv_content6)
        TextView mContent6;
        @BindView(R.id.tv_content7)
        TextView mContent7;
        @BindView(R.id.iv_err)
        ImageView ivErr;
        @BindView(R.id.rl_6)
        RelativeLayout rl6;
        @BindView(R.id.tv_study)
        TextView tvStudy;
        @BindView(R.id.tv_test)
        TextView tvTest;
        @BindView(R.id.tv_train)
        TextView tvTrain;
        @BindView(R.id.tv_clearance)
        TextView tvClearance;
        @BindView(R.id.tv_tasknum)
        TextView tvTaskNum;
        @BindView(R.id.tv_knowledgenum)
        TextView tvKnowledgeNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        /**
         * viewType is one of the codes 2 to 6 set in onBindViewHolder.
         */
        void onViewClick(int position, int viewType);
    }


    /**
     * Forwards the position and view type fixed at construction on every click; the listener must
     * be non-null, since onClick does not check it.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener listener, int position, int viewtype) {
            this.onItemViewClickListener = listener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

}
