/*
 * Runs the screen that creates a new customer record or edits an existing one, and sends the
 * fields to the server as JSON. onCreate reads the intent extras, then initView sets the defaults,
 * fills the form in edit mode and starts two server lookups that fill the strategy, node and
 * product-type pickers. Pickers, dialogs, the follow-up pop-up and onActivityResult write shared
 * fields such as soure, sex, level, merried, guanxi, nodeId, type, brithday, the label lists and
 * avatarStr. postHead (create) and etidInfo (update) later read those fields into a map and post
 * it. A photo from the camera or the gallery is uploaded in the background, and its remote path
 * ends up in avatarStr; the "home" and "label" launch modes open the label list at once and submit
 * by themselves when it returns.
 */
package com.ellavik.neiquan.spirit.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.MonthPerformanceTypeAdapter;
import com.ellavik.neiquan.spirit.adapter.NewFollowUpAdapter;
import com.ellavik.neiquan.spirit.adapter.StringLabelPositionAdapter;
import com.ellavik.neiquan.spirit.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.spirit.customview.AllNumberPickerDialogOnlyTimeMinYMD;
import com.ellavik.neiquan.spirit.customview.FlowTagLayout;
import com.ellavik.neiquan.spirit.info.NewFollowUpInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.AlertPickerNewSingle;
import com.ellavik.neiquan.spirit.util.AlertPickerSingle;
import com.ellavik.neiquan.spirit.util.BirthdayToAgeUtil;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.HeadImgUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.spirit.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;
import com.xinlan.imageeditlibrary.editimage.utils.ImageUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//新增客户信息
public class NewCustomerActivity extends BaseActivity
        implements View.OnClickListener, AllNumberPickerDialogOnlyTimeMinYMD.MyOnDateSetListener, NewFollowUpAdapter.OnItemViewClickListener,
        AllDateTimeDialogOnlyYMD.MyOnDateSetListener, OnItemClickListener {

    /**
     * Request code for the crop flow; when it comes back, onActivityResult decodes the file at
     * imageUri and shows it in the avatar view without uploading it.
     */
    private static final int CROP_SMALL_PICTURE = 4;
    /**
     * Fixed file URI given to the camera as EXTRA_OUTPUT; the camera branch of onActivityResult
     * reads the photo back from this same URI, so both sides must point at one location.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/usericon.jpg";
    /**
     * Camera request code; onActivityResult decodes and uploads the photo only when this code
     * returns together with RESULT_OK.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    /**
     * Views inside the two inflated pop-up layouts; initImgPopView looks them up and sends their
     * clicks to this activity's onClick.
     */
    private TextView album, cancel, takephoto, tvFine, tvRest;

    /**
     * Feeds the FlowTagLayout with label names; a new instance is created each time a fresh name
     * list arrives, both in edit mode and after the label screen returns.
     */
    private StringLabelPositionAdapter labelPositionAdapter;
    /**
     * Adapter for the follow-up step list built by seeting; its item clicks come back through
     * onViewClick.
     */
    private NewFollowUpAdapter newFollowUpAdapter;
    /**
     * Date-and-time picker for the visit time; it is opened with timeType 2 and answers through
     * the three-argument onDateSet.
     */
    private AllNumberPickerDialogOnlyTimeMinYMD dateTimeDialogOnlyYMD;
    /**
     * Adapter for the horizontal product-type list; created in the getReplyType response and
     * attached by typeItem.
     */
    private MonthPerformanceTypeAdapter monthPerformanceTrackingAdapter;

    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    /**
     * Hidden in edit mode together with the other sales-only rows, so an update never asks for an
     * amount.
     */
    @BindView(R.id.card_money)
    CardView cardMoney;

    /**
     * Four level buttons; exactly one is highlighted after any click, and the choice is kept in
     * level as "A" to "D".
     */
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_d)
    TextView tvD;
    /**
     * Shows the sex text; the picker writes the matching index code into sex.
     */
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_remark)
    LinearLayout rlRemark;
    @BindView(R.id.tv_hunyin)
    TextView tvMerried;
    @BindView(R.id.rl_label)
    RelativeLayout rlLabel;

    /**
     * Relation row; it is shown only when a userId extra is present, and the radio group inside it
     * writes guanxi.
     */
    @BindView(R.id.ll_guanxi)
    LinearLayout linGuanXI;

    /**
     * Product type sent as productType; set first from the first getReplyType entry, then changed
     * by the horizontal list or the amount-type picker.
     */
    private String type;
    @BindView(R.id.recycleviewType)
    RecyclerView recyclerViewType;

    @BindView(R.id.rl_insurance_stra)
    RelativeLayout rlInsuraceStra;
    @BindView(R.id.tv_insurance_stra)
    TextView tvStrategy;

    @BindView(R.id.rl_insurance_link)
    RelativeLayout rlInsuranceLink;
    @BindView(R.id.tv_insurance_link)
    TextView tvInsuranceLink;

    @BindView(R.id.rl_insurance_time)
    RelativeLayout rlInsuranceTime;
    @BindView(R.id.tv_insurance_time)
    TextView tvInsuranceTime;
    /**
     * Shows the customer source text: "无" or the referrer name returned under request code 5, or
     * in edit mode a text chosen from infoBean.source.
     */
    @BindView(R.id.tv_insurance_price)
    TextView etInsurancePrice;
    /**
     * Amount field; it must be non-empty before a create is posted, and it is sent as amount.
     */
    @BindView(R.id.tv_follow_money)
    EditText etMoney;
    @BindView(R.id.title_back)
    ImageView back;
    /**
     * Hidden by the layout until edit mode, where initView relabels it as the delete action.
     */
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_brithday)
    TextView tvBirthday;
    /**
     * Age display; onDateSet fills it from the birthday, and tapping it opens the birthday picker
     * like the birthday row.
     */
    @BindView(R.id.et_age)
    TextView etAge;
    @BindView(R.id.tv_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_nationality)
    EditText etNationality;
    @BindView(R.id.et_phonecode)
    EditText etPhoneCode;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Shows the chosen label names through labelPositionAdapter.
     */
    @BindView(R.id.tagLayout)
    FlowTagLayout flowTagLayout;
    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.labelRecycleview)
    RecyclerView labelRecycleView;
    @BindView(R.id.title_pay_type)
    TextView tvTitlePayType;

    @BindView(R.id.et_his)
    EditText etHis;
    @BindView(R.id.et_hpeitan)
    EditText etPeitan;
    @BindView(R.id.et_moneytype)
    EditText etMoneyType;
    @BindView(R.id.et_home)
    EditText etHome;

    @BindView(R.id.radio_guanxi)
    RadioGroup radioGroup;

    /**
     * Shows the avatar from the edit data, the gallery or the camera, before the upload has
     * finished.
     */
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    /**
     * Activity context used for adapters, dialogs, toasts and network calls.
     */
    private Context context = NewCustomerActivity.this;
    /**
     * Source code: "1" goes with the text "无", "2" is set when a referrer comes back; only "2"
     * also sends pid and pName.
     */
    private String soure = "1";
    /**
     * Referrer id and name; they are copied from the request-code-5 result and posted only when
     * soure is "2".
     */
    private String pid = "1";
    private String pName = "";
    /**
     * Sex code, "0" by default; the picker stores the chosen row index as text, and edit mode
     * copies infoBean.sex.
     */
    private String sex = "0";
    /**
     * Level code sent with both create and update; "A" unless a level button or the edit data
     * changes it.
     */
    private String level = "A";
    /**
     * Marriage code, "1" by default; the marriage picker stores the row index, and edit mode
     * copies infoBean.merried.
     */
    private String merried = "1";
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private View imgView, revyvlePopipView;
    /**
     * Slash-separated format used both to show the birthday and as the input text handed to
     * BirthdayToAgeUtil.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Date part of the visit time chosen in the date-and-time picker.
     */
    private SimpleDateFormat mFormatter2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Format of the visit time prefilled with the current moment when the screen opens.
     */
    private SimpleDateFormat mFormatterFM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Kept so that the pop-up's own buttons can dismiss it through PopupWindowUtil.
     */
    private PopupWindow imgPop;
    /**
     * Parsed once in onCreate and shared by the camera launch and the camera and crop result
     * branches.
     */
    private Uri imageUri;
    /**
     * Birthday picker; it answers through the one-argument onDateSet.
     */
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMDBrither;
    /**
     * Tells the shared onDateSet handlers which field to fill: 0 for birthday, 2 for visit time;
     * it is set just before a picker opens.
     */
    private int timeType = 0;
    /**
     * Birthday as epoch milliseconds in text form, from the picker or the edit data; sent
     * unchanged as birthday.
     */
    private String brithday;
    /**
     * Follow-up step list inside the recycler pop-up layout.
     */
    private RecyclerView xrecyclerview;
    private PopupWindow recyclePop;
    /**
     * Relationship code: "0" by default, "1" once a userId is present, "1" to "7" from the radio
     * group, or copied from the edit data.
     */
    private String guanxi = "0";
    /**
     * Four follow-up groups, each with three level children, built by seeting; onViewClick toggles
     * their isCheck flags.
     */
    private List<NewFollowUpInfo.ResponseInfoBean> list = new ArrayList<>();

    /**
     * 1-based group and child indexes of the chosen follow-up step, stored as text; groupPosition
     * goes into the follow-up broadcast and positionPosition is sent as followLevel.
     */
    private String groupPosition;
    private String positionPosition;
    /**
     * Request code used when asking for the camera permission, and checked again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 11;
    private String id;
    /**
     * dataId of the chosen strategy node; it defaults to the first child of the first strategy
     * from getAllLabel and is sent as followProgress on create.
     */
    private String nodeId;
    private String age;
    /**
     * dataId of the chosen strategy; set by getAllLabel and by the strategy picker.
     */
    private String strategyId;
    private String proType;
    /**
     * Label ids; a create is refused while this list is empty. It is replaced from the edit data
     * or from the label screen's userLabel extra.
     */
    private List<String> userLabelList = new ArrayList<>();
    /**
     * Label names shown in the tag layout.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Label name list from the label screen, handed to SalesSupportActivity after a create in home
     * or label mode.
     */
    private ArrayList<String> stringsList = new ArrayList<>();
    /**
     * Custom label entries from the label screen; sent as userCustomLabelList and passed back into
     * the label screen when it is reopened.
     */
    private List<TeamListInfo.ResponseInfoBean> userCustomLabelList = new ArrayList<>();
    /**
     * Customer being edited; non-null means update mode, with save calling etidInfo and the title
     * button deleting; null means create mode.
     */
    private TeamInfo.ResponseInfoBean infoBean;
    /**
     * Remote path of the avatar, sent as headImg; the edit data sets it first, and each successful
     * upload replaces it.
     */
    private String avatarStr;
    /**
     * Product types from getReplyType; index-aligned with stringPayType and with the horizontal
     * list positions.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
    /**
     * Id of a related customer from the intent; when present, the relation row is shown and the id
     * is sent as relationId.
     */
    private String userId;
    private String communication = "1";
    /**
     * Strategy nodes from getAllLabel; index-aligned with stringGroups, so a picker position can
     * index this list directly.
     */
    private List<TeamListInfo.ResponseInfoBean> listAllLabel = new ArrayList<>();
    /**
     * Child nodes of the chosen strategy; index-aligned with stringsPoint for the node picker.
     */
    private List<TeamListInfo.ResponseInfoBean> childrenList = new ArrayList<>();
    private ArrayList<String> stringsPoint = new ArrayList<>();
    /**
     * Product type titles for the amount-type picker, in the same order as saleItemInfos.
     */
    private ArrayList<String> stringPayType = new ArrayList<>();
    /**
     * Strategy titles for the strategy picker, in the same order as listAllLabel.
     */
    private ArrayList<String> stringGroups = new ArrayList<>();
    /**
     * Launch mode from the "type" extra; "home" and "label" open the label screen at once and
     * submit when it returns.
     */
    private String intType;
    /**
     * The "time" extra; when it is non-empty, a create or delete also broadcasts
     * refush_performancetracking and sets result 1.
     */
    private String days;

    /**
     * The steps must run in this order: ButterKnife has to bind before initView touches any view,
     * and the extras and imageUri have to be read before initView, which checks userId and
     * intType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_customer);
        ButterKnife.bind(this);
        //拍照后图片的存放地址
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        userId = getIntent().getStringExtra("userId");
        days = getIntent().getStringExtra("time");
        intType = getIntent().getStringExtra("type");
        initView();
        initImgPopView();
    }

    /**
     * Sets the create-mode defaults, switches to edit mode when an info extra is present, and
     * starts the strategy and product-type lookups. Both lookups are asynchronous, so their
     * defaults reach the views only after the responses arrive.
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText("新增客户信息");
        // Fills the strategy and node pickers in the background and preselects the first strategy
        // and its first node.
        getAllLabel();
        // Label grid with three columns in vertical staggered rows.
        StaggeredGridLayoutManager managerLabel = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        labelRecycleView.setLayoutManager(managerLabel);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewType, LinearLayoutManager.HORIZONTAL);
        if (TextUtils.isEmpty(days)) {
        }
        // The visit time starts as the current moment, so a create passes the visit-time check
        // without the user opening the picker.
        tvInsuranceTime.setText(mFormatterFM.format(System.currentTimeMillis()));
        sex = "0";
        tvSex.setText("男");
        // The edit-mode branch hides the sales-only rows and copies each stored field into its
        // view and backing field.
        infoBean = (TeamInfo.ResponseInfoBean) getIntent().getSerializableExtra("info");
        if (infoBean != null) {
            userLabelList = infoBean.userLabelList;
            title.setText("编辑客户信息");
            avatarStr = infoBean.headImg;
            GlideUtil.glideImgRound(context, infoBean.headImg, ivAvatar);
            //不填写销售进程
            rlInsuranceLink.setVisibility(View.GONE);
            //不填写回访时间
            rlInsuranceTime.setVisibility(View.GONE);
            //不填写备注
            rlRemark.setVisibility(View.GONE);
            //不填写金额类型
            cardMoney.setVisibility(View.GONE);
            //不填写金额
            rlMoney.setVisibility(View.GONE);
            //不填写营销策略
            rlInsuraceStra.setVisibility(View.GONE);


            etAge.setText(infoBean.age);
            if (infoBean.birthday != null) {
                // The stored birthday is epoch milliseconds as text, so it is parsed with
                // Long.valueOf before formatting, and the raw text is kept in brithday for the
                // update.
                tvBirthday.setText(TimeUtil.currentDateStrByDate(Long.valueOf(infoBean.birthday)));
                brithday = infoBean.birthday;
            }

            etEmail.setText(infoBean.email);
            guanxi = infoBean.relationship;
            // Source "1" shows "无"; any other non-empty value shows "转介绍".
            if (!TextUtils.isEmpty(infoBean.source)) {
                if (infoBean.source.equals("1")) {
                    etInsurancePrice.setText("无");
                } else {
                    etInsurancePrice.setText("转介绍");
                }
            }


            // All four level buttons are reset first so that only the stored level ends up
            // highlighted; edit mode uses the red background, while clicks use blue.
            if (!TextUtils.isEmpty(infoBean.level)) {
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvD.setTextColor(getResources().getColor(R.color.dark_black));

                if (infoBean.level.equals("A")) {
                    tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                    tvA.setTextColor(getResources().getColor(R.color.white));
                    level = "A";
                } else if (infoBean.level.equals("B")) {
                    tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                    tvB.setTextColor(getResources().getColor(R.color.white));
                    level = "B";
                } else if (infoBean.level.equals("C")) {
                    tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                    tvC.setTextColor(getResources().getColor(R.color.white));
                    level = "C";
                } else if (infoBean.level.equals("D")) {
                    tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                    tvD.setTextColor(getResources().getColor(R.color.white));
                    level = "D";
                }
            }

            // Any value other than "0" is shown as "女", but the raw code is still kept in sex.
            if (!TextUtils.isEmpty(infoBean.sex)) {
                if (infoBean.sex.equals("0")) {
                    sex = infoBean.sex;
                    tvSex.setText("男");
                } else {
                    sex = infoBean.sex;
                    tvSex.setText("女");

                }
            }

            if (!TextUtils.isEmpty(infoBean.merried)) {
                merried = infoBean.merried;
                if (infoBean.merried.equals("0")) {
                    tvMerried.setText("未婚");
                } else {
                    tvMerried.setText("已婚");
                }
            }
            // The tag layout is filled only when the stored name list is non-empty, so an empty
            // list leaves the tag layout without an adapter.
            if (infoBean.userLabelNameList != null && infoBean.userLabelNameList.size() > 0) {
                strings = infoBean.userLabelNameList;
                labelPositionAdapter = new StringLabelPositionAdapter(context);
                flowTagLayout.setAdapter(labelPositionAdapter);
                labelPositionAdapter.refresh(infoBean.userLabelNameList);
            }
            etAddress.setText(infoBean.address);
            etPhoneCode.setText(infoBean.phone + "");
            etName.setText(infoBean.name);
            etNationality.setText(infoBean.nationality);

            etHis.setText(infoBean.historyFinancial);
            etHome.setText(infoBean.familyInfo);
            etMoneyType.setText(infoBean.financialProperty);
            etPeitan.setText(infoBean.latelyChat);
            // In edit mode the title button becomes the delete action handled in onClick.
            tvComplete.setText("删除");
            tvComplete.setTextColor(getResources().getColor(R.color.white));
            tvComplete.setVisibility(View.VISIBLE);
        }

        // Maps each relation radio button to its relationship code; any other id leaves guanxi
        // unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.tv_muqin:
                        guanxi = "2";
                        break;
                    case R.id.tv_fupin:
                        guanxi = "1";
                        break;
                    case R.id.tv_peiou:
                        guanxi = "4";
                        break;
                    case R.id.tv_zinv:
                        guanxi = "3";
                        break;
                    case R.id.tv_xiongdi:
                        guanxi = "5";
                        break;
                    case R.id.tv_jiemei:
                        guanxi = "6";
                        break;
                    case R.id.tv_pengyou:
                        guanxi = "7";
                        break;
                    default:
                        break;
                }
            }
        });
        // A related-customer id shows the relation row and preselects code "1".
        if (!TextUtils.isEmpty(userId)) {
            linGuanXI.setVisibility(View.VISIBLE);
            guanxi = "1";
        }
        // Both pickers are created here, and the birthday picker gets its data before it is first
        // shown.
        dateTimeDialogOnlyYMD = new AllNumberPickerDialogOnlyTimeMinYMD(this, this, true, true, true);
        dateTimeDialogOnlyYMDBrither = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
        dateTimeDialogOnlyYMDBrither.initData();
        // Loads the product types in the background; type stays null until the response arrives.
        getReplyType();
        // Home mode fills a placeholder name from the stored newCustomer value (storing "1" when
        // it is empty) and opens the label screen at once; the labels it returns are read in
        // onActivityResult under request code 0.
        if (!TextUtils.isEmpty(intType) && intType.equals("home")) {
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("newCustomer"))) {
                etName.setText("虚拟客户 " + MyApplication.spUtil.get("newCustomer"));
            } else {
                MyApplication.spUtil.put("newCustomer", "1");
                etName.setText("虚拟客户 1");
            }
            LabelListActivity.startIntent(context, "", intType);
        } else if (!TextUtils.isEmpty(intType) && intType.equals("label")) {
            LabelListActivity.startIntent(context, userLabelList, userCustomLabelList, age, intType);
        }
    }

    /**
     * One handler for the ButterKnife-bound views and the pop-up buttons registered in
     * initImgPopView; it dispatches on the view id.
     */
    @Override
    @OnClick({R.id.btn_save, R.id.rl_avatar, R.id.rl_insurance_stra, R.id.rl_insurance_link, R.id.pop_img_takephoto,
            R.id.pop_img_album, R.id.pop_img_cancel, R.id.rl_insurance_time, R.id.rl_sex, R.id.title_back, R.id.title_complete, R.id.tv_a, R.id.tv_b, R.id.tv_c,
            R.id.tv_d, R.id.rl_brithday, R.id.et_age, R.id.rl_label, R.id.title_pay_type})
    public void onClick(View view) {
        List<String> s = new ArrayList<>();
        switch (view.getId()) {
            case R.id.title_pay_type:
                showPayTypeView(stringPayType);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Delete is offered only when the screen was opened with an info extra, and it
                // runs only after the confirmation dialog's positive button.
                if ((TeamInfo.ResponseInfoBean) getIntent().getSerializableExtra("info") != null) {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")//设置对话框标题
                            .setMessage("确定要删除吗？")//设置显示的内容
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    deleteInfo();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//响应事件
                        }
                    }).create().show();
                }
                break;
            // Picks the label screen entry point from the current state: the customer id in edit
            // mode, otherwise the custom labels, otherwise the plain labels, otherwise none. The
            // current age text is passed in every case.
            case R.id.rl_label:
                String ageText = "";
                if (!TextUtils.isEmpty(etAge.getText().toString())) {
                    ageText = etAge.getText().toString();
                }
                if (infoBean != null) {
                    LabelListActivity.startIntent(context, infoBean.id, userLabelList, ageText, intType);
                } else if (userCustomLabelList != null && userCustomLabelList.size() > 0) {
                    LabelListActivity.startIntent(context, userLabelList, userCustomLabelList, ageText, intType);
                } else if (userLabelList != null && userLabelList.size() > 0) {
                    LabelListActivity.startIntent(context, userLabelList, null, ageText, intType);
                } else {
                    LabelListActivity.startIntent(context, ageText, intType);
                }
                break;
            case R.id.pop_img_takephoto:
                // The camera opens only after the permission check; the photo pop-up closes either
                // way.
                chekPermission();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_album:
                //从相册选择
                HeadImgUtil.getSelectImgInfos().clear();
                HeadImgUtil.setType(1);
                HeadImgUtil.setMaxcount(1);
                HeadImgUtil.show((Activity) context);
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.rl_sex:
                // Builds the sex choices from the string array; the picker's row index becomes the
                // sex code.
                String[] sexes = getResources().getStringArray(R.array.sex);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < sexes.length; i++) {
                    list.add(sexes[i]);
                }
                showViewSex(list);
                break;
            case R.id.rl_avatar:
                // Stores the pop-up so that its own buttons can dismiss it.
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.rl_insurance_stra:
                // The strategy picker uses stringGroups, which stays empty until getAllLabel has
                // answered.
                showStrategyView(stringGroups);
                break;
            case R.id.rl_insurance_link:
                showPointView(stringsPoint);
                break;
            case R.id.rl_insurance_time:
                // timeType 2 sends the picker's answer to the visit-time branch of onDateSet.
                timeType = 2;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.et_age:
            case R.id.rl_brithday:
                // Age and birthday both open the birthday picker; its maximum date is set again
                // before each showing.
                timeType = 0;
                dateTimeDialogOnlyYMDBrither.initmMaxDatePicker();
                dateTimeDialogOnlyYMDBrither.hideOrShow();
                break;
            case R.id.btn_save:
                // Save runs only when Util.isFastClick2 returns true. Edit mode posts the update
                // without checks, while create checks name, node, visit time, amount and labels in
                // that order and shows a toast for the first one missing.
                if (Util.isFastClick2()) {
                    if (infoBean != null) {
                        etidInfo();
                    } else {
                        if (!TextUtils.isEmpty(etName.getText().toString())) {
                            if (!TextUtils.isEmpty(tvInsuranceLink.getText().toString())) {
                                if (!TextUtils.isEmpty(tvInsuranceTime.getText().toString())) {
                                    if (!TextUtils.isEmpty(etMoney.getText().toString())) {

                                        if (userLabelList != null && userLabelList.size() > 0) {
                                            postHead();
                                        } else {
                                            ToastUtil.showCompletedToast(context, "请选择客户标签");
                                        }
                                    } else {
                                        ToastUtil.showCompletedToast(context, "请输入金额");
                                    }
                                } else {
                                    ToastUtil.showCompletedToast(context, "请选择回访时间");
                                }
                            } else {
                                ToastUtil.showCompletedToast(context, "请选择销售进程");
                            }
                        } else {
                            ToastUtil.showCompletedToast(context, "请输入姓名");
                        }
                    }
                }
                break;
            // Highlights only the tapped level button in blue and resets the others; the three
            // cases below follow the same pattern.
            case R.id.tv_a:
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvA.setTextColor(getResources().getColor(R.color.white));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvD.setTextColor(getResources().getColor(R.color.dark_black));
                level = "A";
                break;
            case R.id.tv_b:
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvB.setTextColor(getResources().getColor(R.color.white));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvD.setTextColor(getResources().getColor(R.color.dark_black));
                level = "B";
                break;
            case R.id.tv_c:
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvC.setTextColor(getResources().getColor(R.color.white));
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvD.setTextColor(getResources().getColor(R.color.dark_black));
                level = "C";
                break;
            case R.id.tv_d:
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvD.setTextColor(getResources().getColor(R.color.white));
                level = "D";
                break;
        }
    }

    /**
     * Opens the screen for editing with request code 4; a successful create sets result 4.
     */
    public static void startIntent(Context context, TeamInfo.ResponseInfoBean infoBean) {
        Intent intent = new Intent(context, NewCustomerActivity.class);
        intent.putExtra("info", infoBean);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    /**
     * Same launch with a time extra and request code 1, which turns on the performance-tracking
     * broadcast and result 1.
     */
    public static void startIntent(Context context, TeamInfo.ResponseInfoBean infoBean, String time) {
        Intent intent = new Intent(context, NewCustomerActivity.class);
        intent.putExtra("info", infoBean);
        intent.putExtra("time", time);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Adds the launch mode; "home" or "label" makes initView open the label screen at once.
     */
    public static void startIntent(Context context, TeamInfo.ResponseInfoBean infoBean, String time, String type) {
        Intent intent = new Intent(context, NewCustomerActivity.class);
        intent.putExtra("info", infoBean);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Creates a customer from the form and the shared fields. Gson turns the map into JSON text,
     * lists becoming arrays, and JSONObject parses it into the request body; the success response
     * drives the broadcasts, the result code and the navigation.
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("headImg", avatarStr);
        map.put("name", etName.getText().toString());
        map.put("source", soure);
        // The referrer fields go out only for source "2"; for example, after a referrer comes
        // back, pid and pName are both sent.
        if (soure != null && soure.equals("2")) {
            map.put("pid", pid);
            map.put("pName", pName);
        }
        // An empty visit-time field falls back to TimeUtil.getTime().
        if (!TextUtils.isEmpty(tvInsuranceTime.getText().toString())) {
            map.put("visitTime", tvInsuranceTime.getText().toString());
        } else {
            map.put("visitTime", TimeUtil.getTime());
        }
        map.put("birthday", brithday);
        map.put("age", etAge.getText().toString());
        map.put("sex", sex);
        map.put("merried", merried);
        map.put("phone", etPhoneCode.getText().toString());
        map.put("level", level);
        map.put("remark", etRemark.getText().toString().trim());
        map.put("followProgress", nodeId);
        map.put("followLevel", positionPosition);
        // The userId key carries the logged-in account; the related customer's id goes separately
        // as relationId.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("relationship", guanxi);
        if (!TextUtils.isEmpty(userId)) {
            map.put("relationId", userId);
        }
        map.put("isCustomer", "0");
        map.put("inseranceNum", "0");
        map.put("amount", etMoney.getText().toString());
        map.put("userLabelList", userLabelList);
        map.put("userCustomLabelList", userCustomLabelList);
        map.put("productType", type);

        map.put("historyFinancial", etHis.getText().toString());
        map.put("latelyChat", etPeitan.getText().toString());
        map.put("financialProperty", etMoneyType.getText().toString());
        map.put("familyInfo", etHome.getText().toString());

        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server reports success with code "0"; any other code just closes the screen.
        VolleyUtil.postJsonLis(context, "http://crm.example:9002/jt/customer/createCustomer", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response + "");
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    Intent i = new Intent();
                    // Tells listeners of refush_qcq to reload before the screen closes.
                    i.setAction("refush_qcq");
                    sendBroadcast(i);
                    // Result 4 matches the edit-launch request code; when a time extra was given,
                    // result 1 replaces it.
                    setResult(4);
                    if (!TextUtils.isEmpty(days)) {
                        Intent intent = new Intent();
                        intent.setAction("refush_performancetracking");
                        sendBroadcast(intent);
                        setResult(1);
                    }

                    // Sends the new record's follow-up data, including the server-assigned id and
                    // amount, to listeners of refush_followup.
                    Intent intent = new Intent();
                    intent.setAction("refush_followup");
                    TeamListInfo.ResponseInfoBean infoBean = new TeamListInfo.ResponseInfoBean();
                    infoBean.followStep = groupPosition;
                    infoBean.visitTime = tvInsuranceTime.getText().toString();
                    infoBean.followLevel = positionPosition;
                    infoBean.name = etName.getText().toString();
                    infoBean.remark = etRemark.getText().toString();
                    infoBean.id = info.response.id;
                    infoBean.amount = info.response.amount;
                    intent.putExtra("info", infoBean);
                    sendBroadcast(intent);

                    // In home or label mode the new customer opens in SalesSupportActivity with
                    // the label names before this screen finishes.
                    if (!TextUtils.isEmpty(intType)) {
                        SalesSupportActivity.startIntent(context, info.response.customerId, "home", stringsList);
                        finish();
                    }
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Updates the customer in infoBean. It also sends id, nationality, address and email, which
     * create leaves out, and it leaves out visitTime, remark, followProgress and followLevel,
     * whose rows are hidden in edit mode. Callers must ensure infoBean is non-null.
     */
    public void etidInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", infoBean.id);
        map.put("headImg", avatarStr);
        map.put("name", etName.getText().toString());
        map.put("source", soure);
        map.put("birthday", brithday);
        map.put("age", etAge.getText().toString());
        map.put("sex", sex);
        map.put("merried", merried);
        map.put("phone", etPhoneCode.getText().toString());
        map.put("nationality", etNationality.getText().toString());
        map.put("address", etAddress.getText().toString().trim());
        map.put("email", etEmail.getText().toString().trim());
        map.put("level", level);
        map.put("userId", MyApplication.spUtil.get("account"));
        if (soure != null && soure.equals("2")) {
            map.put("pid", pid);
            map.put("pName", pName);
        }
        map.put("relationship", guanxi);
        if (!TextUtils.isEmpty(userId)) {
            map.put("relationId", userId);
        }
        map.put("isCustomer", "0");
        map.put("inseranceNum", "0");
        map.put("amount", etMoney.getText().toString());
        map.put("userLabelList", userLabelList);
        map.put("userCustomLabelList", userCustomLabelList);
        map.put("productType", type);

        map.put("historyFinancial", etHis.getText().toString());
        map.put("latelyChat", etPeitan.getText().toString());
        map.put("financialProperty", etMoneyType.getText().toString());
        map.put("familyInfo", etHome.getText().toString());

        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://crm.example:9002/jt/customer/updateCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response + "");
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                // On code "0" it broadcasts refush_qcq, opens AcquisitionMangerActivity and
                // finishes; any other code leaves the screen open.
                if (info.code.equals("0")) {
                    Intent i = new Intent();
                    i.setAction("refush_qcq");
                    sendBroadcast(i);
                    if (!TextUtils.isEmpty(intType) && intType.equals("home")) {
                        AcquisitionMangerActivity.startIntent(context, "");
                    }
                    AcquisitionMangerActivity.startIntent(context, "");
                    finish();
                }
            }
        });
    }

    /**
     * Deletes the customer by its id; it needs infoBean, so it is reached only through the
     * edit-mode confirmation dialog.
     */
    public void deleteInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", infoBean.id);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://crm.example:9002/jt/customer/deleteCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response + "");
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    Intent i = new Intent();
                    // The "delete" type extra lets refush_qcq listeners tell a delete from other
                    // refreshes.
                    i.putExtra("type", "delete");
                    i.setAction("refush_qcq");
                    sendBroadcast(i);
                    if (!TextUtils.isEmpty(days)) {
                        Intent intent = new Intent();
                        intent.setAction("refush_performancetracking");
                        sendBroadcast(intent);
                        setResult(1);
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Asks the server whether a certificate id already has a customer. A non-empty match list
     * shows a dialog: "继续" only closes it, and "取消" finishes the screen.
     */
    public void chekInfo(String certificateID) {
        Map<String, Object> map = new HashMap<>();
        map.put("certificateID", certificateID);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://crm.example:9002/jt/customer/checkCertificateID", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response + "");
                Gson gson = new Gson();
                TeamListInfo info = gson.fromJson(response.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null && info.response.size() > 0) {
                        new AlertDialog.Builder(NewCustomerActivity.this)
                                .setTitle("提示")//设置对话框标题
                                .setMessage("该客户已创建，是否继续创建？")//设置显示的内容
                                .setPositiveButton("继续", new DialogInterface.OnClickListener() {//添加确定按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//响应事件
                                finish();
                            }
                        }).create().show();
                    }
                }
            }
        });
    }


    /**
     * Inflates the photo and follow-up pop-up layouts once, sends their buttons to onClick and
     * fills the follow-up list, so seeting runs only after the recycler view has been found.
     */
    private void initImgPopView() {
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        revyvlePopipView = getLayoutInflater().inflate(R.layout.me_pop_recycleview, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);

        xrecyclerview = (RecyclerView) revyvlePopipView.findViewById(R.id.xrecyclerview);
        tvRest = revyvlePopipView.findViewById(R.id.tv_rest);
        tvFine = revyvlePopipView.findViewById(R.id.tv_fine);

        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
        tvFine.setOnClickListener(this);
        tvRest.setOnClickListener(this);
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, LinearLayoutManager.VERTICAL);

        seeting();
    }

    /**
     * Source picker: the row index plus one becomes soure, so the second row gives "2".
     */
    private void showView(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("客户来源")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle picker, boolean isCancel, int position, String data) {
                        soure = (position + 1) + "";
                        etInsurancePrice.setText(data);
                    }
                }).show();
    }


    /**
     * Sex picker: the row index becomes the code, so the first row gives "0".
     */
    private void showViewSex(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("性别")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle picker, boolean isCancel, int position, String data) {
                        sex = position + "";
                        tvSex.setText(data);
                    }
                }).show();
    }


    /**
     * Marriage picker: the row index becomes merried, so the first row gives "0".
     */
    private void showViewhun(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("婚姻")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle picker, boolean isCancel, int position, String data) {
                        merried = position + "";
                        tvMerried.setText(data);
                    }
                }).show();
    }


    /**
     * Clears the shared gallery selection so that no other screen gets this screen's leftover
     * pick.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HeadImgUtil.getSelectImgInfos().clear();
    }

    /**
     * Gallery results arrive through HeadImgUtil's shared list rather than onActivityResult. The
     * first path is shown and uploaded, and the list is then cleared, so a later resume does not
     * upload the same image again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("selectimgsize   " + HeadImgUtil.getSelectImgInfos().size());
        if (HeadImgUtil.getSelectImgInfos().size() != 0) {
            Bitmap bitmap = ImageUtils.getSmallBitmap(HeadImgUtil.getSelectImgInfos().get(0));
            ivAvatar.setImageBitmap(bitmap);
            netToAliyun(HeadImgUtil.getSelectImgInfos().get(0));
            HeadImgUtil.getSelectImgInfos().clear();
        }
    }

    /**
     * Uploads into the tempimage/ folder. Only on success is avatarStr set to root plus file name;
     * a failure just logs, and avatarStr keeps its earlier value.
     */
    private void netToAliyun(String path) {
        AliyunUploadUtils.getInstance(NewCustomerActivity.this).uploadPhoto(path, "tempimage/",
                new AliUpLoadCallBack() {
                    @Override
                    public void onSuccess(String RootPath, String descPath, String pathname) {
                        LogUtil.i("RootPathimg      " + RootPath + pathname);
                        avatarStr = RootPath + pathname;
                    }

                    @Override
                    public void onFailure(String msg, OSSException e) {
                        LogUtil.i("RootPathimg   fail " + e.toString());
                    }
                });
    }

    /**
     * Opens the camera directly when the permission is already granted; otherwise it explains
     * first and asks from the dialog.
     */
    private void chekPermission() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestPermission();
        } else {
            toCamera();

        }
    }

    /**
     * A dialog that cannot be cancelled; its positive button requests the camera permission, and
     * the answer comes back in onRequestPermissionsResult.
     */
    private void showDialogTipUserRequestPermission() {

        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(NewCustomerActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    }
                })
                .setNegativeButton("取消",

                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).show();
    }

    /**
     * Dispatches by request code. The camera and crop branches read imageUri, while codes 5, 6 and
     * 0 apply only when the result code equals the request code and carry source, name and label
     * data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            //获取拍摄结果
            try {
                //获取拍摄的照片
                Bitmap bitmap;
                // The stream is closed by try-with-resources once decoding is done; any failure in
                // this block is only printed, and the avatar stays unchanged.
                try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                //显示图片
                ivAvatar.setImageBitmap(bitmap);
                // Uploads a compressed copy of the photo file rather than the bitmap that is
                // shown.
                netToAliyun(ImageUtils.compressImage(imageUri.getPath()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == CROP_SMALL_PICTURE) {
            if (imageUri != null) {
                Bitmap bitmap = decodeUriAsBitmap(imageUri);//decode bitmap
                ivAvatar.setImageBitmap(bitmap);
            } else {
                Log.e("tag", "CROP_SMALL_PICTURE: data = " + data);
            }

        } else if (requestCode == resultCode && requestCode == 5) {
            if (data != null) {
                if (data.getStringExtra("info") != null) {

                    if (data.getStringExtra("info").equals("无")) {
                        soure = "1";
                        etInsurancePrice.setText("无");
                    }
                } else if (data.getSerializableExtra("info") != null) {

                    TeamInfo.UserTarget info = (TeamInfo.UserTarget) data.getSerializableExtra("info");
                    etInsurancePrice.setText(info.name);
                    pid = info.id;
                    pName = info.name;
                    soure = "2";
                }
            }
        } else if (requestCode == resultCode && requestCode == 6) {
            // A contact result fills the name and the phone field, but only when a name is
            // present.
            if (data != null && data.getStringExtra("name") != null) {
                etName.setText(data.getStringExtra("name"));
                etPhoneCode.setText(data.getStringExtra("code"));
            }
        } else if (requestCode == resultCode && requestCode == 0) {
            if (data != null) {
                if (data.getSerializableExtra("labelList") != null) {
                    userCustomLabelList = (List<TeamListInfo.ResponseInfoBean>) data.getSerializableExtra("labelList");
                }
                if (data.getSerializableExtra("userLabel") != null) {
                    userLabelList = (List<String>) data.getSerializableExtra("userLabel");
                }
                if (data.getSerializableExtra("string") != null) {
                    strings = (List<String>) data.getSerializableExtra("string");
                    stringsList = data.getStringArrayListExtra("stringList");
                    labelPositionAdapter = new StringLabelPositionAdapter(context);
                    flowTagLayout.setAdapter(labelPositionAdapter);
                    labelPositionAdapter.refresh(strings);
                    if (!TextUtils.isEmpty(intType) && intType.equals("home")) {
                        postHead();
                    } else if (!TextUtils.isEmpty(intType) && intType.equals("label")) {
                        etidInfo();
                    }
                } else {
                    if (!TextUtils.isEmpty(intType) && intType.equals("home")) {
                        finish();
                    } else if (!TextUtils.isEmpty(intType) && intType.equals("label")) {
                        finish();
                    }
                }
            } else {
                // With no data at all, any launch mode closes the screen, while a normal create
                // stays open.
                if (!TextUtils.isEmpty(intType)) {
                    finish();
                }
            }
        }
    }

    /**
     * Opens the camera only when the first grant result is PERMISSION_GRANTED; otherwise it shows
     * a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCamera();
            } else {
                //提示用户手动打开权限
                Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Asks the system camera to write the full photo to imageUri; the result is read back from
     * that URI under REQUEST_CODE_CAMERA.
     */
    private void toCamera() {
        Intent intents = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置系统相机拍摄照片完成后图片文件的存放地址
        intents.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
        intents.addCategory(Intent.CATEGORY_DEFAULT);
        intents.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intents, REQUEST_CODE_CAMERA);
    }

    /**
     * Returns null when the URI cannot be opened; a null bitmap then clears the avatar view.
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Builds the follow-up model: four groups, each with three level children, all unchecked and
     * all enabled. For example, group index 1 holds the three "跟进" levels.
     */
    private void seeting() {
        list.clear();
        for (int i = 0; i < 4; i++) {
            NewFollowUpInfo.ResponseInfoBean infoBean = new NewFollowUpInfo.ResponseInfoBean();
            if (i == 0) {
                infoBean.title = "待接触";
            } else if (i == 1) {
                infoBean.title = "待面谈";
            } else if (i == 2) {
                infoBean.title = "已面谈";
            } else if (i == 3) {
                infoBean.title = "已成交";
            }
            infoBean.isEnble = true;
            for (int j = 0; j < 3; j++) {
                NewFollowUpInfo.ResponseInfoBean info = new NewFollowUpInfo.ResponseInfoBean();
                if (i == 0) {
                    if (j == 0) {
                        info.title = "高(未拒绝可再约)";
                        info.isCheck = false;
                    } else if (j == 1) {
                        info.title = "中(拒绝可再约)";
                        info.isCheck = false;
                    } else if (j == 2) {
                        info.title = "低(未接通)";
                        info.isCheck = false;
                    }
                } else if (i == 1) {
                    if (j == 0) {
                        info.title = "高(跟进1次)";
                        info.isCheck = false;
                    } else if (j == 1) {
                        info.title = "中(跟进2次)";
                        info.isCheck = false;
                    } else if (j == 2) {
                        info.title = "低(跟进3次以上)";
                        info.isCheck = false;
                    }
                } else if (i == 2) {
                    if (j == 0) {
                        info.title = "高(面谈1次)";
                        info.isCheck = false;
                    } else if (j == 1) {
                        info.title = "中(面谈2次)";
                        info.isCheck = false;
                    } else if (j == 2) {
                        info.title = "低(面谈3次以上)";
                        info.isCheck = false;
                    }
                } else if (i == 3) {
                    if (j == 0) {
                        info.title = "高(再营销1次)";
                        info.isCheck = false;
                    } else if (j == 1) {
                        info.title = "中(再营销2次)";
                        info.isCheck = false;
                    } else if (j == 2) {
                        info.title = "低(再营销3次以上)";
                        info.isCheck = false;
                    }
                }
                infoBean.list.add(info);
            }
            list.add(infoBean);
        }
        newFollowUpAdapter = new NewFollowUpAdapter(context);
        xrecyclerview.setAdapter(newFollowUpAdapter);
        newFollowUpAdapter.refresh(list);
        newFollowUpAdapter.setOnItemViewClickListener(this);
    }

    /**
     * Clears every group and child flag, marks the tapped ones and converts the indexes to 1-based
     * text. For example, group 2 child 0 gives groupPosition "3", positionPosition "1" and the
     * text "已面谈-高(面谈1次)".
     */
    @Override
    public void onViewClick(int groupPosition, int childPosition) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isCheck = false;
            for (int j = 0; j < list.get(i).list.size(); j++) {
                list.get(i).list.get(j).isCheck = false;
            }
        }
        list.get(groupPosition).isCheck = true;

        // The parameter hides the field of the same name, so the 1-based value is written through
        // this.groupPosition and reread from the parameter with minus one.
        groupPosition = groupPosition + 1;
        childPosition = childPosition + 1;
        this.groupPosition = groupPosition + "";
        positionPosition = childPosition + "";
        tvInsuranceLink.setText(list.get(groupPosition - 1).title + "-" + list.get(groupPosition - 1).list.get(childPosition - 1).title);
        list.get(groupPosition - 1).list.get(childPosition - 1).isCheck = true;
        newFollowUpAdapter.notifyDataSetChanged();
    }

    /**
     * With timeType 0 it fills the birthday and the age; otherwise it writes the visit time with a
     * zero-padded hour and minute, so 9 and 5 show as "09:05" after two spaces.
     */
    @Override
    public void onDateSet(Date selectDateTime, int iHour, int iMinute) {
        if (timeType == 0) {
            brithday = selectDateTime.getTime() + "";
            tvBirthday.setText(mFormatter.format(selectDateTime) + "");
            etAge.setText(BirthdayToAgeUtil.BirthdayToAge(mFormatter.format(selectDateTime) + ""));
        } else {
            String hour = iHour < 10 ? "0" + iHour : iHour + "";
            String minute = iMinute < 10 ? "0" + iMinute : iMinute + "";
            tvInsuranceTime.setText(mFormatter2.format(selectDateTime) + "  " + hour + ":" + minute);
        }
    }

    /**
     * The birthday picker's callback; only timeType 0 has any effect, with brithday stored as
     * milliseconds text and the age derived from the slash-formatted date.
     */
    @Override
    public void onDateSet(Date selectDateTime) {
        if (timeType == 0) {
            brithday = selectDateTime.getTime() + "";
            tvBirthday.setText(mFormatter.format(selectDateTime) + "");
            etAge.setText(BirthdayToAgeUtil.BirthdayToAge(mFormatter.format(selectDateTime) + ""));
        }
    }

    /**
     * Loads the product types for this account. A non-empty response selects the first entry as
     * type and title, fills the picker titles and attaches the list; an empty response changes
     * nothing.
     */
    public void getReplyType() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));

        //将要上传的参数转化为json字符串
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://crm.example:9002/jt/BankPremiumTotal/queryProductTypeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response + "");
                Gson gson = new Gson();
                TeamListInfo info = gson.fromJson(response.toString(), TeamListInfo.class);

                monthPerformanceTrackingAdapter = new MonthPerformanceTypeAdapter(context);
                if (info.response != null && info.response.size() > 0) {
                    saleItemInfos = info.response;
                    saleItemInfos.get(0).isCheck = true;
                    type = saleItemInfos.get(0).type;
                    proType = saleItemInfos.get(0).type;
                    tvTitlePayType.setText(saleItemInfos.get(0).title);
                    for (int i = 0; i < saleItemInfos.size(); i++) {
                        stringPayType.add(saleItemInfos.get(i).title);
                    }
                    typeItem();
                }
            }
        });
    }

    /**
     * Must run after saleItemInfos is filled, because the adapter shows that list and reports
     * clicks to onItemClick.
     */
    private void typeItem() {
        recyclerViewType.setAdapter(monthPerformanceTrackingAdapter);
        monthPerformanceTrackingAdapter.refresh(saleItemInfos);
        monthPerformanceTrackingAdapter.setOnItemClickListener(this);
    }

    /**
     * Makes the tapped product type the only checked one and stores it as type; the title text
     * above is not changed.
     */
    @Override
    public void onItemClick(View view, int position) {
        type = saleItemInfos.get(position).type;
        for (int i = 0; i < saleItemInfos.size(); i++) {
            saleItemInfos.get(i).isCheck = false;
        }
        saleItemInfos.get(position).isCheck = true;
        monthPerformanceTrackingAdapter.notifyDataSetChanged();
    }


    /**
     * The picker position indexes listAllLabel directly, since stringGroups was built in the same
     * order. The node choices are rebuilt from the chosen strategy's children, and nodeId and the
     * node text keep their earlier values until a node is picked.
     */
    private void showStrategyView(ArrayList<String> list) {
        new AlertPickerNewSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("营销策略")
                .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerNewSingle picker, boolean isCancel, int position, String data) {
                        strategyId = listAllLabel.get(position).dataId;
                        tvStrategy.setText(listAllLabel.get(position).title);
                        childrenList = listAllLabel.get(position).children;
                        stringsPoint.clear();
                        if (childrenList != null && childrenList.size() > 0) {
                            for (int i = 0; i < childrenList.size(); i++) {
                                stringsPoint.add(childrenList.get(i).title);
                            }
                        }
                    }
                }).show();
    }

    /**
     * Ignores positions past the product list, then stores the chosen type and shows its title.
     */
    private void showPayTypeView(ArrayList<String> list) {
        new AlertPickerNewSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("金额类型")
                .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerNewSingle picker, boolean isCancel, int position, String data) {
                        if (position >= saleItemInfos.size()) return;
                        type = saleItemInfos.get(position).type;
                        tvTitlePayType.setText(saleItemInfos.get(position).title);
                    }
                }).show();
    }

    /**
     * Ignores positions past the node titles, then stores the chosen node's dataId as nodeId and
     * shows its title.
     */
    private void showPointView(ArrayList<String> list) {
        new AlertPickerNewSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("节点")
                .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerNewSingle picker, boolean isCancel, int position, String data) {
                        if (position >= stringsPoint.size()) return;
                        nodeId = childrenList.get(position).dataId;
                        tvInsuranceLink.setText(childrenList.get(position).title);
                    }
                }).show();
    }

    /**
     * Loads the strategy tree. On code "0" with a non-empty list, it preselects the first strategy
     * and its first child node, fills stringGroups and stringsPoint in list order, and sets the
     * node text, which meets the node check in the create flow.
     */
    public void getAllLabel() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));

        //将要上传的参数转化为json字符串
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://crm.example:9002/jt/strategy/customer/searchConditionList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response + "");
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        listAllLabel = info.response.strategyNodeList;
                        if (listAllLabel != null && listAllLabel.size() > 0) {
                            tvStrategy.setText(listAllLabel.get(0).title);
                            childrenList = listAllLabel.get(0).children;
                            strategyId = listAllLabel.get(0).dataId;
                            for (int i = 0; i < listAllLabel.size(); i++) {
                                stringGroups.add(listAllLabel.get(i).title);
                            }

                            if (childrenList != null && childrenList.size() > 0) {
                                nodeId = childrenList.get(0).dataId;
                                tvInsuranceLink.setText(childrenList.get(0).title);
                                for (int i = 0; i < childrenList.size(); i++) {
                                    stringsPoint.add(childrenList.get(i).title);
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
