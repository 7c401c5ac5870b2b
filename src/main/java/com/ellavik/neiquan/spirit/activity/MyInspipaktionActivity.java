/*
 * Shows a simple titled screen with a back button and, during setup, opens a confirm/cancel
 * dialog. onCreate sets the layout, binds the views and calls initView, which sets the title text
 * and builds and shows the dialog. Neither dialog button handler has any code of its own, and the
 * back button finishes the activity.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.ellavik.neiquan.spirit.widget.AlertDialog;

public class MyInspipaktionActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the title_back and title_title ids, or the binding step throws.
        setContentView(R.layout.me_act_register);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("关于我们");

        // The dialog is built and shown every time initView runs, so it appears as soon as the
        // screen opens.
        new AlertDialog.Builder(this)
                .setTitle("解散群")
                .setMessage("您确定要解散该工作小组吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The context must be an Activity, because the cast below throws otherwise.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MyInspipaktionActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
