/*
 * Shows a titled screen with a vertical list and a back button that closes it. Views are bound
 * with ButterKnife in onCreate, and then initView sets the title, lays out the list and creates
 * its adapter.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.MySkillListAdapter;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;

public class MySkillActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private MySkillListAdapter mySkillListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_my_skill);
        // Binding must come before initView, which reads the bound title and recyclerView.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("我的技能");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        mySkillListAdapter = new MySkillListAdapter(context);
    }

    @OnClick({R.id.title_back})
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
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MySkillActivity.class);
        ((Activity) context).startActivity(intent);
    }

}
