/*
 * Shows TeamInfo.UserTarget rows as plain titles and, on tap, opens the details screen with the
 * item's data id, title and type, marking the launch with studyPath and inType "6" and isStudy
 * "false". When a customer id was given to the constructor, the same tap also posts the class to
 * that customer's sale support history through addHistor. addHistor broadcasts
 * "refush_salessupport" once the server answers with code "0". postHead and postStartUnit post
 * unit progress built from app-wide ids and the stored account, and only log the reply. Neither
 * constructor takes a list, so refresh(List) must be called before the adapter is shown.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class CourseListDetailsNewAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, cast to Activity to start the details screen, and used for
     * sendBroadcast after a successful history post.
     */
    private Context context;
    /**
     * Intent to details activity data id
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    /**
     * Intent to details activity data.title
     */
    private static final String DES_NAME = "des_name";
    /**
     * Intent to details activity data.type
     */
    private static final String DES_TYPE = "des_type";
    /**
     * Whether the details can be shared
     */
    private static final String DES_CAN_SHARE = "des_can_share";
    private List<TeamInfo.UserTarget> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    private String id;
    private String Sort;

    private String studyType;

    /**
     * Holds the body of the latest request from any of the three post methods; each call replaces
     * it before posting.
     */
    public JSONObject myJsonObject; // Json对象
    private boolean isNor = false;
    /**
     * Customer id; when it is null or empty, taps open the details screen without posting any
     * history.
     */
    private String cusId;

    public CourseListDetailsNewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets the customer whose history each tap updates; the list still has to come from
     * refresh(List).
     */
    public CourseListDetailsNewAdapter(Context context, String cusId) {
        this.context = context;
        this.cusId = cusId;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_costomspass_details_new, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder childHolder = (ViewHolder) holder;

        final TeamInfo.UserTarget saleItemInfo = saleItemInfos.get(position);
        // A null item is bound with an empty title and no click listener.
        if (saleItemInfo != null) {
            childHolder.groupName.setText(saleItemInfo.title);
            childHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startIntent(context, false, saleItemInfo.dataId, saleItemInfo.title, saleItemInfo.type);
                }
            });
        } else {
            childHolder.groupName.setText("");
            childHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Sets studyPath, skips "column" items, then builds the details intent, posts history when
     * cusId is set, and starts the screen from context cast to Activity.
     */
    public void startIntent(Context context, boolean isOpen, String dataId, String name, String type) {
        // Written before the column check, so a tap on a column still sets studyPath to "6".
        MyApplication.getIntance().studyPath = "6";

        // Columns are not opened in the details screen
        if (!TextUtils.isEmpty(type) && type.equals("column")) {
            return;
        }
        Intent intent = null;
        // Above API 19 the intent targets DesActivity_, otherwise DesActivity: a device on API 19
        // exactly gets DesActivity, one on API 21 gets DesActivity_.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT)
            intent = new Intent(context, DesActivity_.class);
        else {
            intent = new Intent(context, DesActivity.class);
        }

        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, isOpen);
        // Both flags are Strings, not booleans or ints, so the receiver must read them with
        // getStringExtra.
        intent.putExtra("isStudy", "false");
        intent.putExtra("inType", "6");

        // The tapped item's dataId is what addHistor sends as classId; the history post is issued
        // before startActivity is called.
        if (!TextUtils.isEmpty(cusId)) {
            addHistor(dataId);
        }

        ((Activity) context).startActivity(intent);

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Keeps the passed list itself; after in-place changes to it, refresh() is enough to redraw.
     */
    public void refresh(List<TeamInfo.UserTarget> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    // Reports the opened class of this unit to the server
    public void postHead(String classId, String type) {
        // The map is serialized by Gson and parsed into the JSONObject that VolleyUtil sends; on a
        // JSONException the previous body stays in myJsonObject.
        Map map = new HashMap();
        map.put("unitId", id);
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("classId", classId);
        map.put("type", type);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app-server.example:8080/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
            }
        });
    }

    // Records the start time of this unit on the server
    public void postStartUnit() {
        Map map = new HashMap();
        map.put("currentUnitId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app-server.example:8080/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post单元开始" + response);
            }
        });
    }

    // Adds the class to the customer's sale support history and broadcasts a refresh on success
    public void addHistor(String calssId) {
        // Sent to a different host and port from the two unit posts, with the customer id and the
        // tapped item's dataId as classId.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", cusId);
        map.put("classId", calssId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app-server.example:9002/jt/customer/addSaleSupportClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                // The reply is parsed as a TeamInfo, and only code "0" leads to the broadcast; any
                // other code is just logged.
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    // Any receiver registered for this action string can react by reloading the
                    // sale support list.
                    intent.setAction("refush_salessupport");
                    context.sendBroadcast(intent);
                }
            }
        });

    }

}
