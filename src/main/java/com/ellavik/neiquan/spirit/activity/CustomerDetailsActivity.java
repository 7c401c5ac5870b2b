/*
 * Shows one customer's details. onCreate reads userId and an optional uUserId from the launching
 * intent, binds the views with ButterKnife, places a SalesSupportFragment in ll_content, and posts
 * a JSON request for the customer's info. The response fills the avatar, name, birthday and
 * hidden-flag icon, and it stores the bean that the edit button later passes to
 * NewCustomerActivity. A receiver is registered in onCreate and unregistered in onDestroy; it
 * re-runs the request on "refush_qcq" broadcasts unless their type extra is "delete".
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.fragment.SalesSupportFragment;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailsActivity extends BaseActivity implements View.OnClickListener{
    private Context context = this;
    /**
     * userId is sent as customerId and handed to the fragment, and uUserId is compared with the
     * stored account to decide whether the birthday is masked.
     */
    private String userId;
    private String uUserId;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_source)
    TextView tvSource;

    @BindView(R.id.tv_edit)
    ImageView tvEdit;

    @BindView(R.id.iv_ishind)
    ImageView ivIsHide;

    private FragmentManager fm;
    private FragmentTransaction ft;
    private List<Fragment> fragments = new ArrayList<>();
    private SalesSupportFragment salesSupportFragment;
    private TextView[] tabs = new TextView[3];

    private TeamInfo baseBean = new TeamInfo();
    /**
     * Starts as an empty bean, so the edit button has something to pass before the request
     * returns; a successful response replaces it.
     */
    private TeamInfo.ResponseInfoBean infoBean = new TeamInfo.ResponseInfoBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, and paired with the unregister in onDestroy, so
        // each create is matched by exactly one release.
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_customer_details);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Binding has to follow setContentView, because the binding searches the decor view for
        // required ids.
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        uUserId = getIntent().getStringExtra("uUserId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("详情");

        salesSupportFragment = new SalesSupportFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("userId", userId);
        // The customer id and the type "details" are set as the fragment's arguments before it is
        // attached, so the fragment can read them once it is created.
        bundle1.putString("type", "details");
        salesSupportFragment.setArguments(bundle1);
        // commitAllowingStateLoss lets the transaction go through even if the activity's state was
        // already saved; the cost is that the change can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, salesSupportFragment).commitAllowingStateLoss();

        getInfo();
    }

    @OnClick({R.id.title_back, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_edit:
                // infoBean starts non-null, so a tap before the response arrives opens the editor
                // with an empty bean.
                if (infoBean != null)
                    NewCustomerActivity.startIntent(context, infoBean);
                break;
        }
    }

    /**
     * The context is cast to Activity before startActivity, so passing a non-Activity context
     * throws ClassCastException.
     */
    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, CustomerDetailsActivity.class);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String userId, String uUserId) {
        Intent intent = new Intent(context, CustomerDetailsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("uUserId", uUserId);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String userId, String uUserId, String info) {
        Intent intent = new Intent(context, CustomerDetailsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("uUserId", uUserId);
        intent.putExtra("info", info);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Builds a one-entry map {customerId: userId}, turns it into JSON with Gson, parses it into
     * the inherited myJsonObject, and posts that object. The callback updates the views on
     * success.
     */
    public void getInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", userId);
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/customer/queryCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                baseBean = new Gson().fromJson(result.toString(), TeamInfo.class);
                // Only code "0" with a non-null response updates the bean and views; any other
                // reply leaves the previous data on screen.
                if (baseBean.code.equals("0") && baseBean.response != null) {
                    infoBean = baseBean.response;
                    GlideUtil.glideImgRound(context, infoBean.headImg, ivAvatar);
                    tvName.setText(infoBean.name);
                    if(!TextUtils.isEmpty(infoBean.birthday)){
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // birthday is parsed as a long of epoch milliseconds and formatted as
                        // year-month-day in the device's default time zone; a non-numeric value
                        // throws NumberFormatException.
                        tvSource.setText("生日：" + sdf.format(Long.valueOf(infoBean.birthday)));
                    }

                    // An isHide value of "2" shows the check icon. When uUserId also equals the
                    // account stored in spUtil, the birthday set above is overwritten with a
                    // masked line.
                    if (!TextUtils.isEmpty(infoBean.isHide) && infoBean.isHide.equals("2")) {
                        ivIsHide.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                        if (!TextUtils.isEmpty(uUserId) && uUserId.equals(MyApplication.spUtil.get("account"))) {
                            tvSource.setText("生日：***********");
                            if (fragments.size() > 1) {
                                fragments.remove(1);
                            }
                        }

                    }

                }
            }
        });
    }

    private void getData() {

    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_qcq");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Reloads the details on refresh broadcasts, except for deletions
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            if (intent.getAction().equals("refush_qcq")) {
                // A "delete" type returns without reloading; any other type, or no type at all,
                // re-requests the details through getInfo.
                if (intent != null && intent.getStringExtra("type") != null && intent.getStringExtra("type").equals("delete")) {
                    return;
                } else {
                    getInfo();
                }

            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate; leaving it out would keep the receiver,
        // and with it this activity, registered after destruction.
        unregisterReceiver(mBroadcastReceiver);
    }

}
