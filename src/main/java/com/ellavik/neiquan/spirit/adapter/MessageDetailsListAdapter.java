/*
 * Binds a list of TeamInfo.Info items into chat-style rows that all share one inflated layout.
 * Each row shows the section family for its messageType: "text", "video", "select", "task" or
 * "list", and any other value gets a task card. Row buttons either report to an outside
 * OnItemViewClickListener as (position, action code, id) or act directly. A task card's tvGoto
 * click writes the chosen task into fields of the MyApplication singleton, then branches on the
 * task type to open a screen, show a confirm dialog or call the server. getInfo, postSaveTask,
 * paperNum and getTeamNumber each turn a parameter map into the shared myJsonObject through Gson,
 * post it with VolleyUtil, and on success update the singleton or broadcast "ref_Task".
 * startZoomAnimation and stopZoomAnimation share a view tag so a recycled row can cancel the
 * previous waiting loop before another one starts.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.info.ResponseBeanInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

import io.noties.markwon.Markwon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click listener of the nested MessageDetailsCommentStringAdapter, so
 * recommendation clicks come back through onItemClick and are forwarded as action 2.
 */
public class MessageDetailsListAdapter extends RecyclerView.Adapter implements MessageDetailsCommentStringAdapter.OnItemClickListener {
    /**
     * Replaced with a new instance each time a "task" row is bound, so it only refers to the most
     * recently bound task list.
     */
    private MessageTaskStudyListAdapter messageTaskStudyListAdapter;
    /**
     * Replaced with a new instance each time a "list" row is bound; only the latest one is kept.
     */
    private SearchResultAdapter searchResultAdapter;
    private Context context;
    /**
     * Recreated for every "text" or "video" row that has childItem entries; the field ends up
     * holding the last one bound.
     */
    private MessageDetailsStringAdapter messageDetailsStringAdapter;
    /**
     * Recreated only when a row qualifies for recommendations (status "2", last row, no
     * childItem); this adapter registers itself as its item listener.
     */
    private MessageDetailsCommentStringAdapter messageDetailsCommentStringAdapter;
    /**
     * Set by the constructors, but onBindViewHolder overwrites it with TimeUtil.getTime() on every
     * bind.
     */
    private String time;
    /**
     * Starts as an empty list so getItemCount and binding work with the one-argument constructor
     * before refresh(List). The constructors and refresh(List) store the caller's list reference,
     * so writes such as isOpen or finishType go into that same list.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private boolean kpiType = false;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Body of the most recent request; getInfo, postSaveTask, paperNum and getTeamNumber each
     * replace it just before posting.
     */
    public JSONObject myJsonObject;
    /**
     * When equal to "home", getItemCount shows at most four rows; any other value, or null, shows
     * the whole list.
     */
    public String type;
    /**
     * Receives action codes from rows: 0 from tvYes, 1 from tvNo, 2 from a recommendation item
     * (with its id), and 6 from tvToPaper.
     */
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Intent extra keys that startIntent attaches for the detail screen, alongside a literal
     * "isStudy" extra.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * Passed to every SearchResultAdapter and copied into the singleton's unitId by startIntent;
     * it starts empty and no method in this class assigns it.
     */
    private String id = "";

    /**
     * Leaves itemInfos as the empty default and type null, so the list shows no rows until
     * refresh(List) supplies data.
     */
    public MessageDetailsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps type null, so getItemCount never caps the row count for this instance.
     */
    public MessageDetailsListAdapter(Context context, List<TeamInfo.Info> itemInfos, String time) {
        this.context = context;
        this.itemInfos = itemInfos;
        this.time = time;
    }

