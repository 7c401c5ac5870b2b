/*
 * Drives the sign-in screen. The user enters an account with either a password or an SMS code,
 * must tick the agreement box, and then one of two login requests is sent: onClick routes password
 * mode to netLogin and code mode to toLogin. On success the returned user fields are written to
 * MyApplication.spUtil, two follow-up JSON posts (isShowBigLecture and registerIm) are fired,
 * MainActivity is started, and this screen removes the MyApplication registry entry it added in
 * onCreate. A tap on the environment label flips MyApplication's isCs flag and persists it. The
 * JSON requests each build their body in the inherited myJsonObject field just before posting.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.LoginBean;
import com.ellavik.neiquan.spirit.info.StringBean;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.UserInfo;
import com.ellavik.neiquan.spirit.util.CodeUtil;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * Minimum gap, in milliseconds of SystemClock.uptimeMillis, between two accepted taps on the
     * environment label.
     */
    private static final long CLICK_INTERVAL_TIME = 300L;
    private static final String TAG = "LoginActivity";
    /**
     * Static, so the last accepted tap time is shared by every instance of this screen and
     * survives a recreated activity.
     */
    private static long lastClickTime;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.login_login)
    TextView login;

    @BindView(R.id.iv_check)
    ImageView ivCheck;

    @BindView(R.id.tv_xieyi)
    TextView tvXieYi;

    @BindView(R.id.register_getcode)
    TextView getcode;

    @BindView(R.id.login_phone)
    EditText phone;

    @BindView(R.id.login_psw)
    EditText psw;

    @BindView(R.id.login_change)
    TextView tvChange;

    @BindView(R.id.tv_title_pwd)
    TextView tvTitlePwd;

    @BindView(R.id.tv_title_phone)
    TextView tvTitlePhone;

    @BindView(R.id.login_register)
    TextView register;

    @BindView(R.id.login_forgetpsw)
    TextView forgetpsw;

    @BindView(R.id.login_ip)
    EditText etIp;

    @BindView(R.id.tv_huanjing)
    TextView tvHuanjing;

    /**
     * Holds this activity; used for toasts, dialogs, navigation and the Activity cast in
     * startIntent.
     */
    private Context context = this;


    /**
     * Agreement checkbox state; it starts false, so login is refused until iv_check has been
     * tapped.
     */
    private boolean isCheck = false;
    /**
     * True while the screen is in SMS-code mode; it changes only in the login_change branch,
     * together with loginType.
     */
    private boolean isCode = false;
    private boolean progressShow;
    //"1"验证码，"2"密码
    private String loginType = "2";//默认密码登录
    private boolean isCeshi = false;  //是否是测试环境


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_login);

        // Registers this activity in MyApplication under its class name; both login success paths
        // remove the same entry after starting MainActivity.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        MyApplication.spUtil.put("isfirst2apppppppp", "3");
        // Clears the stored account each time this screen is created, so it stays empty until one
        // of the login callbacks writes a new one.
        MyApplication.spUtil.put("account", "");
        MyApplication.spUtil.get("isfirst2apppppppp");

        // Binding must happen before initView, which uses the bound views; calling initView first
        // would hit null fields.
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only forwards to the base class; no permission result is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void initView() {
        super.initView();
        back.setVisibility(View.GONE);
        title.setText("登录");
        TextUtils.isEmpty(MyApplication.spUtil.get("logo"));
        // Spans are placed by character offset into this exact string: "我已阅读并同意" fills indices
        // 0–6, so 《服务协议》 is 7–12 and 《隐私协议》 is 14–19. setSpan ends are exclusive, hence 7–13 and
        // 14–20. Any change to the wording needs these offsets recomputed.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意《服务协议》和《隐私协议》");
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Both spans pass the same "3" argument and differ only in title and page.
                HtmlNoXActivity.startIntent(context, "3", "用户协议", "http://app.example:8080/android/jt/user_agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the base link styling, then sets colour color3b97fb and removes the
                // underline; span2 repeats this so both links look alike.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color3b97fb));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HtmlNoXActivity.startIntent(context, "3", "隐私政策", "http://app.example:8080/android/jt/agreement.html");

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color3b97fb));
                ds.setUnderlineText(false);
            }
        };

        builder.setSpan(span, 7, 13, 0);
        builder.setSpan(span2, 14, 20, 0);

        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpans.
        tvXieYi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieYi.setText(builder, TextView.BufferType.SPANNABLE);

        // Only the test case is written at startup; otherwise the label keeps its layout text
        // until the first toggle.
        if (MyApplication.getIntance().isCs) {
            tvHuanjing.setText("现在是测试环境");
            tvHuanjing.setTextColor(context.getResources().getColor(R.color.color3b97fb));
        }

        tvHuanjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce example: with a tap accepted at 1000 ms, a tap at 1200 ms gives 200 <
                // 300 and is dropped without updating lastClickTime, while a tap at 1300 ms is
                // accepted.
                long uptimeMillis = SystemClock.uptimeMillis();
                if ((uptimeMillis - lastClickTime) < CLICK_INTERVAL_TIME) {
                    Log.d("btn listener:", "btn is doubleClicked!");
                    return;
                }
                lastClickTime = uptimeMillis;

                Log.d("btn listener:", "btn is clicked!");
                // Flips the in-memory isCs flag and writes the matching "isCs" string to spUtil,
                // so the choice is applied now and also stored.
                if (!MyApplication.getIntance().isCs) {
                    MyApplication.getIntance().isCs = true;
                    ToastUtil.showCompletedToast(context, "切换测试环境");
                    MyApplication.spUtil.put("isCs", "true");
                    tvHuanjing.setText("现在是测试环境");
                    tvHuanjing.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                } else {
                    MyApplication.getIntance().isCs = false;
                    ToastUtil.showCompletedToast(context, "切换正式环境");
                    tvHuanjing.setText("现在是正式环境");
                    MyApplication.spUtil.put("isCs", "false");
                    tvHuanjing.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        });

    }

    @OnClick({R.id.login_register, R.id.login_login, R.id.iv_check, R.id.register_getcode, R.id.login_forgetpsw, R.id.login_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_register://注册
                RegisterActivity.startIntent(context);
                break;
            case R.id.login_login://登录
                // First gate: ValidatorUtil.isEmptyMore over the trimmed phone and password or
                // code text.
                if (ValidatorUtil.isEmptyMore(phone.getText().toString().trim(), psw.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请完善输入信息");
                } else {

                    // The message depends on the mode: "1" asks for a code, and any other value
                    // shows the password-length hint.
                    if (TextUtils.isEmpty(psw.getText().toString().trim())) {
                        if (loginType.equals("1")) {
                            ToastUtil.showMust(context, "请输入验证码");
                        } else {
                            ToastUtil.showMust(context, "密码长度为6-20位字符");
                        }
                        return;
                    }

                    // Order of checks: agreement ticked, then the Util.isFastClick gate, then the
                    // mode-specific checks. An unticked box only shows a toast and sends nothing.
                    if (isCheck) {
                        // A false result from Util.isFastClick ends the tap here; the getcode case
                        // uses the same method in the same sense and proceeds only on true.
                        if (!Util.isFastClick()) {
                            return;
                        }
                        // Password mode checks the length with ValidatorUtil.isPswLength and then
                        // calls netLogin; code mode calls toLogin, which sends the text as
                        // verCode. Both pass an empty push id.
                        if (loginType.equals("2")) {
                            if (!ValidatorUtil.isPswLength(psw.getText().toString().trim())) {
                                ToastUtil.showMust(context, "密码长度为6-20位字符");
                                return;
                            }
                            netLogin("");
                        } else {
                            toLogin("");
                        }

                    } else {
                        ToastUtil.showMust(context, "请点击同意协议");
                    }
                }
                break;

            case R.id.iv_check://是否同意协议
                // The flag and the icon change together here: blue when ticked, gray when not.
                if (isCheck) {
                    isCheck = false;
                    ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_shanchu_gray));
                } else {
                    isCheck = true;
                    ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_shanchu_blue));

                }
                break;
            case R.id.register_getcode://获取验证码
                // The phone must pass ValidatorUtil.isMobile before a code is requested; otherwise
                // only a toast is shown.
                if (Util.isFastClick()) {
                    if (ValidatorUtil.isMobile(phone.getText().toString().trim())) {
                        getCode(phone.getText().toString().trim());
                    } else {
                        ToastUtil.showMust(context, "手机号输入不正确");
                    }
                }
                break;
            case R.id.login_forgetpsw://忘记密码
                // Passes the untrimmed phone text to the reset screen.
                ForgetPswActivity.startIntent(context, phone.getText().toString());
                break;
            case R.id.login_change://切换方式
                // isCode and loginType are set as a pair: true with "1" for code mode, false with
                // "2" for password mode. A null transformation shows the typed code as plain text,
                // and PasswordTransformationMethod masks it again.
                if (isCode) {
                    getcode.setVisibility(View.GONE);
                    forgetpsw.setVisibility(View.VISIBLE);
                    tvTitlePhone.setText("账号");
                    tvTitlePwd.setText("密码");
                    phone.setHint("请输入您的账号");
                    psw.setHint("请输入您的密码");
                    tvChange.setText("切换到验证码登录");
                    psw.setTransformationMethod(new PasswordTransformationMethod());
                    isCode = false;
                    loginType = "2";
                } else {
                    forgetpsw.setVisibility(View.GONE);
                    tvTitlePhone.setText("手机号");
                    tvTitlePwd.setText("验证码");
                    getcode.setVisibility(View.VISIBLE);
                    phone.setHint("请输入您的手机号");
                    psw.setHint("请输入您的验证码");
                    tvChange.setText("切换到密码登录");
                    isCode = true;
                    psw.setTransformationMethod(null);
                    loginType = "1";
                }
                break;

            default:
                break;
        }
    }

    /**
     * Requests an SMS code for the given phone. Gson turns the map into JSON text, which is parsed
     * into myJsonObject and sent by postJsonLis. loginType in this body is fixed at "2" whatever
     * the current mode.
     */
    public void getCode(String phone) {

        Map<String, String> topics = new HashMap<>();
        topics.put("phone", phone);
        topics.put("loginType", "2");
        String liststr = new Gson().toJson(topics);
        try {
            myJsonObject = new JSONObject(liststr);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        VolleyUtil.postJsonLis(context, "http://app.example:9002/jt/team_login/pushCode.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                StringBean bean = new Gson().fromJson(json.toString(), StringBean.class);
                // Only a "0" code hands the getcode view to CodeUtil.startCodePlay; any other code
                // leaves the button unchanged.
                if (bean.code.equals("0")) {
                    CodeUtil.getInstance().startCodePlay(getcode, context);
                }
            }
        });


    }

    /**
     * Password login through VolleyUtil.post, with form parameters supplied by the OnPostListener
     * below. Here initUm runs before the request, whereas toLogin calls it only after a "0"
     * response. registerId is sent as pushtoken; onClick passes "".
     */
    private void netLogin(final String registerId) {

        LogUtil.i("http://app.example:8080/telephone-operator/ulogin/userlogin.do");
        DialogUtil.showLoading(context, false);
        MyApplication.instance().initUm();

        VolleyUtil.post(context, "http://app.example:8080/telephone-operator/ulogin/userlogin.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                UserInfo user = info.getUser();

                // number and identity are written only when non-empty, so previously stored values
                // survive a response without them.
                if (!TextUtils.isEmpty(info.getNumber())) {
                    MyApplication.spUtil.put("number", info.getNumber());
                }
                if (!TextUtils.isEmpty(info.getIdentity())) {
                    MyApplication.spUtil.put("identity", info.getIdentity());
                }

                // With a null user nothing further happens: there is no navigation and the screen
                // stays open.
                if (user != null) {
                    try {
                        // Any exception in this block is caught and printed, which stops the
                        // remaining steps, navigation included, without a message to the user.
                        MyApplication.spUtil.put("token", user.getToken());
                        MyApplication.spUtil.put("account", user.getAccount());
                        MyApplication.spUtil.put("userState", user.getUserState());
                        MyApplication.spUtil.put("headimg", user.getHeadpic());

                        MyApplication.spUtil.put("limit_time", user.getExpireTime());
                        MyApplication.spUtil.put("phone", user.getPhone());
                        MyApplication.spUtil.put("nickname", user.getNickname());
                        MyApplication.spUtil.put("companyType", user.getCompanyType());
                        MyApplication.spUtil.put("corporateName", user.getCorporateName());

                        // isShowBig reads account and companyType back from spUtil rather than
                        // from its arguments, so these puts must come before it.
                        isShowBig(user.getAccount(), user.getCompanyType());
                        registerTM(user.getAccount());


                        MainActivity.startIntent(context);

                        // Removes the entry added in onCreate, after MainActivity has been
                        // started.
                        MyApplication.delete(ProjectUtil.getClassName(LoginActivity.this));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters accumulate in the shared VolleyUtil.PostValues, and the value
                // returned by the final put is what this listener hands back.
                VolleyUtil.PostValues.put("pushType", "2");
                VolleyUtil.PostValues.put("phone", phone.getText().toString().trim());
                LogUtil.i("regiserId============================" + registerId);
                VolleyUtil.PostValues.put("pushtoken", registerId);
                return VolleyUtil.PostValues.put("password", psw.getText().toString().trim());
            }
        });

    }


    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Asks the server whether the big-lecture entry should show and stores the response flag as
     * "isShowBigLecture", but only on a "0" code. Both parameters are ignored; userId and orgCode
     * come from the stored "account" and "companyType". Malformed JSON is caught and printed.
     */
    public void isShowBig(String id, String identity) {
        Map<String, String> topics = new HashMap<>();
        topics.put("userId", MyApplication.spUtil.get("account"));
        topics.put("orgCode", MyApplication.spUtil.get("companyType"));

        String liststr = new Gson().toJson(topics);
        try {
            myJsonObject = new JSONObject(liststr);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        VolleyUtil.postJsonLis(context, "http://app.example:9002/jt/team_login/isShowBigLecture", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    TeamInfo bean = gson.fromJson(json.toString(), TeamInfo.class);
                    if (bean.code.equals("0")) {
                        MyApplication.spUtil.put("isShowBigLecture",bean.response.isShowBigLecture);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the login fields as a form-encoded body through a new OkHttpClient. enqueue is
     * asynchronous, and both callbacks run on an OkHttp worker thread, so any UI update added
     * there must be posted to the main thread. The response is only logged.
     */
    private void login() {
        /**
         * 请求参数以key-value对的形式，在post请求体中进行请求；
         * 请求的MediaType为"application/x-www-form-urlencoded"
         */
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .build();
        FormBody formBody = new FormBody.Builder()
                .add("pushType", "2")
                .add("phone", phone.getText().toString().trim())//手机号
                .add("loginType", loginType)
                .add("password", psw.getText().toString().trim())
                .build();


        Request request = new Request.Builder()
                .url("http://app.example:9002/jt/team_login/login")
                .post(formBody)
                .addHeader("Content-Type", "application/json")
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i("aa", "post请求成功" + response);
            }
        });
    }

    /**
     * Posts the user id to registerIm; the reply is parsed into TeamInfo, with JsonSyntaxException
     * caught, and nothing else is done with it.
     */
    public void registerTM(String id) {

        Map<String, String> topics = new HashMap<>();
        topics.put("userId", id);
        String liststr = new Gson().toJson(topics);
        try {
            myJsonObject = new JSONObject(liststr);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        VolleyUtil.postJsonLis(context, "http://app.example:9002/jt/team_login/registerIm", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    TeamInfo bean = gson.fromJson(json.toString(), TeamInfo.class);
                    bean.code.equals("0");
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * JSON login used for code mode. The text field is sent as verCode when loginType is "1" and
     * as password otherwise; the rigesterId argument is not put into the body.
     */
    public void toLogin(String rigesterId) {
        Map<String, String> topics = new HashMap<>();
        topics.put("pushType", "2");
        topics.put("phone", phone.getText().toString().trim());
        topics.put("loginType", loginType);
        if (loginType.equals("1")) {
            topics.put("verCode", psw.getText().toString().trim());
        } else {
            topics.put("password", psw.getText().toString().trim());
        }
        String liststr = new Gson().toJson(topics);
        // the request body holds the password or code, so it is not logged
        LogUtil.i("url====http://app.example:9002/jt/team_login/login");
        try {
            myJsonObject = new JSONObject(liststr);

        } catch (JSONException e) {
            e.printStackTrace();

        }

        VolleyUtil.postJsonLis(context, "http://app.example:9002/jt/team_login/login", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                // the response holds the token and password, so it is not logged
                Log.i("aa", "post请求成功");

                Gson gson = new Gson();
                LoginBean bean = gson.fromJson(json.toString(), LoginBean.class);
                // Only a "0" code continues; any other response leaves the screen as it is, with
                // no message.
                if (bean.code.equals("0")) {

                    MyApplication.instance().initUm();

                    LoginBean.Info user = bean.response.user;

                    if (!TextUtils.isEmpty(bean.response.number)) {
                        MyApplication.spUtil.put("number", bean.response.number);
                    }
                    if (!TextUtils.isEmpty(bean.response.identity)) {
                        MyApplication.spUtil.put("identity", bean.response.identity);
                    }

                    // As in netLogin, a null user stops the flow before any stored values change,
                    // apart from number and identity.
                    if (user != null) {
                        try {
                            MyApplication.spUtil.put("token", user.token);
                            MyApplication.spUtil.put("account", user.account);
                            MyApplication.spUtil.put("userState", user.userState);
                            MyApplication.spUtil.put("headimg", user.headpic);

                            MyApplication.spUtil.put("limit_time", user.expireTime);
                            MyApplication.spUtil.put("phone", user.phone);
                            MyApplication.spUtil.put("nickname", user.nickname);
                            MyApplication.spUtil.put("companyType", user.companyType);
                            MyApplication.spUtil.put("corporateName", user.corporateName);

                            MyApplication.spUtil.put("studyTime",user.studyTime);


                            // Clears any stored "pwd" value on each successful login through this
                            // path.
                            MyApplication.spUtil.put("pwd","");

                            // Keeps the nickname in MyApplication memory as well as in spUtil.
                            MyApplication.currentUserNick = user.nickname;

                            isShowBig(user.account, user.companyType);
                            registerTM(user.account);

                            // Drops any registry entry named "MainActivity" before launching a new
                            // one; this screen's own entry is removed afterwards.
                            MyApplication.delete("MainActivity");
                            MainActivity.startIntent(context);

                            MyApplication.delete(ProjectUtil.getClassName(LoginActivity.this));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }
            }
        });
    }
}
