/*
 * Shows a report of how far each team got through its tasks on one day, with a search box, two
 * tabs and a screenshot action. onCreate reads the launch extras and calls initView. initView sets
 * up the two lists, shows a loading dialog and posts a request for the day in time. The success
 * callback replaces teamTaskRatioInfo and installs a new TeamDataReportAdapter. When selectType is
 * "study", the keyboard search key and the search button both set each entry's isvib flag by a
 * case-insensitive substring match on teamName, then refresh the adapter. The screenshot path
 * draws the scroll view into a bitmap, saves it to the media store and, on failure, requests
 * storage permission and retries once it is granted.
 */
package com.ellavik.neiquan.spirit.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.TeamDataReportAdapter;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.info.TeamDataAndStudyListInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherDataAndStudyReportActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.line)
    LinearLayout linearLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView_to)
    RecyclerView recyclerViewTo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_to)
    LinearLayout llTo;
    @BindView(R.id.rl_search_team)
    RelativeLayout rlSearTeam;
    @BindView(R.id.search_button)
    TextView tvSearchButton;
    /**
     * time is sent as dayTime in the report request, and teamName is read from the extra "title".
     */
    private String time, teamName;
    private Context context = this;
    /**
     * onCreate overwrites this default with the "selectType" extra; if the extra is missing, the
     * value becomes null, and neither search path filters until a tab is tapped.
     */
    private String selectType = "study";
    private List<ClassInfo.Info> itemInfo = new ArrayList<>();


    private String userId;
    private String type = "";
    private ClassInfo kpiGroupList, studyGroupList;
    //团队任务完成率列表
    public List<ClassInfo.Info> teamTaskRatioInfo = new ArrayList<>();


    private String taskType,taskChildId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_teacher_data_study);
        // Binding has to come before initView, because initView uses the bound views at once.
        ButterKnife.bind(this);
        // getStringExtra returns null for any extra the caller did not put; startIntent supplies
        // only time, selectType and userId, so teamName, type and taskType are null when the
        // screen is started through it.
        time = getIntent().getStringExtra("time");
        teamName = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");
        selectType = getIntent().getStringExtra("selectType");
        taskType = getIntent().getStringExtra("taskType");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("管理职任务报告");
        // textViewList is a field initializer further down, but field initializers run during
        // construction, so the list already exists here.
        textViewList.add(tvName);
        textViewList.add(tvTitle1);
        textViewList.add(tvTitle2);
        textViewList.add(tvTitle6);
        // This list sits inside a NestedScrollView: nested scrolling is turned off so that the
        // outer view does all the scrolling, and the fixed-size flag stops adapter changes from
        // resizing the RecyclerView itself.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewTo, LinearLayoutManager.VERTICAL);
        // In this class only the success callback of the request below dismisses the loading
        // dialog.
        DialogUtil.showLoading(context, true);
        getCCMTeamTaskStudyDetails(time);
        //键盘搜索键按团队名筛选列表
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves the event
                // unconsumed, so the system's default handling for the action still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if ("study".equals(selectType)) {
                            // A non-empty query keeps the entries whose upper-cased teamName
                            // contains the upper-cased query: for "al", the names "Alpha", "LAB"
                            // and "" get isvib true, false and false.
                            if (!TextUtils.isEmpty(editText.getText().toString())) {
                                for (int i = 0; i < teamTaskRatioInfo.size(); i++) {
                                    if (!TextUtils.isEmpty(teamTaskRatioInfo.get(i).teamName.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase())) {
                                        if (teamTaskRatioInfo.get(i).teamName.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                            teamTaskRatioInfo.get(i).isvib = true;
                                        } else {
                                            teamTaskRatioInfo.get(i).isvib = false;
                                        }
                                    } else {
                                        teamTaskRatioInfo.get(i).isvib = false;
                                    }
                                }
                            } else {
                                // An empty query marks every entry visible again, which is the
                                // only way to undo a filter.
                                for (int i = 0; i < teamTaskRatioInfo.size(); i++) {
                                    teamTaskRatioInfo.get(i).isvib = true;
                                }
                            }
                            // The adapter is null until the first response arrives, so a search
                            // made before then only changes the flags.
                            if (teamDataReportAdapter != null) teamDataReportAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                return false;
            }
        });
        //输入框监听器
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }

    List<TextView> textViewList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    /**
     * The pattern has no fraction digits, so values are rounded to whole numbers with
     * DecimalFormat's default half-even rounding: 12.5 gives "12" and 13.5 gives "14".
     */
    private DecimalFormat df2 = new DecimalFormat("######0");

    /**
     * One handler serves every listed id and switches on the id of the clicked view.
     */
    @OnClick({R.id.title_back, R.id.tv_data, R.id.tv_study, R.id.search_button, R.id.iv_close, R.id.rl_search_team, R.id.iv_addImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_close:
                // Clearing the text hides the clear icon through the text watcher but leaves the
                // isvib flags as they were; the list stays filtered until a search is run with
                // empty text.
                editText.setText("");
                break;
            // Repeats the keyboard search logic, so a query typed and confirmed either way gives
            // the same flags.
            case R.id.search_button:
                if ("study".equals(selectType)) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        for (int i = 0; i < teamTaskRatioInfo.size(); i++) {
                            if (!TextUtils.isEmpty(teamTaskRatioInfo.get(i).teamName.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase())) {
                                if (teamTaskRatioInfo.get(i).teamName.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                    teamTaskRatioInfo.get(i).isvib = true;
                                } else {
                                    teamTaskRatioInfo.get(i).isvib = false;
                                }
                            } else {
                                teamTaskRatioInfo.get(i).isvib = false;
                            }
                        }
                    } else {
                        for (int i = 0; i < teamTaskRatioInfo.size(); i++) {
                            teamTaskRatioInfo.get(i).isvib = true;
                        }
                    }
                    if (teamDataReportAdapter != null) teamDataReportAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rl_search_team:
                // Toggles the search bar; searchTeamIsVib starts false and is the only record of
                // the bar's state, so the first tap makes the bar visible.
                if (searchTeamIsVib) {
                    rlSearch.setVisibility(View.GONE);
                    searchTeamIsVib = false;
                } else {
                    rlSearch.setVisibility(View.VISIBLE);
                    searchTeamIsVib = true;
                }
                break;
            case R.id.tv_data:
                // The "date" tab shows llTo and hides linearLayout, and it turns off search
                // filtering, because both search paths act only when selectType is "study".
                selectType = "date";
                tvData.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvStudy.setTextColor(getResources().getColor(R.color.color2a2a2a));
                llTo.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_study:
                selectType = "study";
                tvStudy.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvData.setTextColor(getResources().getColor(R.color.color2a2a2a));
                llTo.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_addImage:
                screenshot();
                break;
        }

    }

    /**
     * The extra names must match the keys that onCreate reads.
     */
    public static void startIntent(Context context,
                                   String time, String selectType, String usreId) {
        Intent intent = new Intent(context, TeacherDataAndStudyReportActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("selectType", selectType);
        intent.putExtra("userId", usreId);
        context.startActivity(intent);
    }

    private TeamDataReportAdapter teamDataReportAdapter;

    /**
     * 查询团队日任务学习详情
     */
    public void getCCMTeamTaskStudyDetails(String dayTime) {
        // The body is built as a map, serialized with Gson and parsed back into a JSONObject,
        // because the post helper takes a JSONObject. If parsing fails, myJsonObject keeps
        // whatever value it held before.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("dayTime", dayTime);
        param.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(param);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://spirit-api.example:9002/jt/taskTrainCCM/queryTlDayFinishRatio", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + json);
                DialogUtil.dismissLoading();
                TeamDataAndStudyListInfo teamListInfo = new Gson().fromJson(json.toString(), TeamDataAndStudyListInfo.class);
                // Only a code of "0" changes the screen; any other code leaves the list and the
                // adapter as they were.
                if (teamListInfo.code.equals("0")) {
                    if (teamListInfo.response != null) {
                        // Each successful response replaces the list reference that search later
                        // walks, so filtering always acts on the latest data; a null response
                        // instead installs an empty adapter through seeting, with range 4 rather
                        // than 5.
                        teamTaskRatioInfo = teamListInfo.response;
                        teamDataReportAdapter = new TeamDataReportAdapter(context, "2", 5);
                        recyclerView.setAdapter(teamDataReportAdapter);
                        teamDataReportAdapter.setDatas(teamTaskRatioInfo);
                    } else {
                        seeting(null, "2", 4);
                    }

                }
            }

        });

    }

    /**
     * Always builds a fresh adapter, so later search refreshes go to this one; null or empty info
     * gives it an empty list. teamTaskRatioInfo is not updated here.
     */
    private void seeting(List<ClassInfo.Info> info, String title, int range) {
        if (info != null && info.size() > 0) {
            teamDataReportAdapter = new TeamDataReportAdapter(context, title, range);
            recyclerView.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(info);
        } else {
            List<ClassInfo.Info> datas = new ArrayList<>();
            teamDataReportAdapter = new TeamDataReportAdapter(context, title, range);
            recyclerView.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(datas);
        }
    }

    /**
     * 截取滚动视图并保存到相册
     */
    private void screenshot() {
        // The bitmap is produced by getScrollViewBitmap drawing the view onto its own canvas; if
        // the view has zero width or total child height, createBitmap there throws, and that call
        // is outside the try below.
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();
        Bitmap shareBitmap = Bitmap.createBitmap(getScrollViewBitmap(scrollView));
        if (shareBitmap != null) {
            try {
                // insertImage returns the new entry's URI as a string, or null if the save failed;
                // both a null result and an exception go to onScreenshotFailed.
                String url = MediaStore.Images.Media.insertImage(this.getContentResolver(), shareBitmap,
                        "date", "description");
                if (url != null) {
                    ToastUtil.showCompletedToast(context, "截图成功,已经保存到相册，可以去分享啦~");
                } else {
                    onScreenshotFailed();
                }
            } catch (Exception e) {
                LogUtil.i("e===" + e.getMessage());
                onScreenshotFailed();
            }
        }
    }

    private void onScreenshotFailed() {
        // A save failure without storage permission triggers a permission request, and
        // onRequestPermissionsResult retries the screenshot; with permission already granted, the
        // failure is reported to the user.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WEITER_FILE);
        } else {
            Toast.makeText(this, "截图保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: the positive button asks for
     * storage permission again, and the negative button finishes the activity.
     */
    private void showDialogTipUserRequestWeiterPermission() {

        new AlertDialog.Builder(this)
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能选择照片")
                .setPositiveButton("立即开启", (dialog, which) -> {

                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WEITER_FILE);

                })
                .setNegativeButton("取消", (dialog, which) -> {

                    // 关闭页面
                    finish();


                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is judged by checking the permission again rather than by reading
        // grantResults; only a grant leads to another screenshot attempt.
        if (requestCode == MY_PERMISSIONS_REQUEST_WEITER_FILE)  // 权限请求结果，并进入到下一流程
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT).show();
            } else {
                screenshot();
            }
    }

    /**
     * This one request code ties the permission requests to the branch in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;

    /**
     * Sizes the bitmap to the full scrolled content, not to the visible area, by adding up the
     * child heights: a 1080-pixel-wide view with one 3000-pixel child gives a 1080×3000 ARGB_8888
     * bitmap of about 13 MB at 4 bytes per pixel.
     */
    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {

        int h = 0;


        Bitmap bitmap = null;


        for (int i = 0; i < scrollView.getChildCount(); i++) {


            h += scrollView.getChildAt(i).getHeight();


        }


        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);


        Canvas canvas = new Canvas(bitmap);


        // A white background is set before drawing so transparent areas come out white in the
        // image; the change stays on the view afterwards.
        scrollView.setBackgroundColor(getResources().getColor(R.color.white));


        scrollView.draw(canvas);


        return bitmap;


    }
    /**
     * Tracks whether the team search bar is currently shown, for the toggle in onClick.
     */
    private boolean searchTeamIsVib = false;
    public List<TeamListInfo.Type> tllistData = new ArrayList<>();
}
