/*
 * Lists team members returned by a query for a chosen period and opens a member's analysis screen
 * on request. initView reads the "type" and "number" arguments, sets up a list without refresh or
 * paging, and loads period 1. Each radio change stores the period in queryType and posts again
 * through postHead. postHead picks the user id and number according to the stored identity, and
 * its response either rebuilds the adapter through settingItem or shows one of two empty
 * backgrounds. queryType is shared with settingContent and the analysis intent.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.AnalysisActivity;
import com.ellavik.neiquan.spirit.adapter.MyCounsellorAdapter;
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

public class MyCounsellorFragment extends BaseFragment implements MyCounsellorAdapter.OnItemClickListener, MyCounsellorAdapter.OnItemViewClickListener {
    private View view;
    private Context context;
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
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.ll_norteam)
    LinearLayout llNorTeam;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    private String type;
    /**
     * Team number from the arguments, sent by postHead for identities other than "TSR".
     */
    private String number;
    private MyCounsellorAdapter counsellorAdapter;
    /**
     * The name header and the seven title headers, gathered in layout order by initView.
     */
    List<TextView> textViewList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * Current period code as text. It starts at "1" to match the first postHead(1) and is passed
     * on to AnalysisActivity.
     */
    private String queryType="1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.frag_mycounsellor, container, false);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_mycounsellor;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            number = getArguments().getString("number");
        }
        textViewList.add(tvName);
        textViewList.add(tvTitle1);
        textViewList.add(tvTitle2);
        textViewList.add(tvTitle3);
        textViewList.add(tvTitle4);
        textViewList.add(tvTitle5);
        textViewList.add(tvTitle6);
        textViewList.add(tvTitle7);

        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        // The whole list arrives in one response, so pull-to-refresh and load-more are turned off.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        // The initial period 1 matches queryType's default.
        postHead(1);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Radio ids map to period codes: radio_alll 0, radio_yestarday 1, radio_thisweek
                // 2, radio_thismonth 3, radio_thisday 4. queryType is updated before the post so
                // later uses see the new code.
                switch (i) {
                    case R.id.radio_alll:
                        queryType ="0";
                        postHead(0);
                        break;
                    case R.id.radio_yestarday:
                        queryType ="1";
                        postHead(1);
                        break;
                    case R.id.radio_thismonth:
                        queryType ="3";
                        postHead(3);
                        break;
                    case R.id.radio_thisday:
                        queryType ="4";
                        postHead(4);
                        break;
                    case R.id.radio_thisweek:
                        queryType ="2";
                        postHead(2);
                        break;
                }
            }
        });
    }


    /**
     * Reloads the current period, but only once a non-empty response has created
     * counsellorAdapter; before that it does nothing. For example, with queryType "3" it calls
     * postHead(3).
     */
    public void settingContent() {
        if (counsellorAdapter !=null) {
            postHead(Integer.valueOf(queryType));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void postHead(final int queryValue) {
        Map paramMap = new HashMap<>();
        paramMap.put("queryType", ""+queryValue);
            // Identity "TSR" sends the application's tlUserId and number; any other identity sends
            // the stored account and the number argument.
            if (MyApplication.spUtil.get("identity").equals("TSR")) {
                paramMap.put("userId", MyApplication.getIntance().tlUserId);
                paramMap.put("number", MyApplication.getIntance().number);
            } else {
                paramMap.put("userId", MyApplication.spUtil.get("account"));
                paramMap.put("number", number);
            }

        Gson gson = new Gson();
        // The parameters reach the JSON post as a JSONObject built from Gson's text.
        String jsonStr = gson.toJson(paramMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9002/jt/training/tlTrainingTlList",
                myJsonObject,  new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                        // Only code "0" changes the screen. A null response hides the list and
                        // shows llBg for identity "CCM", or llNorTeam otherwise.
                        if (teamListInfo.code.equals("0")) {
                            if (teamListInfo.response!=null) {
                                // list is replaced, so later clicks index into the latest
                                // response.
                                list = teamListInfo.response;
                                settingItem(list);
                            } else {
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
     * An empty list shows llBg. A non-empty one hides both backgrounds, builds a new adapter,
     * hands it the rows and makes this fragment both click listeners.
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> mylistInfos) {
        if (mylistInfos.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                llBg.setVisibility(View.GONE);
                llNorTeam.setVisibility(View.GONE);
                counsellorAdapter = new MyCounsellorAdapter(context);
                xrecyclerview.setAdapter(counsellorAdapter);
                counsellorAdapter.refresh(mylistInfos);
                counsellorAdapter.setDatas(mylistInfos);
                counsellorAdapter.setOnItemClickListener(this);
                counsellorAdapter.setOnItemViewClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public void onViewClick(int postion, int clickType) {
        // clickType 4 opens AnalysisActivity with the tapped member's userId and the current
        // queryType; clickType 3 and other values do nothing.
        switch (clickType) {
            case 3:
                break;
            case 4:
                Intent intent = new Intent(context, AnalysisActivity.class);
                intent.putExtra("userid", list.get(postion).userId);
                intent.putExtra("queryType", queryType);
                startActivity(intent);
                break;
        }
    }


}
