/*
 * Shows a support screen where the back button closes it and two entries each open
 * NewSuppirtActivity with a different code string, "2" or "1". onCreate sets the layout, binds the
 * views, then fills in the title.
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

public class SuppirtActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Kept so onClick can hand startIntent this Activity as its Context.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because binding looks up views in it.
        setContentView(R.layout.me_act_support);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("我要支持");
    }

    @OnClick({R.id.title_back, R.id.ll_peixun, R.id.ll_zhichi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_zhichi:
                NewSuppirtActivity.startIntent(context,"2");
                break;

            case R.id.ll_peixun:
                NewSuppirtActivity.startIntent(context,"1");
                break;

        }
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SuppirtActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
