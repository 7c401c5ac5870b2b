/*
 * Binds a list of TeamInfo.Info task entries to RecyclerView rows and turns a tap on a row into
 * the matching screen or server call. onBindViewHolder works out a progress text and a finish
 * state for each entry, then styles the row from that state, its packageType and its type. The tap
 * listener first copies the task's id, type and title into MyApplication's shared fields, then
 * switches on type. Some types open activities; others call postSaveTask, getInfo, paperNum or
 * getCustmId, which post JSON through VolleyUtil. postSaveTask reads the task id and title back
 * from those shared fields, so it depends on the tap having set them first, and both it and
 * getInfo broadcast "ref_Task" on success.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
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

//任务适配器
public class NewTaskItemListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, mapped to rows one to one by position; onBindViewHolder writes the finishType
     * it works out back into these entries.
     */
    private List<TeamInfo.Info> saleItemInfos;
    private Context context;
    private boolean kpiType = false;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Copied into MyApplication.unitId on type "0" taps and again by startIntent.
     */
    private String id = "";
    /**
     * Value from the constructor that is passed to the TSR checking screens; the local time in
     * onBindViewHolder is scoped to its null-check block, so the tap listener reads this field.
     */
    private String time;
    /**
     * Request body of the most recent POST; each request method rebuilds it just before posting.
     */
    public JSONObject myJsonObject;
    /**
     * When "home", getItemCount caps the list at four rows; the three-argument constructor leaves
     * it null, so all entries show.
     */
    public String type;

    public NewTaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time = time;
    }

    public NewTaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time, String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time = time;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_itemlist_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        // A null entry is not drawn, so the recycled row keeps whatever it last showed, and
        // tapping it does nothing.
        if (saleItemInfo != null) {
            // Unit suffix for the progress text: the default is "次"; an empty type or "0"/"14"
            // uses "分钟", "6" uses "分", and "27" to "31" use "条".
            String unit = "次";
            if (TextUtils.isEmpty(saleItemInfo.type) || saleItemInfo.type.equals("0") || saleItemInfo.type.equals("14")) {
                unit = "分钟";
            } else if (saleItemInfo.type.equals("6")) {
                unit = "分";
            } else if (saleItemInfo.type.equals("27") || saleItemInfo.type.equals("28") || saleItemInfo.type.equals("29") || saleItemInfo.type.equals("30") || saleItemInfo.type.equals("31")) {
                unit = "条";
            }
            // Progress text, taken from the first pair of fields that is filled: start/end times,
            // then fackNum/standardNum, then userStudyTime/standardNum; it stays empty if none is
            // filled.
            String time = "";
            if (!TextUtils.isEmpty(saleItemInfo.startTime) && !TextUtils.isEmpty(saleItemInfo.endTime)) {
                // Both times must be numeric millisecond strings; the text reads "start~end"
                // followed by two spaces, and finishType is left as the server sent it.
                time = TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.startTime)) + "~" + TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.endTime)) + "  ";
                viewholder.tvTime.setText(time);
            } else if (!TextUtils.isEmpty(saleItemInfo.fackNum) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                // Example: type "1" with fackNum "3" and standardNum "5" builds "3/5次", while
                // tvTime first shows "3/5"; since 3 < 5, finishType becomes "1", and the styling
                // below replaces tvTime with the coloured text that carries the unit. Both counts
                // must parse as integers.
                time = saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + unit;
                viewholder.tvTime.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum);
                if (Integer.valueOf(saleItemInfo.fackNum) >= Integer.valueOf(saleItemInfo.standardNum)) {
                    saleItemInfo.finishType = "3";

                } else {
                    saleItemInfo.finishType = "1";
                }
            } else if (!TextUtils.isEmpty(saleItemInfo.userStudyTime) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                // Same rule applied to study minutes: "30" out of "20" gives finishType "3". The
                // plain text always ends in "分钟", while the styled text uses unit.
                time = saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum + unit;
                viewholder.tvTime.setText(saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum + "分钟");
                if (Integer.valueOf(saleItemInfo.userStudyTime) >= Integer.valueOf(saleItemInfo.standardNum)) {
                    saleItemInfo.finishType = "3";
                } else {
                    saleItemInfo.finishType = "1";
                }
            }

            // finishType chooses the button label, its colours and the status icon. "3" and "4"
            // each have their own style, while "1" and "2" share the 去完成 style; any other value
            // leaves the recycled row's previous styling.
            if (!TextUtils.isEmpty(saleItemInfo.finishType)) {
                if (saleItemInfo.finishType.equals("3")) {
                    // With an empty type the label is not changed in this branch, though the
                    // colours and icon still are.
                    if (!TextUtils.isEmpty(saleItemInfo.type)) {
                        if (saleItemInfo.type.equals("7") || saleItemInfo.type.equals("19") || saleItemInfo.type.equals("17")) {
                            viewholder.tvGoto.setText("已完成");
                        } else {
                            viewholder.tvGoto.setText("去查看");
                        }
                    }
                    viewholder.tvGoto.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    viewholder.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                    viewholder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_check_yes));

                    // The colour is inline HTML so only this text is tinted; an empty progress
                    // text clears the time view.
                    viewholder.tvTime.setText(Html.fromHtml("<font color='#26B297'>" + time + "</font>"));
                } else if (saleItemInfo.finishType.equals("4")) {
                    viewholder.tvGoto.setText("去修改");
                    viewholder.tvGoto.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    viewholder.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                    viewholder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_timeout));

                    viewholder.tvTime.setText(Html.fromHtml("<font color='#F78E1A'>" + time + "</font>"));
                } else if (saleItemInfo.finishType.equals("1")) {
                    viewholder.tvGoto.setText("去完成");
                    // Restores the background captured in the ViewHolder, because a recycled row
                    // may still carry bg_circle_color_10 from a finished or "4" entry.
                    viewholder.tvGoto.setBackground(viewholder.defaultGotoBg);
                    viewholder.tvGoto.setTextColor(context.getResources().getColor(R.color.white));
                    viewholder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));

                    viewholder.tvTime.setText(Html.fromHtml("<font color='#6386FE'>" + time + "</font>"));
                } else if (saleItemInfo.finishType.equals("2")) {
                    viewholder.tvGoto.setText("去完成");
                    viewholder.tvGoto.setBackground(viewholder.defaultGotoBg);
                    viewholder.tvGoto.setTextColor(context.getResources().getColor(R.color.white));
                    viewholder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));

                    viewholder.tvTime.setText(Html.fromHtml("<font color='#6386FE'>" + time + "</font>"));
                }

            }
            // A tag image is chosen for packageType "0", "2" or "4", but the view is hidden in
            // both branches.
            if (!TextUtils.isEmpty(saleItemInfo.packageType)) {
                viewholder.tvTaskType.setVisibility(View.GONE);
                if (saleItemInfo.packageType.equals("0")) {
                    viewholder.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_xitong));
                } else if (saleItemInfo.packageType.equals("2")) {
                    viewholder.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zuzhang));
                } else if (saleItemInfo.packageType.equals("4")) {
                    viewholder.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_zidingyi));
                }
            } else {
                viewholder.tvTaskType.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(saleItemInfo.type)) {
                //区分类型  0 学习;1 话术;2 录音;3 盒查;4 背;
                if (saleItemInfo.type.equals("0")) {
                }
                // Default icon for types without their own case, set first so a recycled row does
                // not keep another type's icon.
                viewholder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                // Types "0" to "6" get their own icon; "4" and "5" share one.
                switch (saleItemInfo.type) {
                    case "0":
                        viewholder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_class));
                        break;
                    // This fixed title is replaced below whenever taskDetailsTitle is non-empty.
                    case "1":
                        //话术演练
                        viewholder.groupName.setText("话术演练");
                        viewholder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_xinde));
                        break;
                    case "2":
                        //录音
                        viewholder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_luyin));
                        break;
                    case "3":
                        viewholder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_hecha));
                        break;
                    case "4":
                        viewholder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_beisong));
                        break;
                    case "5":
                        viewholder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_beisong));
                        break;
                    case "6":
                        viewholder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_kaoshi));
                        break;
                }
                // An empty title leaves groupName with the recycled row's previous text, except
                // for type "1".
                if (!TextUtils.isEmpty(saleItemInfo.taskDetailsTitle)) {
                    viewholder.groupName.setText(saleItemInfo.taskDetailsTitle);
                }
                if (!TextUtils.isEmpty(saleItemInfo.taskDetailsInfo)) {
                    viewholder.tvContent.setVisibility(View.VISIBLE);
                    viewholder.tvContent.setText(saleItemInfo.taskDetailsInfo);
                } else {
                    viewholder.tvContent.setVisibility(View.GONE);
                }

            }


        }

        // A new listener is set on every bind, replacing the one from the row's previous entry; it
        // captures this position's entry.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saleItemInfo == null) {
                    return;
                }
                // Written before the switch so the opened screens, and postSaveTask, which reads
                // taskId and taskTitle back, see the tapped task.
                MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                MyApplication.getIntance().taskType = saleItemInfo.type;
                MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle;
                // A null type becomes "" and matches no case, so the tap only sets the shared
                // fields; unlisted types such as "3" likewise open nothing.
                switch (saleItemInfo.type == null ? "" : saleItemInfo.type) {
                    case "0":
                        MyApplication.getIntance().studyPath = "1";
                        MyApplication.getIntance().unitId = id;
                        MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                        // Greys the tapped row's title; no bind resets this colour, so it stays
                        // until the row is recreated.
                        viewholder.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                        saleItemInfo.isStudy = "task";
                        // Class info with taskType "14" opens the information detail screen; any
                        // other non-null classInfo goes through startIntent; a null classInfo
                        // opens nothing.
                        if (saleItemInfo.classInfo != null && !TextUtils.isEmpty(saleItemInfo.classInfo.taskType) && saleItemInfo.classInfo.taskType.equals("14")) {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                        } else if (saleItemInfo.classInfo != null) {
                            startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);
                        }
                        break;
                    case "1":
                        //话术演练
                        AddTextSpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                        break;
                    case "2":
                        //录音
                        AddTapeKeepActivity.startIntent(context, "", "", "task", saleItemInfo.taskChildId);
                        break;
                    case "4":
                        // With a targetId the exercise itself opens in mode "1"; without one the
                        // report screen opens, passed that same null or empty targetId.
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "1");
                        } else {
                            SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        }

                        break;
                    case "5":
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "2");
                        } else {
                            SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        }
                        break;
                    case "6":
                        //考试
                        MyApplication.getIntance().studyId = saleItemInfo.studyType;
                        MyApplication.getIntance().id = saleItemInfo.targetId;

                        paperNum(saleItemInfo.taskChildId, saleItemInfo.studyType, saleItemInfo.targetId);
                        break;
                    case "7":
                        // A finished type "7" task does nothing on tap; otherwise the user
                        // confirms in a dialog, and only the 确认完成 button calls getInfo.
                        if ("3".equals(saleItemInfo.finishType)) {
                        } else {
                            new AlertDialog.Builder(context).setTitle("您确认在规定时间完成了以下任务吗？").setMessage(saleItemInfo.taskDetailsInfo).setPositiveButton("确认完成", new DialogInterface.OnClickListener() {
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

                    case "9":
                        // Both finishType branches open the same screens, so only isWrite decides:
                        // "1" opens the daily check with the adapter's time, and any other value
                        // opens the new check in "new" mode. isWrite must be non-null here.
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    // Types "10", "11", "12" and "15" route the same way as "9", on isWrite alone.
                    case "10":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    case "11":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    case "12":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }

                        break;

                    case "13":
                        LogUtil.i("remark==" + saleItemInfo.remark);
                        // Passes the entry's remark and id rather than taskChildId.
                        PromoteActivity.startIntent(context, "task", saleItemInfo.remark, saleItemInfo.id, "", "task");

                        break;
                    case "14":
                        if (saleItemInfo.classInfo != null) {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                        }
                        break;
                    case "15":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    // Types "16", "17" and "21" to "25" open the counsellor screen with the stored
                    // number and the type code.
                    case "16":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "16");
                        break;
                    case "17":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "17");
                        break;
                    case "18":
                        // Types "18", "34" to "37", "40" and "46" are completed by logging them on
                        // the server, without opening a screen.
                        postSaveTask("18");
                        break;
                    case "21":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "21");
                        break;
                    case "22":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "22");
                        break;
                    case "23":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "23");
                        break;

                    case "24":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "24");
                        break;
                    case "25":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "25");
                        break;

                    // Types "27" to "31", "41" and "42" all open the acquisition manager with an
                    // empty argument.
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

                    case "46":
                        postSaveTask("46");
                        break;

                    case "47":
                        // targetId is sent as the marketing plan id.
                        getCustmId(saleItemInfo.targetId);
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // Example: with type "home" and seven entries, RecyclerView sees four rows; with any other
        // type, or null, it sees all seven.
        if (!TextUtils.isEmpty(type) && type.equals("home")) {
            if (saleItemInfos.size() > 4) {
                return 4;
            } else {
                return saleItemInfos.size();
            }
        } else {
            return saleItemInfos.size();
        }
    }

    /**
     * Looks up each row's views once, when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName, tvGoto, tvTime,tvContent;
        public ImageView ivType, tvTaskType, ivTaskType;
        public RelativeLayout rlBg;
        private ImageView ivCelueType;
        public Drawable defaultGotoBg;

        public ViewHolder(View view) {
            super(view);
            groupName = (TextView) view.findViewById(R.id.tv_title);
            tvGoto = (TextView) view.findViewById(R.id.tv_goto);
            // Captured before any bind changes it, so the "1" and "2" states can put back the
            // layout's own button background.
            defaultGotoBg = tvGoto.getBackground();
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            ivType = (ImageView) view.findViewById(R.id.iv_type);
            tvTaskType = (ImageView) view.findViewById(R.id.tv_tasktype);
            ivCelueType = (ImageView) view.findViewById(R.id.iv_celue_type);
            rlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            ivTaskType = (ImageView) view.findViewById(R.id.iv_task_type);
        }
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces the list reference and redraws every row; later changes to the passed list show
     * after the next refresh.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        this.notifyDataSetChanged();
    }

    /**
     * Redraws after the caller has changed the existing list in place.
     */
    public void refresh() {
        this.notifyDataSetChanged();
    }

    /**
     * Marks a confirmed type "7" task as done by posting userId, taskChildId, the day and package
     * ids held in MyApplication, and type "1". A code of "0" broadcasts "ref_Task" with id "3" so
     * listening screens reload; other codes are ignored.
     */
    public void getInfo(String taskChildId) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", taskChildId);
        map.put("taskDayId", MyApplication.getIntance().taskDayId);
        map.put("taskPackageId", MyApplication.getIntance().pakageId);
        map.put("type", "1");

        // Gson turns the map into a JSON string, which is then parsed into the JSONObject that
        // VolleyUtil takes.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9002/jt/taskTrain/finishWaitTodo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamInfo infos = gson.fromJson(json.toString(), TeamInfo.class);
                if (infos.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);

                }
            }
        });


    }

    /**
     * Logs completion of the tapped task under the given type code. taskChildId comes from
     * MyApplication.taskId, which the tap listener sets, not from an argument, so a call without a
     * preceding tap posts whichever task was tapped last.
     */
    public void postSaveTask(String type) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", type);

        Gson gson = new Gson();
        String json = gson.toJson(map);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9002/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                ResponseBeanInfo infos = gson.fromJson(json.toString(), ResponseBeanInfo.class);
                // On code "0" the toast names MyApplication.taskTitle, then the same "ref_Task"
                // broadcast as getInfo tells listening screens to reload.
                if (infos.getCode().equals("0")) {
                    ToastUtil.showCompletedToast_Task(context, "任务已完成\n" + MyApplication.getIntance().taskTitle);
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }
            }
        });


    }

    /**
     * Posts userId with the plan id and parses the reply as TeamInfo; nothing further is done with
     * it here.
     */
    public void getCustmId(String marketingPlanId) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskMarketingPlanId", marketingPlanId);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("id=======" + json);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9002/jt/marketingFlow/queryMarketingFlowInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamInfo infos = gson.fromJson(json.toString(), TeamInfo.class);
                if (infos.code.equals("0")) {
                }
            }
        });


    }


    /**
     * Extra keys read by the DesActivity screens.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";

    /**
     * Opens the course detail screen for type "0" tasks. context must be an Activity because of
     * the cast below, and isStudy is always sent as "task".
     */
    public void startIntent(Context context, boolean canShare, String id, String name, String type) {
        MyApplication.getIntance().unitId = this.id;
        Intent intent = null;
        // Above KITKAT (API 19) DesActivity_ is started, otherwise DesActivity; both get identical
        // extras.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, id);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", "task");
        ((Activity) (context)).startActivity(intent);
    }

    /**
     * Checks whether the exam may be taken before starting it, by posting childId and userId. A
     * paperType of "0" shows msgInfo as a toast when present and starts nothing; any other value,
     * including an empty one, stores studyType and targetId in MyApplication and opens the
     * exercise in mode "3" with the pass mark, full mark, user's attempt count and restriction
     * count from the reply. The reply must contain response.
     */
    public void paperNum(String childId, String studyType, String targetId) {
        Map map = new HashMap();
        map.put("childId", childId);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9002/jt/taskTrain/checkPaperRestrictCount", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post单元开始" + json);

                Gson gson = new Gson();
                TeamInfo infos = gson.fromJson(json.toString(), TeamInfo.class);
                if (!TextUtils.isEmpty(infos.response.paperType) && infos.response.paperType.equals("0")) {
                    if (context != null) {
                        if (!TextUtils.isEmpty(infos.response.msgInfo))
                            ToastUtil.showCompletedToast(context, infos.response.msgInfo);
                    }
                } else {
                    MyApplication.getIntance().studyId = studyType;
                    MyApplication.getIntance().id = targetId;
                    BeginSpeakingExerciseActivity.startIntent(context, targetId, "", "3", infos.response.paperPassMark, infos.response.paperFullMark, infos.response.userPaperCount, infos.response.restrictCount);
                }
            }
        });
    }

}
