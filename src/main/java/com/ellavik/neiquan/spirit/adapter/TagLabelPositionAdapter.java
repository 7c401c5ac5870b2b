/*
 * Shows each TeamListInfo.ResponseInfoBean as a label with its title and a check mark, and lets
 * taps toggle selection. Selection lives in each bean's isCheck flag: getView reads it to draw a
 * row, and its click listener writes it. When type is "1" or "3", taps act as single choice; any
 * other non-empty type gives multiple choice, and with no type the labels cannot be tapped. A
 * selectType of "home" also makes rows read the bean's isSelect string. isSelectedPosition answers
 * the library's initial-selection query by position parity alone.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class TagLabelPositionAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    /**
     * Backing list: refush replaces it wholesale, while onlyAddAll and clearAndAddAll change it in
     * place.
     */
    private List<TeamListInfo.ResponseInfoBean> mDataList;
    /**
     * 相关类型
     */
    private String type;
    /**
     * Only the value "home" changes drawing, by making getView read each bean's isSelect string.
     */
    private String selectType;

    /**
     * Leaves type null, so getView sets no click listener and the labels are display-only.
     */
    public TagLabelPositionAdapter(Context context, String selectType) {
        mContext = context;
        mDataList = new ArrayList<>();
        this.selectType = selectType;
    }

    /**
     * A non-empty type makes labels tappable; getView treats "1" and "3" as single choice and
     * anything else as multiple choice.
     */
    public TagLabelPositionAdapter(Context context, String type, String selectType) {
        mContext = context;
        mDataList = new ArrayList<>();
        this.type = type;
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
        // The row index serves as the id, so an id follows the position rather than the bean when
        // the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the listener and views set below belong only to
        // this position.
        final View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_labelposition, null);
        final TextView textView = inflate.findViewById(R.id.tv_name);
        final ImageView iv_check = inflate.findViewById(R.id.iv_check);
        String s = mDataList.get(position).title;
        // With an empty or null type no listener is attached at all.
        if (!TextUtils.isEmpty(type)) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 类型 1、3 为单选，其余为多选
                    if(type.equals("1")||type.equals("3")){
                        // Tapping the checked label unchecks it and sets isSelect to "0"; only
                        // this row's views are restyled.
                        if (mDataList.get(position).isCheck){
                            mDataList.get(position).isCheck = false;
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_divider_whith));
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
                            mDataList.get(position).isSelect = "0";
                            iv_check.setVisibility(View.GONE);
                        }else{
                            // Clears every flag first so at most one bean stays checked. For
                            // example, checking row 2 while row 0 is checked leaves only row 2
                            // true, and notifyDataSetChanged then redraws row 0 as unchecked.
                            for (int i=0;i<mDataList.size();i++){
                                mDataList.get(i).isCheck = false;
                            }


                            mDataList.get(position).isCheck = true;
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_blue));
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color3b97fb));
                            iv_check.setVisibility(View.VISIBLE);
                            notifyDataSetChanged();
                        }


                    }else {
                        // Multiple choice flips only this bean and restyles this row in place,
                        // without notifying the adapter, so other rows keep their state.
                        if (mDataList.get(position).isCheck) {
                            mDataList.get(position).isCheck = false;
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_divider_whith));
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
                            iv_check.setVisibility(View.GONE);
                        } else {
                            mDataList.get(position).isCheck = true;
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_blue));
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color3b97fb));
                            iv_check.setVisibility(View.VISIBLE);
                        }
                    }



                }
            });
        }
        textView.setText(s);


        // In "home" mode an isSelect of "1" draws the row as selected, and any other non-empty
        // value draws it unselected; an empty isSelect leaves the row untouched here.
        if (!TextUtils.isEmpty(selectType)) {
            if (selectType.equals("home")) {
                if (!TextUtils.isEmpty(mDataList.get(position).isSelect)) {
                    if (mDataList.get(position).isSelect.equals("1")) {
                        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_blue));
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color3b97fb));
                        iv_check.setVisibility(View.VISIBLE);
                    } else {
                        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_divider_whith));
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
                        iv_check.setVisibility(View.GONE);
                    }
                }
            }
        }

        // This block runs for every row after the home branch, so the row's final look always
        // follows isCheck.
        if (mDataList.get(position).isCheck) {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_blue));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color3b97fb));
            iv_check.setVisibility(View.VISIBLE);
        } else {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_20_divider_whith));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black));
            iv_check.setVisibility(View.GONE);
        }
        return inflate;
    }

    /**
     * 只Add 所有
     *
     * @param list
     */
    public void onlyAddAll(List<TeamListInfo.ResponseInfoBean> list) {
        // Appends the given items to the held list and redraws.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 刷新
     *
     * @param beanList
     */
    public void refush(List<TeamListInfo.ResponseInfoBean> beanList) {
        // Keeps the caller's list itself, so later onlyAddAll or clearAndAddAll calls change that
        // same list.
        mDataList = beanList;
        notifyDataSetChanged();
    }

    /**
     * 清空后添加数据
     *
     * @param beanList
     */
    public void clearAndAddAll(List<TeamListInfo.ResponseInfoBean> beanList) {
        // Empties the held list, which after refush is the caller's own list, then appends the new
        // items and redraws.
        mDataList.clear();
        onlyAddAll(beanList);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions report as initially selected and odd ones do not: 0, 2 and 4 give true,
        // while 1 and 3 give false. The data is never consulted.
        if (position % 2 == 0) {
            return true;
        } else {
            return false;
        }
    }

}
