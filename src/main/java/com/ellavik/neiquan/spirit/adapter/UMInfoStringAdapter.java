/*
 * Turns a list of UMListInfo entries into rows, each showing one entry's name as plain text. The
 * list is replaced as a whole through refresh, which redraws all rows. A tap anywhere on a row is
 * forwarded by position to the item click listener, when one is set.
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

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.UMListInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UMInfoStringAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Empty until refresh supplies a list. refresh stores the caller's list itself, which must not
     * be null, because getItemCount calls size on it.
     */
    private List<UMListInfo.ResponseInfoBean> itemInfos=new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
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
    public UMInfoStringAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_umstring, parent, false);

        return new ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Installed on every bind, replacing the recycled holder's earlier listener. A tap made
        // before setOnItemClickListener is called is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {
            UMListInfo.ResponseInfoBean item=itemInfos.get(position);
            ViewHolder myHolder=(ViewHolder)holder;
            // A null name leaves the row blank, since TextView shows null text as empty, so stale
            // text from a recycled row does not remain.
            myHolder.tvTitle.setText(item.name);

        }else{
            Log.d("tag","item==null");
        }


    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }



    public void refresh(List<UMListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos=itemInfos;
        notifyDataSetChanged();
    }


    /**
     * Static, so holders keep no link to the adapter. ButterKnife.bind fills tvTitle through the
     * generated binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.pop_img_album)
        TextView tvTitle;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Carries a position and viewtype fixed at creation into onViewClick. The listener it holds
     * must be non-null, because onClick calls it without a check.
     */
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
