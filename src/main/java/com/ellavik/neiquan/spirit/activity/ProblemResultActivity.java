/*
 * Sets the template name as the title, requests the question list for one module and report, and
 * shows it in a vertical list through ProblemAdapter. The request parameters and the title all
 * come from the extras that startIntent writes, so the activity depends on being opened through
 * that method. The list appears only when the request succeeds and its response carries a list.
 */
package com.ellavik.neiquan.spirit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.ProblemAdapter;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.Map;

/**
 * A submitted check template, read only: its questions with the answers and remarks given in
 * this report.
 */
public class ProblemResultActivity extends BaseActivity implements View.OnClickListener, ProblemAdapter.SaveEditListener {
    /**
     * Extra keys shared by startIntent and the reads in onCreate and netQuestion; "position" is
     * written as a literal in both places instead.
     */
    private static final String DATAID = "dataid";
    private static final String REPORTID = "reportid";
    private static final String TEMPLET_NAME = "templet_name";

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_problem_result);
        findViewById(R.id.title_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_title)).setText(getIntent().getStringExtra(TEMPLET_NAME));
        recyclerView = findViewById(R.id.recyclerview);
        XRecyclerUtil.initRecyclerViewLinear(this, recyclerView, LinearLayoutManager.VERTICAL);
        // The request starts only after the RecyclerView has its layout manager, so the adapter
        // set in the callback can lay out at once.
        netQuestion();
    }

    private void netQuestion() {
        VolleyUtil.post(this, "http://app.example:8080/telephone-operator/question/banklist.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo response) {
                // When the response has no list, no adapter is set and the list stays empty; this
                // callback shows no message in that case.
                if (response.getList() != null) {
                    // The adapter gets the list, the flag true and the "position" extra, which is
                    // read from the intent again here and is null when startIntent was given null.
                    recyclerView.setAdapter(new ProblemAdapter(ProblemResultActivity.this, response.getList(), true,
                            getIntent().getStringExtra("position")));
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Both parameters go in through VolleyUtil.PostValues; getPostParams returns the
                // value of the second put, and that map is what the request sends.
                VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(REPORTID));
                return VolleyUtil.PostValues.put("moduleId", getIntent().getStringExtra(DATAID));
            }
        });
    }

    /**
     * The answers can't be changed here, so nothing is kept.
     */
    @Override
    public void saveEdit(EditText editText, int position, String changeText, String type) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * id (the recording the check belongs to) and type are not needed to show the result.
     */
    public static void startIntent(Context context, String dataId, String reportId, String title, String id, String type, String position) {
        Intent intent = new Intent(context, ProblemResultActivity.class);
        intent.putExtra(DATAID, dataId);
        intent.putExtra(REPORTID, reportId);
        intent.putExtra(TEMPLET_NAME, title);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
