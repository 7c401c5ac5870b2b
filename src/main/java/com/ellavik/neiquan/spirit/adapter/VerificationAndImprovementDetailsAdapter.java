/*
 * Binds the rows of one verification item: each row numbers a DataProduct, shows its improvement
 * text under a red label, shows an optional remark the same way, and fills a further nested list
 * with the lines of classText. The outer adapter creates one instance per outer row and passes a
 * skillList to refresh, and each bind here creates a RecycleStringAdapter for that row's lines.
 * getZz is a separate helper that rewrites text lines as anchor markup, and NoUnderLineSpan is a
 * link span drawn without an underline.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.UserFindInfo;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerificationAndImprovementDetailsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Empty until refresh; getItemCount dereferences it, so refresh must receive a non-null list.
     */
    private List<UserFindInfo.DataProduct> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Refers only to the line adapter of the most recently bound row, since each bind with lines
     * replaces it.
     */
    private RecycleStringAdapter recycleStringAdapter;

    public VerificationAndImprovementDetailsAdapter(Context c) {
        context = c;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_verificationdetails, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null){
            final UserFindInfo.DataProduct itemInfo = itemInfos.get(position);
            // Pads the one-based number to two digits: position 0 gives "01", position 8 gives
            // "09", and position 9 gives "10".
            if (position<9){
                ((ViewHolder) holder).tvTitle.setText("0"+(position+1)+" "+itemInfo.titleCore);
            }else {
                ((ViewHolder) holder).tvTitle.setText((position+1)+" "+itemInfo.titleCore);
            }

            XRecyclerUtil.initRecyclerViewLinearNor(context,((ViewHolder) holder).recyclerView,LinearLayoutManager.VERTICAL);
            // Every '#' in userContent becomes a space; the label comes first, then a newline,
            // then the text.
            String remarks=("改进点："+"\n"+itemInfo.userContent).replace("#"," ");
            SpannableStringBuilder style = new SpannableStringBuilder(remarks);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.red));
            // The red span covers characters 0 to 4, which is exactly the four-character label
            // before the newline, so the content itself keeps the view's own colour.
            style.setSpan(foregroundColorSpan,0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ViewHolder) holder).tvContent.setText(style);

            // Both branches set visibility because holders are recycled; without the GONE branch a
            // row with no remark could still show an earlier row's remark.
            if (!TextUtils.isEmpty(itemInfo.remark)){
                String remarksd="备注："+"\n"+itemInfo.remark;
                SpannableStringBuilder stylea = new SpannableStringBuilder(remarksd);
                ForegroundColorSpan foregroundColorSpana = new ForegroundColorSpan(context.getResources().getColor(R.color.red));
                // Here the label has three characters, so the red span ends at 3.
                stylea.setSpan(foregroundColorSpana,0,3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ViewHolder) holder).tvRemork.setText(stylea);
                ((ViewHolder) holder).tvRemork.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).tvRemork.setVisibility(View.GONE);
            }
            // An empty classText clears the nested list, so a recycled row shows no previous lines.
            if (TextUtils.isEmpty(itemInfo.classText)){
                ((ViewHolder) holder).recyclerView.setAdapter(null);
            }else {
                // '#' is turned into the separator and split on, so "a#b" gives ["a", "b"]; split
                // drops trailing empty strings, so "a#b#" also gives ["a", "b"].
                String classText=itemInfo.classText.replace("#","<br/>");
                List<String> list=new ArrayList<>();
                String[] lines= stringToArray(classText,"<br/>");
                for (int i = 0; i < lines.length; i++) {
                    System.out.println(lines[i]);
                    list.add(lines[i]);
                }

                // The list can be empty when classText holds only separators, since "#" splits
                // into no elements; then no adapter is set here.
                if (list.size()>0){
                    recycleStringAdapter=new RecycleStringAdapter(context);
                    ((ViewHolder) holder).recyclerView.setAdapter(recycleStringAdapter);
                    recycleStringAdapter.refresh(list);
                }
            }

        } else {
            Log.d("tag","item==null");
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.xrecyclerview) RecyclerView recyclerView;
        @BindView(R.id.tv_remork) TextView tvRemork;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Splits text on "<br/>", collects the distinct lines in a set, and replaces every occurrence
     * of each line in text with an anchor string whose href is "@@@" followed by that line.
     * Replacements run in HashSet order, which is unspecified.
     */
    public String getZz(String text) {
        Set<String> titlesST = new HashSet();
        String zzz="[A-Z]{2}[0-9]{3}";
        Pattern pattern = Pattern.compile(zzz);
        Matcher matcher = pattern.matcher(text);
        String[] lines= stringToArray(text,"<br/>");
        for (int i = 0; i < lines.length; i++) {
            System.out.println(lines[i]);
            titlesST.add(lines[i]);
        }
        Iterator<String> iterator = titlesST.iterator();

        while (iterator.hasNext()) {
            String s1 = iterator.next();
            String str="<a href='@@@" + s1 + "' " +
                    "style='color:black'>" + s1 + "</a>";

            SpannableStringBuilder style=new SpannableStringBuilder(str);
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dark_black)),0,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            text=text.replace(s1, style);

        }
        return text;
    }
    /**
     * String.split takes a regular expression; "<br/>" has no special characters, so it matches
     * literally, and trailing empty pieces are dropped.
     */
    private static String[] stringToArray(String text,String separator) {
        return text.split(separator);
    }
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position,
                                int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }
        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(
            OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Keeps the caller's list reference and rebinds every visible row, so each row's line list is
     * rebuilt.
     */
    public void refresh(List<UserFindInfo.DataProduct> item) {
        itemInfos = item;
        notifyDataSetChanged();
    }
    /**
     * A URLSpan for link text drawn without an underline and in one fixed colour.
     */
    public static class NoUnderLineSpan extends URLSpan {
        public NoUnderLineSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call comes first so that the underline and colour set next override the
            // link styling it applies.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#00B2EE"));
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

}
