/*
 * Binds a list of TeamInfo.Info task items into rows that show a title and an info or progress
 * line, and turns a row tap into navigation chosen by the item's type. Data enters through
 * setDatas or refresh, which replace the list and redraw. onBindViewHolder reads the list by
 * position and attaches a click handler. The handler writes the task id, type and title into the
 * MyApplication singleton before any branch runs, so the screens it opens can read them. Exam
 * items (type 6) and pending items (type 7) first call the server through paperNum or getInfo,
 * which share the myJsonObject field as their request body.
 */
package com.ellavik.neiquan.spirit.adapter;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.spirit.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.spirit.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.activity.InformationDetailsActivity;
import com.ellavik.neiquan.spirit.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.customview.SlidingButtonView;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * setDatas passes its list both to BaseRecycleViewAdapter and to this class's own typed field.
 */
public class ClassMeamlClassRightAdapter extends BaseRecycleViewAdapter {
    /**
     * Rows to show. It starts empty, so getItemCount returns 0 before any data arrives. refresh
     * and setDatas replace it rather than append to it.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private boolean isDelete = false;
    private boolean isVis = false;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String DES_TYPE = "des_type";
    private static final String DES_NAME = "des_name";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    /**
     * Open sliding menu, if any. menuIsOpen returns true exactly while this is non-null, and
     * closeMenu sets it back to null.
     */
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private Context context;

    /**
     * Request body of the latest paperNum or getInfo call. Each call overwrites it before posting.
     * If JSON parsing fails, it keeps the previous body.
     */
    public JSONObject myJsonObject;

    public ClassMeamlClassRightAdapter(Context context, boolean isVis) {
        this.context = context;
        this.isVis = isVis;
    }

