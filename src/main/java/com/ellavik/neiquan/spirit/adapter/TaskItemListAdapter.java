/*
 * Shows a list of TeamInfo.Info task entries as RecyclerView rows and acts on a tap according to
 * the task's type code. onBindViewHolder styles each row from its finishType and packageType. Its
 * click listener first copies the task's id, type and title into MyApplication's shared fields. It
 * then opens a screen, shows a dialog or sends a request. getInfo, postSaveTask and paperNum each
 * turn a map into JSON through Gson, keep it in the shared myJsonObject field and post it with
 * VolleyUtil. When the server code is "0", getInfo and postSaveTask broadcast "ref_Task" with id
 * "3" so a listener can reload the task list. When the adapter's type is "home", at most four rows
 * are shown.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.spirit.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.spirit.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.spirit.activity.AnalysisActivity;
import com.ellavik.neiquan.spirit.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.spirit.activity.CounsellorActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.activity.InformationDetailsActivity;
import com.ellavik.neiquan.spirit.activity.PromoteActivity;
import com.ellavik.neiquan.spirit.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.spirit.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.spirit.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.spirit.info.ResponseBeanInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder casts each holder back to the inner
 * ViewHolder. The cast holds because onCreateViewHolder only ever creates that type.
 */
public class TaskItemListAdapter extends RecyclerView.Adapter {
     /**
      * Holds the caller's list by reference, not a copy, so changes the caller makes show up after
      * refresh() is called.
      */
     private List<TeamInfo.Info> saleItemInfos;
     private Context context;
     private OnItemClickListener mOnItemClickListener;
     /**
      * A date string from the constructor that the click handler passes unchanged to the checking
      * screens. The local variable of the same name in onBindViewHolder is a different value and
      * does not reach the listener.
      */
     private String time;
     /**
      * Intent extra keys that startIntent uses when it opens the detail screen.
      */
     private static final String DES_TYPE = "des_type";
     private static final String DES_NAME = "des_name";
     private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
     private static final String DES_CAN_SHARE = "des_can_share";
     private boolean kpiType = false;
     /**
      * Starts as an empty string and is copied into the application's unitId before a detail
      * screen opens.
      */
     private String id = "";
     /**
      * When this is "home", getItemCount caps the list at four rows. It stays null when the
      * three-argument constructor is used.
      */
     public String type;
    /**
     * Request body shared by the three request methods; each call overwrites it before posting. If
     * the JSON parse throws, the exception is only printed and whatever the field held before is
     * posted.
     */
    public JSONObject myJsonObject;


    
    
