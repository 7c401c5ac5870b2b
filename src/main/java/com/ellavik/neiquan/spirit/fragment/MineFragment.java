/*
 * Shows the signed-in user's profile page: each time it resumes, it posts the stored account to
 * the server, fills the avatar, name and signature, and copies the profile into
 * MyApplication.spUtil. A second request decides whether the achievements entry opens TaskActivity
 * and records the answer in isTask, which onClick reads later. onClick sends each bound tap to its
 * screen. getVipInfo fills either the membership days or a sign-up prompt. The two JSON requests
 * share myJsonObject as their body, and each rebuilds it just before posting.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.CollectionActivity;
import com.ellavik.neiquan.spirit.activity.CreatTeamActivity;
import com.ellavik.neiquan.spirit.activity.MySkillActivity;
import com.ellavik.neiquan.spirit.activity.HtmlActivity;
import com.ellavik.neiquan.spirit.activity.MyFrendContentActivity;
import com.ellavik.neiquan.spirit.activity.OpenMemberShipActivity;
import com.ellavik.neiquan.spirit.activity.SettingActivity;
import com.ellavik.neiquan.spirit.activity.TaskActivity;
import com.ellavik.neiquan.spirit.activity.UserInfoActivity;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.info.UserInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends Fragment {
    @BindView(R.id.mine_usericon)
    ImageView usericon;
    @BindView(R.id.mine_username)
    TextView username;
    @BindView(R.id.master)
    TextView tvMaster;
    @BindView(R.id.mine_linear_charge)
    LinearLayout chargeLinear;
    @BindView(R.id.mine_linear_user)
    RelativeLayout userLinear;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_classnum)
    TextView tvClassNum;
    /**
     * Set from getActivity in onCreateView, then passed to the activity starters, toasts and
     * network calls.
     */
    private Context context;
    private View view;
    private PopupWindow imgPop;
    private LinearLayout llBtm;
    private View imgView;
    private RecyclerView recyclerView;
    private String type = "";
    private String info = "";
    /**
     * Request body shared by getVipInfo and getisTask; each overwrites it before posting, so it
     * holds whichever body was built last.
     */
    public JSONObject myJsonObject;
    /**
     * Stays empty until a getisTask reply reports task type "1"; onClick's achievements case
     * checks it, so a tap before that reply shows the not-open toast.
     */
    private String isTask = "";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.me_frag_mine, container, false);
        // Injects the @BindView fields and connects the @OnClick ids to onClick, using this
        // inflated view as the source.
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the profile and the task flag are fetched
        // again whenever the page comes back into view.
        settingContent();
    }

    /**
     * Ten ids route here, but mine_linear_charge has no case below, so its taps pass through the
     * switch with no action.
     */
    @OnClick({R.id.rl_shoucang,R.id.mine_linear_setting, R.id.rl_zhichi, R.id.mine_linear_noteam
    , R.id.rl_myskill, R.id.mine_linear_user, R.id.tv_govip, R.id.ll_linggan, R.id.mine_linear_fudao
    ,R.id.mine_linear_charge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shoucang://我的收藏
                CollectionActivity.startIntent(context);
                break;

            case R.id.mine_linear_setting://设置
                SettingActivity.startIntent(context);
                break;
            case R.id.rl_zhichi://成就
                // isTask is written only by getisTask's success callback, so this check reflects
                // the last reply received.
                if (!TextUtils.isEmpty(isTask)){
                    TaskActivity.startIntent(context);
                }else {
                    ToastUtil.showCompletedToast(context,"暂未开通");
                }
                break;
            case R.id.mine_linear_noteam://创建个人品牌
                // Opens CreatTeamActivity in "creat" mode and passes empty strings for its other
                // four arguments.
                CreatTeamActivity.startIntent(context, "creat", "", "", "","");
                break;
            case R.id.rl_myskill://我的技能
                MySkillActivity.startIntent(getActivity());
                break;
            case R.id.mine_linear_user://个人信息编辑
                UserInfoActivity.startIntent(getActivity());
                break;
            case R.id.tv_govip://开通会员
                OpenMemberShipActivity.startIntent(context);
                break;
            case R.id.ll_linggan://灵感
                MyFrendContentActivity.startIntent(context);
                break;
            case R.id.mine_linear_fudao://app辅导逻辑
                HtmlActivity.startIntent(context, "2","关于我们");
                break;
        }
    }

    /**
     * Posts the stored account to the user endpoint; the success callback saves the number and
     * study time and fills the header. getisTask is started right after the post is issued, not
     * from that callback, so the two replies are handled independently.
     */
    private void settingContent() {
        VolleyUtil.post(getActivity(), "http://app-server.example:8080/telephone-operator/user/getUser.do"
                , new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo data) {
                        UserInfo info = data.getUser();
                        // An empty number leaves the previously stored value in place instead of
                        // overwriting it.
                        if (!TextUtils.isEmpty(data.getNumber())) {
                            MyApplication.spUtil.put("number", data.getNumber());
                        }
                        // With no user object, the header keeps its current content and nothing
                        // else is saved.
                        if (info != null) {
                            MyApplication.spUtil.put("studyTime", info.getStudyTime());
                            setting(info);
                        }
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // The only post parameter is the value saved in spUtil under "account".
                        return VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                    }
                });
        getisTask();
    }

    /**
     * Loads the avatar as a rounded image through GlideUtil and shows the nickname (blank when
     * ValidatorUtil reports it empty) and the signature in tvMaster. It then writes the same
     * profile fields to spUtil under fixed keys.
     */
    private void setting(UserInfo info) {
        GlideUtil.glideImgRound(context, info.getHeadpic(), usericon);
        username.setText(ValidatorUtil.isEmpty(info.getNickname()) ? "" : info.getNickname());
        tvMaster.setText(info.getMysign());
        MyApplication.spUtil.put("nickname", info.getNickname());
        MyApplication.spUtil.put("phone", info.getPhone());
        MyApplication.spUtil.put("usersign", info.getMysign());
        MyApplication.spUtil.put("headimg", info.getHeadpic());
        MyApplication.spUtil.put("userState", info.getUserState());
        MyApplication.spUtil.put("limit_time", info.getExpireTime());
    }

    /**
     * Queries membership benefits for the stored account and updates tvMaster and tvClassNum from
     * the reply.
     */
    public void getVipInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        // Going from Map to a Gson string to a JSONObject yields the JSON body that postJsonLis
        // takes; if the conversion throws, myJsonObject keeps its earlier value.
        String jsonStr = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://app-server.example:9002/jt/payRelevant/queryMembershipBenefits", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Closes any loading dialog before the reply is parsed.
                DialogUtil.dismissLoading();

                try {
                    Gson gson = new Gson();
                    TopicInfo info = gson.fromJson(response.toString(), TopicInfo.class);
                    // A code other than "0" leaves both views unchanged.
                    if (info.code.equals("0")) {
                        // Member type "1" shows tvMaster and the remaining days; any other or
                        // missing type sets tvClassNum to 去开通.
                        if (!TextUtils.isEmpty(info.response.memberType) && info.response.memberType.equals("1")) {
                            tvMaster.setVisibility(View.VISIBLE);
                            // With no end time, tvClassNum keeps whatever text it had.
                            if (!TextUtils.isEmpty(info.response.endTime)) {
                                // The end time is parsed in the device's default time zone.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                long endLong = sdf.parse(info.response.endTime).getTime();//结束时间毫秒数
                                long myTime = System.currentTimeMillis();
                                long diff = endLong - myTime;
                                //相差的天数
                                long days = diff / 1000 / 60 / 60 / 24;
                                tvClassNum.setText(days + "天");
                            }

                        } else {
                            tvClassNum.setText("去开通");
                        }
                    }


                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }

            }
        });
    }

    /**
     * Asks the company-type endpoint about the stored account and stores the result in isTask for
     * onClick's achievements case.
     */
    public void getisTask() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        String jsonStr = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://app-server.example:9002/jt/payRelevant/queryUserCompanyType", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                PracticeTemplateInfo info = gson.fromJson(response, PracticeTemplateInfo.class);
                // isTask becomes "1" only when the response is present and its userTaskType is
                // "1"; every other reply resets it to empty, so a later negative reply turns the
                // achievements tap back into the toast.
                if (info.response != null && !TextUtils.isEmpty(info.response.userTaskType) && info.response.userTaskType.equals("1")) {
                    isTask = "1";
                } else {
                    isTask = "";
                }

            }
        });

    }
}
