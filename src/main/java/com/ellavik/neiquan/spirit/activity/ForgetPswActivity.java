/*
 * Runs the password-recovery screen: the user's phone number, SMS code and a new password typed
 * twice are checked locally and then posted as JSON to the backend. A prefilled number may arrive
 * in the "phone" extra that startIntent sets. The code button disables itself and sends a code
 * request. A reply with code "0" starts CodeUtil on that button, and any other reply re-enables
 * it. The submit button runs the local checks in order before getPassWord posts the reset, and
 * onDestroy stops CodeUtil.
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
import com.ellavik.neiquan.spirit.info.StringBean;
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

/**
 * 功能：忘记密码界面
 */
public class ForgetPswActivity extends BaseActivity {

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

    /**
     * Set to this in onCreate before the registration and binding calls that read it. The
     * anonymous listeners below use it as their Context.
     */
    private Context context;
    /**
     * Phone number handed in through the "phone" extra. It is null or empty when none was given,
     * and then the phone field stays blank.
     */
    private String phoneStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.me_act_register);
        // Registers this screen with MyApplication under its class name. The success path of
        // getPassWord deletes the entry under the same key.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Binding must follow setContentView, because the binding looks views up in the window's
        // decor view.
        ButterKnife.bind(this);
        phoneStr = getIntent().getStringExtra("phone");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        // The layout is the registration one, so the title and the button label are replaced to
        // fit the recovery flow.
        title.setText("找回密码");
        register.setText("提交");
        if (!TextUtils.isEmpty(phoneStr)) {
            phone.setText(phoneStr);
        }
    }

    @OnClick({R.id.title_back, R.id.register_getcode, R.id.register_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.register_getcode:
                // The request only goes out when Util.isFastClick returns true. Otherwise the tap
                // is ignored with no message.
                if (Util.isFastClick()) {
                    if (ValidatorUtil.isMobile(phone.getText().toString().trim())) {
                        // Disabled before the request so repeated taps can't send more code
                        // requests. The failure branch in getCode turns it back on.
                        getcode.setClickable(false);
                        getCode(phone.getText().toString().trim());
                    } else {
                        ToastUtil.showMust(context, "手机号输入不正确");
                    }
                }
                break;
            case R.id.register_register:
                // Checks run in order and stop at the first failure, each with its own toast: any
                // empty field, then mismatching passwords, then length. For example, "abc123" and
                // "abc124" get the mismatch toast and never reach the length check.
                if (ValidatorUtil.isEmptyMore(phone.getText().toString().trim(), code.getText().toString().trim(), psw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请完善输入信息");
                } else {
                    if (psw.getText().toString().trim().equals(confirmpsw.getText().toString().trim())) {
                        // Going by its message, passwords must be 6 to 20 characters. Both entries
                        // are passed, though they are equal by this point.
                        if (ValidatorUtil.isPswLength(psw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                            // The phone number is passed trimmed. The other three fields are read
                            // again inside getPassWord.
                            getPassWord(phone.getText().toString().trim());
                        } else {
                            ToastUtil.showMust(context, "密码长度为6-20位字符");
                        }
                    } else {
                        ToastUtil.showMust(context, "两次密码输入不一致");
                    }
                }
                break;
        }
    }

    /*找回密码*/
    private void netForgetPsw() {
        VolleyUtil.post(context, "http://backend.example:8080/telephone-operator/ulogin/forgotPassword.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                MyApplication.delete(ProjectUtil.getClassName(context));
                ToastUtil.showMust(context, "密码找回成功，请登录");
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("verCode", code.getText().toString().trim());
                VolleyUtil.PostValues.put("password", psw.getText().toString().trim());
                VolleyUtil.PostValues.put("password2", confirmpsw.getText().toString().trim());
                return VolleyUtil.PostValues.put("phone", phone.getText().toString().trim());
            }
        });
    }


    //找回密码
    public void getPassWord(String phone1) {
        // Builds the reset body as a string map, turns it into JSON text with Gson, and parses
        // that into the JSONObject the JSON post needs. All values are trimmed field text.
        Map<String, String> map = new HashMap<String, String>();
        map.put("password", psw.getText().toString().trim());
        map.put("confirmPassword", confirmpsw.getText().toString().trim());
        map.put("verCode", code.getText().toString().trim());
        map.put("phone", phone1);
        Gson gson = new Gson();
        String body = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is parsed into StringBean. Code "0" means success: it removes this screen's
        // MyApplication entry and shows the login prompt. Any other code only shows a failure
        // toast.
        VolleyUtil.postJsonLis(context, "http://backend.example:9002/jt/team_login/getBackPassword", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading dialog is dismissed before the result is examined, so it closes on
                // both outcomes.
                DialogUtil.dismissLoading();
                StringBean stringBean = new Gson().fromJson(response.toString(), StringBean.class);
                if ("0".equals(stringBean.code)) {
                    MyApplication.delete(ProjectUtil.getClassName(context));
                    ToastUtil.showMust(context, "密码找回成功，请登录");
                } else {
                    ToastUtil.showMust(context, "密码找回失败");
                }
            }
        });
    }


    /*获取验证码*/
    private void netGetcode(String phone) {
        VolleyUtil.post(context, "http://backend.example:9002/jt/team_login/pushCode.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                CodeUtil.getInstance().startCodePlay(getcode, context);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("phone", phone);
            }
        });
    }


    //获取验证码
    public void getCode(String phone1) {
        // The body carries the phone number and loginType "2". It is built and converted the same
        // way as in getPassWord.
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phone1);
        map.put("loginType", "2");
        Gson gson = new Gson();
        String body = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:9002/jt/team_login/pushCode.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                StringBean stringBean = new Gson().fromJson(response.toString(), StringBean.class);
                // Only code "0" starts CodeUtil on the button. On any other code the button is
                // made clickable again so the user can retry.
                if ("0".equals(stringBean.code)) {
                    CodeUtil.getInstance().startCodePlay(getcode, context);
                } else {
                    getcode.setClickable(true);
                    ToastUtil.showMust(context, "验证码获取失败");
                }
            }
        });
    }

    /**
     * The Context must be an Activity, since it is cast before starting. phone may be null, which
     * leaves the field empty.
     */
    public static void startIntent(Context context, String phone) {
        Intent intent = new Intent(context, ForgetPswActivity.class);
        intent.putExtra("phone",phone);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops whatever CodeUtil started on the code button when this screen goes away.
        CodeUtil.getInstance().stopCodePlay();
    }
}
