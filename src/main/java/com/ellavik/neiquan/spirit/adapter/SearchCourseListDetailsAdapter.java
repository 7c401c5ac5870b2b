/*
 * Lists TeamInfo.Info entries by title and opens a detail activity when a row is tapped, passing
 * the entry's dataId, title and type as extras. If the adapter was built with a non-empty customer
 * id, each opened entry is also posted to a backend endpoint as a history record. A success reply
 * from that post is announced app-wide by a broadcast. The list is held by reference and replaced
 * through refresh.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.DesActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchCourseListDetailsAdapter extends RecyclerView.Adapter {
    private List<TeamInfo.Info> saleItemInfos;
    private Context context;
    private boolean isNor = false;
    private String id;
    private String Sort;
    private String studyType;
    private String cusId;


    public SearchCourseListDetailsAdapter(Context context, List<TeamInfo.Info> saleItemInfos) {
        super();
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    public SearchCourseListDetailsAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String cusId) {
        super();
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.cusId = cusId;
    }

    /**
     * Keys of the extras put on the detail Intent in startIntent.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_costomspass_details, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null entry leaves the title view as it was, and the click handler below ignores taps
        // on it. Taps from this adapter always pass canShare as false.
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        if (saleItemInfo != null) {
            viewHolder.groupName.setText(saleItemInfo.title);

        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saleItemInfo == null) {
                    return;
                }
                startIntent(context, false, saleItemInfo.dataId, saleItemInfo.title, saleItemInfo.type);
            }
        });
    }

    /**
     * Copies the id field into the application's unitId, then targets DesActivity_ on API levels
     * above KITKAT (19) and DesActivity otherwise. The context must be an Activity, because it is
     * cast in order to start the Intent. History is recorded only after the start call, and only
     * when cusId is non-empty.
     */
    public void startIntent(Context context, boolean canShare, String dataId, String desName, String desType) {
        MyApplication.getIntance().unitId = id;
        Intent intent;
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, desName);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, canShare);
        ((Activity) context).startActivity(intent);
        if (!TextUtils.isEmpty(cusId)) {
            addHistor(dataId);
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void refresh(List<TeamInfo.Info> saleItemInfoList) {
        this.saleItemInfos = saleItemInfoList;
        notifyDataSetChanged();
    }

    /**
     * Redraws the current list without replacing it, for entries that were changed in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Looks up its one view with findViewById, and only the title view is used.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holds the JSON body built by the most recent addHistor call.
     */
    public JSONObject myJsonObject;

    /**
     * Builds a map of userId, customerId and classId, with userId read from the stored "account"
     * preference. It converts the map through Gson into a JSONObject and posts it with VolleyUtil.
     */
    public void addHistor(String id) {
        Map<String, Object> clickOk = new HashMap<>();
        clickOk.put("userId", MyApplication.spUtil.get("account"));
        clickOk.put("customerId", cusId);
        clickOk.put("classId", id);
        Gson gson = new Gson();
        String string = gson.toJson(clickOk);
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:9002/jt/customer/addSaleSupportClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String o) {
                Log.i("aa", "post请求成功" + o);
                // The raw reply is logged in every case. It is then parsed as TeamInfo, and only
                // code "0" sends the refush_salessupport broadcast.
                TeamInfo teamInfo = new Gson().fromJson(o.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_salessupport");
                    context.sendBroadcast(intent);
                }

            }
        });
    }


}
