/*
 * Shows a screen with a title chosen from the type extra, whose only action is the back view,
 * which finishes the activity. startIntent is the way to open it with that extra set.
 */
package com.ellavik.neiquan.spirit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;

/**
 * The entry the support menu opens: type "1" training, "2" support. The app has no content for
 * it beyond its title.
 */
public class NewSuppirtActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_support);
        findViewById(R.id.title_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_title)).setText("1".equals(getIntent().getStringExtra("type")) ? "我要培训" : "我要支持");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * The type is stored under "type". onCreate compares it with "1".equals, so "1" gives the
     * training title and any other value, null included, gives the support title without throwing.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, NewSuppirtActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
