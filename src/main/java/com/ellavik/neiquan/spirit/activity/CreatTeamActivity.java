/*
 * Shows a form for creating a new team or, when started with type "update", editing an existing
 * one, then posts the entered fields as JSON to the server through VolleyUtil. In edit mode the
 * team is loaded either from a JSON string passed in the "info" extra or, when that extra is
 * short, by querying the server with it as the team number. The avatar comes from the gallery
 * picker (read back in onResume) or the camera (read back in onActivityResult), and is uploaded
 * through the upload utility. The uploaded URL is kept in the shared "headimg" preference, which
 * creatTeam and editTeam later send as headPic. One popup view serves two purposes: the avatar
 * source menu and the list of UMs loaded by postGetAllUm, from which the user must pick one before
 * submitting.
 */
package com.ellavik.neiquan.spirit.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.UMInfoStringAdapter;
import com.ellavik.neiquan.spirit.customview.RoundImageView;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.UMListInfo;
import com.ellavik.neiquan.spirit.info.UserBean;
import com.ellavik.neiquan.spirit.util.AlertPickerSingle;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.HeadImgUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.spirit.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.xinlan.imageeditlibrary.editimage.utils.ImageUtils;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatTeamActivity extends BaseActivity implements View.OnClickListener,UMInfoStringAdapter.OnItemClickListener {
    /**
     * Kept as a field so the anonymous Volley, upload and picker callbacks can reach the activity
     * as a Context.
     */
    private Context context=this;
    @BindView(R.id.et_teamname)
    EditText etTeamName;
    @BindView(R.id.tv_teamname)
    TextView tvTeamName;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_birthday_title)
    TextView tvBirthdayTiele;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.tv_myname)
    TextView tvMyname;
    @BindView(R.id.et_myname)
    EditText etMyName;
    @BindView(R.id.tv_commpanyname)
    TextView tvspiritName;
    @BindView(R.id.et_commpanyname)
    EditText etCommpanyName;
    @BindView(R.id.tv_phonecode)
    TextView tvPhoneCode;
    @BindView(R.id.et_phonecode)
    EditText etPhoneCode;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;


    /**
     * Row holding the creation time; it is only made visible in update mode, and tvTime is filled
     * from dtCreat.
     */
    @BindView(R.id.rl_code)
    RelativeLayout llCreatTime;

    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.et_umname)
    TextView tvUmName;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.rl_myname)
    RelativeLayout rlName;
    /**
     * Holds the "type" extra; only the exact value "update" switches the screen into edit mode,
     * and any other value, empty or null means create.
     */
    private String type="";
    /**
     * Team number for editTeam, taken from the "number" extra.
     */
    private String number;
    private String info;
    /**
     * Creation timestamp sent back unchanged by editTeam; it comes from the extra and is replaced
     * by the server value when QueryTeam succeeds.
     */
    private String dtCreat;
    /**
     * Sent as "id" by editTeam.
     */
    private String numberId;
    /**
     * Team type sent as "type"; the picker stores its zero-based position plus one, so the first
     * entry gives 1, and 2 is sent if the user never opens the picker.
     */
    private  int commpany=2;

    /**
     * The popup returned by the most recent PopupWindowUtil.showPopImg call; onKeyDown and the
     * dismiss calls act on this instance.
     */
    private PopupWindow imgPop;
    private View imgView;
    private TextView album;
    private TextView takephoto;
    private TextView cancel;
    private RecyclerView recyclerView;
    private UMInfoStringAdapter umInfoStringAdapter;
    /**
     * Same list instance that is handed to the adapter, so a clicked position in onItemClick
     * indexes straight into it.
     */
    private List<UMListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<>();
    /**
     * Selected UM id; it is required before submitting, is set from loaded team data or from a
     * list click, and is sent as "umId".
     */
    private String umId;


    protected static final String TAG = "CreatTeamActivity";
    /**
     * Only the initial value of imageUri; toCamera replaces it with the real capture target before
     * the camera starts.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/usericon.jpg";//temp file
    private File tempFile;
    private Uri imageUri;
    /**
     * Request code for the camera capture; onActivityResult matches on it.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    /**
     * Team number that QueryTeam sends; set from a short "info" extra.
     */
    private String id;
    /**
     * Number for a new team, generated just before creatTeam on submit.
     */
    private String groupId="";
    /**
     * Action of the broadcast sent after a successful create.
     */
    private static String BROADCAST_ACTION = "creatTeam";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creatteam);
        ButterKnife.bind(this);
        // Gives imageUri a non-null value before any camera capture sets it.
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        initView();
        // Must run before postGetAllUm's response arrives, because that callback installs its
        // adapter on the recyclerView created here.
        initImgPopView();
        postGetAllUm();
    }
    @Override
    protected void initView() {
        super.initView();

        // Extras are read here, and those from startIntent all arrive as strings.
        type = getIntent().getStringExtra("type");
        number = getIntent().getStringExtra("number");
        info = getIntent().getStringExtra("info");
        dtCreat = getIntent().getStringExtra("dtCreat");
        numberId = getIntent().getStringExtra("numberId");


        tvComplete.setText("创建");
        tvComplete.setVisibility(View.VISIBLE);
        title.setText("创建小组");
        // Edit mode swaps the button label and title and reveals the creation-time row; otherwise
        // the create labels set just above stay.
        if (!TextUtils.isEmpty(type)&&type.equals("update")){
            tvComplete.setText("完成");
            tvComplete.setVisibility(View.VISIBLE);
            title.setText("编辑小组信息");
            llCreatTime.setVisibility(View.VISIBLE);
        }

        // a short "info" is a team number to query, a longer one is the team JSON itself
        if(!TextUtils.isEmpty(info) && info.length()<30){
            id =info;
            QueryTeam();
        }else  if (!TextUtils.isEmpty(info)) {
            // In the passed-in JSON the team fields sit under response.info. In the QueryTeam
            // reply they sit directly under response.
            TeamInfo myInfo=new Gson().fromJson(info, TeamInfo.class);
            if (!TextUtils.isEmpty(myInfo.response.info.headPic)){
                GlideUtil.glideImg(context, myInfo.response.info.headPic, ivAvatar);
            }
            etCommpanyName.setText(myInfo.response.info.company);
            etTeamName.setText(myInfo.response.info.name);
            etMyName.setText(myInfo.response.info.tlName);
            etPhoneCode.setText(myInfo.response.info.telephone);
            // Leader name and phone are locked when editing, so editTeam resends the loaded
            // values.
            etMyName.setEnabled(false);
            etPhoneCode.setEnabled(false);
            // dtCreat must be a numeric millisecond string here, or timedate throws.
            tvTime.setText(timedate(myInfo.response.info.dtCreat));
            umId = myInfo.response.info.umId;
        }

        // Covers create mode and the query path. In the query path these prefilled values are
        // overwritten when the asynchronous QueryTeam reply arrives, because its callback sets the
        // same fields.
        if (TextUtils.isEmpty(info) || info.length()<30) {
            etMyName.setText(MyApplication.spUtil.get("nickname"));
            etPhoneCode.setText(MyApplication.spUtil.get("phone"));
        }

    }

    @OnClick({R.id.rl_birthday, R.id.title_back, R.id.title_complete, R.id.rl_avatar, R.id.et_umname})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_birthday:
                   // Copies the string-array resource into a list for the picker; the picked index
                   // becomes the team type.
                   String[] commpanyid = getResources().getStringArray(R.array.commpany);
                   ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i <  commpanyid.length; i++) {
                        list.add(commpanyid[i]);
                    }
                showspirit(list);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Checks run in order and only the first missing field is reported, so the request
                // is sent only once all five values are present.
                if (TextUtils.isEmpty(etTeamName.getText().toString())) {
                    ToastUtil.showTest(context, "请输入小组名称");
                } else if (TextUtils.isEmpty(etCommpanyName.getText().toString())) {
                    ToastUtil.showTest(context, "请输入公司名称");
                } else if (TextUtils.isEmpty(etMyName.getText().toString())) {
                    ToastUtil.showTest(context, "请输入您的名称");
                }else if (TextUtils.isEmpty(etPhoneCode.getText().toString())){
                    ToastUtil.showTest(context, "请输入您的手机号");
                }else if (TextUtils.isEmpty(umId)){
                    ToastUtil.showTest(context, "请关联UM");
                }else {
                    if (!TextUtils.isEmpty(type)&&type.equals("update")){
                        editTeam();
                    }else {
                        // The new team number is the current time in milliseconds plus 1 plus a
                        // random 0–9. For example, a clock of 1000 gives a number between 1001 and
                        // 1010.
                        Random r = new Random();
                        int i = r.nextInt(10);
                        long l = System.currentTimeMillis()+1+i;
                        groupId = l+"";
                        creatTeam();
                    }

                }
                break;
            case R.id.rl_avatar:
                // The avatar menu and the UM list share one popup view, so each branch hides the
                // other's controls before showing it.
                recyclerView.setVisibility(View.GONE);
                album.setVisibility(View.VISIBLE);
                takephoto.setVisibility(View.VISIBLE);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.et_umname:
                album.setVisibility(View.GONE);
                takephoto.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.pop_img_album:
                HeadImgUtil.setType(1);
                HeadImgUtil.setMaxcount(1);
                HeadImgUtil.show((Activity) context);
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            // The popup is dismissed right after the permission check. The camera or the
            // permission dialog then opens on its own.
            case R.id.pop_img_takephoto:
                chekPermission();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;

        }
    }
    /**
     * The given context is cast to Activity and started with request code 1, so callers must pass
     * an Activity. The string extras must match the keys that initView reads back.
     */
    public static void startIntent(Context activity, String type,String info,String number,String dtCreat,String numberId){
        Intent intent=new Intent(activity, CreatTeamActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("info", info);
        intent.putExtra("number", number);
        intent.putExtra("dtCreat", dtCreat);
        intent.putExtra("numberId", numberId);
        ((Activity)activity).startActivityForResult(intent, 1);
    }

    //选择小组类型
    private void showspirit(ArrayList<String> teams) {
        // The picker callback updates commpany and the label whatever the confirm flag is.
        new AlertPickerSingle.Builder(this)
                .setData(teams)
                .setCancelable(true)
                .setTitle("选择小组类型")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle mSelectPop, boolean confirm, int pos, String item) {
                        commpany=pos+1;
                        tvBirthday.setText(item);
                    }
                })
                .show();
    }



    /**
     * Builds a flat string map, turns it into JSON through Gson and JSONObject, and posts it.
     * headPic comes from the "headimg" preference that netToAliyun writes, so an avatar upload
     * that has not finished yet is not included. Nothing happens on a non-"0" code.
     */
    public void creatTeam(){
        HashMap<String, String> map = new HashMap<>();
        map.put("number",groupId);
        map.put("name",etTeamName.getText().toString());
        map.put("tlName",etMyName.getText().toString());
        map.put("company",etCommpanyName.getText().toString());
        map.put("orgCode",MyApplication.spUtil.get("companyType"));
        map.put("telephone",etPhoneCode.getText().toString());
        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("headPic",MyApplication.spUtil.get("headimg"));
        map.put("type", commpany+"");
        map.put("umId", umId+"");

        String json = new Gson().toJson(map);
        LogUtil.i("number=="+groupId);
        try {
            myJsonObject=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://app.example:8080/telephone-operator/team/saveTeam.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                TeamInfo userBean = gson.fromJson(s.toString(), TeamInfo.class);
                // On success it broadcasts the create action and a home refresh, marks the user as
                // "TL" in preferences, and sends an extra "qiehuan" broadcast only when
                // "isidentity" is "true".
                if (userBean.code.equals("0")) {
                    MyApplication.spUtil.put("isnewtsr","false");
                    Intent intent2=new Intent();
                    intent2.setAction(BROADCAST_ACTION);
                    sendBroadcast(intent2);
                    finish();
                    ToastUtil.showTest(context,"创建成功");
                    Intent intent = new Intent();
                    intent.setAction("ref_home");
                    sendBroadcast(intent);
                    MyApplication.spUtil.put("identity","TL");
                    if (MyApplication.spUtil.get("isidentity").equals("true")){
                        Intent intent4 = new Intent();
                        intent4.setAction("qiehuan");
                        sendBroadcast(intent4);
                    }

                }
            }
        });
    }
    /**
     * Unlike creatTeam, this sends the original number, id and creation time so the server updates
     * the existing team. headPic is added only when an uploaded avatar URL is stored.
     */
    public void editTeam(){
        HashMap<String, String> map = new HashMap<>();
        map.put("number",number);
        map.put("name",etTeamName.getText().toString());
        map.put("tlName",etMyName.getText().toString());
        map.put("company",etCommpanyName.getText().toString());
        map.put("telephone",etPhoneCode.getText().toString());
        map.put("userId",MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("headimg"))) {
            map.put("headPic", MyApplication.spUtil.get("headimg"));
        }

        map.put("type", commpany+"");
        map.put("dtCreat", dtCreat);
        map.put("id", numberId);
        map.put("umId", umId);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));

        String json = new Gson().toJson(map);
        try {
            myJsonObject=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://app.example:8080/telephone-operator/team/updateTeamInfo.do";

        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                TeamInfo userBean = gson.fromJson(s.toString(), TeamInfo.class);
                // Only a "0" code closes the screen; any other reply leaves the form open with no
                // message.
                if (userBean.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_home");
                    sendBroadcast(intent);
                    finish();
                    ToastUtil.showTest(context,"修改成功");
                }
            }
        });
    }
    /**
     * On a "0" reply this continues into creatTeam, which sends the groupId field, not the number
     * passed here. Any other code shows a failure toast.
     */
    public void postHead(String number,String naem){
        HashMap<String, String> map = new HashMap<>();
        map.put("number",number);
        map.put("name",naem);
        map.put("user",MyApplication.spUtil.get("phone"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://app.example:8080/telephone-operator/friend/create_crowd.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(s.toString(), UserBean.class);
                if (userBean.code.equals("0")) {
                    creatTeam();

                } else {
                    ToastUtil.showTest(CreatTeamActivity.this,"创建失败");
                }
            }
        });
    }
    //本公司所有的um
    public void postGetAllUm(){
        HashMap<String, String> map = new HashMap<>();
        map.put("companyType",MyApplication.spUtil.get("companyType"));
        map.put("userId",MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://app.example:8080/telephone-operator/team/queryALlTeamByNumber.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                UMListInfo userBean = gson.fromJson(s.toString(), UMListInfo.class);
                if (userBean.code.equals("0")) {
                    for (int i = 0; i < userBean.response.size(); i++) {
                        // If umId is still null, this comparison is simply false and the label
                        // stays unchanged.
                        if(userBean.response.get(i).id.equals(umId)){
                            tvUmName.setText(userBean.response.get(i).name);
                        }
                    }
                    // Each successful reply replaces both the list and the adapter, so click
                    // positions always refer to the latest data.
                    responseInfoBeanList=userBean.response;
                    umInfoStringAdapter = new UMInfoStringAdapter(context);
                    recyclerView.setAdapter(umInfoStringAdapter);
                    umInfoStringAdapter.refresh(responseInfoBeanList);
                    umInfoStringAdapter.setOnItemClickListener(CreatTeamActivity.this);
                }
            }
        });
    }
    /**
     * Fetches the team identified by the id field. On success it fills the form the same way the
     * JSON path in initView does, and it also saves dtCreat and umId for a later editTeam.
     */
    public void QueryTeam(){
        HashMap<String, String> map = new HashMap<>();
        map.put("number",id);
        String json = new Gson().toJson(map);
        try {
            myJsonObject=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://app.example:8080/telephone-operator/team/queryTeamInfo.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                TeamInfo myInfo = gson.fromJson(s.toString(), TeamInfo.class);
                if (myInfo.code.equals("0")) {
                    if (!TextUtils.isEmpty(myInfo.response.headPic)) {
                        GlideUtil.glideImg(context, myInfo.response.headPic, ivAvatar);
                    }

                    etCommpanyName.setText(myInfo.response.company);
                    etTeamName.setText(myInfo.response.name);
                    etMyName.setText(myInfo.response.tlName);
                    etPhoneCode.setText(myInfo.response.telephone);
                    etMyName.setEnabled(false);
                    etPhoneCode.setEnabled(false);
                    tvTime.setText(timedate(myInfo.response.dtCreat));
                    dtCreat = myInfo.response.dtCreat;
                    umId = myInfo.response.umId;
                }
            }
        });
    }
      /**
       * Inflates the shared popup once. The cancel view is kept here and wired to onClick like the
       * other two.
       */
      private void initImgPopView() {

        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        recyclerView = imgView.findViewById(R.id.xrecyclerview);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView,LinearLayoutManager.VERTICAL);
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }


    /**
     * Request code for the camera permission; onRequestPermissionsResult acts only on this value.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 11;
    //申请动态权限
    private void chekPermission() {
        // When permission is already granted the camera opens at once. Otherwise the user is shown
        // an explanation first, and the actual request happens only from its positive button.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            showDialogTipUserRequestPermission();

        } else {
            toCamera();

        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // An empty result array, as when the request is interrupted, is treated the same as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCamera();

            } else {
                Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Points the camera output at a timestamp-named JPEG in external storage. Nothing happens when
     * the storage is not mounted.
     */
    private void toCamera() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有SD卡，有的话利用指定的方法存储图片
        if (hasSdcard()) {
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            tempFile = new File(Environment.getExternalStorageDirectory(),
                    filename+".jpg");
            if (currentapiVersion < Build.VERSION_CODES.N) {
                // 从文件中创建uri
                imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                //获得拍照后原图的uri
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    private void showDialogTipUserRequestPermission() {

        // Not cancelable by tapping outside, so the user must choose one of the two buttons.
        new AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(CreatTeamActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).setCancelable(false).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker's selection list is shared beyond this screen, so it is emptied when the
        // screen is destroyed.
        HeadImgUtil.getSelectImgInfos().clear();
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("selectimgsize   "+HeadImgUtil.getSelectImgInfos().size());
        // After returning from the gallery picker, the first selected image is compressed, shown
        // and uploaded. The list is then cleared so a later resume does not upload it again.
        if (HeadImgUtil.getSelectImgInfos().size()!=0){
            String compressed = ImageUtils.compressImage(HeadImgUtil.getSelectImgInfos().get(0));
            GlideUtil.glideImg(context, compressed, ivAvatar);
            netToAliyun(compressed);
            HeadImgUtil.getSelectImgInfos().clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the captured image back through imageUri, shows it, and works out a file path to
        // upload.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            try {
                Bitmap bitmap;
                try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                ivAvatar.setImageBitmap(bitmap);
                String path = "";
                if ("content".equals(imageUri.getScheme())) {
                    Cursor cursor = this.getContentResolver().query(imageUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                            if (columnIndex > -1) {
                                path = cursor.getString(columnIndex);
                            }
                        }
                        cursor.close();
                    }
                } else {
                    path = imageUri.getPath();
                }
                netToAliyun(ImageUtils.compressImage(ImageUtils.compressImage(path)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open popup and only finishes the screen when none is showing. It
        // returns true so the default back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (imgPop != null && imgPop.isShowing()) {
                imgPop.dismiss();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Uploads the file into the "tempimage/" folder. On success the full URL, root path plus file
     * name, is stored as "headimg" for the next create or edit. On failure it is only logged.
     */
    private void netToAliyun(String path){
        AliyunUploadUtils.getInstance(this).uploadPhoto(path, "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String imageRootPath, String dirName, String fileName) {
                LogUtil.i("RootPathimg      "+imageRootPath+fileName);
                MyApplication.spUtil.put("headimg",imageRootPath+fileName);
            }
            @Override
            public void onFailure(String key, OSSException oe) {
                LogUtil.i("RootPathimg   fail "+oe.toString());
            }
        });
    }



    /**
     * Parses a millisecond timestamp string and formats it as year-month-day in the device's
     * default time zone. A null or non-numeric value throws NumberFormatException.
     */
    public static String timedate(String time){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long lcc = Long.valueOf(time);
        return sdr.format(new Date(lcc));
    }


    /**
     * Returns true only for the read-write mounted state, so read-only storage counts as absent.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }

    }


    @Override
    public void onItemClick(int position) {
        umId = responseInfoBeanList.get(position).id;
        tvUmName.setText(responseInfoBeanList.get(position).name);
        PopupWindowUtil.dismiss(context, imgPop, popLinear);
    }
}
