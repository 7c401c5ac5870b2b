package com.ellavik.neiquan.spirit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.util.utils.X5WebView;

/**
 * A web page under a title bar, shown in the X5 web view.
 */
public class HtmlActivity extends BaseActivity implements View.OnClickListener {
    private static final String TITLE = "title";
    private static final String URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_html);
        findViewById(R.id.title_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_title)).setText(getIntent().getStringExtra(TITLE));
        String url = getIntent().getStringExtra(URL);
        if (!TextUtils.isEmpty(url)) {
            ((X5WebView) findViewById(R.id.webview)).loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * Type "yinsi" is the privacy policy, and text is its address; for other types text is the
     * title of a page without an address.
     */
    public static void startIntent(Context context, String type, String text) {
        if ("yinsi".equals(type)) {
            startIntent(context, type, "隐私政策", text);
        } else {
            startIntent(context, type, text, null);
        }
    }

    public static void startIntent(Context context, String type, String title, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }
}