    public ClassMeamlClassRightAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, and the holder binds tv_title and
        // tv_info from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_meal_right_list, parent, false);
        return new ClassMeamlClassRightAdapter.ViewHolder(view);
    }

    /**
     * Fills the row at position i. The title comes from title or taskDetailsTitle. The second line
     * comes from info, taskDetailsInfo or the progress counts. A click listener then routes the
     * tap by item type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // With a null or empty list nothing is bound.
        if (itemInfos != null && itemInfos.size() > 0) {
            final TeamInfo.Info saleItemInfo = itemInfos.get(i);
            // title wins over taskDetailsTitle because it is set second. If both are empty, the
            // TextView is cleared.
            ((ClassMeamlClassRightAdapter.ViewHolder) viewHolder).mTvName.setText("");
            if (!TextUtils.isEmpty(itemInfos.get(i).taskDetailsTitle)) {
                ((ClassMeamlClassRightAdapter.ViewHolder) viewHolder).mTvName.setText(itemInfos.get(i).taskDetailsTitle);
            }
            if (!TextUtils.isEmpty(itemInfos.get(i).title)) {
                ((ClassMeamlClassRightAdapter.ViewHolder) viewHolder).mTvName.setText(itemInfos.get(i).title);
            }
            // Second-line priority is info, then taskDetailsInfo, otherwise empty text. The
            // progress branches below can still overwrite it.
            if (!TextUtils.isEmpty(itemInfos.get(i).info)) {
                ((ClassMeamlClassRightAdapter.ViewHolder) viewHolder).tvStudyNmu.setText(itemInfos.get(i).info);
            } else if (!TextUtils.isEmpty(itemInfos.get(i).taskDetailsInfo)) {
                ((ClassMeamlClassRightAdapter.ViewHolder) viewHolder).tvStudyNmu.setText(itemInfos.get(i).taskDetailsInfo);
            } else {
                ((ClassMeamlClassRightAdapter.ViewHolder) viewHolder).tvStudyNmu.setText("");
            }
            // When both counts exist they replace the info text. For example, fackNum "3",
            // standardNum "10" and type "0" give "3/10分钟" (minutes); any other type gives "3/10次"
            // (times).
            if (!TextUtils.isEmpty(saleItemInfo.fackNum) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                if (saleItemInfo.type.equals("0")) {
                    ((ClassMeamlClassRightAdapter.ViewHolder) viewHolder).tvStudyNmu.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + "分钟");
                } else {
                    ((ClassMeamlClassRightAdapter.ViewHolder) viewHolder).tvStudyNmu.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + "次");
                }
                // A finishType of "2" is rewritten to "1" on the item object itself, so the change
                // stays in the list across rebinds.
                if ("2".equals(saleItemInfo.finishType)) {
                    saleItemInfo.finishType = "1";
                }
            } else if (saleItemInfo.classInfo != null && !TextUtils.isEmpty(saleItemInfo.classInfo.userStudyTime) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                ((ClassMeamlClassRightAdapter.ViewHolder) viewHolder).tvStudyNmu.setText(saleItemInfo.classInfo.userStudyTime + "/" + saleItemInfo.standardNum + "分钟");
                // This fallback shows classInfo.userStudyTime against standardNum, always in
                // minutes; for example "25" and "30" give "25/30分钟". It applies the same
                // finishType rewrite.
                if ("2".equals(saleItemInfo.finishType)) {
                    saleItemInfo.finishType = "1";
                }
            }
            // Each bind sets a new listener in place of the old one. The listener captures this
            // item rather than the position, so it acts on the data bound at that moment.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These are written before the switch, so every branch, including screens
                    // started later from server callbacks, sees the current task.
                    MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                    MyApplication.getIntance().taskType = saleItemInfo.type;
                    MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle;

                    // A null type is mapped to "" so the switch cannot throw. "" and any type
                    // without a case here do nothing.
                    switch (saleItemInfo.type == null ? "" : saleItemInfo.type) {
                        case "0":
                            // Type 0 sets studyPath to "1" and marks the item's isStudy as "task".
                            // taskId is set again with the same value.
                            MyApplication.getIntance().studyPath = "1";

                            MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                            saleItemInfo.isStudy = "task";
                            // Class items whose taskType is "14" open the information detail
                            // screen. Other class items open the description screen through
                            // startIntent. Nothing opens when classInfo is null.
                            if (saleItemInfo.classInfo != null && !TextUtils.isEmpty(saleItemInfo.classInfo.taskType) && saleItemInfo.classInfo.taskType.equals("14")) {
                                InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                            } else {
                                if (saleItemInfo.classInfo != null) {
                                    startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);
                                }
                            }
                            break;
                        case "1": //出例会稿后跳转出稿页面
                            // The text-speech screen here and the audio screen below both receive
                            // "task" and the item's taskChildId.
                            AddTextSpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                            break;
                        case "2": //音频输出例会后跳转
                            AddTapeKeepActivity.startIntent(context, "", "", "task", saleItemInfo.taskChildId);
                            break;
                        case "4":
                            // Types 4 and 5 follow one pattern. With a targetId, the exercise
                            // screen starts in mode "1" (type 4) or "2" (type 5). Without one, the
                            // report screen opens for that mode and receives the empty targetId.
                            if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "1");
                            } else {
                                //进入专项讲课报告
                                SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                            }
                            break;
                        case "5": //专项互动练习跳转到练习报告或者进行入口
                            if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "2");
                            } else {
                                //进入专项互动报告
                                SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                            }
                            break;
                        case "6": //例会考试跳转到入口
                            // studyId and id are set here and set again to the same values in
                            // paperNum's success callback. The exam screen opens only after the
                            // server check.
                            MyApplication.getIntance().studyId = saleItemInfo.studyType;
                            MyApplication.getIntance().id = saleItemInfo.targetId;
                            paperNum(saleItemInfo.taskChildId, saleItemInfo.studyType, saleItemInfo.targetId);
                            break;
                        case "7": //待例会
                            // A finishType of "3" makes the tap do nothing. Otherwise a dialog
                            // shows taskDetailsInfo, and only the positive button calls getInfo;
                            // the negative button's listener does nothing.
                            if ("3".equals(saleItemInfo.finishType)) {

                            } else {
                                new AlertDialog.Builder(context).setTitle("您确认在规定时间完成了以下任务吗？").setMessage(saleItemInfo.taskDetailsInfo)
                                        .setPositiveButton("确认完成", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                getInfo(saleItemInfo.taskChildId);
                                            }
                                        }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {}}).create().show();
                            }
                            break;
                        case "13":
                            // Type 13 only logs the remark.
                            LogUtil.i("remark==" + saleItemInfo.remark);
                            break;
                        case "14":
                            // Type 14 opens the information detail screen directly, so
                            // startIntent's "column" check does not apply.
                            if (saleItemInfo.classInfo != null) {
                                InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                            }
                            break;

                    }
                }
            });
        }
    }

    /**
     * Reads itemInfos directly, so refresh and setDatas must receive a list, not null.
     */
    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Holder for the two TextViews. The matching ViewBinding class fills them when the constructor
     * calls ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_info)
        TextView tvStudyNmu;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int i, int viewType);
    }

    /**
     * Stores the caller's list reference itself. Later changes to that list appear on screen only
     * after another notify call.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Forwards a click to the stored listener with the position and viewtype fixed when the
     * listener was created.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * The raw list goes to the base adapter and is also assigned unchecked to itemInfos. Its
     * elements must be TeamInfo.Info, or onBindViewHolder fails with ClassCastException when it
     * reads them.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Requires an open menu, that is, mMenu must be non-null, which menuIsOpen reports.
        // Clearing mMenu afterwards makes menuIsOpen return false.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 判断是否有菜单打开
     */
    public Boolean menuIsOpen() {
        // Returns a boxed Boolean that is true exactly when a menu reference is held.
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /*
     * 监听器
     * */
    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

    //item里面有多个子view的回调接口
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);
        void onDeleteBtnCilck(View view, int position);
        void onEditBtnCilck(View view, int position);
    }

    /**
     * Opens the description screen for a data item. The context must be an Activity, because it is
     * cast to one before startActivity.
     */
    public void startIntent(Context context, boolean canShare, String dataId, String name, String type) {
        // Items of type "column" open nothing. A null or empty type continues.
        if (!TextUtils.isEmpty(type) && type.equals("column")) {
            return;
        }
        Intent intent;
        // Above API 19 (KITKAT) DesActivity_ is started, otherwise DesActivity. Both receive the
        // same extras.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        // isStudy is always "task" here, the same value the click handler sets on type-0 items.
        intent.putExtra("isStudy", "task");
        ((Activity) context).startActivity(intent);
    }

    //检查考试次数限制
    public void paperNum(String childId, final String studyType, final String targetId) {
        // Checks the exam attempt limit for this child task. userId is the stored "account" value.
        // The map goes through Gson to a string and then into a JSONObject, the form passed to
        // postJsonLis.
        Map<String, Object> params = new HashMap<>();
        params.put("childId", childId);
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener handles only the success result. It uses the adapter's context to start a
        // screen or show a toast.
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrain/checkPaperRestrictCount", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post单元开始" + result);
                        Gson gson = new Gson();
                        TeamInfo teamInfo = gson.fromJson(result.toString(), TeamInfo.class);
                        // A missing paperType, or any value other than "0", starts the exercise
                        // screen in mode "3" with the pass mark, full mark, attempts used and
                        // attempt limit from the response. A value of "0" opens nothing.
                        if (TextUtils.isEmpty(teamInfo.response.paperType) || !teamInfo.response.paperType.equals("0")) {
                            MyApplication.getIntance().studyId = studyType;
                            MyApplication.getIntance().id = targetId;
                            BeginSpeakingExerciseActivity.startIntent(context, targetId, "", "3", teamInfo.response.paperPassMark, teamInfo.response.paperFullMark, teamInfo.response.userPaperCount, teamInfo.response.restrictCount);
                        } else {
                            // The toast is skipped when msgInfo is empty, so a "0" reply without a
                            // message gives no visible feedback.
                            if (context != null && !TextUtils.isEmpty(teamInfo.response.msgInfo)) {
                                ToastUtil.showCompletedToast(context, teamInfo.response.msgInfo);
                            }
                        }
                    }
                });
    }

    //待例会完成
    public void getInfo(String taskChildId) {
        // Reports a pending item as done. taskDayId and pakageId are read from the app singleton
        // as they stand at call time, and type is fixed at "1".
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId", taskChildId);
        params.put("taskDayId", MyApplication.getIntance().taskDayId);
        params.put("taskPackageId", MyApplication.getIntance().pakageId);
        params.put("type", "1");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrain/finishWaitTodo", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        Gson gson = new Gson();
                        TeamInfo teamInfo = gson.fromJson(result.toString(), TeamInfo.class);
                        // Only code "0" sends the "ref_Task" broadcast with id "3". Any other code
                        // does nothing here.
                        if (teamInfo.code.equals("0")) {
                            Intent intent = new Intent();
                            intent.setAction("ref_Task");
                            intent.putExtra("id", "3");
                            context.sendBroadcast(intent);
                        }
                    }
                });
    }
}
