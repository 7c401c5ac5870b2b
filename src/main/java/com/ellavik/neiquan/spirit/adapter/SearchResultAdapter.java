/*
 * Binds search results grouped into sections. Each outer row shows the searched text, the section
 * title and a nested vertical list whose adapter is chosen from that title. Callers pass the
 * sections through setDatas, which replaces the list and redraws it. Each bind then builds a new
 * inner adapter over the row's dataList, handing cusId to the course-details adapter where that
 * one is used. Taps on a whole row go to the listener set through setOnItemClickListener, with the
 * bound position.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseRecycleViewAdapter implements SearchInformationAdapter.OnItemClickListener {

    private Context context;
    private String content;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setDatas is first called; setDatas
     * then replaces it with the caller's list.
     */
    private List<TeamInfo.Info> itemInfos=new ArrayList<>();
    /**
     * Each of these holds only the inner adapter built by the latest bind of its kind. A new one
     * is created on every bind, so these fields do not track any particular row.
     */
    private SearchInformationAdapter searchInformationAdapter;
    private SearchCourseListDetailsAdapter searchCourseListDetailsAdapter;
    private SearchStudyMapListAdapter searchStudyMapListAdapter;
    private ClassRightAdapter classRightAdapter;
    private String cusId;
    private boolean isCheck;
    /**
     * Item点击监听
     */
    private OnItemClickListener mOnItemClickListener;
    public OnItemClickListener onItemClickListener;


    /**
     * Leaves cusId null, so the course-details adapters built during binding receive null, and
     * leaves isCheck false.
     */
    public SearchResultAdapter(Context context, String content) {
        this.context = context;
        this.content = content;
    }

    public SearchResultAdapter(Context context, String content,String cusId,boolean isCheck) {
        this.context = context;
        this.content = content;
        this.cusId=cusId;
        this.isCheck=isCheck;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; the holder's nested RecyclerView gets its adapter only
        // at bind time.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_searchresult, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos!=null){
            // The listener captures the position passed to this bind and reports it only when a
            // listener has been set.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            // Every row shows the same search text given at construction, with its own section
            // title beside it.
            viewHolder.textView.setText(content);
            viewHolder.tvType.setText(itemInfos.get(position).title);
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerView, LinearLayoutManager.VERTICAL);
            // Pick the nested list adapter by section title
            if (!TextUtils.isEmpty(itemInfos.get(position).title)){
                // Reached only for a non-empty title. An empty or null title skips every branch,
                // leaving the nested list with whatever adapter the recycled holder last had, or
                // none.
                if (itemInfos.get(position).title.equals("套餐")){
                    // ClassRightAdapter and SearchInformationAdapter receive their data through
                    // setDatas after being attached. The other inner adapters take dataList in
                    // their constructor and are then notified.
                    classRightAdapter=new ClassRightAdapter(context);
                    viewHolder.recyclerView.setAdapter(classRightAdapter);
                    classRightAdapter.setDatas(itemInfos.get(position).dataList);
                }
                else if (itemInfos.get(position).title.equals("课程")){
                    // This branch, the 录音案例 and 话术案例 branches and the fallback for any unmatched
                    // title all build the same course-details adapter with cusId, so they render
                    // alike.
                    searchCourseListDetailsAdapter=new SearchCourseListDetailsAdapter(context,itemInfos.get(position).dataList,cusId);
                    viewHolder.recyclerView.setAdapter(searchCourseListDetailsAdapter);
                    searchCourseListDetailsAdapter.notifyDataSetChanged();
                }else if (itemInfos.get(position).title.equals("阶T社区")){
                    searchInformationAdapter=new SearchInformationAdapter(context,"bom");
                    viewHolder.recyclerView.setAdapter(searchInformationAdapter);
                    searchInformationAdapter.setDatas(itemInfos.get(position).dataList);
                    // Clicks in this nested list are delivered to this adapter's own
                    // onItemClick(int).
                    searchInformationAdapter.setOnItemClickListener(this);
                }else if (itemInfos.get(position).title.equals("学习地图")){
                    searchStudyMapListAdapter=new SearchStudyMapListAdapter(context,itemInfos.get(position).dataList);
                    viewHolder.recyclerView.setAdapter(searchStudyMapListAdapter);
                    searchStudyMapListAdapter.notifyDataSetChanged();
                }else if (itemInfos.get(position).title.equals("录音案例")){
                    searchCourseListDetailsAdapter=new SearchCourseListDetailsAdapter(context,itemInfos.get(position).dataList,cusId);
                    viewHolder.recyclerView.setAdapter(searchCourseListDetailsAdapter);
                    searchCourseListDetailsAdapter.notifyDataSetChanged();
                }else if (itemInfos.get(position).title.equals("话术案例")){
                    searchCourseListDetailsAdapter=new SearchCourseListDetailsAdapter(context,itemInfos.get(position).dataList,cusId);
                    viewHolder.recyclerView.setAdapter(searchCourseListDetailsAdapter);
                    searchCourseListDetailsAdapter.notifyDataSetChanged();
                } else {
                    searchCourseListDetailsAdapter=new SearchCourseListDetailsAdapter(context,itemInfos.get(position).dataList,cusId);
                    viewHolder.recyclerView.setAdapter(searchCourseListDetailsAdapter);
                    searchCourseListDetailsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts sections, not the entries in their nested lists.
        return itemInfos.size();
    }


    /**
     * Item点击监听
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        // Replaces any earlier listener; passing null turns off row-click callbacks.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 自定义监听接口
     */
    public interface OnItemClickListener {
        /**
         * Item点击回调
         *
         * @param position
         */
        void onItemClick(int position);
    }

    /**
     * Holds the content text, section title and nested list, found once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView,tvType;
        private RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_content);
            tvType = view.findViewById(R.id.tv_type);
            recyclerView = view.findViewById(R.id.xrecyclerview);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Stores the raw list unchecked, so its elements must be TeamInfo.Info or onBindViewHolder
     * fails with a ClassCastException. The base class's setDatas runs first, and then the whole
     * list is redrawn.
     */
    @Override
    public  void setDatas(List itemInfos){
        super.setDatas(itemInfos);
        this.itemInfos=itemInfos;
        notifyDataSetChanged();
    }
}
