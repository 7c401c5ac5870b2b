/*
 * Shows a list of study-map entries, one title per row, from a list handed in at construction or
 * later through refresh(List). The adapter keeps the caller's list object itself, so changes made
 * to it appear only after a refresh or another notify call.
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
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;

import java.util.List;

import org.json.JSONObject;

/**
 * 学习地图
 */
public class SearchStudyMapListAdapter extends RecyclerView.Adapter {

    private static final String DES_NAME = "des_name";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String DES_TYPE = "des_type";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";

    private Context context;

    public JSONObject myJsonObject;

    private String studyType;


    /**
     * Item点击监听
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Must not be null, since getItemCount reads its size directly.
     */
    private List<TeamInfo.Info> saleItemInfos;

    private String id,Sort;
    private boolean isNor = false;

    public SearchStudyMapListAdapter(Context context, List<TeamInfo.Info> itemInfos ) {
        this.context = context;
        this.saleItemInfos = itemInfos;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, leaving attachment to
        // RecyclerView.
        return new SearchStudyMapListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_costomspass_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SearchStudyMapListAdapter.ViewHolder viewHolder = (SearchStudyMapListAdapter.ViewHolder) holder;
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        // A null entry leaves the title untouched, so a recycled holder can keep showing the
        // previous row's title.
        if (saleItemInfo != null) {
            viewHolder.groupName.setText(saleItemInfo.title);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saleItemInfo != null) {
                    TextUtils.isEmpty(saleItemInfo.type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    /**
     * Item点击监听
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Swaps in a new list and redraws every row; the argument must be non-null for the same reason
     * as the field.
     */
    public void refresh(List<TeamInfo.Info> mdata) {
        this.saleItemInfos = mdata;
        notifyDataSetChanged();
    }

    /**
     * Redraws from the current list, for use after the caller has changed that list in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;

        public ViewHolder(View view) {
            super(view);
            groupName = (TextView) view.findViewById(R.id.tv_title);//内容
        }

    }
}
