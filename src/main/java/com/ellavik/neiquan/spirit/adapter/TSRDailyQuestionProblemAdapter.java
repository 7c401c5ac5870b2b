/*
 * Binds a list of QuestionBean.Info questions into RecyclerView rows, showing each one either as a
 * fill-in box (patter_type "3") or as up to six tappable option rows (types "1" and "2"). Text
 * typed into a fill-in box goes through a per-bind TextSwitcher watcher to the SaveEditListener.
 * Option taps go to OnItemClickListener with the adapter position and the option index. The
 * adapter never changes isSelect itself, so the list must be updated and rebound for the check
 * icons to change. Items whose isVis is false are collapsed to zero height, and their earlier
 * height is kept on the item for later restoring.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.utils.Utils;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.QuestionBean;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PixelUtil;

import java.util.List;

public class TSRDailyQuestionProblemAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor, so the height values written during binding are
     * stored on the caller's items.
     */
    private List<QuestionBean.Info> saleItemInfos;
    private Context context;
    /**
     * Must be set through setOnSaveEditListener before any fill-in text changes, because
     * afterTextChanged calls it without a null check.
     */
    private SaveEditListener saveEditListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Replaced on every onCreateViewHolder, so it only ever refers to the most recently inflated
     * row.
     */
    private View view;
    /**
     * When true, titles read "Q1 title"; when false, they read "1. title".
     */
    private boolean etNotice;

    public TSRDailyQuestionProblemAdapter(Context context, List<QuestionBean.Info> localSaleItemInfos, boolean etNotice) {
        super();
        this.context = context;
        this.saleItemInfos = localSaleItemInfos;
        this.etNotice = etNotice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_me_question_problem_tsr_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vholder = (ViewHolder) holder;
        QuestionBean.Info itemInfo = saleItemInfos.get(position);
        // The leading space separates the number from the text, so position 0 with title "Age"
        // shows as "1. Age" or "Q1 Age".
        String title = " " + itemInfo.title;
        // Both answer areas are hidden first, so a recycled holder shows only the area that its
        // question type re-enables below.
        vholder.chooseLinear.setVisibility(View.GONE);
        vholder.wordbox.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Before a hidden row is collapsed to 0, its current layout height is stored in
        // itemInfo.height so a later visible bind can restore it. With no stored height, a holder
        // still collapsed from an earlier bind goes back to wrap content.
        if (!itemInfo.isVis) {
            itemInfo.height = holder.itemView.getLayoutParams().height;
            layoutParams.height = (int) Utils.dip2px(context, 0);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            if (itemInfo.height != 0) {
                layoutParams.height = itemInfo.height;
                holder.itemView.setLayoutParams(layoutParams);
            } else if (layoutParams.height == 0) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.itemView.setLayoutParams(layoutParams);
            }

        }

        if ("3".equals(itemInfo.patter_type)) {
            //填空题
            vholder.type.setText("「填空」");
            vholder.wordbox.setVisibility(View.VISIBLE);
            // The plain tag records the position of this bind, and TextSwitcher compares against
            // it before saving, so a watcher left from an older position does not save.
            vholder.wordbox.setTag(position);
            // The watcher added by an earlier bind of this holder is removed first, so only one
            // watcher is attached at a time.
            Object oldWatcher = vholder.wordbox.getTag(R.id.wordbox);
            if (oldWatcher instanceof TextWatcher) {
                vholder.wordbox.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // A new watcher is created on each bind so that it captures this bind's position.
            TextSwitcher watcher = new TextSwitcher(vholder.wordbox, position);
            vholder.wordbox.setTag(R.id.wordbox, watcher);
            if (TextUtils.isEmpty(itemInfo.optionIds)) {
                // Cleared before the watcher is attached, so no empty answer is saved.
                vholder.wordbox.setText("");
            }
            vholder.wordbox.addTextChangedListener(watcher);
            // The text is set after the watcher is attached, so the stored answer passes through
            // afterTextChanged and is saved again with the same value.
            if (!TextUtils.isEmpty(itemInfo.optionIds)) {
                vholder.wordbox.setText(itemInfo.optionIds);
            }

            if (!TextUtils.isEmpty(itemInfo.remark)) {
                vholder.wordbox.setHint(itemInfo.remark);
            }
            vholder.wordbox.setFocusable(true);
            vholder.wordbox.setFocusableInTouchMode(true);

        } else if ("1".equals(itemInfo.patter_type)) {
            vholder.type.setText("「单选」");
            vholder.chooseLinear.setVisibility(View.VISIBLE);
            setting(vholder, itemInfo.content);
        } else if ("2".equals(itemInfo.patter_type)) {
            vholder.type.setText("「多选」");
            vholder.chooseLinear.setVisibility(View.VISIBLE);
            setting(vholder, itemInfo.content);
        } else {
            // Any other type code gets no label and, from the hiding steps above, shows neither
            // answer area.
            vholder.type.setText("");
        }

        if (!etNotice) {
            vholder.notice.setText((position + 1) + "." + title);
        } else {
            vholder.notice.setText("Q" + (position + 1) + title);
        }

        // This is set for every question type, and position is the one captured at this bind.
        vholder.wordbox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the editor action. That happens on the last row, or when
                // the next row is not a fill-in question. Only a following fill-in question
                // returns false, which lets the default action proceed.
                if (position + 1 >= saleItemInfos.size()) {
                    return true;
                }
                QuestionBean.Info nextInfo = saleItemInfos.get(position + 1);
                // The next item's patter_type must not be null, because equals is called on it.
                return !nextInfo.patter_type.equals("3");
            }
        });

    }

    /**
     * Hides all six option rows, then shows one row per content entry with its text and an
     * unchecked icon, and finally switches to the checked icon every entry whose isSelect is true.
     * For example, three contents with the second one selected give visible rows 1 to 3, with row
     * 2 checked and rows 4 to 6 gone. contents must not be null.
     */
    private void setting(ViewHolder vhoder, List<QuestionBean.Content> contents) {
        for (int j = 0; j < vhoder.items.length; j++) {
            vhoder.linearLayouts[j].setVisibility(View.GONE);
        }
        for (int i = 0; i < contents.size(); i++) {
            // Caps the loop at index 5 because the holder has exactly six option rows, so entries
            // past the sixth are not shown.
            if (i <= 5) {
                vhoder.linearLayouts[i].setVisibility(View.VISIBLE);
                vhoder.items[i].setText(contents.get(i).content);
                vhoder.check[i].setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_nocheck));
            }
        }

        //判断是否有被选中的选项需要特殊
        if (contents.size() > 0) {
            for (int j = 0; j < contents.size() && j < vhoder.check.length; j++) {
                if (contents.get(j).isSelect) {
                    vhoder.check[j].setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_radio_check));
                }
            }
        }
    }


    public void setOnSaveEditListener(SaveEditListener listener) {
        saveEditListener = listener;
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * position is the question's adapter position, and itempos is the option index, from 0 to 5.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int itempos);
    }

    /**
     * Looks up all row views once and wires the six option-row clicks at creation. The question
     * position is read at click time, so it follows the holder as it is rebound.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout chooseLinear;
        private EditText wordbox;
        private TextView notice, type, problem;
        private TextView[] items;
        private ImageView[] check;
        private LinearLayout[] linearLayouts;

        public ViewHolder(View convertView) {
            super(convertView);
            items = new TextView[6];
            check = new ImageView[6];
            linearLayouts = new LinearLayout[6];
            chooseLinear = convertView.findViewById(R.id.choose_linear);
            wordbox = convertView.findViewById(R.id.wordbox);
            notice = convertView.findViewById(R.id.notice);
            type = convertView.findViewById(R.id.type);
            problem = convertView.findViewById(R.id.problem);
            items[0] = convertView.findViewById(R.id.one);
            items[1] = convertView.findViewById(R.id.two);
            items[2] = convertView.findViewById(R.id.three);
            items[3] = convertView.findViewById(R.id.four);
            items[4] = convertView.findViewById(R.id.five);
            items[5] = convertView.findViewById(R.id.six);
            check[0] = convertView.findViewById(R.id.iv_check1);
            check[1] = convertView.findViewById(R.id.iv_check2);
            check[2] = convertView.findViewById(R.id.iv_check3);
            check[3] = convertView.findViewById(R.id.iv_check4);
            check[4] = convertView.findViewById(R.id.iv_check5);
            check[5] = convertView.findViewById(R.id.iv_check6);

            linearLayouts[0] = convertView.findViewById(R.id.ll1);
            linearLayouts[1] = convertView.findViewById(R.id.ll2);
            linearLayouts[2] = convertView.findViewById(R.id.ll3);
            linearLayouts[3] = convertView.findViewById(R.id.ll4);
            linearLayouts[4] = convertView.findViewById(R.id.ll5);
            linearLayouts[5] = convertView.findViewById(R.id.ll6);
            for (int i = 0; i < items.length; i++) {
                // A copy is made per iteration so that each listener keeps its own option index.
                final int itempos = i;
                linearLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while
                            // the holder is pending removal, and that value is passed on as it is.
                            LogUtil.i("position==" + getAdapterPosition());
                            mOnItemClickListener.onItemClick(v, getAdapterPosition(), itempos);
                        }
                    }
                });
            }


        }
    }

    public interface SaveEditListener {
        /**
         * index is the position captured when the watcher was created, and content is the whole
         * current text of the box.
         */
        void saveEdit(EditText edit, int index, String content);
    }

    /**
     * Forwards fill-in text to the listener given to setOnSaveEditListener.
     */
    class TextSwitcher implements TextWatcher {
        /**
         * This is the box the watcher is attached to, and its plain tag is read on each change.
         */
        private EditText editText;
        private int position;

        public TextSwitcher(EditText editText, int position) {
            this.editText = editText;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The listener is read at change time, so a listener registered after binding is still
            // used.
            SaveEditListener saveEditListener = TSRDailyQuestionProblemAdapter.this.saveEditListener;
            Log.e(" pos -----", position + "code---change" + s.toString());
            // The tag is set during binding before the watcher is attached, so the cast finds an
            // Integer. A mismatch means the box has since been bound to another position, and in
            // that case the edit is not saved.
            int pos = (int) editText.getTag();
            if (pos == position) {
                saveEditListener.saveEdit(editText, position, s.toString());
                Log.e(" pos -----", position + "code--xx-change" + s.toString());

            }


        }
    }

    /**
     * 重新设置textview开头文字样式
     */
    public static void calculateTag2(final TextView tag, final TextView title, final String text) {
        // The work is deferred to the pre-draw pass, because tag.getWidth() is 0 until the tag has
        // been measured and laid out.
        ViewTreeObserver vto = tag.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                SpannableString spannable = new SpannableString(text);
                // Indents only the first line, by the tag's width plus 10dp, and later lines by 0.
                // For example, a tag 60px wide with 10dp equal to 30px gives a first-line indent
                // of 90px, so the title starts beside the tag and wraps under it.
                LeadingMarginSpan padding = new LeadingMarginSpan.Standard(tag.getWidth() + PixelUtil.dp2px(tag.getContext(), 10), 0);

                spannable.setSpan(padding, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                title.setText(spannable);
                // The listener removes itself so the span is applied only once, on the first
                // pre-draw.
                tag.getViewTreeObserver().removeOnPreDrawListener(this);

                // Returning false cancels the current drawing pass, so the title is drawn in the
                // next pass with the new spanned text.
                return false;
            }
        });

    }
}
