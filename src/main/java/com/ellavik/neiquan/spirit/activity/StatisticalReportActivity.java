/*
 * Shows a titled screen that hosts a StatisticalReportFragment, handing it the launching intent's
 * extras as its arguments, and closes when the back arrow is tapped.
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

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.fragment.StatisticalReportFragment;

public class StatisticalReportActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private StatisticalReportFragment fragment;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain title_back, title_title and the group_manager_base container, or
        // binding or the fragment transaction fails.
        setContentView(R.layout.me_act_aboutus);
        ButterKnife.bind(this);

        title.setText("学习报告");

        fragment = new StatisticalReportFragment();
        fragment.setArguments(this.getIntent().getExtras());
        // commitAllowingStateLoss lets the transaction run even after state was saved, at the cost
        // that the change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.group_manager_base, fragment).commitAllowingStateLoss();

    }

    @OnClick({R.id.title_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Adds no extras, so the fragment gets null arguments when started this way; context must be
     * an Activity or the cast throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, StatisticalReportActivity.class);
        ((Activity) context).startActivity(intent);
    }

}
