package com.ellavik.neiquan.spirit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.fragment.TeamDataAndStudyReportFragment;

/**
 * The team leader's study report on a screen of its own: hosts TeamDataAndStudyReportFragment,
 * the page the Tasks tab shows team leaders, under a title bar.
 */
public class TeamDataAndStudyReportAddActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The about-us layout holds the title bar and the group_manager_base container.
        setContentView(R.layout.me_act_aboutus);
        findViewById(R.id.title_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_title)).setText("学习报告");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.group_manager_base, new TeamDataAndStudyReportFragment()).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    public static void startIntent(Context context) {
        context.startActivity(new Intent(context, TeamDataAndStudyReportAddActivity.class));
    }
}
