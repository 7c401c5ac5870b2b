/*
 * Knowledge-base screen that hosts a ClassFrigment. onCreate inflates the layout, binds the views
 * and calls initView. initView sets the title and places the fragment in group_manager_base,
 * passing the stored account as "userId" and "activity" as "type". The back button finishes the
 * activity.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.fragment.ClassFrigment;

/**
 * 知识库
 */

public class ClassActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    private Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_aboutus);
        ButterKnife.bind(this);
        initView();


    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("知识库");
        ClassFrigment classFrigment = new ClassFrigment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", MyApplication.spUtil.get("account"));
        bundle.putString("type", "activity");
        classFrigment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if state has already been saved, but this
        // transaction may then be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.group_manager_base, classFrigment).commitAllowingStateLoss();

    }

    @OnClick(R.id.title_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back://返回
                finish();
                break;

        }

    }


    /**
     * The context must be an Activity, or the cast throws.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ClassActivity.class);
        ((Activity) context).startActivity(intent);

    }
}
