/*
 * Binds a list of TeamInfo.Info entries into rows that show each entry's title beside a
 * white-tinted icon. Tapping a row opens DesActivity with the entry's dataId, title and type. The
 * list is supplied at construction and can be swapped through refresh, which redraws every row.
 * postHead and postStartUnit are separate network calls: each builds a parameter map from the id
 * field, ids held on the MyApplication instance and the stored account, turns it into a JSONObject
 * kept in myJsonObject, and posts it, logging the response on success.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.DesActivity;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageTaskStudyListAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<TeamInfo.Info> saleItemInfos;
    private OnItemClickListener mOnItemClickListener ;
    private int groupPosition;
    private String id;
    public JSONObject myJsonObject;
    private static final String DES_TYPE = "des_type";
    private static final String DES_NAME = "des_name";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    public MessageTaskStudyListAdapter(Context context,List<TeamInfo.Info> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_task_study_list,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Only a present list is read; a null entry inside it still gets a click listener, which
        // then does nothing.
        if (saleItemInfos!=null){
            // Captured as final so the click listener below opens the entry bound here; rebinding
            // the row installs a new listener for its new entry.
            final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
            if (saleItemInfo!=null){
                holder.groupName.setText(saleItemInfo.title);
                holder.ivType.setColorFilter(context.getResources().getColor(R.color.white));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (saleItemInfo == null) {
                        return;
                    }
                    // Passes false plus the entry's dataId, title and type to
                    // DesActivity.startIntent, using the context given to the constructor.
                    DesActivity.startIntent(context,false,saleItemInfo.dataId,saleItemInfo.title,saleItemInfo.type);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so the constructor or refresh must have supplied a non-null
        // list before the RecyclerView asks for the count.
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView groupName;
        public ImageView ivType;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.tv_title);
            ivType = itemView.findViewById(R.id.iv_play);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickLitener) {
        this.mOnItemClickListener = onItemClickLitener;
    }
    /**
     * Keeps the passed list itself rather than a copy and redraws all rows; a caller that changes
     * that list afterwards calls the no-argument refresh to redraw.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos){
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
    public  void  refresh(){
        notifyDataSetChanged();
    }

    /**
     * 提交单元班级信息
     */
    public void postHead(String classId, String type) {
        Map<String, Object> paraMap = new HashMap<>();
        // unitId comes from this adapter's id field, while the meal, pass and active ids are read
        // from the application instance at call time.
        paraMap.put("unitId", id);
        paraMap.put("mealId", MyApplication.getIntance().mealId);
        paraMap.put("passId", MyApplication.getIntance().passId);
        paraMap.put("activeId", MyApplication.getIntance().activeId);
        paraMap.put("userId", MyApplication.spUtil.get("account"));
        paraMap.put("classId", classId);
        paraMap.put("type", type);
        // The map goes through Gson to a JSON string and is then parsed into a JSONObject, because
        // the body handed to postJsonLis is a JSONObject.
        Gson gson = new Gson();
        String strJson = gson.toJson(paraMap);
        try {
            // If parsing fails the exception is only printed, and the post below sends whatever
            // myJsonObject held before.
            myJsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success callback is supplied, so the response is logged and nothing in the
        // adapter changes.
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
            }
        });
    }


    /**
     * 记录单元开始时间
     */
    public void postStartUnit() {
        Map<String, Object> paraMap = new HashMap<>();
        // Same flow as postHead, but the id field is sent as currentUnitId and no classId or type
        // is included.
        paraMap.put("currentUnitId", id);
        paraMap.put("userId", MyApplication.spUtil.get("account"));
        paraMap.put("mealId", MyApplication.getIntance().mealId);
        paraMap.put("passId", MyApplication.getIntance().passId);
        paraMap.put("activeId",MyApplication.getIntance().activeId);
        Gson gson = new Gson();
        String strJson = gson.toJson(paraMap);
        try {
            myJsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post单元开始" + response);

            }
        });
    }

}
