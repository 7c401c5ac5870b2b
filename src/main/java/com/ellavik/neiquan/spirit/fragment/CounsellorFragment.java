/*
 * Shows team members' training rows for a chosen period and opens detail screens for each member.
 * initView reads the "type" and "number" arguments, tints the header when type is large, sets up
 * the list and requests period 1. Each radio change stores a new period code in queryType and
 * requests again. postHead picks userId and number by the saved identity and posts them as JSON.
 * On code "0" it either hands the rows to settingItem or shows an empty-state layout. onViewClick
 * then reads the same list, queryType and type to build the Intent for the tapped row.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.AnalysisActivity;
import com.ellavik.neiquan.spirit.activity.MySpeechActivity;
import com.ellavik.neiquan.spirit.activity.MyTapeActivity;
import com.ellavik.neiquan.spirit.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.spirit.adapter.CounsellorAdapter;
import com.ellavik.neiquan.spirit.base.BaseFragment;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CounsellorFragment extends BaseFragment implements CounsellorAdapter.OnItemClickListener, CounsellorAdapter.OnItemViewClickListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_title7)
    TextView tvTitle7;
    @BindView(R.id.tv_title8)
    TextView tvTitle8;
    @BindView(R.id.tv_title9)
    TextView tvTitle9;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.ll_norteam)
    LinearLayout llNorTeam;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_thisweek)
    TextView tvThisWeek;
    @BindView(R.id.radio_thismonth)
    TextView tvThisMonth;
    @BindView(R.id.radio_thisday)
    TextView tvThisDay;
    private View view;
    private Unbinder unbinder;
    private Context context;
    /**
     * Both come from the fragment arguments and stay null without them. type is parsed with
     * Integer.valueOf, so a non-numeric value throws NumberFormatException there. It is also
     * passed to the adapter and to every detail Intent.
     */
    private String type, number;
    private CounsellorAdapter counsellorAdapter;
    /**
     * Header labels in a fixed order, tvName then tvTitle1 to tvTitle9, so one loop can recolour
     * them all; initView clears it first so a second call does not add the views twice.
     */
    List<TextView> textViewList = new ArrayList<>();
    /**
     * Rows of the latest non-null response; onViewClick indexes it by adapter position, so it must
     * stay the list the adapter was last given.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * Period code of the current selection as text, forwarded to every detail screen; its starting
     * value "1" matches the first postHead(1) call.
     */
    private String queryType = "1";

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_counsellor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // context must be set before initView, which uses it for colours and recycler setup, and
        // binding must run first because initView reads the bound views.
        context = getActivity();
        view = inflater.inflate(R.layout.frag_counsellor, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            number = getArguments().getString("number");
        }
        //初始化修改颜色
        textViewList.clear();
        textViewList.add(tvName);
        textViewList.add(tvTitle1);
        textViewList.add(tvTitle2);
        textViewList.add(tvTitle3);
        textViewList.add(tvTitle4);
        textViewList.add(tvTitle5);
        textViewList.add(tvTitle6);
        textViewList.add(tvTitle7);
        textViewList.add(tvTitle8);
        textViewList.add(tvTitle9);
        // Only a non-empty type above 17 turns all ten header labels white: "18" does, while "17"
        // or an empty value keeps the layout colours.
        if (!TextUtils.isEmpty(type) && Integer.valueOf(type) > 17) {
            for (int i = 0; i < textViewList.size(); i++) {
                textViewList.get(i).setTextColor(context.getResources().getColor(R.color.white));
            }
            switch (type) {
            }

        }
        // Rows arrive in a single response, so pull-to-refresh and load-more are both off and the
        // footer is hidden.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();//隐藏底部
        postHead(1);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id sets queryType and requests the matching period: radio_yestarday
                // 1, radio_thisweek 2, radio_thismonth 3, radio_thisday 4, radio_alll 0. Any other
                // id does nothing.
                switch (checkedId) {
                    case R.id.radio_yestarday:
                        queryType = "1";
                        postHead(1);
                        break;
                    case R.id.radio_thisweek:
                        queryType = "2";
                        postHead(2);
                        break;
                    case R.id.radio_thismonth:
                        queryType = "3";
                        postHead(3);
                        break;
                    case R.id.radio_thisday:
                        queryType = "4";
                        postHead(4);
                        break;
                    case R.id.radio_alll:
                        queryType = "0";
                        postHead(0);
                        break;
                }

            }
        });
    }

    private void settingContent() {

    }

    @OnClick({R.id.tv_addGroup})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view field to null, which is why the response handler checks
        // xrecyclerview before touching views.
        unbinder.unbind();
    }

    /**
     * The argument is sent as text, so 2 becomes "2". It shadows the queryType field and leaves it
     * unchanged, so callers set the field themselves.
     */
    public void postHead(int queryType) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("queryType", queryType + "");
        // Identity "TSR" sends the userId and number held by the application object; any other
        // identity sends the saved account and the number argument.
        if (MyApplication.spUtil.get("identity").equals("TSR")) {
            stringMap.put("userId", MyApplication.getIntance().tlUserId);
            stringMap.put("number", MyApplication.getIntance().number);
        } else {
            stringMap.put("userId", MyApplication.spUtil.get("account"));
            stringMap.put("number", number);
        }
        // The map goes through Gson and back into a JSONObject stored in the shared myJsonObject
        // field; if parsing fails the trace is printed and the field keeps its previous value.
        String json = new Gson().toJson(stringMap);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9002/jt/training/tlTrainingTsrList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // Only code "0" is acted on, and a null xrecyclerview means the view was already
                // unbound, so a late response changes nothing.
                if (info.code.equals("0") && xrecyclerview != null) {
                    if (info.response != null) {
                        list = info.response;
                        settingItem(list);
                    } else {//没有顾问
                        xrecyclerview.setVisibility(View.GONE);
                        if (MyApplication.spUtil.get("identity").equals("CCM")) {
                            llBg.setVisibility(View.VISIBLE);
                        } else {
                            llNorTeam.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

    }

    /**
     * An empty list hides the recycler and shows llBg whatever the identity. Otherwise each call
     * builds a fresh CounsellorAdapter with type and gives it the rows through both refresh and
     * setDatas. The adapter is wired to this fragment for row clicks and inner-view clicks.
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                llBg.setVisibility(View.GONE);
                llNorTeam.setVisibility(View.GONE);
                counsellorAdapter = new CounsellorAdapter(context, type);
                xrecyclerview.setAdapter(counsellorAdapter);
                counsellorAdapter.refresh(list);
                counsellorAdapter.setDatas(list);
                counsellorAdapter.setOnItemClickListener(this);
                counsellorAdapter.setOnItemViewClickListener(this);
            }
        }

    }

    /**
     * viewId picks the screen: 3 opens MySpeechActivity, 4 MyTapeActivity and 5 AnalysisActivity.
     * 6 and 2 open SpeechPracticeReportActivity with "type" "1" and "2", and other ids are
     * ignored. Each Intent carries the row's userId, queryType, and type as "taskType". For
     * example, viewId 6 at position 0 opens the report with type "1" and the first row's userId.
     */
    @Override
    public void onViewClick(int position, int viewId) {
        if (viewId == 3) {
            Intent intent = new Intent(context, MySpeechActivity.class);
            // The first three screens get the id under "userid", while the report screen gets it
            // under "userId".
            intent.putExtra("userid", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", type);//任务类型
            startActivity(intent);
        } else if (viewId == 4) {
            Intent intent = new Intent(context, MyTapeActivity.class);
            intent.putExtra("userid", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", type);//任务类型
            startActivity(intent);
        } else if (viewId == 5) {
            Intent intent = new Intent(context, AnalysisActivity.class);
            intent.putExtra("userid", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", type);//任务类型
            startActivity(intent);
        } else if (viewId == 6) {
            Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("userId", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", type);//任务类型
            ((Activity) context).startActivity(intent);
        } else if (viewId == 2) {
            Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("userId", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", type);//任务类型
            ((Activity) context).startActivity(intent);
        }
    }
}
