/*
 * Hosts a TasksFrigment in the group_manager_base container and closes itself on title_back.
 * onCreate sets the layout and binds views before initView adds the fragment, whose userId
 * argument is the "account" value from MyApplication.spUtil.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.fragment.TasksFrigment;

public class TaskActivity extends BaseActivity {

    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_task);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        TasksFrigment frigment = new TasksFrigment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", MyApplication.spUtil.get("account"));
        frigment.setArguments(bundle);
        // commitAllowingStateLoss commits even after state has been saved, so the change may be
        // missing when the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.group_manager_base, frigment)
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * mContext must be an Activity, otherwise the cast throws ClassCastException.
     */
    public static void startIntent(Context mContext) {
        Intent i = new Intent(mContext, TaskActivity.class);
        ((Activity) mContext).startActivity(i);

    }
}
