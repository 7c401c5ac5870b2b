/*
 * Hosts a SalesSupportFragment for one customer, passing on the userId and the optional string
 * list from the launching intent; a non-empty list selects the step-two title. When the intent
 * carried a non-empty type, leaving through the title back button or the system back key opens a
 * keep-or-discard dialog instead of finishing. Keeping bumps a "newCustomer" counter in spUtil and
 * fetches the customer to reopen it in NewCustomerActivity in edit mode. Discarding deletes the
 * customer on the server and broadcasts a refresh. Both requests build their JSON body through
 * Gson into the inherited myJsonObject and finish the screen only on code "0".
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.fragment.SalesSupportFragment;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesSupportActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Initialised to this at construction and used as the Context for requests and for
     * NewCustomerActivity.startIntent.
     */
    private Context context=this;
    /**
     * Replaced in onCreate by the "list" extra, which is null when the screen was started through
     * an overload that does not put it.
     */
    private ArrayList<String> list=new ArrayList<>();

    private String userId;
    /**
     * A non-empty type turns back navigation into the keep-or-discard dialog; an empty or absent
     * type finishes directly.
     */
    private String type;
    private SalesSupportFragment salesSupportFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_classlist);
        ButterKnife.bind(this);
        userId=getIntent().getStringExtra("userId");
        type=getIntent().getStringExtra("type");
        list=getIntent().getStringArrayListExtra("list");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        if (list!=null&&list.size()>0){
            title.setText("第二部：查看营销技巧");
        }else {
            title.setText("客户能量包");
        }
       salesSupportFragment=new SalesSupportFragment();
       Bundle bundle=new Bundle();
       bundle.putString("userId",userId);
       bundle.putStringArrayList("list",list);
       salesSupportFragment.setArguments(bundle);
       // commitAllowingStateLoss lets the replace go through even after state has been saved, at
       // the cost of that change not being restored.
       getSupportFragmentManager().beginTransaction().replace(R.id.ll_content,salesSupportFragment).commitAllowingStateLoss();


    }

    @OnClick({R.id.title_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                if (!TextUtils.isEmpty(type)){
                    finsh();
                }else {
                    finish();
                }
                break;
        }
    }

    /**
     * All three overloads cast context to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context,String userId){
        Intent intent=new Intent(context,SalesSupportActivity.class);
        intent.putExtra("userId",userId);
        ((Activity)context).startActivity(intent);
    }
    public static void startIntent(Context context,String userId,String type){
        Intent intent=new Intent(context,SalesSupportActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("type",type);
        ((Activity)context).startActivity(intent);
    }
    public static void startIntent(Context context,String userId,String type,ArrayList<String> list){
        Intent intent=new Intent(context,SalesSupportActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("type",type);
        intent.putExtra("list",list);
        ((Activity)context).startActivity(intent);
    }

    /**
     * 重写onBackPressed
     */
    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour so the system key follows the same type rule as the
        // title back button.
        if (!TextUtils.isEmpty(type)){
            finsh();
        }else {
            finish();
        }
    }

    private void finsh(){
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("本次客情分析需要保留吗？")
                .setPositiveButton("保留", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The counter is stored as a string: "2" becomes "3", and an empty or
                        // missing value is set to "1". A non-numeric stored value makes
                        // Integer.valueOf throw NumberFormatException.
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("newCustomer"))){
                           MyApplication.spUtil.put("newCustomer",(Integer.valueOf(MyApplication.spUtil.get("newCustomer"))+1)+"");
                        }else {
                            MyApplication.spUtil.put("newCustomer","1");
                        }
                        // The counter is bumped before the request, so it counts even if getInfo's
                        // reply is not code "0".
                        getInfo();
                    }
                })
                .setNegativeButton("不保留", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Neither dialog button finishes the screen by itself; finishing waits for
                        // the server's code "0".
                        deleteInfo();
                    }
                })
                .create().show();

    }


    /**
     * 删除客户信息
     */
    public void deleteInfo(){
        Map<String,String> map=new HashMap<>();
        map.put("customerId",userId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://backend.example:9002/jt/customer/deleteCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String baseInfo) {
                Log.i("aa","post请求成功"+baseInfo);
                // Only code "0" sends the "refush_qcq" broadcast with type "delete" and finishes;
                // other codes leave the screen open with no message.
                TeamInfo info=new Gson().fromJson(baseInfo.toString(),TeamInfo.class);
                if(info.code.equals("0")){
                    Intent intent=new Intent();
                    intent.putExtra("type","delete");
                    intent.setAction("refush_qcq");
                    sendBroadcast(intent);
                    finish();
                }

            }
        });
    }


    /**
     * 获取客户详情
     * */
    public void getInfo(){
        Map<String,String> map=new HashMap<>();
        map.put("customerId",userId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://backend.example:9002/jt/customer/queryCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String baseInfo) {
                Log.i("aa","post请求成功"+baseInfo);
                TeamInfo info=new Gson().fromJson(baseInfo.toString(),TeamInfo.class);
                // Needs both code "0" and a non-null response before opening NewCustomerActivity
                // with the customer data, an empty second argument and mode "edit".
                if(info.code.equals("0")&&info.response!=null){
                    NewCustomerActivity.startIntent(context,info.response,"","edit");
                    // Finishes only after the editor has been started, so a failed lookup leaves
                    // the user on this screen.
                    SalesSupportActivity.this.finish();
                }
            }
        });

    }
}