    /**
     * Leaves type null, so every row of the list is shown.
     */
    public TaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time = time;
    }
    public TaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time,String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time = time;
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_itemlist_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
         final ViewHolder rvHolder = (ViewHolder) holder;
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        // For a null entry nothing is set, so a recycled holder keeps the previous row's text and
        // icons, and the click listener returns at once.
        if (saleItemInfo != null) {
            LogUtil.i("finishType=="+saleItemInfo.finishType);
            // Shadows the field of the same name and holds only this row's time range. For
            // example, two epoch-millisecond strings become "start~end" with two trailing spaces.
            // The value stays empty when either time is missing, and a non-numeric value makes
            // Long.valueOf throw NumberFormatException.
            String time= "";
            if(!TextUtils.isEmpty(saleItemInfo.startTime)&&!TextUtils.isEmpty(saleItemInfo.endTime)){
                time = TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.startTime))+"~"
                        +TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.endTime))+"  ";
                ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
            }else {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
            }
            // Holders are recycled, so the status icon is made visible again before finishType
            // codes "1" and "2" hide it.
            rvHolder.ivTaskType.setVisibility(View.VISIBLE);
            // finishType "3" gives a grey button with a check icon and a green time. "4" gives
            // blue button text, a timeout icon and an orange time. "1" and "2" give the default
            // button look and a blue time. Any other value leaves the recycled holder's styling
            // unchanged.
            if(!TextUtils.isEmpty(saleItemInfo.finishType)) {
                if (saleItemInfo.finishType.equals("3")) {
                    // Types "7", "19" and "17" get the completed label and other types get the
                    // view label. An empty type leaves the label from the recycled row.
                    if(!TextUtils.isEmpty(saleItemInfo.type)) {
                        if (saleItemInfo.type.equals("7") || saleItemInfo.type.equals("19")||saleItemInfo.type.equals("17")) {
                            rvHolder.tvGoto.setText("已完成");
                        }else {
                            rvHolder.tvGoto.setText("去查看");
                        }
                    }

                    rvHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    rvHolder.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                    rvHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_check_yes));
                    // The time is coloured with an HTML font tag, so an empty time gives empty
                    // text.
                    rvHolder.tvTime.setText(Html.fromHtml("<font color='#26B297'>"+time+"</font>"));

                } else if (saleItemInfo.finishType.equals("4")) {
                    rvHolder.tvGoto.setText("去修改");
                    rvHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    rvHolder.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                    rvHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_timeout));
                    rvHolder.tvTime.setText(Html.fromHtml("<font color='#F78E1A'>"+time+"</font>"));
                }else if (saleItemInfo.finishType.equals("1")) {
                    rvHolder.tvGoto.setText("去完成");
                    // Puts back the background saved when the holder was built, because codes "3"
                    // and "4" replace it with another drawable.
                    rvHolder.tvGoto.setBackground(rvHolder.defaultGotoBg);
                    rvHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.white));
                    rvHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                    rvHolder.ivTaskType.setVisibility(View.GONE);
                    rvHolder.tvTime.setText(Html.fromHtml("<font color='#6386FE'>"+time+"</font>"));
                }else if (saleItemInfo.finishType.equals("2")) {
                    rvHolder.tvGoto.setText("去完成");
                    rvHolder.tvGoto.setBackground(rvHolder.defaultGotoBg);
                    rvHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.white));
                    rvHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                    rvHolder.ivTaskType.setVisibility(View.GONE);
                    rvHolder.tvTime.setText(Html.fromHtml("<font color='#6386FE'>"+time+"</font>"));
                }
            }

            // packageType "0", "2" and "4" each choose a badge icon. Any other non-empty value
            // shows the badge with whatever image the recycled view already had, and an empty
            // value hides it.
            if(!TextUtils.isEmpty(saleItemInfo.packageType)){
                rvHolder.tvTaskType.setVisibility(View.VISIBLE);
                if(saleItemInfo.packageType.equals("0")){
                    rvHolder.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_xitong));
                }else if(saleItemInfo.packageType.equals("2")){
                    rvHolder.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zuzhang));
                }else if(saleItemInfo.packageType.equals("4")){
                    rvHolder.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_zidingyi));
                }

            }else {
                rvHolder.tvTaskType.setVisibility(View.GONE);
            }
            // Type "1" first gets a fixed title, which a non-empty taskDetailsTitle then replaces
            // in blue. Other types with no title keep the recycled title. When type is empty,
            // neither the title nor the content is touched.
            if(!TextUtils.isEmpty(saleItemInfo.type)){
                saleItemInfo.type.equals("0");
                switch(saleItemInfo.type){
                    case "1":
                        rvHolder.groupName.setText("话术演练");
                        break;
                }


                if (!TextUtils.isEmpty(saleItemInfo.taskDetailsTitle)) {
                    rvHolder.groupName.setText(Html.fromHtml("<font color='#3b87fb'>"+saleItemInfo.taskDetailsTitle+"</font>"));
                }
                rvHolder.tvContent.setText(saleItemInfo.taskDetailsInfo);
            }

        }


        // The listener is set again on every bind, so it always captures the item for this
        // position rather than an earlier one.
        rvHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saleItemInfo == null) {
                    return;
                }
                // These shared fields must be written before the switch, because postSaveTask
                // later reads taskId and the success toast reads taskTitle from them.
                MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                MyApplication.getIntance().taskType = saleItemInfo.type;
                MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle;
                // A null type is mapped to "", which matches no case. For "" and for unlisted
                // codes such as "19", "20" or "26", the tap only does the writes above.
                switch (saleItemInfo.type == null ? "" : saleItemInfo.type) {
                    // Type "0" opens study content. The title is greyed and isStudy is set before
                    // classInfo is checked. A classInfo whose taskType is "14" opens the
                    // information page, any other classInfo opens the detail screen, and a null
                    // classInfo opens nothing.
                    case "0":
                        MyApplication.getIntance().studyPath = "1" ;
                        MyApplication.getIntance().unitId = id;
                        MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                        rvHolder.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                        saleItemInfo.isStudy = "task";
                        if (saleItemInfo.classInfo != null && !TextUtils.isEmpty(saleItemInfo.classInfo.taskType)&&saleItemInfo.classInfo.taskType.equals("14")) {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId,"task");
                        } else if (saleItemInfo.classInfo != null) {

                           startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);
                        }
                        break;
                    case "1":
                        AddTextSpeechActivity.startIntent(context, "task", saleItemInfo.id);
                        break;
                    case "2":
                        AddTapeKeepActivity.startIntent(context, "", "", "task", saleItemInfo.id);
                        break;
                    // Chooses the analysis screen overload by whether a targetId is present.
                    case "3":
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId, saleItemInfo.targetId);
                        } else {
                            AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                        }
                        break;
                    // Types "4" and "5" open the practice report, with mode "1" for type "4" and
                    // mode "2" for type "5".
                    case "4":
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        } else {
                            SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        }
                        break;
                    case "5":
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        } else {
                            SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        }
                        break;
                    // Type "6" stores studyType and targetId, then lets paperNum ask the server
                    // whether another attempt is allowed before the exercise opens.
                    case "6":
                        MyApplication.getIntance().studyId = saleItemInfo.studyType;
                        MyApplication.getIntance().id = saleItemInfo.targetId;
                        paperNum(saleItemInfo.taskChildId, saleItemInfo.studyType, saleItemInfo.targetId);
                        break;
                    // Type "7" with finishType "3" shows a dialog whose two buttons only close it.
                    // Any other finishType shows a confirm dialog whose positive button calls
                    // getInfo to mark the task done on the server.
                    case "7":
                        if("3".equals(saleItemInfo.finishType))
                        {
                            new AlertDialog.Builder(context).setTitle("您已经完成了这个任务")
                                    .setMessage(saleItemInfo.taskDetailsInfo)
                                    .setPositiveButton("已完成", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }

                            }).create().show();
                        }
                        else
                        {
                            new AlertDialog.Builder(context).setTitle("您确认在规定时间完成了以下任务吗？")
                                    .setMessage(saleItemInfo.taskDetailsInfo)
                                    .setPositiveButton("确认完成", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            getInfo(saleItemInfo.taskChildId);
                                        }
                                    }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }

                            }).create().show();
                        }
                        break;
                    case "8":
                        saleItemInfo.isWrite.equals("1");
                        break;
                    // Types "9", "10", "11", "12" and "15" all route the same way. With finishType
                    // "2", the new checking screen opens in "info" mode when isWrite is "1" and in
                    // "new" mode otherwise. With any other finishType, isWrite "1" opens the daily
                    // checking screen and anything else opens the new checking screen. isWrite
                    // must not be null here because equals is called on it. The time passed is the
                    // adapter's field, not the row's time range.
                    case "9":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if(saleItemInfo.isWrite.equals("1"))
                            {
                                TSRNewCheckingActivity.startIntent(context,time,"info","");
                            }
                            else
                            {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }

                        } else {
                            if(saleItemInfo.isWrite.equals("1"))
                            {
                                TSRDailyCheckingActivity.startIntent(context,time,"");
                            }
                            else
                            {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        }
                        break;
                    // Same routing as type "9".
                    case "10":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if(saleItemInfo.isWrite.equals("1"))
                            {
                                TSRNewCheckingActivity.startIntent(context, time,"info","");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }

                        } else {
                            if(saleItemInfo.isWrite.equals("1"))
                            {
                                TSRDailyCheckingActivity.startIntent(context,time,"");
                            }
                            else
                            {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        }
                        break;
                    // Same routing as type "9".
                    case "11":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if(saleItemInfo.isWrite.equals("1"))
                            {
                                TSRNewCheckingActivity.startIntent(context, time,"info","");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }

                        } else {
                            if(saleItemInfo.isWrite.equals("1"))
                            {
                                TSRDailyCheckingActivity.startIntent(context,time,"");
                            }
                            else
                            {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        }
                        break;
                    // Same routing as type "9".
                    case "12":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if(saleItemInfo.isWrite.equals("1"))
                            {
                                TSRNewCheckingActivity.startIntent(context, time,"info","");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }

                        } else {
                            if(saleItemInfo.isWrite.equals("1"))
                            {
                                TSRDailyCheckingActivity.startIntent(context,time,"");
                            }
                            else
                            {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        }
                        break;
                    // Type "13" passes the task's remark and id to the promote screen.
                    case "13":
                        LogUtil.i("remark=="+saleItemInfo.remark);
                        PromoteActivity.startIntent(context, "task", saleItemInfo.remark,saleItemInfo.id,"","task");
                        break;
                    // Type "14" opens the information page only when classInfo is present.
                    case "14":
                        if (saleItemInfo.classInfo != null) {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId,"task");
                        }
                        break;
                    // Same routing as type "9".
                    case "15":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if(saleItemInfo.isWrite.equals("1"))
                            {
                                TSRNewCheckingActivity.startIntent(context, time,"info","");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        } else {
                            if(saleItemInfo.isWrite.equals("1"))
                            {
                                TSRDailyCheckingActivity.startIntent(context,time,"");
                            }
                            else
                            {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        }
                        break;
                    // Types "16", "17" and "21" to "25" open the counsellor screen with the stored
                    // "number" value and the type code itself.
                    case "16":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"16");
                        break;
                    case "17":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"17");
                        break;
                    // Types "18", "34" to "37" and "40" call postSaveTask with their own code. It
                    // reports the task done using the taskId written at the top of this handler.
                    case "18":
                        postSaveTask("18");
                        break;
                    case "21":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"21");
                        break;
                    case "22":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"22");
                        break;
                    case "23":
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"23");
                        break;
                    case "24":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "24");
                        break;
                    case "25":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "25");
                        break;
                    // Types "27" to "31", "41" and "42" all open the acquisition manager screen
                    // with an empty argument.
                    case "27":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "28":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "29":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "30":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "31":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "34":
                        postSaveTask("34");
                        break;
                    case "35":
                        postSaveTask("35");
                        break;
                    case "36":
                        postSaveTask("36");
                        break;
                    case "37":
                        postSaveTask("37");
                        break;
                    case "40":
                        postSaveTask("40");
                        break;
                    case "41":
                            AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "42":
                            AcquisitionMangerActivity.startIntent(context, "");
                        break;

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the "home" type is capped. For example, ten items give 4 rows and three items give
        // 3 rows. A null or any other type shows every item.
        if(!TextUtils.isEmpty(type)&&type.equals("home")){
            if(saleItemInfos.size()>4){
                return 4;
            }else {
                return saleItemInfos.size();
            }
        }else {
            return saleItemInfos.size();
        }

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Looks up each row's views once so that rebinding does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvContent;
        public TextView tvGoto;
        public TextView tvTime;
        public ImageView ivType;
        public ImageView tvTaskType;
        public ImageView ivTaskType;
        private ImageView ivCelueType;
        private RelativeLayout rlBg;
        public Drawable defaultGotoBg;

        public ViewHolder(View view) {
            super(view);
            groupName = (TextView) view.findViewById(R.id.tv_title);
            tvGoto = (TextView) view.findViewById(R.id.tv_goto);
            // Saved right after inflation, before any bind replaces it, so finishType "1" and "2"
            // can restore the original button background.
            defaultGotoBg = tvGoto.getBackground();
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            ivType = (ImageView) view.findViewById(R.id.iv_type);
            tvTaskType = (ImageView) view.findViewById(R.id.tv_tasktype);
            ivTaskType = (ImageView) view.findViewById(R.id.iv_task_type);
            ivCelueType = (ImageView) view.findViewById(R.id.iv_celue_type);
            rlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);

        }
    }

    /**
     * Swaps in the new list reference and redraws every row.
     */
    public void refresh(List<TeamInfo.Info> list) {
        saleItemInfos = list;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row after the caller has changed the list it already passed in.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Marks a waiting task as done. The body carries the stored account as userId, the given
     * taskChildId, the taskDayId and package id from the application singleton, and type "1". Gson
     * builds a string that is re-parsed into a JSONObject because postJsonLis takes one.
     */
    public void getInfo(String id) {
        Map<String,Object> map = new HashMap<String, Object>();

        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("taskChildId",id);
        map.put("taskDayId",MyApplication.getIntance().taskDayId);
        map.put("taskPackageId",MyApplication.getIntance().pakageId);
        map.put("type","1");
        String json = new Gson().toJson(map);

        LogUtil.i("json=="+json);
        try {
            myJsonObject = new JSONObject(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://backend.example:9002/jt/taskTrain/finishWaitTodo",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        // Only a code of "0" triggers the reload broadcast; any other code is
                        // ignored without a message.
                        TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if(teamInfo.code.equals("0")) {
                            // ask the task list to reload
                            Intent intent = new Intent();
                            intent.setAction("ref_Task");
                            intent.putExtra("id", "3");
                            context.sendBroadcast(intent);
                        }

                    }
                });
    }

    /**
     * Takes taskChildId from the application's shared taskId rather than a parameter, so it
     * depends on the click handler having written that field first. The type parameter shadows the
     * field of the same name.
     */
    public void postSaveTask(String type) {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type",type);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://backend.example:9002/jt/taskTrain/addUserTaskLog",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        ResponseBeanInfo responseInfo = new Gson().fromJson(response.toString(), ResponseBeanInfo.class);
                        if(responseInfo.getCode().equals("0"))
                        {
                            // Shows the shared taskTitle, which is the title of the last row
                            // tapped.
                            ToastUtil.showCompletedToast_Task(context,"任务已完成\n" + MyApplication.getIntance().taskTitle);
                            // ask the task list to reload
                            Intent intent = new Intent();
                            intent.setAction("ref_Task");
                            intent.putExtra("id", "3");
                            context.sendBroadcast(intent);
                        }
                    }
                });
    }


    /**
     * On API levels above KITKAT, that is 20 and up, it opens DesActivity_; otherwise it opens
     * DesActivity. The context parameter shadows the field, and it must be an Activity because it
     * is cast before startActivity.
     */
    public void startIntent(Context context, boolean canShare, String dataId, String name, String desType) {
        MyApplication.getIntance().unitId = id;

        Intent intent ;
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy","task");


        ((Activity)context).startActivity(intent);
    }

    /**
     * Asks the server whether the user may take the paper again. A paperType of "0" shows the
     * server's message as a toast when one is present. Any other paperType, including an empty
     * one, opens the exercise with the pass mark, full mark, attempt count and limit from the
     * response.
     */
    public void paperNum(String childId,String studyType,String  targetId){
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("childId",childId);
        map.put("userId",MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://backend.example:9002/jt/taskTrain/checkPaperRestrictCount",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post单元开始" + response);
                        TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if(!TextUtils.isEmpty(info.response.paperType)&&info.response.paperType.equals("0")){//paperType "0": no more attempts allowed
                            if(context!=null&&!TextUtils.isEmpty(info.response.msgInfo))
                            {
                                ToastUtil.showCompletedToast(context,info.response.msgInfo);
                            }
                        }else {
                            // Written again when the response arrives, so the values match this
                            // exercise even if a later type "6" tap changed them while the request
                            // was pending.
                            MyApplication.getIntance().studyId = studyType;
                            MyApplication.getIntance().id = targetId;
                            BeginSpeakingExerciseActivity.startIntent(context,targetId,"","3",info.response.paperPassMark,
                            info.response.paperFullMark,info.response.userPaperCount,info.response.restrictCount);
                        }
                    }
                });
    }


}
