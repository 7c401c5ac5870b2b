/*
 * Shows a list of TeamInfo.UserTarget rows, each a single grey title. A tap on a row launches
 * DesActivity_ carrying that item's data id, title and type. Every tap first writes this adapter's
 * unit id into the MyApplication singleton, and a tap on an item whose type is "column" ends there
 * without opening anything. postHead and postStartUnit build a JSON body from the unit id, the
 * app-wide meal, pass and active ids and the stored account, then post it with VolleyUtil and only
 * log the reply. The list must come from the six-argument constructor or from refresh(List) before
 * RecyclerView asks for the item count.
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
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListClassAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and to read colours, and cast to Activity in startIntent, so taps only
     * work when an Activity is passed here.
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
    /**
     * Unit id: copied into MyApplication.unitId on every tap, and sent as unitId by postHead and
     * as currentUnitId by postStartUnit.
     */
    private String id;
    private String Sort;

    private String studyType;

    /**
     * Holds the request body built by the latest postHead or postStartUnit call; each call
     * replaces it before posting.
     */
    public JSONObject myJsonObject; // Json对象
    private boolean isNor = false;

    /**
     * Leaves the list and the unit id null, so refresh(List) has to supply a list before the
     * adapter is shown.
     */
    public CourseListClassAdapter(Context context) {
        this.context = context;
    }

    public CourseListClassAdapter(Context context,
                                  List<TeamInfo.UserTarget> saleItemInfos,
                                  String id,
                                  String Sort,
                                  String studyType,
                                  boolean isNor) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.id = id;
        this.Sort = Sort;
        this.studyType = studyType;
        this.isNor = isNor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves RecyclerView to attach it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_costomspass_details, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder childHolder = (ViewHolder) holder;

        final TeamInfo.UserTarget saleItemInfo = saleItemInfos.get(position);
        if (saleItemInfo != null) {
            childHolder.groupName.setText(saleItemInfo.title);
            childHolder.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
        } else {
            // Holders are reused, so a null item must clear the text or the previous row's title
            // would stay visible.
            childHolder.groupName.setText("");
        }
        // A new listener is set on every bind so that it captures the item now at this position;
        // for a null item it does nothing.
        childHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saleItemInfo != null) {
                    startIntent(context, false, saleItemInfo.dataId, saleItemInfo.title, saleItemInfo.type);
                }
            }
        });
    }

    /**
     * Stores the unit id and then, unless type is "column", starts the details screen. context
     * must be an Activity because it is cast before startActivity. isOpen is passed as the share
     * extra, and the row click always passes false.
     */
    public void startIntent(Context context, boolean isOpen, String dataId, String name, String type) {
        // Set before the column check, so even a tap on a column updates the shared unit id.
        MyApplication.getIntance().unitId = id;
        // Columns are not opened in the details screen
        if (!TextUtils.isEmpty(type) && type.equals("column")) {
            return;
        }
        Intent intent = null;
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT)
            intent = new Intent(context, DesActivity_.class);
        else {
            intent = new Intent(context, DesActivity_.class);
        }

        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, isOpen);
        // Stored as the String "true", not as a boolean, so the receiving screen has to read it
        // with getStringExtra.
        intent.putExtra("isStudy", "true");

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
     * Keeps the given list itself rather than a copy; after that list is changed in place,
     * refresh() is enough to redraw.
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
        // The map is turned into a JSON string with Gson and then parsed into the JSONObject that
        // VolleyUtil sends as the body.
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
            // If parsing fails, the exception is only printed and myJsonObject still holds the
            // body from the previous call, which is then what gets posted.
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success callback is given; the reply is written to the log and nothing else is
        // done with it.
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
        // The unit id goes under currentUnitId here, while postHead sends it as unitId.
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

}
