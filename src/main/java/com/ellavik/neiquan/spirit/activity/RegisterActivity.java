/*
 * Drives a phone-number sign-up screen where the user requests an SMS code, then submits phone,
 * code and a password typed twice. onClick validates input locally and dispatches to getCode or
 * toLogin. Each of those builds a JSON body from a HashMap via Gson and posts it through
 * VolleyUtil.postJsonLis, reacting in a success callback. A successful sign-up stores the returned
 * user fields in MyApplication.spUtil and asks MyApplication to delete recorded pages. The code
 * countdown owned by the CodeUtil singleton is started on the get-code button and stopped in
 * onDestroy; the inherited myJsonObject field carries each request body.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.LoginBean;
import com.ellavik.neiquan.spirit.info.StringBean;
import com.ellavik.neiquan.spirit.info.UserInfo;
import com.ellavik.neiquan.spirit.util.CodeUtil;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    /**
     * Casts the given context to Activity to start the screen, so callers must pass an Activity;
     * any other Context fails with ClassCastException.
     */
    public static void startIntent(Context context){
        Intent intent = new Intent(context, RegisterActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.register_phone)
    EditText phone;
    @BindView(R.id.register_code)
    EditText code;
    @BindView(R.id.register_getcode)
    TextView getcode;
    @BindView(R.id.register_psw)
    EditText psw;
    @BindView(R.id.register_confirmpsw)
    EditText confirmpsw;
    @BindView(R.id.register_register)
    TextView register;

    private static final String TAG = "RegisterActivity";
    /**
     * Set to this activity in onCreate and used as the Context for toasts, requests and CodeUtil;
     * it is null before onCreate runs.
     */
    private Context context;

    private boolean progressShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = RegisterActivity.this;
        setContentView(R.layout.me_act_register);
        ButterKnife.bind(this);
        initView();
        // The same ProjectUtil.getClassName key is passed to MyApplication.delete after a
        // successful sign-up.
        MyApplication.add(ProjectUtil.getClassName(context), RegisterActivity.this);// 按名字记录当前页面
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("注册");
    }

    @OnClick({R.id.title_back, R.id.register_getcode, R.id.register_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.register_getcode:
                // The code request is only sent when Util.isFastClick() returns true; otherwise
                // the tap is ignored with no toast.
                if (Util.isFastClick()) {
                    if (ValidatorUtil.isMobile(phone.getText().toString().trim())) {
                        getCode(phone.getText().toString().trim());
                    } else {
                        ToastUtil.showMust(context, "手机号输入不正确");
                    }
                }
                break;
            case R.id.register_register:
                // Checks run in a fixed order and the first failure picks the toast: the
                // isEmptyMore check on all four trimmed fields, then equality of the two
                // passwords, then the 6-20 length rule. For example, passwords "abc123" and
                // "abc124" stop at the mismatch toast, and length is never checked.
                if (!ValidatorUtil.isEmptyMore(
                        phone.getText().toString().trim(),
                        code.getText().toString().trim(),
                        psw.getText().toString().trim(),
                        confirmpsw.getText().toString().trim())) {
                    if (psw.getText().toString().trim().equals(confirmpsw.getText().toString().trim())) {
                        if (ValidatorUtil.isPswLength(psw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                            // Passes an empty push token, so the request's pushtoken field is sent
                            // as an empty string.
                            toLogin("");
                        } else {
                            ToastUtil.showMust(context, "密码长度为6-20位字符");
                        }
                    } else {
                        ToastUtil.showMust(context, "两次密码输入不一致");
                    }
                } else {
                    ToastUtil.showMust(context, "请完善输入信息");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Form-style post whose success listener reads the BaseInfo user and, when present, saves
     * token, account, state, avatar and expiry into spUtil, then deletes the login page and this
     * page from MyApplication's records; nothing happens when getUser() returns null.
     */
    private void netRegister(final String registerId) {
        VolleyUtil.post(
                context,
                "http://backend.example:8080/telephone-operator/ulogin/register.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        UserInfo userInfo = baseInfo.getUser();
                        if (userInfo != null) {
                            MyApplication.spUtil.put("token", userInfo.getToken());
                            MyApplication.spUtil.put("account", userInfo.getAccount());
                            MyApplication.spUtil.put("userState", userInfo.getUserState());
                            MyApplication.spUtil.put("headimg", userInfo.getHeadpic());
                            MyApplication.spUtil.put("limit_time", userInfo.getExpireTime());

                            MyApplication.delete("LoginActivity");
                            MyApplication.delete(ProjectUtil.getClassName(context));
                        }
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // PostValues is accessed statically on VolleyUtil, so every request built
                        // this way fills the same collection; the method returns what the last put
                        // call yields.
                        VolleyUtil.PostValues.put("pushType", "2");
                        VolleyUtil.PostValues.put("phone", phone.getText().toString().trim());
                        VolleyUtil.PostValues.put("pushtoken", registerId);
                        VolleyUtil.PostValues.put("verCode", code.getText().toString().trim());
                        return VolleyUtil.PostValues.put("password", psw.getText().toString().trim());
                    }
                }
        );
    }


    /**
     * 获取验证码
     */
    private void netGetcode(final String phoneText) {
        VolleyUtil.post(
                context,
                "http://backend.example:9002/jt/team_login/pushCode.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        Log.e("-----", "----返回的信息----"+baseInfo.toString());
                        // The countdown is only started once the server replies through the
                        // success listener.
                        CodeUtil.getInstance().startCodePlay(getcode, context);
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues.put("phone", phoneText);
                    }
                }
        );
    }

    /**
     *获取验证码
     **/
    public void getCode(final String phoneNum){
        // The phone map is serialised with Gson and reparsed into a JSONObject because postJsonLis
        // takes a JSONObject body; loginType "1" is also sent by toLogin.
        Map<String,String> map=new HashMap<>();
        map.put("phone",phoneNum);
        map.put("loginType","1");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:9002/jt/team_login/pushCode.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String baseInfo) {
                Log.i("aa","post请求成功"+baseInfo);
                // Dismisses the loading dialog through DialogUtil before parsing the reply.
                DialogUtil.dismissLoading();
                Gson gson=new Gson();
                StringBean info=gson.fromJson(baseInfo.toString(),StringBean.class);
                // The countdown starts only when the reply's code is the string "0"; any other
                // code leaves the button unchanged with no message. equals is called on info.code,
                // so the reply must carry a code.
                if(info.code.equals("0")){
                CodeUtil.getInstance().startCodePlay(getcode, context);
                }
            }
        });
    }
    /**
     * 注册跳转 登陆
     **/
    public void toLogin(String pushToken){

        // Sends the sign-up fields as one JSON body to the login endpoint: push type "2", phone,
        // push token, loginType "1", SMS code and password.
        Map<String,String> map=new HashMap<>();
        map.put("pushType","2");
        map.put("phone",phone.getText().toString().trim());
        map.put("pushtoken",pushToken);
        map.put("loginType","1");
        map.put("verCode",code.getText().toString().trim());
        map.put("password",psw.getText().toString().trim());

        Gson gson = new Gson();
        String json = gson.toJson(map);

        try {
            myJsonObject=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:9002/jt/team_login/login", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String baseInfo) {
                Log.i("aa","post请求成功");
                LoginBean info=new Gson().fromJson(baseInfo.toString(),LoginBean.class);
                // Only code "0" counts as success; any other code shows the failure toast.
                if(info.code.equals("0")){

                    LoginBean.Info user = info.response.user;
                    // number and identity are saved only when non-empty, so a previously stored
                    // value survives an empty reply.
                    if(!TextUtils.isEmpty(info.response.number)){
                        MyApplication.spUtil.put("number", info.response.number);
                    }
                    if(!TextUtils.isEmpty(info.response.identity)){
                        MyApplication.spUtil.put("identity",info.response.identity);
                    }

                    // If user is null, nothing more is stored and no toast appears, although
                    // number and identity may already have been saved.
                    if (user != null) {
                        try{
                            MyApplication.spUtil.put("token", user.token);
                            MyApplication.spUtil.put("account", user.account);
                            MyApplication.spUtil.put("userState", user.userState);
                            MyApplication.spUtil.put("headimg", user.headpic);
                            MyApplication.spUtil.put("limit_time", user.expireTime);
                            MyApplication.spUtil.put("phone", user.phone);
                            MyApplication.spUtil.put("nickname", user.nickname);
                            MyApplication.spUtil.put("companyType", user.companyType);
                            MyApplication.spUtil.put("corporateName", user.corporateName);
                            MyApplication.spUtil.put("studyTime", user.studyTime);
                            // The stored password is cleared to an empty string rather than saved.
                            MyApplication.spUtil.put("pwd", "");
                            MyApplication.currentUserNick=user.nickname;

                            // Pages are deleted only after every preference write succeeds; an
                            // exception from any put skips the deletes and shows the failure
                            // toast, leaving earlier writes in place.
                            MyApplication.delete("MainActivity");
                            MyApplication.delete(ProjectUtil.getClassName(RegisterActivity.this));

                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtil.showMust(context, "注册失败");
                        }
                    }
                } else {
                    ToastUtil.showMust(context, "注册失败");
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with startCodePlay so that the CodeUtil singleton's countdown is stopped when
        // this screen is destroyed.
        CodeUtil.getInstance().stopCodePlay();
    }
}
