/*
 * Lets the user choose task packages grouped by category for one day, then copies each chosen
 * package into a dated schedule for that user and saves it. onCreate reads the day and two filter
 * codes from the intent. initView calls getStratagList, which loads the categories into list,
 * selects the first one and calls getTaskList to load that category's packages into itemInfos.
 * Checking packages, either in the row or through the detail screen's result, rebuilds the chosen
 * ids stored on the current category. Submit deletes the day's packages, then sends one
 * getTaskInfo → postSendTask chain per chosen id, and finishes once pendingSaves counts every
 * successful save.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.ClassLeftAdapter;
import com.ellavik.neiquan.spirit.adapter.ClassMeamlRightAdapter;
import com.ellavik.neiquan.spirit.adapter.OwnerListAdapter;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamInfoNew;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three listener interfaces route left-row taps to onItemClick1, right-row checkbox taps to
 * onViewClick, and right-row body taps to onItemClick.
 */
public class VerticleTaskListActivity extends BaseActivity implements ClassLeftAdapter.OnItemClickListener , ClassMeamlRightAdapter.OnItemViewClickListener,ClassMeamlRightAdapter.OnItemClickListener {
    private Context context=this;
    /**
     * Category id of the selected left row, sent as categoryId by getTaskList; it is copied from
     * list whenever the selection changes.
     */
    private String id;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerViewLeft)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerViewRight)
    XRecyclerView recyclerViewRight;
    @BindView(R.id.title_back)
    ImageView back;
    private ClassLeftAdapter classLeftAdapter;
    private ClassMeamlRightAdapter classMeamlAdapter;
    private int labeNum=3;
    private OwnerListAdapter ownerListAdapter;
    private List<TeamInfo.Info> ownerList = new ArrayList<>();
    /**
     * Index into list of the selected category; every check-state change made on the right is
     * written back into list.get(groupPosition).
     */
    private int groupPosition=0;
    private boolean isTopAll=false;
    /**
     * Categories shown on the left. The ids and size of each entry hold the package ids chosen in
     * that category, so selections survive switching categories even though itemInfos is replaced;
     * submit reads only these ids.
     */
    public List<TeamListInfo.ResponseInfoBean> list=new ArrayList<>();
    /**
     * Packages of the currently shown category, replaced on every getTaskList reply; row positions
     * from the adapters index into it.
     */
    public List<TeamListInfo.ResponseInfoBean> itemInfos=new ArrayList<>();
    private String startTime;
    /**
     * Filter codes from the intent, forwarded as performanceType and improveType by both list
     * requests.
     */
    private String type,positionType;
    /**
     * Pattern yyyy-MM-dd, used to format today in initView and to parse time and format each
     * trainDate in getTaskInfo.
     */
    private  SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The target day from the intent; getTaskInfo parses it with mFormatter, so it must be in
     * yyyy-MM-dd form for dates to be rewritten. It is also sent as replayTime and dayTime and
     * passed on to the next screen.
     */
    private String time;
    /**
     * Count of saveTaskPackage requests still awaiting a success reply. Example: two categories
     * with 2 and 1 chosen ids set it to 3, and only the third reply with code "0" runs the
     * finishing step.
     */
    private int pendingSaves;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_verticle_task_list);
        ButterKnife.bind(this);
        // The extras are read before initView because initView starts the requests that send type
        // and positionType.
        type=getIntent().getStringExtra("type");
        positionType=getIntent().getStringExtra("positionType");
        time=getIntent().getStringExtra("time");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("第二步  提升业绩");
        // Today's date as yyyy-MM-dd, taken from the current epoch milliseconds.
        startTime=mFormatter.format(System.currentTimeMillis());
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewLeft, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewRight, LinearLayoutManager.VERTICAL);
        // Starts the load chain: categories first, then the packages of the first category.
        getStratagList();
    }

    @OnClick({R.id.title_back, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_submit:
                // The delete for this day is issued before the saves, and nothing here waits for
                // its reply.
                deletTask();

                  boolean  anyChecked=false;
                // Reset before summing, so a second tap starts counting from zero.
                pendingSaves=0;
                for (int i=0;i<list.size();i++){
                    if(list.get(i).ids!=null&&list.get(i).ids.size()>0){
                        anyChecked=true;
                        // Adds this category's chosen-id count to the total of expected saves.
                        pendingSaves+=list.get(i).ids.size();
                        for (int j=0;j<list.get(i).ids.size();j++){
                            // The last id of each category is passed with true and all the others
                            // with false.
                            if(j==list.get(i).ids.size()-1){
                                getTaskInfo(list.get(i).ids.get(j),true);
                            }else {
                                getTaskInfo(list.get(i).ids.get(j),false);
                            }
                        }
                    }
                }
                // With nothing checked the user is only prompted. deletTask has already been sent
                // either way.
                if(!anyChecked){
                    ToastUtil.showCompletedToast(context,"请勾选任务包");
                }else {
                    // The review record is sent right after the save requests are issued, without
                    // waiting for their replies.
                    putInfo();
                }
                break;
            default:
                break;
        }
    }
    /**
     * The context is cast to Activity, so a caller passing a non-Activity context gets a
     * ClassCastException.
     */
    public static void startIntent(Context context,String type,String positionType,String time){
        Intent intent=new Intent(context,VerticleTaskListActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("positionType",positionType);
        intent.putExtra("time",time);
        ((Activity)context).startActivity(intent);
    }
    /**
     * Loads the categories with type "3". On code "0" the reply replaces list, and if it is
     * non-empty the first entry is selected and the tasks are loaded. An empty or null response
     * leaves both panes without data.
     */
    public void getStratagList() {
        //拼接json数据
            Map<String, String> params = new HashMap<>();
            params.put("userId", MyApplication.spUtil.get("account"));
            params.put("orgCode", MyApplication.spUtil.get("companyType"));
            params.put("type", "3");
            params.put("performanceType",type);
            params.put("improveType",positionType);
            // The params map is turned into JSON text by Gson and then into a JSONObject for
            // VolleyUtil. If parsing fails, myJsonObject keeps whatever the previous request left
            // in it.
            Gson gson = new Gson();
            String json = gson.toJson(params);
            try {
                myJsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/channel/product/queryTeacherCategory", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String message) {
                    //json返回数据 post请求成功后返回数据
                    Log.i("aa", "post请求成功" + message);
                    Gson gson = new Gson();
                    TeamListInfo teamListInfo = gson.fromJson(message.toString(), TeamListInfo.class);
                    if(teamListInfo.code.equals("0")){
                        // Replacing list discards the ids chosen under any earlier category list.
                        list = teamListInfo.response;

                        TeamListInfo.ResponseInfoBean itemBean=new TeamListInfo.ResponseInfoBean();
                        itemBean.title="全部";

                        if(list!=null&&list.size()>0){
                            // The first category is selected by default, which matches
                            // groupPosition starting at 0.
                            list.get(0).isCheck=true;
                            id=list.get(0).id;
                            seetingCelue();
                            getTaskList();

                        }
                    }
                }
            });
    }
    /**
     * Builds a fresh left adapter over list and registers this activity, so row taps arrive in
     * onItemClick1.
     */
    private void seetingCelue() {
        classLeftAdapter = new ClassLeftAdapter(context);
        recyclerViewLeft.setAdapter(classLeftAdapter);
        classLeftAdapter.refresh(list);
        classLeftAdapter.setOnItemClickListener(this);
    }
    /**
     * Fetches the packages of category id (categoryId is omitted when id is empty) with
     * excellentType "1". On success it restores earlier checks and rebuilds the right pane.
     */
    public void getTaskList() {
        //拼接json数据
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        if(!TextUtils.isEmpty(id)){
            params.put("categoryId", id);
        }
        params.put("excellentType", "1");
        params.put("performanceType",type);
        params.put("improveType",positionType);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrainManage/systemTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String message) {
                //json返回数据 post请求成功后返回数据
                Log.i("aa", "post请求成功" + message);
                // Closes any loading dialog when the reply arrives.
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(message.toString(), TeamListInfo.class);
                if(teamListInfo.code.equals("0")){
                    itemInfos = teamListInfo.response;
                    if(itemInfos!=null){
                        // restore the check marks already chosen for the current group
                        if(list.get(groupPosition).ids!=null&&list.get(groupPosition).ids.size()>0){
                            for (int i=0;i<itemInfos.size();i++){
                                for (int j=0;j<list.get(groupPosition).ids.size();j++){
                                    if(list.get(groupPosition).ids.get(j).equals(itemInfos.get(i).taskPackageId)){
                                        itemInfos.get(i).isCheck=true;
                                    }
                                }
                            }

                        }
                        setRight();

                    }
                }else {
                    // A non-zero code hides the right list. INVISIBLE keeps its layout space.
                    recyclerViewRight.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
    /**
     * Each load gets a new adapter over the current itemInfos, with both checkbox and row
     * listeners pointing at this activity.
     */
    private void setRight() {
        recyclerViewRight.setVisibility(View.VISIBLE);
        classMeamlAdapter = new ClassMeamlRightAdapter(context);
        recyclerViewRight.setAdapter(classMeamlAdapter);
        classMeamlAdapter.refresh(itemInfos);
        classMeamlAdapter.setOnItemViewClickListener(this);
        classMeamlAdapter.setOnItemClickListener(this);
    }
    @Override
    public void onItemClick1(int position) {

        for (int i=0;i<list.size();i++){
            list.get(i).isCheck=false;
        }
        groupPosition=position;
        list.get(position).isCheck=true;
        id=list.get(position).id;
        classLeftAdapter.notifyDataSetChanged();
        getTaskList();
    }

    @Override
    public void onViewClick(int position, int type) {
        if (itemInfos.get(position).isCheck) {
            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("确定要取消勾选吗，取消之后任务还需重新？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the confirm button clears the flag; the negative button leaves
                            // everything unchanged.
                            itemInfos.get(position).isCheck = false;

                            // Recounts from scratch. Example: rows [checked, unchecked, checked]
                            // give size 2 and ids holding the first and third taskPackageIds.
                            int i = 0;
                            List<String> idsInfo = new ArrayList<>();
                            for (int j = 0; j < itemInfos.size(); j++) {
                                if (itemInfos.get(j).isCheck) {
                                    i++;
                                    idsInfo.add(itemInfos.get(j).taskPackageId);
                                }
                            }
                            list.get(groupPosition).size = i;
                            list.get(groupPosition).ids = idsInfo;
                            classLeftAdapter.notifyDataSetChanged();
                            classMeamlAdapter.notifyDataSetChanged();

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override

                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
        } else {
            // Checking needs no confirmation; the recount below is the same as in the confirm
            // branch.
            itemInfos.get(position).isCheck = true;
            List<String> idsInfo = new ArrayList<>();

            int i = 0;
            for (int j = 0; j < itemInfos.size(); j++) {

                if (itemInfos.get(j).isCheck) {
                    i++;

                    idsInfo.add(itemInfos.get(j).taskPackageId);
                }
            }
            list.get(groupPosition).size = i;
            list.get(groupPosition).ids = idsInfo;
            classLeftAdapter.notifyDataSetChanged();
            classMeamlAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null){
            boolean isCheck=data.getBooleanExtra("isCheck",false);
            // Relies on itemInfos still being the list that was shown when the row was tapped.
            itemInfos.get(onePosition).isCheck=isCheck;
            int i=0;
            List<String> idsInfo = new ArrayList<>();
            for (int j=0;j<itemInfos.size();j++){

                if(itemInfos.get(j).isCheck){
                    i++;

                    idsInfo.add(itemInfos.get(j).taskPackageId);
                }
            }
            list.get(groupPosition).size =i;
            list.get(groupPosition).ids =idsInfo;
            classLeftAdapter.notifyDataSetChanged();
            classMeamlAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Row index remembered by onItemClick so onActivityResult knows which package the result
     * belongs to.
     */
    private int onePosition;
    @Override
    public void onItemClick(int position) {
        onePosition=position;
        NewTaskLookDetailsActivity.startIntent(context,itemInfos.get(position).taskPackageId,itemInfos.get(position).isCheck);
    }
    /**
     * Fetches one full package, rewrites it as the current user's own copy scheduled from time,
     * and hands it to postSendTask along with isClose.
     */
    public void getTaskInfo(String taskPackageId,boolean isClose) {
        //拼接json数据
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskPackageId", taskPackageId);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrainManage/taskPackageInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String message) {
                //json返回数据 post请求成功后返回数据
               DialogUtil.dismissLoading();
                Log.i("aa", "post请求成功" + message);
                Gson gson = new Gson();
                ClassInfo infos = gson.fromJson(message.toString(), ClassInfo.class);
                if(infos.code.equals("0")){
                    // The parsed response object itself is modified and sent back, so any fields
                    // not overwritten here are saved as received.
                    ClassInfo.ResponseInfoBean info=infos.response;
                    List<ClassInfo.ResponseInfoBean> list=infos.response.taskDayChildList;
                    TeamInfo.UserTarget userTarget=new TeamInfo.UserTarget();
                    userTarget.userId= MyApplication.spUtil.get("account");
                    userTarget.nickName= MyApplication.spUtil.get("nickname");
                    userTarget.nickName= MyApplication.spUtil.get("nickname");
                    // Adds the current user as a member; this requires tsrMembers to be non-null
                    // in the reply.
                    info.tsrMembers.add(userTarget);
                    info.userId= MyApplication.spUtil.get("account");
                    info.orgCode= MyApplication.spUtil.get("companyType");
                    info.taskPackageTitle= infos.response.taskPackageTitle;
                    info.info= infos.response.info;
                    // Fixed codes for the saved copy. commitType "1" makes postSendTask show the
                    // publish message rather than the save message.
                    info.commitType="1";
                    info.type="1";
                    info.editionType="2";
                    info.taskPackageType="7";
                    // Dates are rewritten only when the package has days and time is set;
                    // otherwise the days are sent unchanged.
                    if(list!=null&&list.size()>0&&!TextUtils.isEmpty(time)){

                        for (int i=0;i<list.size();i++){
                            // Each day's three lists are emptied before saving.
                            list.get(i).waitToDoList=new ArrayList<>();
                            list.get(i).taskStudyClassList=new ArrayList<>();
                            list.get(i).trainToDoList=new ArrayList<>();
                        }
                        // day j is scheduled j days after time; items are numbered from 1
                        for (int j = 0; j < list.size(); j++) {
                            try {
                                // Adds j whole days in milliseconds to the parsed day. Example: j
                                // = 2 adds 172,800,000 ms, giving the day two after time. remark
                                // gets the zero-based day index as text.
                                list.get(j).trainDate=mFormatter.format( mFormatter.parse(time).getTime()+j*1000L*60*60*24);
                                list.get(j).remark=j+"";
                                if(list.get(j).performanceList!=null&&list.get(j).performanceList.size()>0){
                                    for (int a=0;a<list.get(j).performanceList.size();a++){
                                        // Items are numbered with 1-based strings in list order.
                                        // Example: three performance items get "1", "2" and "3".
                                        list.get(j).performanceList.get(a).sort=(a+1)+"";
                                    }
                                }
                                if(list.get(j).studyTrainList!=null&&list.get(j).studyTrainList.size()>0){
                                    for (int a=0;a<list.get(j).studyTrainList.size();a++){
                                        list.get(j).studyTrainList.get(a).sort=(a+1)+"";
                                    }
                                }
                                if(list.get(j).processList!=null&&list.get(j).processList.size()>0){
                                    for (int a=0;a<list.get(j).processList.size();a++){
                                        list.get(j).processList.get(a).sort=(a+1)+"";
                                    }
                                }
                            } catch (ParseException e) {
                                // If parsing fails, the exception is thrown before remark and sort
                                // are set, so that day keeps its received trainDate, remark and
                                // sort values.
                                e.printStackTrace();
                            }
                        }
                    }

                    // The updated days replace the package's day list before it is saved.
                    info.taskDayChildList=list;
                    postSendTask(info,isClose);
                }
            }
        });
    }
    /**
     * Serializes the whole package with Gson and posts it to saveTaskPackage. Only replies with
     * code "0" decrement pendingSaves, and only the reply that brings it to zero runs the
     * finishing steps.
     */
    public void postSendTask(final ClassInfo.ResponseInfoBean info, final boolean isClose) {
        //拼接json数据
        Gson gson = new Gson();
        String json = gson.toJson(info);
        LogUtil.i("json=="+json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrainManage/saveTaskPackage", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String message) {
                Log.i("aa", "post请求成功" + message);
                //json返回数据 post请求成功后返回数据
                Gson gson = new Gson();
                TeamInfoNew teamInfoNew = gson.fromJson(message.toString(), TeamInfoNew.class);
                if(teamInfoNew.code.equals("0")){
                    if(--pendingSaves==0){
                        // commitType "0" would show the save message; getTaskInfo always sets "1",
                        // so the publish message is shown for those saves.
                        if(info.commitType!=null&&info.commitType.equals("0")){
                            ToastUtil.showCompletedToast(context, "保存成功");
                        }else {
                            ToastUtil.showCompletedToast(context, "发布成功");
                        }
                        // Broadcasts ref_TaskList, removes the activities registered with
                        // MyApplication under these names, opens the daily-check screen for time,
                        // clears the stored taskInfo and finishes.
                        Intent intent = new Intent();
                        intent.setAction("ref_TaskList");
                        sendBroadcast(intent);
                        MyApplication.delete("TSRDailyCheckingActivity");
                        MyApplication.delete(ProjectUtil.getClassName(context));
                        TSRDailyCheckingActivity.startIntent(context,time,"","");
                        MyApplication.spUtil.put("taskInfo","");
                        finish();
                    }
                }
            }
        });
    }
    /**
     * Posts a review record for time with empty goodJob and badJob and a fixed improve text.
     * userType is derived from the stored identity: TL gives 2, TSR gives 1, UM gives 3, and an
     * empty identity gives 1.
     */
    public void putInfo() {
        //拼接json数据
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        String userType="1";
        if(TextUtils.isEmpty(MyApplication.spUtil.get("identity"))){
            userType="1";
        }else if(MyApplication.spUtil.get("identity").equals("TL")){
            userType="2";
        }else if(MyApplication.spUtil.get("identity").equals("TSR")){
            userType="1";
        }else if(MyApplication.spUtil.get("identity").equals("UM")||MyApplication.spUtil.get("studyTime").equals("UM")){
            userType="3";
        }
        params.put("userType", userType);
        params.put("replayTime", time);
        params.put("goodJob", "");
        params.put("badJob", "");
        // taskChildId is sent only when the application holds a non-empty taskId.
        if(!TextUtils.isEmpty(MyApplication.getIntance().taskId)){
            params.put("taskChildId", MyApplication.getIntance().taskId);
        }
        params.put("improve", "今日已复盘");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/replay/createReplay", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String message) {
                //json返回数据 post请求成功后返回数据
                Log.i("aa", "post请求成功提交复盘" + message);
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(message.toString(), TeamListInfo.class);
                // On success the locally stored goodjob, badjob and improve drafts are cleared,
                // and refush_performancetracking is broadcast.
                if(teamListInfo.code.equals("0")){
                    MyApplication.spUtil.put("goodjob","");
                    MyApplication.spUtil.put("badjob","");
                    MyApplication.spUtil.put("improve","");
                    Intent intent=new Intent();
                    intent.setAction("refush_performancetracking");
                    sendBroadcast(intent);

                }
            }
        });
    }
    /**
     * Asks the server to delete the user's packages for dayTime. A successful reply triggers no
     * further action here.
     */
    public void deletTask() {
        //拼接json数据
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("dayTime", time);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrainManage/deleteReplayPackage ", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String message) {
                //json返回数据 post请求成功后返回数据
                Log.i("aa", "post请求成功" + message);
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(message.toString(), TeamListInfo.class);
                if(teamListInfo.code.equals("0")){
                }
            }
        });
    }
}
