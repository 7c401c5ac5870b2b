/*
 * Supplies label items from TeamListInfo.ResponseInfoBean to a host view that asks for initial
 * selections through OnInitSelectedPosition. Each title is drawn in a highlight colour when its
 * isCheck flag is set and grey otherwise. Data arrives through onlyAddAll (append), clearAndAddAll
 * (clear then append) or refush (replace the list), and each one calls notifyDataSetChanged.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassTagLabelPositionAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    private List<TeamListInfo.ResponseInfoBean> mDataList;
    private String type;
    private String selectType;

    public ClassTagLabelPositionAdapter(Context context, String type, String selectType) {
        this.mContext = context;
        mDataList = new ArrayList<>();
        this.type = type;
        this.selectType = selectType;
    }
    public ClassTagLabelPositionAdapter(Context context, String selectType) {
        this.mContext = context;
        mDataList = new ArrayList<>();
        this.selectType = selectType;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored. Because the parent is
        // null, layout parameters from the item XML root are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_class_label_btm, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setText(mDataList.get(position).title);
        // The colour follows each item's isCheck flag, independent of isSelectedPosition.
        if(mDataList.get(position).isCheck){//选中的位置
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color6557FF));
        }else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_666));
        }

        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        //这里根据条件判断返回
        return position % 2 == 0;
    }

    public void onlyAddAll(List<TeamListInfo.ResponseInfoBean> datas) {
            mDataList.addAll(datas);
            notifyDataSetChanged();

    }

    public void refush(List<TeamListInfo.ResponseInfoBean> datas) {
        // After this call the adapter holds the caller's list, so later onlyAddAll or
        // clearAndAddAll calls modify that list. An unmodifiable list would make them throw.
        this.mDataList = datas;
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<TeamListInfo.ResponseInfoBean> datas) {
        // Clears in place and then appends through onlyAddAll, so only one notify is issued.
        mDataList.clear();
        onlyAddAll(datas);
    }
}
