/*
 * Shows a report page in a web view and can share its address. startIntent puts the report id,
 * address, pass list id and type into the intent. onCreate reads back the address and type, uses
 * the address in the application's baseInfo when none was passed, and loads it. The same url field
 * is what the share button sends, so a screen that found no address stays blank and shares
 * nothing.
 */
package com.ellavik.neiquan.spirit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.util.utils.X5WebView;

/**
 * A check report: the report page at report_url (or, right after generating, the one in
 * MyApplication.baseInfo) in the web view. With type "share" the title bar
 * offers to share the page's address. No recording comes with a report, so the player row stays
 * hidden.
 */
public class TempletReportActivity extends BaseActivity {
    /**
     * Intent extra keys written by startIntent; REPORT_URL is read back in onCreate.
     */
    private static final String REPORT_ID = "reportId";
    private static final String REPORT_URL = "report_url";

    ImageView back;
    TextView title;
    TextView complete;
    X5WebView webview;
    EditText notice;
    RecyclerView recyclerView;
    RecyclerView recyclerView2;
    LinearLayout llContent;
    TextView tvZnum;
    ImageView ivShare;
    TextView tvTitle;
    ImageView ivPlay;
    TextView tvCurrent;
    TextView tvTotal;
    SeekBar seekBar;
    LinearLayout llLuYIn;
    NestedScrollView scrollView;

    /**
     * Address loaded in onCreate and reused by the share button; null or empty when neither the
     * intent nor baseInfo gave one.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_templet_report);
        ButterKnife.bind(this);
        title.setText("核查报告");
        llLuYIn.setVisibility(View.GONE);
        // Calling equals on the literal makes a missing type extra count as not sharing instead of
        // throwing, so only exactly "share" shows the icon.
        ivShare.setVisibility("share".equals(getIntent().getStringExtra("type")) ? View.VISIBLE : View.GONE);
        url = getIntent().getStringExtra(REPORT_URL);
        // Right after question/generate.do the caller passes no address: the report it generated
        // is handed on in MyApplication.baseInfo.
        if (TextUtils.isEmpty(url) && MyApplication.getIntance().baseInfo != null) {
            url = MyApplication.getIntance().baseInfo.getUrl();
        }
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    /**
     * Back and complete both only close the screen; the share icon sends the report address as
     * plain text through the system chooser.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.title_complete:
                finish();
                break;
            case R.id.title_iv:
                if (!TextUtils.isEmpty(url)) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, url);
                    startActivity(Intent.createChooser(share, "分享报告"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pass a null or empty url to use the address in baseInfo instead; pass type "share" to show
     * the share icon.
     */
    public static void startIntent(Context context, String reportId, String url, String passListId, String type) {
        Intent intent = new Intent(context, TempletReportActivity.class);
        intent.putExtra(REPORT_ID, reportId);
        intent.putExtra(REPORT_URL, url);
        intent.putExtra("passListId", passListId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