    /**
     * Passing "home" as type limits the list to four rows; see getItemCount.
     */
    public MessageDetailsListAdapter(Context context, List<TeamInfo.Info> itemInfos, String time, String type) {
        this.context = context;
        this.itemInfos = itemInfos;
        this.time = time;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position inflates the same layout whatever the viewType; binding decides which
        // sections are visible.
        return new MessageDetailsListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_message_details_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always creates this adapter's ViewHolder.
        final MessageDetailsListAdapter.ViewHolder viewHolder = (MessageDetailsListAdapter.ViewHolder) holder;
        // The click handlers below capture this element, which is the same object that later
        // itemInfos.get(position) calls return.
        final TeamInfo.Info saleItemInfo = itemInfos.get(position);

        // Clears isOpen on the element stored at the bound position, then rebinds the whole list.
        viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemInfos.get(position).isOpen = false;
                notifyDataSetChanged();
            }
        });
        // Reports action 1 with an empty id; nothing happens when no OnItemViewClickListener is
        // set.
        viewHolder.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 1, "");
                }
            }
        });
        // Reports action 0 with an empty id, the counterpart of tvNo above.
        viewHolder.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0, "");
                }
            }
        });
        time = TimeUtil.getTime();
        // All three nested lists are set up with a vertical linear layout on every bind, before
        // any branch gives them an adapter.
        XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerView, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewChild, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewRecomment, LinearLayoutManager.VERTICAL);
        // Starts hidden; the text and video branches show it again for other people's messages.
        viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
        // Cancels any waiting loop left on this recycled holder by an earlier item. Only the last
        // row, when it has no info yet, starts a new loop further down.
        stopZoomAnimation(viewHolder.ivAdmin);
        viewHolder.tvGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole action runs only when Util.isFastClick() returns true.
                if (Util.isFastClick()) {
                    // These singleton fields are written for every task type before the switch.
                    // postSaveTask later reads taskId and taskTitle from here.
                    MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                    MyApplication.getIntance().taskType = saleItemInfo.type;
                    // taskTitle falls back from taskDetailsTitle to title and then to "", so it is
                    // never set to null.
                    if (!TextUtils.isEmpty(saleItemInfo.taskDetailsTitle)) {
                        MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle;
                    } else if (!TextUtils.isEmpty(saleItemInfo.title)) {
                        MyApplication.getIntance().taskTitle = saleItemInfo.title;
                    } else {
                        MyApplication.getIntance().taskTitle = "";
                    }

                    // A null type becomes "" because switching on a null String throws
                    // NullPointerException. Codes with no case, including "", stop after the
                    // singleton writes above.
                    switch (saleItemInfo.type == null ? "" : saleItemInfo.type) {
                        // Code "0" sets studyPath to "1", marks the item's isStudy as "task", and
                        // opens the detail screen from classInfo.
                        case "0":
                            MyApplication.getIntance().studyPath = "1";
                            MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                            saleItemInfo.isStudy = "task";
                            // When taskType is "14" no screen is opened here. Otherwise
                            // startIntent runs only if classInfo exists and has a non-empty
                            // dataId.
                            if (!TextUtils.isEmpty(saleItemInfo.taskType) && saleItemInfo.taskType.equals("14")) {

                            } else {
                                if (saleItemInfo.classInfo != null && !TextUtils.isEmpty(saleItemInfo.classInfo.dataId)) {
                                    startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);
                                }
                            }
                            break;
                        // Code "1" opens AddTextSpeechActivity with the label "task" and the
                        // item's taskChildId.
                        case "1":
                            AddTextSpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                            break;
                        // Code "4" copies targetId into the singleton's dataId only when it is
                        // non-empty; otherwise the earlier dataId stays.
                        case "4":
                            if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                MyApplication.getIntance().dataId = saleItemInfo.targetId;
                            }
                            break;
                        // Code "5" changes nothing beyond the common singleton writes.
                        case "5":
                            if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            }
                            break;
                        // Code "6" writes studyId and id at once, then calls paperNum. Its success
                        // handler writes the same two values again unless the server answers
                        // paperType "0".
                        case "6":
                            MyApplication.getIntance().studyId = saleItemInfo.studyType;
                            MyApplication.getIntance().id = saleItemInfo.targetId;
                            paperNum(saleItemInfo.taskChildId, saleItemInfo.studyType, saleItemInfo.targetId);
                            break;
                        // Code "7" does nothing once finishType is "3". Otherwise it asks for
                        // confirmation, showing taskDetailsInfo as the message.
                        case "7":
                            if ("3".equals(saleItemInfo.finishType)) {
                            } else {
                                new AlertDialog.Builder(context)
                                        .setTitle("您确认在规定时间完成了以下任务吗？")
                                        .setMessage(saleItemInfo.taskDetailsInfo)
                                        .setPositiveButton("确认完成", new DialogInterface.OnClickListener() {
                                            // Confirming sends the completion request for this
                                            // taskChildId; a "0" reply broadcasts "ref_Task".
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                getInfo(saleItemInfo.taskChildId);
                                            }
                                        }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                }).create().show();

                            }
                            break;
                    }
                }
            }
        });
        // Below, exactly one messageType branch runs per row, and the category badge block after
        // it runs for every row.
        if (itemInfos != null) {
            // Text branch: first hides every other section family, then chooses the right (own) or
            // left (received) bubble.
            if (itemInfos.get(position).messageType != null && itemInfos.get(position).messageType.equals("text")) {
                viewHolder.rl5.setVisibility(View.GONE);
                viewHolder.rlSelect.setVisibility(View.GONE);
                viewHolder.rlVideo.setVisibility(View.GONE);
                viewHolder.rlTaskList.setVisibility(View.GONE);
                viewHolder.llMore.setVisibility(View.GONE);
                viewHolder.llView.setVisibility(View.GONE);
                viewHolder.llRecommend.setVisibility(View.GONE);
                viewHolder.rlTextLeft.setVisibility(View.GONE);
                // Own messages show info as plain text in the right bubble.
                if (itemInfos.get(position).isMe) {
                    viewHolder.tvMessageTextRight.setText(itemInfos.get(position).info);
                    viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
                    viewHolder.tvMessageTextRight.setVisibility(View.VISIBLE);
                } else {
                    // A received message with info shows the left bubble. With empty info, only
                    // the last row swaps to llView and starts the three-view zoom loop. Example:
                    // with five items, position 4 and empty info shows the waiting dots, while
                    // position 2 with empty info shows neither.
                    if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                        viewHolder.llView.setVisibility(View.GONE);
                        viewHolder.tvMessageTextLeft.setVisibility(View.VISIBLE);
                        viewHolder.rlTextLeft.setVisibility(View.VISIBLE);
                    } else {
                        if (position == itemInfos.size() - 1) {
                            viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
                            viewHolder.rlTextLeft.setVisibility(View.GONE);
                            viewHolder.llView.setVisibility(View.VISIBLE);
                            startZoomAnimation(viewHolder.ivAdmin, viewHolder.ivAdmin2, viewHolder.ivAdmin3);
                        }

                    }
                    // Runs in every received case after the block above, so the left text view is
                    // visible even while the waiting dots show.
                    viewHolder.tvMessageTextRight.setVisibility(View.GONE);
                    viewHolder.tvMessageTextLeft.setVisibility(View.VISIBLE);
                    // Renders info as Markdown into the left bubble with a Markwon instance built
                    // on each bind.
                    if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                        viewHolder.llView.setVisibility(View.GONE);
                        Markwon.create(context).setMarkdown(viewHolder.tvMessageTextLeft, itemInfos.get(position).info);
                    }

                    // childItem has priority. Recommendations appear only when childStringItem is
                    // non-empty, status is "2" and the row is last. For example, a status "2" row
                    // at position 3 of 5 shows neither list.
                    if (itemInfos.get(position).childItem != null && itemInfos.get(position).childItem.size() > 0) {
                        viewHolder.llMore.setVisibility(View.VISIBLE);
                        messageDetailsStringAdapter = new MessageDetailsStringAdapter(context);
                        viewHolder.recyclerViewChild.setAdapter(messageDetailsStringAdapter);
                        messageDetailsStringAdapter.refresh(itemInfos.get(position).childItem);
                    } else if (itemInfos.get(position).childStringItem != null && itemInfos.get(position).childStringItem.size() > 0
                            && itemInfos.get(position).status != null && itemInfos.get(position).status.equals("2")
                            && position == itemInfos.size() - 1) {
                        viewHolder.llRecommend.setVisibility(View.VISIBLE);
                        messageDetailsCommentStringAdapter = new MessageDetailsCommentStringAdapter(context);
                        viewHolder.recyclerViewRecomment.setAdapter(messageDetailsCommentStringAdapter);
                        messageDetailsCommentStringAdapter.refresh(itemInfos.get(position).childStringItem);
                        messageDetailsCommentStringAdapter.setOnItemClickListener(this);
                    } else {

                        // With neither list, llMore is hidden; llRecommend was already hidden at
                        // the start of this branch.
                        viewHolder.llMore.setVisibility(View.GONE);
                    }
                }
            } else if (itemInfos.get(position).messageType != null && itemInfos.get(position).messageType.equals("video")) {
                viewHolder.rl5.setVisibility(View.GONE);
                viewHolder.rlSelect.setVisibility(View.GONE);
                viewHolder.rlVideo.setVisibility(View.VISIBLE);
                viewHolder.rlTaskList.setVisibility(View.GONE);
                viewHolder.llMore.setVisibility(View.GONE);
                viewHolder.llView.setVisibility(View.GONE);
                viewHolder.llRecommend.setVisibility(View.GONE);
                if (itemInfos.get(position).isMe) {
                    viewHolder.tvVideoTitle.setText(itemInfos.get(position).info);
                    viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
                    viewHolder.tvMessageTextRight.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvMessageTextRight.setVisibility(View.GONE);
                    viewHolder.tvMessageTextLeft.setVisibility(View.VISIBLE);
                    viewHolder.tvMessageTextLeft.setText(itemInfos.get(position).info);
                    // Child items for received video messages use the same string list as the text
                    // branch; there are no recommendations here.
                    if (itemInfos.get(position).childItem != null && itemInfos.get(position).childItem.size() > 0) {
                        viewHolder.llMore.setVisibility(View.VISIBLE);
                        messageDetailsStringAdapter = new MessageDetailsStringAdapter(context);
                        viewHolder.recyclerViewChild.setAdapter(messageDetailsStringAdapter);
                        messageDetailsStringAdapter.refresh(itemInfos.get(position).childItem);
                    } else {
                        viewHolder.llMore.setVisibility(View.GONE);
                    }
                }
            } else if (itemInfos.get(position).messageType != null && itemInfos.get(position).messageType.equals("select")) {
                viewHolder.rl5.setVisibility(View.GONE);
                viewHolder.rlSelect.setVisibility(View.VISIBLE);
                viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
                viewHolder.rlVideo.setVisibility(View.GONE);
                viewHolder.tvMessageTextRight.setVisibility(View.GONE);
                viewHolder.rlTaskList.setVisibility(View.GONE);
                viewHolder.llMore.setVisibility(View.GONE);
                viewHolder.llView.setVisibility(View.GONE);
                viewHolder.llRecommend.setVisibility(View.GONE);
                if (itemInfos.get(position).info != null) {
                    viewHolder.tvSelectTitle.setText(itemInfos.get(position).info);
                }
            } else if (itemInfos.get(position).messageType != null && itemInfos.get(position).messageType.equals("task")) {
                viewHolder.rl5.setVisibility(View.GONE);
                viewHolder.rlSelect.setVisibility(View.GONE);
                viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
                viewHolder.rlVideo.setVisibility(View.GONE);
                viewHolder.tvMessageTextRight.setVisibility(View.GONE);
                viewHolder.rlTaskList.setVisibility(View.VISIBLE);
                viewHolder.llRecommend.setVisibility(View.GONE);

                messageTaskStudyListAdapter = new MessageTaskStudyListAdapter(context, saleItemInfo.dataList);
                viewHolder.recyclerView.setAdapter(messageTaskStudyListAdapter);
                messageTaskStudyListAdapter.notifyDataSetChanged();
                // The button label depends only on type: "5" gets one label and every other value,
                // including empty, gets the other.
                if (!TextUtils.isEmpty(saleItemInfo.type) && saleItemInfo.type.equals("5")) {
                    viewHolder.tvToPaper.setText("结束学习");
                } else {
                    viewHolder.tvToPaper.setText("开始考试");
                }
                // The button reports action 6 for this position.
                viewHolder.tvToPaper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemViewClickListener.onViewClick(position, 6, "");

                    }
                });
            } else if (itemInfos.get(position).messageType != null && itemInfos.get(position).messageType.equals("list")) {
                viewHolder.rl5.setVisibility(View.GONE);
                viewHolder.rlSelect.setVisibility(View.GONE);
                viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
                viewHolder.rlVideo.setVisibility(View.GONE);
                viewHolder.tvMessageTextRight.setVisibility(View.GONE);
                viewHolder.rlTaskList.setVisibility(View.VISIBLE);
                viewHolder.llRecommend.setVisibility(View.GONE);

                searchResultAdapter = new SearchResultAdapter(context, "", id, false);
                viewHolder.recyclerView.setAdapter(searchResultAdapter);
                searchResultAdapter.setDatas(itemInfos.get(position).infoList);


            } else {
                viewHolder.tvMessageTextRight.setVisibility(View.GONE);
                viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
                viewHolder.rlTaskList.setVisibility(View.GONE);
                viewHolder.rlVideo.setVisibility(View.GONE);
                viewHolder.rlSelect.setVisibility(View.GONE);
                viewHolder.rl5.setVisibility(View.VISIBLE);
                // Local unit suffix, separate from the type field. Codes "0" and "14" get the
                // first suffix, "6" the second, "27" to "31" none, any other non-empty code the
                // last one, and an empty code leaves it "".
                String type = "";
                if (!TextUtils.isEmpty(itemInfos.get(position).type)) {
                    if (itemInfos.get(position).type.equals("0") || itemInfos.get(position).type.equals("14")) {
                        type = "分钟";
                    } else if (itemInfos.get(position).type.equals("6")) {
                        type = "分";
                    } else if (itemInfos.get(position).type.equals("27") || itemInfos.get(position).type.equals("28")
                            || itemInfos.get(position).type.equals("29") || itemInfos.get(position).type.equals("30")
                            || itemInfos.get(position).type.equals("31")) {
                        type = "";
                    } else {
                        type = "次";
                    }
                }
                // With no title, a fixed default heading is shown.
                if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                    viewHolder.tvTitle.setText(itemInfos.get(position).title);
                } else {
                    viewHolder.tvTitle.setText("接下来完成以下任务");
                }
                // mTvInfo is shown only when info is non-empty and is hidden otherwise.
                if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                    viewHolder.mTvInfo.setText(itemInfos.get(position).info);
                    viewHolder.mTvInfo.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTvInfo.setVisibility(View.GONE);
                }
                // Fills the title and content lines from classInfo when present, otherwise from
                // the taskDetails fields. tvPositionTime set here is usually replaced by the block
                // below.
                if (itemInfos.get(position).classInfo != null) {
                    viewHolder.tvPositionTitle.setText(itemInfos.get(position).classInfo.title);
                    viewHolder.tvPositionContent.setText(itemInfos.get(position).classInfo.info);
                    viewHolder.tvPositionTime.setText(itemInfos.get(position).classInfo.startTime + "~" + itemInfos.get(position).classInfo.endTime);
                } else {
                    viewHolder.tvPositionTitle.setText(itemInfos.get(position).taskDetailsTitle);
                    viewHolder.tvPositionContent.setText(itemInfos.get(position).taskDetailsInfo);
                    viewHolder.tvPositionTime.setText(itemInfos.get(position).fackNum + "/" + itemInfos.get(position).standardNum + "分");
                }

                // Final tvPositionTime, in order of priority: the item's own startTime~endTime
                // (with two trailing spaces), then fackNum/standardNum with a unit by type, then
                // userStudyTime/standardNum with the minute unit, else "". For example, fackNum
                // "3", standardNum "5" and type "0" gives "3/5分钟".
                if (!TextUtils.isEmpty(saleItemInfo.startTime) && !TextUtils.isEmpty(saleItemInfo.endTime)) {

                    String time = saleItemInfo.startTime + "~" + saleItemInfo.endTime+"  ";
                    viewHolder.tvPositionTime.setText(time);
                } else if (!TextUtils.isEmpty(saleItemInfo.fackNum) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {

                    String time;
                    // type is dereferenced here, so this path expects a non-null type whenever
                    // both counts are present.
                    if (saleItemInfo.type.equals("6")) {
                        time = saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + "分";
                    } else if (saleItemInfo.type.equals("0")) {
                        time = saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + "分钟";
                    } else {
                        time = saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + "次";
                    }

                    // The setText of time a few lines down replaces this text, so time is what
                    // shows.
                    viewHolder.tvPositionTime.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + type);
                    // Rewrites finishType "2" to "1" on the list element itself. Both values
                    // produce the same button label and icon below.
                    if ("2".equals(saleItemInfo.finishType)) {
                        saleItemInfo.finishType = "1";
                    }
                    viewHolder.tvPositionTime.setText(time);
                } else {
                    // With no counts, study time against the standard is used, always with the
                    // minute unit.
                    if (!TextUtils.isEmpty(saleItemInfo.userStudyTime) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                        String time = saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum + "分钟";
                        viewHolder.tvPositionTime.setText(saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum + "分钟");
                        if ("2".equals(saleItemInfo.finishType)) {
                            saleItemInfo.finishType = "1";
                        }
                        viewHolder.tvPositionTime.setText(time);
                    } else {
                        viewHolder.tvPositionTime.setText("");
                    }
                }

                // A non-empty fenshu other than "10" replaces any text chosen above with a
                // pass-level line.
                if (!TextUtils.isEmpty(saleItemInfo.fenshu) && !saleItemInfo.fenshu.equals("10")) {
                    viewHolder.tvPositionTime.setText("通关级别:" + saleItemInfo.fenshu);
                }

                // Button and icon state come from finishType. "3" sets a label based on type ("7",
                // "19" and "17" get "已完成", any other gets "去查看") and the check icon. The count
                // comparison can then override either.
                if (!TextUtils.isEmpty(saleItemInfo.finishType)) {
                    if (saleItemInfo.finishType.equals("3")) {
                        if (!TextUtils.isEmpty(saleItemInfo.type)) {
                            if (saleItemInfo.type.equals("7") || saleItemInfo.type.equals("19") || saleItemInfo.type.equals("17")) {
                                viewHolder.tvGoto.setText("已完成");
                            } else {
                                viewHolder.tvGoto.setText("去查看");
                            }
                        }
                        viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_check_yes));
                    }
                    // When both counts exist, reaching the standard always shows "已完成". Example:
                    // fackNum "5", standardNum "5", finishType "1" gives "已完成". Below the
                    // standard, finishType "4" means modify and the timeout icon, "1" or "2" means
                    // go complete. "3" matches none of these, so its label from above stays.
                    if (!TextUtils.isEmpty(saleItemInfo.fackNum) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                        // Both strings must be decimal integers for Integer.valueOf to parse them.
                        if (Integer.valueOf(saleItemInfo.fackNum) >= Integer.valueOf(saleItemInfo.standardNum)) {
                            viewHolder.tvGoto.setText("已完成");
                            viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_check_yes));
                        } else {
                            if (saleItemInfo.finishType.equals("4")) {
                                viewHolder.tvGoto.setText("去修改");
                                viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_timeout));
                            } else if (saleItemInfo.finishType.equals("1")) {
                                viewHolder.tvGoto.setText("去完成");
                                viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                            } else if (saleItemInfo.finishType.equals("2")) {
                                viewHolder.tvGoto.setText("去完成");
                                viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                            }

                        }

                    } else {
                        // Without both counts, the same finishType mapping applies directly, with
                        // no completion check.
                        if (saleItemInfo.finishType.equals("4")) {
                            viewHolder.tvGoto.setText("去修改");
                            viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_timeout));
                        } else if (saleItemInfo.finishType.equals("1")) {
                            viewHolder.tvGoto.setText("去完成");
                            viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                        } else if (saleItemInfo.finishType.equals("2")) {
                            viewHolder.tvGoto.setText("去完成");
                            viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                        }

                    }
                }

            }
            // The category badge applies to every messageType. Codes "1", "2" and "3" each set
            // their own text, background and colour. Any other non-empty code shows the badge with
            // whatever styling the holder already had.
            if (!TextUtils.isEmpty(itemInfos.get(position).categoryType)) {
                if (itemInfos.get(position).categoryType.equals("1")) {
                    viewHolder.tvType.setText("能力养成");
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red_33));
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.taskRed));
                } else if (itemInfos.get(position).categoryType.equals("2")) {
                    viewHolder.tvType.setText("营销进程");
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yelow_qian_33));
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.barchart_yelow));
                } else if (itemInfos.get(position).categoryType.equals("3")) {
                    viewHolder.tvType.setText("绩效改善");
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_33));
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                }
                // While a badge is shown, the title is rewritten with a leading run of spaces,
                // replacing the default title set in the card branch.
                viewHolder.tvTitle.setText("                  " + itemInfos.get(position).title);
                viewHolder.tvType.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvType.setVisibility(View.GONE);
            }


        }


    }

    /**
     * Plays a single pulse on the view: up to 1.3x in 500 ms, then back to 1x in 500 ms, for 1000
     * ms in total. Nothing restarts it.
     */
    public void startLoopingScaleAnimation(View view) {
        AnimatorSet animatorSet = new AnimatorSet();

        // ObjectAnimator drives the view's scaleX and scaleY through their setters by property
        // name.
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1f);

        scaleUpX.setDuration(500);
        scaleUpY.setDuration(500);
        scaleDownX.setDuration(500);
        scaleDownY.setDuration(500);

        animatorSet.play(scaleUpX).with(scaleUpY);
        // after(scaleUpX) makes the shrink start when the grow finishes, and the with(...) pairs
        // keep X and Y in step.
        animatorSet.play(scaleDownX).with(scaleDownY).after(scaleUpX);

        animatorSet.start();
    }

    /**
     * Makes three views grow to 1.5x one after another, 500 ms each, in the cycle view1, view2,
     * view3, view1, until the sets stored on view1 are cancelled. Each grow starts from an
     * explicit 1.0, so a view jumps back to normal size when its turn comes again.
     */
    public void startZoomAnimation(View view1, View view2, View view3) {
        ObjectAnimator scaleUpX1 = ObjectAnimator.ofFloat(view1, "scaleX", 1.0f, 1.5f);
        ObjectAnimator scaleUpY1 = ObjectAnimator.ofFloat(view1, "scaleY", 1.0f, 1.5f);
        ObjectAnimator scaleUpX2 = ObjectAnimator.ofFloat(view2, "scaleX", 1.0f, 1.5f);
        ObjectAnimator scaleUpY2 = ObjectAnimator.ofFloat(view2, "scaleY", 1.0f, 1.5f);
        ObjectAnimator scaleUpX3 = ObjectAnimator.ofFloat(view3, "scaleX", 1.0f, 1.5f);
        ObjectAnimator scaleUpY3 = ObjectAnimator.ofFloat(view3, "scaleY", 1.0f, 1.5f);
        ObjectAnimator scaleDownX1 = ObjectAnimator.ofFloat(view1, "scaleX", 1.5f, 1.0f);
        ObjectAnimator scaleDownY1 = ObjectAnimator.ofFloat(view1, "scaleY", 1.5f, 1.0f);
        ObjectAnimator scaleDownX2 = ObjectAnimator.ofFloat(view2, "scaleX", 1.5f, 1.0f);
        ObjectAnimator scaleDownY2 = ObjectAnimator.ofFloat(view2, "scaleY", 1.5f, 1.0f);
        ObjectAnimator scaleDownX3 = ObjectAnimator.ofFloat(view3, "scaleX", 1.5f, 1.0f);
        ObjectAnimator scaleDownY3 = ObjectAnimator.ofFloat(view3, "scaleY", 1.5f, 1.0f);


        scaleUpX1.setDuration(500);
        scaleUpY1.setDuration(500);
        scaleUpX2.setDuration(500);
        scaleUpY2.setDuration(500);
        scaleUpX3.setDuration(500);
        scaleUpY3.setDuration(500);
        scaleDownX1.setDuration(500);
        scaleDownY1.setDuration(500);
        scaleDownX2.setDuration(500);
        scaleDownY2.setDuration(500);
        scaleDownX3.setDuration(500);
        scaleDownY3.setDuration(500);


        // 创建动画集合
        final AnimatorSet scaleUpSet1 = new AnimatorSet();
        scaleUpSet1.play(scaleUpX1).with(scaleUpY1);
        final AnimatorSet scaleUpSet2 = new AnimatorSet();
        scaleUpSet2.play(scaleUpX2).with(scaleUpY2);
        final AnimatorSet scaleUpSet3 = new AnimatorSet();
        scaleUpSet3.play(scaleUpX3).with(scaleUpY3);

        final AnimatorSet scaleDownSet1 = new AnimatorSet();
        scaleDownSet1.play(scaleDownX1).with(scaleDownY1);
        final AnimatorSet scaleDownSet2 = new AnimatorSet();
        scaleDownSet2.play(scaleDownX2).with(scaleDownY2);
        final AnimatorSet scaleDownSet3 = new AnimatorSet();
        scaleDownSet3.play(scaleDownX3).with(scaleDownY3);

        // Cancels a loop already registered on view1, so rebinding the same holder never runs two
        // loops at once.
        stopZoomAnimation(view1);
        // A one-element array lets the anonymous listeners share a flag they can change, since
        // captured locals must be effectively final.
        final boolean[] stopped = {false};
        // Cancelling an AnimatorSet calls onAnimationCancel before onAnimationEnd. The flag is set
        // first, so the end listeners below do not chain to the next set.
        AnimatorListenerAdapter stopper = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                stopped[0] = true;
            }
        };
        scaleUpSet1.addListener(stopper);
        scaleUpSet2.addListener(stopper);
        scaleUpSet3.addListener(stopper);
        // Stores the three grow sets on view1 under the iv_admin id key; stopZoomAnimation looks
        // them up with the same view and key.
        view1.setTag(R.id.iv_admin, new AnimatorSet[]{scaleUpSet1, scaleUpSet2, scaleUpSet3});

        // 监听动画结束事件
        scaleUpSet1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!stopped[0]) scaleUpSet2.start();

            }
        });

        scaleUpSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 启动view3放大动画
                if (!stopped[0]) scaleUpSet3.start();
            }
        });

        scaleUpSet3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 启动view1放大动画
                if (!stopped[0]) scaleUpSet1.start();
            }
        });
        // Starts the chain with view1; the listeners keep it going from here.
        scaleUpSet1.start();
    }

    /**
     * Cancels every set stored under the iv_admin key, then clears the tag. A view with no tag, or
     * a tag of another kind, only has its tag cleared.
     */
    private void stopZoomAnimation(View view) {
        Object running = view.getTag(R.id.iv_admin);
        if (running instanceof AnimatorSet[]) {
            for (AnimatorSet set : (AnimatorSet[]) running) {
                set.cancel();
            }
        }
        view.setTag(R.id.iv_admin, null);
    }

    /**
     * Posts a single run to view1's message queue. On that run currentView is 1, so it animates
     * view1's scaleX up to 1.3 and then its scaleY down from 1.3. The changes to currentView take
     * effect only on a later run, and nothing posts the runnable again.
     */
    public void startZoomAnimationLoop(View view1, View view2, View view3) {
        final ValueAnimator scaleUpAnimator1 = ObjectAnimator.ofFloat(view1, "scaleX", 1.0f, 1.3f);
        final ValueAnimator scaleDownAnimator1 = ObjectAnimator.ofFloat(view1, "scaleY", 1.3f, 1.0f);

        final ValueAnimator scaleUpAnimator2 = ObjectAnimator.ofFloat(view2, "scaleX", 1.0f, 1.3f);
        final ValueAnimator scaleDownAnimator2 = ObjectAnimator.ofFloat(view2, "scaleY", 1.3f, 1.0f);

        final ValueAnimator scaleUpAnimator3 = ObjectAnimator.ofFloat(view3, "scaleX", 1.0f, 1.3f);
        final ValueAnimator scaleDownAnimator3 = ObjectAnimator.ofFloat(view3, "scaleY", 1.3f, 1.0f);

        scaleUpAnimator1.setDuration(500);
        scaleDownAnimator1.setDuration(500);

        scaleUpAnimator2.setDuration(500);
        scaleDownAnimator2.setDuration(500);

        scaleUpAnimator3.setDuration(500);
        scaleDownAnimator3.setDuration(500);

        view1.post(new Runnable() {
            // Step counter kept on the runnable instance, so the listeners inside run() can update
            // it.
            int currentView = 1;

            @Override
            public void run() {
                if (currentView == 1) {
                    scaleUpAnimator1.start();
                    scaleUpAnimator1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            scaleDownAnimator1.start();
                            scaleDownAnimator1.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    currentView = 2;
                                }
                            });
                        }
                    });
                } else if (currentView == 2) {
                    scaleUpAnimator2.start();
                    currentView = 3;
                } else if (currentView == 3) {
                    scaleUpAnimator3.start();
                    currentView = 1;
                }
            }
        });
    }


    private void refushInfo() {

    }

    @Override
    public int getItemCount() {
        // With type "home", the count is capped at four: seven items give 4 and three items give
        // 3. Any other type returns the full size.
        if (!TextUtils.isEmpty(type) && type.equals("home")) {
            if (itemInfos.size() > 4) {
                return 4;
            } else {
                return itemInfos.size();
            }

        } else {
            return itemInfos.size();
        }
    }

    /**
     * Called by the nested recommendation adapter; forwards its position and id as action 2.
     */
    @Override
    public void onItemClick(int position, String id) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(position, 2, id);
        }
    }

    /**
     * Looks up every section of the shared layout once per holder. The three admin views are plain
     * Views because only their scale is animated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMessageTextLeft;
        public TextView tvMessageTextRight;

        /**
         * Each field maps to one id in item_home_message_details_list; the binding code toggles
         * these sections.
         */
        public ViewHolder(View view) {
            super(view);
            tvGoto = (TextView) view.findViewById(R.id.tv_goto);
            tvTaskType = (TextView) view.findViewById(R.id.tv_tasktype);
            ivTaskType = (ImageView) view.findViewById(R.id.iv_type);
            tvPositionContent = (TextView) view.findViewById(R.id.tv_content2);
            ivClose = (ImageView) view.findViewById(R.id.iv_close);
            rlTask = (RelativeLayout) view.findViewById(R.id.rl_task);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvPositionTime = (TextView) view.findViewById(R.id.tv_time2);
            tvPositionTitle = (TextView) view.findViewById(R.id.tv_title3);
            mTvInfo = (TextView) view.findViewById(R.id.tv_info);
            tvMessageTextLeft = (TextView) view.findViewById(R.id.msg_body_tv);
            tvMessageTextRight = (TextView) view.findViewById(R.id.msg_body_tv_me);
            rl5 = (RelativeLayout) view.findViewById(R.id.rl5);
            rlSelect = (RelativeLayout) view.findViewById(R.id.rl_select);
            tvSelectTitle = (TextView) view.findViewById(R.id.tv_select_title);
            rlTextLeft = (RelativeLayout) view.findViewById(R.id.rl_content);
            tvNo = (TextView) view.findViewById(R.id.tv_no);
            tvYes = (TextView) view.findViewById(R.id.tv_yes);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycleview_study);
            rlTaskList = (RelativeLayout) view.findViewById(R.id.rl_tasklist);
            tvToPaper = (TextView) view.findViewById(R.id.tv_topaper);
            llMore = (LinearLayout) view.findViewById(R.id.ll_more);
            tvChildTitle = (TextView) view.findViewById(R.id.msg_child_title);
            recyclerViewChild = (RecyclerView) view.findViewById(R.id.recycle_child);
            rlVideo = (RelativeLayout) view.findViewById(R.id.rl_video);
            ivVideoIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvVideoTitle = (TextView) view.findViewById(R.id.tv_video_title);
            // Field and id suffixes are offset by one: ivAdmin uses iv_admin, ivAdmin2 uses
            // iv_admin1 and ivAdmin3 uses iv_admin2. ivAdmin also carries the animation tag, under
            // the iv_admin key.
            ivAdmin = view.findViewById(R.id.iv_admin);
            llView = (LinearLayout) view.findViewById(R.id.ll_view);
            ivAdmin2 = view.findViewById(R.id.iv_admin1);
            ivAdmin3 = view.findViewById(R.id.iv_admin2);
            recyclerViewRecomment = (RecyclerView) view.findViewById(R.id.recycle_recomment_child1);
            llRecommend = (LinearLayout) view.findViewById(R.id.ll_recomment_more);
        }

        public TextView tvGoto;
        public TextView tvTaskType;
        private ImageView ivTaskType;
        public TextView tvPositionContent;
        public ImageView ivClose;
        public RelativeLayout rlTask;
        public TextView tvType;
        public TextView tvTitle;
        public TextView tvPositionTime;
        public TextView tvPositionTitle;
        public TextView mTvInfo;
        public RelativeLayout rl5;
        public RelativeLayout rlSelect;
        public TextView tvSelectTitle;
        public RelativeLayout rlTextLeft;
        public TextView tvNo;
        public TextView tvYes;
        public RecyclerView recyclerView;
        public RelativeLayout rlTaskList;
        public TextView tvToPaper;
        public LinearLayout llMore;
        public TextView tvChildTitle;
        public RecyclerView recyclerViewChild;
        private RelativeLayout rlVideo;
        private ImageView ivVideoIcon;
        private TextView tvVideoTitle;
        private View ivAdmin;
        private LinearLayout llView;
        private View ivAdmin2;
        private View ivAdmin3;
        public RecyclerView recyclerViewRecomment;
        private LinearLayout llRecommend;

    }

    /**
     * Stores the listener in mOnItemClickListener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and rebinds all rows, which also resets per-row sections such as
     * the waiting dots.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Rebinds only the last row, where the waiting dots and recommendations can appear. The caller
     * must already have changed that element in the same list.
     */
    public void refresh() {
        //局部刷新
        notifyItemChanged(itemInfos.size() - 1);
    }

    /**
     * Marks a task as finished. It sends the account from spUtil, the given taskChildId, the
     * singleton's taskDayId and pakageId, and type "1".
     */
    public void getInfo(final String taskChildId) {
        Map<String, Object> url_params = new HashMap<String, Object>();
        url_params.put("userId", MyApplication.spUtil.get("account"));
        url_params.put("taskChildId", taskChildId);
        url_params.put("taskDayId", MyApplication.getIntance().taskDayId);
        url_params.put("taskPackageId", MyApplication.getIntance().pakageId);
        url_params.put("type", "1");
        // VolleyUtil takes a JSONObject, so the map goes through a Gson string and is then parsed
        // back into myJsonObject.
        Gson gson = new Gson();
        String json = gson.toJson(url_params);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrain/finishWaitTodo", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {

                        Log.i("aa", "post请求成功" + response);
                        TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                        // Only a code of "0" triggers the "ref_Task" broadcast with id "3"; any
                        // other reply is only logged.
                        if (info.code.equals("0")) {
                            Intent data = new Intent();
                            data.setAction("ref_Task");
                            data.putExtra("id", "3");
                            context.sendBroadcast(data);
                        }
                    }
                });

    }

    /**
     * Logs a task action of the given type for the singleton's taskId, which tvGoto sets before
     * any branch runs.
     */
    public void postSaveTask(final String type) {
        Map<String, Object> url_params = new HashMap<String, Object>();
        url_params.put("userId", MyApplication.spUtil.get("account"));
        url_params.put("taskChildId", MyApplication.getIntance().taskId);
        url_params.put("type", type);

        Gson gson = new Gson();
        String json = gson.toJson(url_params);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrain/addUserTaskLog", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {

                        Log.i("aa", "post请求成功" + response);
                        ResponseBeanInfo info = new Gson().fromJson(response.toString(), ResponseBeanInfo.class);
                        // On code "0", shows the completion toast with the singleton's taskTitle,
                        // then sends the same "ref_Task" broadcast as getInfo.
                        if (info.getCode().equals("0")) {
                            ToastUtil.showCompletedToast_Task(context, "任务已完成\n" + MyApplication.getIntance().taskTitle);
                            Intent data = new Intent();
                            data.setAction("ref_Task");
                            data.putExtra("id", "3");
                            context.sendBroadcast(data);
                        }
                    }
                });

    }


    /**
     * Requires an Activity context, because of the cast when starting. The context parameter
     * shadows the adapter's own context field.
     */
    public void startIntent(Context context, boolean canShare, String dataId, String name, String desType) {
        MyApplication.getIntance().unitId = id;
        final Intent intent;
        // Builds the Intent for DesActivity_ on SDK versions above KITKAT and for DesActivity
        // otherwise.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        // Extras go under the class constants, plus "isStudy" fixed to "task".
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", "task");
        ((Activity) context).startActivity(intent);
    }

    /**
     * Checks the paper attempt limit for childId and this account. Its reply decides whether the
     * study fields set by tvGoto code "6" are written again.
     */
    public void paperNum(String childId, final String studyType, final String targetId) {
        Map<String, Object> url_params = new HashMap<String, Object>();
        url_params.put("childId", childId);
        url_params.put("userId", MyApplication.spUtil.get("account"));
        //将数据转换成json字符串
        Gson gson = new Gson();
        String json = gson.toJson(url_params);

        //将String转换成JSONObject
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrain/checkPaperRestrictCount", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post单元开始" + response);
                        TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                        // A non-null response with paperType "0" shows msgInfo as a toast, when
                        // both context and message are present. Any other reply, including one
                        // without a response object, writes studyId and id again.
                        if (info.response != null && !TextUtils.isEmpty(info.response.paperType) && info.response.paperType.equals("0")) {
                            if (context != null) {
                                if (!TextUtils.isEmpty(info.response.msgInfo)) {
                                    ToastUtil.showCompletedToast(context, info.response.msgInfo);
                                }
                            }
                        } else {
                            MyApplication.getIntance().studyId = studyType;
                            MyApplication.getIntance().id = targetId;
                        }
                    }
                });
    }

    /**
     * Requests authorization data for a task and, when the reply has a response object, copies
     * tlUserId and number into the singleton.
     */
    public void getTeamNumber(String taskId) {
        Map<String, Object> url_params = new HashMap<String, Object>();
        url_params.put("taskChildId", taskId);
        url_params.put("userId", MyApplication.spUtil.get("account"));
        //将数据转换成json字符串
        Gson gson = new Gson();
        String json = gson.toJson(url_params);

        //将String转换成JSONObject
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/identity/queryTaskAuthorize", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post单元开始" + response);
                        TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if (info.response != null) {
                            MyApplication.getIntance().tlUserId = info.response.tlUserId;
                            MyApplication.getIntance().number = info.response.number;

                        }

                    }
                });
    }

    /**
     * Only one listener is kept; setting another replaces it, and null makes the button handlers
     * that check it do nothing.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * The int argument is an action code, not a row type: 0 is yes, 1 is no, 2 is a recommendation
     * click and 6 is the paper button. Only action 2 passes a non-empty id.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int type, String id);
    }

}
