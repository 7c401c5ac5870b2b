/*
 * Shows one row per ClassInfo.ResponseInfoBean. Each row holds three vertical nested lists for its
 * performanceList, studyTrainList and processList, and each nested list is drawn by its own
 * ClassMeamlClassRightAdapter. Rows come from refresh or setDatas, which keep the given list by
 * reference, and binding may write empty lists back into those beans. Row taps go to
 * OnItemClickListener, while the listener-package item callback is forwarded to
 * OnItemViewClickListener with view type 5. The two text watchers write edited text into a bean's
 * title and report it to the context, which must implement SaveEditListener.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoListNewAdapter extends BaseRecycleViewAdapter implements com.ellavik.neiquan.spirit.listener.OnItemClickListener {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts empty; refresh and setDatas replace it with the caller's list.
     */
    private List<ClassInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    private String ident;
    /**
     * These three fields are reassigned on every bind, so they point at the adapters of the row
     * bound most recently.
     */
    private ClassMeamlClassRightAdapter creatTaskItemListAdapter;
    private ClassMeamlClassRightAdapter creatTaskStudyListAdapter;
    private ClassMeamlClassRightAdapter creatTaskTraceListAdapter;
    private boolean isEdit;

    public TaskInfoListNewAdapter(Context context, boolean isEdit, String ident) {
        this.context = context;
        this.isEdit = isEdit;
        this.ident = ident;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_info_list_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // The click reports the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }

            }
        });
        if (itemInfos != null) {
            // XRecyclerUtil prepares each nested list as vertical again on every bind, before new
            // adapters are attached below.
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewItem, LinearLayoutManager.VERTICAL);
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewStudy, LinearLayoutManager.VERTICAL);
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewTrace, LinearLayoutManager.VERTICAL);
            viewHolder.recyclerViewItem.setFocusable(false);
            viewHolder.recyclerViewStudy.setFocusable(false);
            viewHolder.recyclerViewTrace.setFocusable(false);
            // A non-empty performance list is handed to a new adapter through refresh.
            if (itemInfos.get(position).performanceList != null && itemInfos.get(position).performanceList.size() > 0) {
                //绩效
                creatTaskItemListAdapter = new ClassMeamlClassRightAdapter(context);
                viewHolder.recyclerViewItem.setAdapter(creatTaskItemListAdapter);
                creatTaskItemListAdapter.refresh(itemInfos.get(position).performanceList);
            } else {
                //绩效
                itemInfos.get(position).performanceList = new ArrayList<>();
                creatTaskItemListAdapter = new ClassMeamlClassRightAdapter(context);
                viewHolder.recyclerViewItem.setAdapter(creatTaskItemListAdapter);
                creatTaskItemListAdapter.notifyDataSetChanged();
            }

            if (itemInfos.get(position).studyTrainList != null && itemInfos.get(position).studyTrainList.size() > 0) {
                //学习预训
                creatTaskStudyListAdapter = new ClassMeamlClassRightAdapter(context);
                viewHolder.recyclerViewStudy.setAdapter(creatTaskStudyListAdapter);
                creatTaskStudyListAdapter.refresh(itemInfos.get(position).studyTrainList);
            } else {
                //学习预训
                itemInfos.get(position).studyTrainList = new ArrayList<>();
                creatTaskStudyListAdapter = new ClassMeamlClassRightAdapter(context);
                viewHolder.recyclerViewStudy.setAdapter(creatTaskStudyListAdapter);
                creatTaskStudyListAdapter.refresh(itemInfos.get(position).studyTrainList);
                creatTaskStudyListAdapter.notifyDataSetChanged();
            }

            if (itemInfos.get(position).processList != null && itemInfos.get(position).processList.size() > 0) {
                //痕迹
                creatTaskTraceListAdapter = new ClassMeamlClassRightAdapter(context);
                viewHolder.recyclerViewTrace.setAdapter(creatTaskTraceListAdapter);
                creatTaskTraceListAdapter.refresh(itemInfos.get(position).processList);
                creatTaskTraceListAdapter.notifyDataSetChanged();
            } else {
                //痕迹
                itemInfos.get(position).processList = new ArrayList<>();
                creatTaskTraceListAdapter = new ClassMeamlClassRightAdapter(context);
                viewHolder.recyclerViewTrace.setAdapter(creatTaskTraceListAdapter);
                creatTaskTraceListAdapter.refresh(itemInfos.get(position).processList);
                creatTaskTraceListAdapter.notifyDataSetChanged();

            }
            viewHolder.recyclerViewTrace.setFocusable(false);
            viewHolder.recyclerViewItem.setFocusable(false);
            viewHolder.recyclerViewStudy.setFocusable(false);


        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * recyclerview  item 点击事件
     *
     * @param view
     * @param data
     */

    @Override
    public void onItemClick(View view, int data) {
        // Forwards clicks from the listener-package callback with the fixed view type 5; if no
        // listener is registered, the click is dropped.
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(data, 5);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<ClassInfo.ResponseInfoBean> itemInfos) {
        // Keeps the caller's list, so the empty lists written during binding also show up in the
        // caller's beans.
        this.itemInfos = itemInfos;

        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        // Hands the list to the base class as well, then keeps it as the typed list; its elements
        // must be ClassInfo.ResponseInfoBean.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Static holder for the three nested lists, which ButterKnife binds from the annotated ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerview_item)
        RecyclerView recyclerViewItem;
        @BindView(R.id.recyclerview_study)
        RecyclerView recyclerViewStudy;
        @BindView(R.id.recyclerView_trace)
        RecyclerView recyclerViewTrace;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        public void onViewClick(int position, int viewtype);
    }

    //按钮点击事件对应的监听
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        /**
         * The position and view type are fixed here and sent unchanged on each click.
         */
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    class TextSwitcher implements TextWatcher {
        private int position;
        private EditText editText;
        private String type;

        /**
         * type names which field the text belongs to; only "remark" also writes the bean's title.
         */
        public TextSwitcher(EditText editText, int position, String type) {
            this.editText = editText;
            this.position = position;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The context given to the adapter must implement SaveEditListener, or this cast
            // throws on the first edit.
            SaveEditListener saveEditListener = ((SaveEditListener) context);
            // The EditText's tag must hold an Integer. saveEdit is called only when the tag equals
            // this watcher's position: with tag 4 and position 2, nothing is reported.
            if ((Integer) editText.getTag() == position) {
                saveEditListener.saveEdit(editText, position, s.toString(), type);
                Log.e(" pos -----", position + "code--xx-change" + s.toString());
            }
            // The remark branch writes the bean's title whether or not the tag matched.
            if (type.equals("remark")) {
                Log.e(" pos -----", position + "code---change" + s.toString());
                itemInfos.get(position).title = s.toString();
            }
        }
    }

    /**
     * Unlike TextSwitcher, this watcher has no tag check: it always writes the title of the bean
     * at index and reports the text as "remark".
     */
    final class CustomTextWatcher implements TextWatcher {
        int index;
        EditText editText;

        public CustomTextWatcher(int index, EditText editText) {
            super();
            this.index = index;
            this.editText = editText;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Changing the index sends all later edits to the bean at the new index.
         */
        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A null editable is ignored.
            if (editable != null) {
                LogUtil.i("aaaa====" + editable.toString() + "index====" + getIndex());
                itemInfos.get(getIndex()).title = editable.toString();
                ((SaveEditListener) context).saveEdit(editText, getIndex(), editable.toString(), "remark");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Implemented by the adapter's context; it receives the EditText, the row position, the new
     * text and a type such as "remark".
     */
    public interface SaveEditListener {
        void saveEdit(EditText contont, int position, String s, String currentType);
    }
}
