/*
 * Lists strings as underlined, clickable RecyclerView rows. Tapping a row's text runs getZz to
 * pull a code of two capital letters and three digits out of that string. If one is found,
 * postHead sends it as {"name": code} in a JSON POST. A successful reply with code "0" sets the
 * application's studyPath to "4" and opens DesActivity with the reply's dataId, title and type. A
 * tap elsewhere on the row goes to the optional OnItemClickListener.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.DesActivity;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RecycleStringAdapter extends RecyclerView.Adapter{
    private List<String> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public RecycleStringAdapter(Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (null != itemInfos) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvTitle.setText(itemInfos.get(position));
            // setFlags replaces all paint flags with UNDERLINE_TEXT_FLAG, which clears
            // anti-aliasing, so the next line turns it back on.
            viewHolder.tvTitle.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
            viewHolder.tvTitle.getPaint().setAntiAlias(true);
            viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Text with no matching code makes getZz return null, and the tap does
                    // nothing.
                    String code = getZz(itemInfos.get(position));
                    if (code != null) {
                        postHead(code);
                    }
                }
            });

        } else {
            Log.d("tag", "item==null");
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_answer)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * item view
     * @param onItemViewClickListener
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
    public interface OnItemViewClickListener {
        void onViewClick(int position,int viewtype);
    }
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,int position,int viewtype) {
            this.onItemViewClickListener=onItemViewClickListener;
            this.position=position;
            this.viewtype=viewtype;

        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position,viewtype);

        }
    }
    /**
     * 刷新数据
     * @param list
     */
    public void refresh(List<String> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }
    /**
     * Scans verStr for every run of two uppercase ASCII letters followed by three digits and
     * returns the last one found, or null when there is none: for "see AB123 and CD456" it returns
     * "CD456". The pattern has no word boundaries, so "XAB1234" yields "AB123", and each match is
     * exactly five characters, so substring(0,5) keeps it whole.
     */
    public String getZz(String verStr){
        Pattern p = null;
        Matcher m = null;
        String bNo=null;
        Set<String> uniqueNo=new HashSet<String>();
        p = Pattern.compile("[A-Z]{2}[0-9]{3}");
        m = p.matcher(verStr);
        while (m.find()){
            bNo= m.group(0).substring(0,5);
            uniqueNo.add(bNo);
        }
        Iterator<String> itr=uniqueNo.iterator();
        while (itr.hasNext()){
            String a =itr.next();
            verStr=verStr.replace(a,"<a href='http://links.example:16243/telephone-operator@@@"+a+"' style='color:red'>"+a+"</a>");
        }

        return bNo;
    }
    /**
     * Holds the last request body built by postHead; it is public and reused across calls.
     */
    public JSONObject myJsonObject;
    //post请求服务器
    public void postHead(String code) {
        // Gson turns the one-entry map for code "AB123" into {"name":"AB123"}, which is then
        // parsed into the JSONObject that Volley sends.
        Map<String, String> maps = new HashMap<>();
        // String concatenation turns a null code into the text "null".
        maps.put("name", "" + code);
        Gson gson = new Gson();
        String json = gson.toJson(maps);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            // 请求成功提示

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TopicInfo topicInfo = gson.fromJson(result.toString(), TopicInfo.class);
                // topicInfo.code must be non-null here, since equals is called on it; only "0"
                // counts as success, and any other code ends the callback without action.
                if (topicInfo.code.equals("0")) {
                    MyApplication myApplication = MyApplication.getIntance();
                    // studyPath is written on the shared application instance before startIntent
                    // runs.
                    myApplication.studyPath = "4";
                    DesActivity.startIntent(context, false, topicInfo.response.dataId, topicInfo.response.title, topicInfo.response.type);
                }
            }
        });
    }
}
