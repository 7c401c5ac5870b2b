/*
 * Turns a list of TopicInfo.Menu entries into rows that show each title wrapped in # marks.
 * Tapping the title opens DesActivity with that entry's dataId, title and type; a tap elsewhere on
 * the row goes to the registered item click listener, if there is one. postHead is a second route
 * to DesActivity: it posts a name to a server and opens the topic the reply describes. getZz scans
 * text for codes made of two capital letters followed by three digits.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.DesActivity;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicInfoStringAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts empty, so the list shows nothing before refresh. refresh keeps the caller's list
     * itself, which must stay non-null for getItemCount.
     */
    private List<TopicInfo.Menu> itemInfos=new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Holds the request body last built by postHead. If building a new body fails, it keeps its
     * earlier value, which is null at first.
     */
    public JSONObject myJsonObject;



    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
         this.onItemViewClickListener = onItemViewClickListener;
    }
    public TopicInfoStringAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topicstring, parent, false);

        return new ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The row listener is installed before the data check and fires only if a listener has
        // been set, so taps are dropped until setOnItemClickListener is called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {
            TopicInfo.Menu item=itemInfos.get(position);
            ViewHolder myHolder=(ViewHolder)holder;
            // An entry whose title is null displays as "#null#", since string concatenation turns
            // null into that text.
            myHolder.tvTitle.setText("#"+item.title+"#");

            myHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the entry at position when tapped, not the item bound above, so it
                    // uses whatever the list holds at that index at click time.
                    DesActivity.startIntent(context,false,itemInfos.get(position).dataId,itemInfos.get(position).title,itemInfos.get(position).type);
                }
            });


        }else{
            Log.d("tag","item==null");
        }


    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }



    public void refresh(List<TopicInfo.Menu> itemInfos) {
        this.itemInfos=itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Returns the last code found, or null when nothing matches. For "see AB123 and CD456" the
     * matches are AB123 then CD456, so CD456 is returned. Each match is exactly five characters,
     * so the substring keeps it whole, and the set drops repeats.
     */
    public String getZz(String s) {
        Set<String> set = new HashSet<String>();
        Pattern pattern = Pattern.compile("[A-Z]{2}[0-9]{3}");
        Matcher m = pattern.matcher(s);
        String gro_name=null;

        while (m.find()) {
            gro_name=m.group().substring(0,5);
            set.add(gro_name);

        }
        for (String b : set) {

            s=s.replace(b,"<a href='http://topics.example:16243/telephone-operator@@@"+b+"' style='color:red'>"+b+"</a>");}
        return gro_name;
    }

    public void postHead(String text) {
        Map map = new HashMap();
        // Prefixing an empty string turns a null text into the four-letter string "null" instead
        // of leaving the value null.
        map.put("name",""+text);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TopicInfo topicInfo = new Gson().fromJson(result.toString(), TopicInfo.class);
                // Only a reply whose code is "0" opens DesActivity; any other code is ignored
                // without telling the user.
                if(topicInfo.code.equals("0")) {
                    DesActivity.startIntent(context,false,topicInfo.response.dataId,topicInfo.response.title,topicInfo.response.type);
                }
            }
        });

    }



    /**
     * Static, so a holder keeps no link to the adapter. ButterKnife.bind fills tvTitle through the
     * generated binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_answer)
        TextView tvTitle;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }

    }



}
