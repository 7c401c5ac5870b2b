/*
 * Shows a web page under a title bar in the system WebView. startIntent puts the title and address
 * into the intent under two fixed keys, and onCreate reads them back under the same keys, sets the
 * title text and loads the address. The back arrow is the only view wired to onClick, and it
 * finishes the screen.
 */
package com.ellavik.neiquan.spirit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;

/**
 * A web page under a title bar, shown in the system web view rather than the X5 one.
 */
public class HtmlNoXActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra keys shared by startIntent and onCreate; both sides must use the same strings, or the
     * title and address arrive as null.
     */
    private static final String TITLE = "title";
    private static final String URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain title_back, title_title and webview, since the lookups below are
        // used without null checks.
        setContentView(R.layout.me_act_html_nox);
        findViewById(R.id.title_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_title)).setText(getIntent().getStringExtra(TITLE));
        ((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * The title becomes the bar text and the url is handed to loadUrl as given.
     */
    public static void startIntent(Context context, String type, String title, String url) {
        Intent intent = new Intent(context, HtmlNoXActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }
}
