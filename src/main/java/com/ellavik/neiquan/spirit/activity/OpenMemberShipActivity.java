/*
 * Runs the membership purchase screen. On start it asks the server for the purchasable plans and
 * shows them in a horizontal list. A plan tap (onItemClick1) or a tap on the trial tile
 * (rl_shiyong) sets which of isPay and isEx is armed, and the two pay-method rows set isAlipay.
 * The pay button then sends netPayOrder or netPayExOrder. A paid order's server reply goes on to
 * pay() or payWX(). A successful outcome closes the screen and, on most paths, tells the rest of
 * the app through a broadcast and an EventBus event.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.OpenMemberShipAdapter;
import com.ellavik.neiquan.spirit.info.LableListInfo;
import com.ellavik.neiquan.spirit.info.PayBean;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.pay.com.PayAgent;
import com.ellavik.neiquan.spirit.pay.com.PayInfo;
import com.ellavik.neiquan.spirit.pay.com.PayListener;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the plan adapter's click listener, but only once seeting() registers it on the adapter
 * built from the server list.
 */
public class OpenMemberShipActivity extends BaseActivity implements OpenMemberShipAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Pay button; its background switches to the red drawable once a plan or the trial tile is
     * chosen.
     */
    @BindView(R.id.pay_pay)
    TextView benPay;
    @BindView(R.id.pay_wechat)
    ImageView wechat;
    @BindView(R.id.pay_alipay)
    ImageView alipay;
    @BindView(R.id.pay_wechat_linear)
    LinearLayout wechatLinear;
    @BindView(R.id.pay_alipay_linear)
    LinearLayout alipayLinear;
    @BindView(R.id.tv_shiyong)
    TextView tvShiyong;
    /**
     * Trial tile, toggled by its own click; getExperience() can hide it or show it with a day
     * count.
     */
    @BindView(R.id.rl_shiyong)
    RelativeLayout rlShiyong;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_youhui_tex)
    TextView tvYouhui;
    /**
     * Badge shown only while the trial tile is selected (isEx true).
     */
    @BindView(R.id.iv_jiaobiao)
    ImageView ivJiaobiao;

    private OpenMemberShipAdapter openMemberShipAdapter;
    /**
     * Holds the activity itself, so the anonymous listeners below can pass a Context without
     * qualifying this.
     */
    private Context context = this;
    /**
     * Starts true to match the blue tint that initView() puts on the Alipay check icon.
     */
    private boolean isAlipay = true;
    /**
     * Trial mode flag; onClick and onItemClick1 keep it from being true at the same time as isPay.
     */
    private boolean isEx = false;
    /**
     * True only after a plan tap; the pay button places a paid order only while this is set.
     */
    private boolean isPay = false;
    /**
     * Replaced by the tapped plan's price in onItemClick1; payWx() reads it.
     */
    private String price = "0.1";
    /**
     * skuId sent by both order methods; it is the id from the most recent plan tap, or null before
     * any tap.
     */
    private String id;
    private String name;
    private String mealId;
    private String time;
    /**
     * Plan list from the server; the adapter shows these objects and their check flags are flipped
     * in place, so notifyDataSetChanged() redraws the selection.
     */
    private List<TopicInfo.Menu> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_open_membership);
        // Views must be bound before initView(), which sets text and adapters on them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("开通会员");
        // Horizontal layout so the plans scroll sideways in one row.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.HORIZONTAL);
        // Placeholder adapter with no click listener; seeting() swaps in a new one once the list
        // arrives.
        openMemberShipAdapter = new OpenMemberShipAdapter(context);
        recyclerView.setAdapter(openMemberShipAdapter);
        alipay.setColorFilter(getResources().getColor(R.color.color3b97fb));
        SpannableString spannableString = new SpannableString("课程无限畅看：成为会员，轻松畅游APP内所有精彩课程，尽情学习，无需担心费用！");
        // Colors only the first 6 characters, the heading before the full-width colon (课程无限畅看).
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv1.setText(spannableString);
        SpannableString spannableString2 = new SpannableString("专属方案随心用：所有套餐和方案，会员用户可免费体验，让学习更灵活，选择更多！");
        // End index 7 here because this heading (专属方案随心用) is one character longer than the others.
        spannableString2.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv2.setText(spannableString2);
        SpannableString spannableString3 = new SpannableString("智能问答陪练：随时随地，享受智能陪练服务，无限制提问，帮你解决学习中的每一个难题！");
        spannableString3.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv3.setText(spannableString3);
        SpannableString spannableString4 = new SpannableString("尊贵会员标识：专属标识彰显你的会员身份，享受更多尊贵服务与特权！");
        spannableString4.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv4.setText(spannableString4);
        // Starts the asynchronous plan request; the list stays empty until its callback runs
        // seeting().
        getPayList();
    }

    @OnClick({R.id.title_back, R.id.pay_pay, R.id.pay_wechat_linear, R.id.pay_alipay_linear, R.id.tv_xieyi, R.id.rl_shiyong})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.pay_pay:
                // An order is sent only when Util.isFastClick() returns true; otherwise the tap is
                // ignored.
                if (Util.isFastClick()) {
                    // A plan selection takes priority; the trial order is sent only when no plan
                    // is armed, and if neither flag is set nothing happens.
                    if (isPay) {
                        netPayOrder(price);
                    } else if (isEx) {
                        netPayExOrder();
                    }
                }
                break;
            case R.id.pay_wechat_linear:
                // Only moves the check icons and flag; any order already sent keeps the method it
                // was sent with.
                isAlipay = false;
                alipay.setImageResource(R.mipmap.pay_check_no);
                wechat.setImageResource(R.mipmap.pay_check_yes);
                break;
            case R.id.pay_alipay_linear:
                isAlipay = true;
                alipay.setImageResource(R.mipmap.pay_check_yes);
                wechat.setImageResource(R.mipmap.pay_check_no);

                break;
            case R.id.tv_xieyi:
                String url = "http://files.example/defaultimage/2024110817175489614661546.html";
                // Opens the purchase agreement page in HtmlActivity with type code "3" and the
                // title 购买协议.
                HtmlActivity.startIntent(context, "3", "购买协议", url);
                break;

            case R.id.rl_shiyong:
                // Toggles trial mode. Turning it on clears every plan check and disarms isPay.
                // Turning it off only resets the tile look and leaves isPay false, so the pay
                // button then does nothing until a plan is tapped.
                if (!isEx) {
                    isEx = true;
                    benPay.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).check = false;
                    }
                    openMemberShipAdapter.notifyDataSetChanged();
                    isPay = false;
                    rlShiyong.setBackground(context.getResources().getDrawable(R.drawable.bg_10_red_fen));
                    ivJiaobiao.setVisibility(View.VISIBLE);

                } else {
                    // The pay button background is not reset here, so it stays red after the trial
                    // is deselected.
                    isEx = false;
                    rlShiyong.setBackground(context.getResources().getDrawable(R.drawable.bg_10_divider_whith));
                    ivJiaobiao.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, OpenMemberShipActivity.class);
        ((Activity) context).startActivity(intent);
    }


    /**
     * 生成订单
     */
    public void netPayOrder(String price) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Maps the stored identity to a numeric user type: TL gives 2, TSR gives 1, UM gives 3,
        // and anything else or empty gives 0. For example, "UM" is sent as "3".
        String userType = "0";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                userType = "3";
            } else {
                userType = "0";
            }
        } else {
            userType = "0";
        }
        map.put("userType", userType);
        map.put("skuId", id);
        // Pay type code: 1 for Alipay, 2 for WeChat; the same flag also picks how the reply is
        // parsed below.
        if (isAlipay) {
            map.put("payType", "1");
        } else {
            map.put("payType", "2");
        }


        // The map is turned into JSON text with Gson and then into an org.json object for the
        // Volley helper. If parsing throws, the shared myJsonObject is left as it was.
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both paid and trial orders go to this same add-order endpoint; only userType defaults
        // and reply handling differ.
        VolleyUtil.postJsonLis(context, "http://app-server.example:9002/jt/payRelevant/addOrderInfo", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String jsonArray) {
                        Log.i("aa", "post请求成功" + jsonArray);
                        if (isAlipay) {
                            // For Alipay the reply's response field is a string that is passed on
                            // to pay() as the order argument.
                            PayBean simpleModel = new Gson().fromJson(jsonArray.toString(), PayBean.class);
                            if (simpleModel.code.equals("0")) {
                                if (simpleModel.code.equals("0")) {
                                    pay(PayAgent.PayType.ALIPAY, "http://pay-notify.example/telephone-operator/payNotice/ali", simpleModel.response);
                                }
                            }
                        } else {
                            // For WeChat the reply is read as TeamInfo, whose response object
                            // carries the prepay fields that payWX() copies into a PayReq.
                            TeamInfo simpleModel = new Gson().fromJson(jsonArray.toString(), TeamInfo.class);
                            if (simpleModel.code.equals("0")) {
                                {
                                    payWX(PayAgent.PayType.WECHATPAY, "http://pay-notify.example/telephone-operator/payNotice/wx.do", simpleModel.response);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 生成体验会员订单
     */
    public void netPayExOrder() {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Same identity mapping as netPayOrder, except that unknown or empty identities fall back
        // to 1 instead of 0.
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                userType = "3";
            } else {
                userType = "1";
            }
        } else {
            userType = "1";
        }
        map.put("userType", userType);
        // Uses whatever id the last plan tap left, because turning on the trial tile does not
        // change id.
        map.put("skuId", id);
        if (isAlipay) {
            map.put("payType", "1");
        } else {
            map.put("payType", "2");
        }


        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app-server.example:9002/jt/payRelevant/addOrderInfo", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String jsonArray) {
                        Log.i("aa", "post请求成功" + jsonArray);
                        // A trial needs no payment step: a code of "0" is handled here as success
                        // at once.
                        PayBean simpleModel = new Gson().fromJson(jsonArray.toString(), PayBean.class);
                        if (simpleModel.code.equals("0")) {
                            if (simpleModel.code.equals("0")) {
                                ToastUtil.showMust(context, "支付成功");
                                // finish() only schedules the close, so the broadcast, the
                                // EventBus post and the cleanup that follow still run.
                                OpenMemberShipActivity.this.finish();
                                Intent intentBro = new Intent();
                                intentBro.setAction("ref_home");
                                OpenMemberShipActivity.this.sendBroadcast(intentBro);
                                // Other screens listening on EventBus for this string react to the
                                // new membership, alongside the ref_home broadcast just sent.
                                EventBus.getDefault().post("CHONGZHIHUIYUAN");
                                MyApplication.delete(ProjectUtil.getClassName(context));
                            }
                        }
                    }
                });
    }


    //    跳转支付
    public void pay(PayAgent.PayType type, String notifyUrl, String orderNo) {
        // Passes orderNo from the server to PayAgent, which reports the outcome through the
        // PayListener callbacks.
        PayAgent.getInstance().pay(this, type, orderNo, new PayListener() {
            @Override
            public void onPaySuccess(PayAgent.PayType payType) {
                // Success path mirrors netPayExOrder: toast, finish, ref_home broadcast, EventBus
                // post, then MyApplication.delete with this class name.
                ToastUtil.showMust(context, "支付成功");
                OpenMemberShipActivity.this.finish();
                Intent intentBro = new Intent();
                intentBro.setAction("ref_home");
                OpenMemberShipActivity.this.sendBroadcast(intentBro);
                EventBus.getDefault().post("CHONGZHIHUIYUAN");
                MyApplication.delete(ProjectUtil.getClassName(context));
            }

            @Override
            public void onPayFail(PayAgent.PayType payType, int code, String msg) {
                // A failure only shows a toast; the screen stays open so the user can try again.
                ToastUtil.showMust(context, "支付失败");
            }
        });

    }

    //    微信跳转支付
    public void payWX(PayAgent.PayType type, String notifyUrl, TeamInfo.ResponseInfoBean order) {
        PayAgent age = PayAgent.getInstance();
        // A null order object skips payment with no message to the user.
        if (order != null) {
            try {
                PayReq req = new PayReq();
                req.appId = order.appid;
                req.partnerId = order.partnerid;
                req.prepayId = order.prepayid;
                req.nonceStr = order.noncestr;
                req.timeStamp = order.timestamp;
                // The WeChat SDK's app payment uses this fixed package value; the other fields
                // come straight from the server's signed reply.
                req.packageValue = "Sign=WXPay";
                req.sign = order.sign;

                // Pairs of the signed fields in alphabetical key order; this list is only written
                // to the log after the pay call.
                List<NameValuePair> signParams = new LinkedList<>();
                signParams.add(new BasicNameValuePair("appid", req.appId));
                signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
                signParams.add(new BasicNameValuePair("package", req.packageValue));
                signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
                signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
                signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

                req.extData = "app data";
                // Unlike pay(), a WeChat success does not close the screen here; putSucess closes
                // it after the server confirms.
                age.pay(this, type, req, new PayListener() {
                    @Override
                    public void onPaySuccess(PayAgent.PayType payType) {
                        // Reports the order number to the server before the toast; the screen
                        // closes only if that call returns code "0".
                        putSucess(order.orderNumber);
                        ToastUtil.showMust(context, "支付成功");
                    }

                    @Override
                    public void onPayFail(PayAgent.PayType payType, int code, String msg) {
                        LogUtil.i("code==" + code + "msg==" + msg);
                        ToastUtil.showMust(context, "支付失败");
                    }
                });
                Log.e("tag", signParams.toString());

            } catch (Exception e) {
                LogUtil.i("===================" + e.getMessage());
                Log.e("PAY_GET", "\ufffd\ucce3\ufffd\ufffd" + e.getMessage());
                Toast.makeText(this, "\ufffd\ucce3\ufffd\ufffd" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    //    微信跳转支付
    public void payWx(PayAgent.PayType type, String orderNo) {
        PayAgent age = PayAgent.getInstance();
        // Builds the PayInfo from the name and price fields plus the given order number, instead
        // of server-signed fields as payWX() does.
        PayInfo pay = new PayInfo();
        pay.setBody(name);

        pay.setNotifyUrl("http://pay-notify.example/telephone-operator/payNotice/wx.do");
        pay.setSubject(name);
        // price holds the last tapped plan's price, or the initial "0.1" if no plan was tapped.
        pay.setPrice(price);
        pay.setNotifyIp("127.0.0.1");
        pay.setOrderNo(orderNo);
        age.pay(this, type, pay, new PayListener() {
            @Override
            public void onPaySuccess(PayAgent.PayType payType) {
                ToastUtil.showMust(context, "支付成功");
                MyApplication.delete(ProjectUtil.getClassName(context));
                finish();
            }

            @Override
            public void onPayFail(PayAgent.PayType payType, int code, String msg) {
                LogUtil.i("code==" + code + "msg==" + msg);
                ToastUtil.showMust(context, "支付失败");
            }
        });
    }

    //    支付列表
    public void getPayList() {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Type "5" selects which SKU list the server returns.
        map.put("type", "5");
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app-server.example:9002/jt/payRelevant/querySkuList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String jsonArray) {
                        Log.i("aa", "post请求成功" + jsonArray);
                        LableListInfo model = new Gson().fromJson(jsonArray.toString(), LableListInfo.class);
                        if (model.code.equals("0")) {
                            // Replaces the whole list, so any earlier checks and selection are
                            // dropped along with the old objects.
                            list = model.response;
                            seeting();
                        }
                    }
                });
    }

    //    微信支付成功后通知服务端
    public void putSucess(String orderNumber) {
        // Sends only the user and order number so the server can confirm the WeChat payment.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orderNumber", orderNumber);


        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app-server.example:9002/jt/pay/notifyForWx", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String jsonArray) {
                        Log.i("aa", "post请求成功" + jsonArray);
                        LableListInfo simpleModel = new Gson().fromJson(jsonArray.toString(), LableListInfo.class);
                        // The screen is removed from MyApplication and closed only on code "0";
                        // any other code leaves it open.
                        if (simpleModel.code.equals("0")) {
                            MyApplication.delete(ProjectUtil.getClassName(context));
                            finish();
                        }
                    }
                });
    }

    /**
     * 用户体验
     */
    public void getExperience() {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        String s = "";
        // Identity mapping as in netPayExOrder, but with no else branch: an empty identity keeps
        // the initial "1".
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                userType = "3";
            } else {
                userType = "1";
            }
        }
        map.put("userType", userType);
        s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app-server.example:9002/jt/pay/queryExperience", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String jsonArray) {
                        Log.i("aa", "post请求成功" + jsonArray);
                        TeamInfo model = new Gson().fromJson(jsonArray.toString(), TeamInfo.class);
                        if (model.code.equals("0")) {
                            // "0" hides the trial tile, "1" shows it, and any other value leaves
                            // its visibility unchanged.
                            if (!TextUtils.isEmpty(model.response.isExperience)) {
                                if (model.response.isExperience.equals("0")) {
                                    rlShiyong.setVisibility(View.GONE);
                                } else if (model.response.isExperience.equals("1")) {
                                    rlShiyong.setVisibility(View.VISIBLE);
                                    // Builds the label from validTime; for example, validTime 7
                                    // gives 免费试用7天.
                                    tvShiyong.setText("免费试用" + model.response.validTime + "天");
                                    // The discount text is replaced only when connerMark is
                                    // non-empty, otherwise the layout's text stays.
                                    if (!TextUtils.isEmpty(model.response.connerMark)) {
                                        tvYouhui.setText(model.response.connerMark);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 加载数据
     */
    private void seeting() {
        // A null list from the server leaves the placeholder adapter in place with no click
        // listener.
        if (list != null) {
            // A fresh adapter is built and set before refresh(), and the listener is attached
            // after it.
            openMemberShipAdapter = new OpenMemberShipAdapter(context);
            recyclerView.setAdapter(openMemberShipAdapter);
            openMemberShipAdapter.refresh(list);
            // Only this adapter delivers taps to onItemClick1; the one from initView() never does.
            openMemberShipAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick1(int position) {
        // A plan tap always ends trial mode and resets the trial tile look first.
        isEx = false;
        rlShiyong.setBackground(context.getResources().getDrawable(R.drawable.bg_10_divider_whith));
        ivJiaobiao.setVisibility(View.GONE);
        // Clears every check before setting one, so only one plan is checked. With three plans and
        // position 1, the flags become false, true, false.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).check = false;
        }
        list.get(position).check = true;
        // Copies the plan's price, id and time into the fields that the order and pay methods read
        // later.
        price = list.get(position).price;
        id = list.get(position).id;
        time = list.get(position).time;
        benPay.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
        // Arms the paid order path; the pay button now calls netPayOrder with this price.
        isPay = true;
        openMemberShipAdapter.notifyDataSetChanged();
    }
}
