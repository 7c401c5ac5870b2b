/*
 * Lets a user change their password: three fields are checked on the device, then posted to the
 * server. On success, stored preferences are cleared and the user is sent to the login screen.
 * onCreate binds views through ButterKnife and registers this screen with MyApplication under its
 * class name. The success path later deletes it by that name, along with two other named screens.
 * Clicks on back and confirm both reach onClick, which switches on the view id.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.Map;

public class ChangePswActivity extends BaseActivity {
    /**
     * Holds this activity as the Context used for toasts, registration with MyApplication and the
     * network call.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.changepsw_oldpsw)
    EditText oldpsw;
    @BindView(R.id.changepsw_newpsw)
    EditText newpsw;
    @BindView(R.id.changepsw_confirmpsw)
    EditText confirmpsw;
    @BindView(R.id.changepsw_sure)
    TextView sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_changepsw);
        ButterKnife.bind(this);
        // The key comes from ProjectUtil.getClassName; the success handler deletes this screen
        // using the same key.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("修改密码");
    }

    @OnClick({R.id.title_back, R.id.changepsw_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.changepsw_sure://修改密码

                // Checks run in order: any empty field, then a mismatch between new and confirm,
                // then length. The request is sent only when all three pass. Each field is trimmed
                // before every check, and that same trimmed text is what gets posted.
                if (ValidatorUtil.isEmptyMore(oldpsw.getText().toString().trim(), newpsw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请完善输入信息");
                } else {
                    if (newpsw.getText().toString().trim().equals(confirmpsw.getText().toString().trim())) {
                        if (ValidatorUtil.isPswLength(oldpsw.getText().toString().trim(), newpsw.getText().toString().trim(), confirmpsw.getText().toString().trim())) {
                            netChangePsw();
                        } else {
                            // The toast tells the user the expected range of 6 to 20 characters.
                            ToastUtil.showMust(context, "密码长度为6-20位字符");
                        }
                    } else {
                        ToastUtil.showMust(context, "两次密码输入不一致");
                    }
                }
                break;
        }
    }

    private void netChangePsw() {
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/user/updatePassword.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                ToastUtil.showMust(context, "密码修改成功，请重新登录");
                // Clears stored preferences through spUtil, then removes this screen and the
                // UserInfoActivity and MainActivity entries from MyApplication before opening
                // login. The toast asks the user to sign in again.
                MyApplication.spUtil.clear();
                MyApplication.delete(ProjectUtil.getClassName(context));
                MyApplication.delete("UserInfoActivity");
                MyApplication.delete("MainActivity");
                LoginActivity.startIntent(context);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // These parameters are built only when VolleyUtil asks for them, so the fields are
                // read at that moment: the new password under "password", its confirmation under
                // "password2" and the current one under "oldPassword".
                VolleyUtil.PostValues.put("password", newpsw.getText().toString().trim());
                VolleyUtil.PostValues.put("password2", confirmpsw.getText().toString().trim());
                return VolleyUtil.PostValues.put("oldPassword", oldpsw.getText().toString().trim());
            }
        });
    }

    public static void startIntent(Context context) {
        // The context is cast to Activity, so callers must pass an Activity. Any other Context
        // throws ClassCastException.
        Intent intent = new Intent(context, ChangePswActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
