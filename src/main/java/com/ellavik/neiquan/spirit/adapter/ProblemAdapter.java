/*
 * Shows a list of questions in a RecyclerView, each row being a fill-in, single-choice or
 * multiple-choice item picked by the item's type "0", "1" or "2", with an optional remark box
 * below it. onBindViewHolder fills a row; for choice rows, setting builds a nested
 * ProblemItemAdapter that holds the options. Typed text goes to the SaveEditListener, falling back
 * to the Context when none is set: the fill-in box reports through TextSwitcher and the remark box
 * through CustomTextWatcher. Option clicks come back from the nested adapter through onItemClick
 * and are passed on to OnItemClickListener with a 1-based option index. etNotice makes every row
 * read-only, and positi "0" hides the remark box.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.os.Parcel;
import android.text.Editable;
import android.text.InputType;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PixelUtil;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the nested adapter's click interface so that each option list built in setting
 * reports its clicks back here.
 */
public class ProblemAdapter extends RecyclerView.Adapter implements ProblemItemAdapter.OnItemClickListener {


    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    private View view;
    /**
     * Reassigned on every bind of a choice row, so it only refers to the most recently built
     * nested adapter.
     */
    private ProblemItemAdapter problemItemAdapter;
    private OnItemClickListener mOnItemClickListener;
    private SaveEditListener saveEditListener;

    /**
     * When true, the add-remark button is hidden, the remark box is shown only if a remark exists,
     * and neither input can take focus.
     */
    private boolean etNotice;
    /**
     * Compared with "0" at the start of each bind, so it must not be null.
     */
    private String positi;

    /**
     * The list is kept by reference, and the watchers write remarks straight back into these same
     * SaleItemInfo objects.
     */
    public ProblemAdapter(Context context, List<SaleItemInfo> saleItemInfos, boolean etNotice, String positi) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.etNotice = etNotice;
        this.positi = positi;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_me_problem, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ProblemAdapter.ViewHolder vh = (ProblemAdapter.ViewHolder) holder;
        final SaleItemInfo saleItemInfo = saleItemInfos.get(position);
        // Detaching here keeps the setText calls below from writing this row's text into the
        // remark of the position the holder showed before.
        if (vh.customTextWatcher != null) {
            vh.etYiji.removeTextChangedListener(vh.customTextWatcher);
        }
        // The fixed run of leading spaces indents the first line of the title.
        vh.notice.setText("           " + saleItemInfo.getTitle());
        // This only hides the box at the start of the bind; the etNotice branch below, or a tap on
        // tvAddEdit, can show it again.
        if (positi.equals("0")) {
            vh.etYiji.setVisibility(View.GONE);
        }
        if (etNotice) {
            vh.tvAddEdit.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(saleItemInfo.getRemark())) {
                vh.etYiji.setVisibility(View.VISIBLE);
                vh.etYiji.setText(saleItemInfo.getRemark());
            } else {
                vh.etYiji.setVisibility(View.GONE);
            }
        }
        // Tapping the add button only reveals the remark box; the text is saved by the
        // focus-driven watcher set up further down.
        vh.tvAddEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vh.etYiji.setVisibility(View.VISIBLE);
            }
        });
        // The text is always set, even to "", so a recycled row never keeps another question's
        // remark.
        if (!TextUtils.isEmpty(saleItemInfo.getRemark())) {
            LogUtil.i("remark====" + saleItemInfo.getRemark());
            vh.etYiji.setText(saleItemInfo.getRemark());
        } else {
            vh.etYiji.setText("");
        }
        // Both answer areas start hidden, and the type branch below turns on the one that applies.
        vh.chooseLinear.setVisibility(View.GONE);
        vh.wordbox.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(saleItemInfo.getTitleCore())) {
            // For example, position 0 with titleCore "Name" shows "1.Name".
            vh.titlecore.setText((position + 1) + "." + saleItemInfo.getTitleCore());
            vh.titlecore.setVisibility(View.VISIBLE);
        } else {
            vh.titlecore.setVisibility(View.GONE);
        }

        // A useranswer of "0" gives a decimal number keyboard; any other value, including an empty
        // one, gives plain text.
        if (!TextUtils.isEmpty(saleItemInfo.getUseranswer()) && saleItemInfo.getUseranswer().equals("0")) {
            vh.wordbox.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        } else {
            vh.wordbox.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if (etNotice) {
            vh.wordbox.setFocusable(false);
            vh.wordbox.setFocusableInTouchMode(false);

            vh.etYiji.setFocusable(false);
            vh.etYiji.setFocusableInTouchMode(false);
        } else {
            vh.wordbox.setFocusable(true);
            vh.wordbox.setFocusableInTouchMode(true);

            vh.etYiji.setFocusable(true);
            vh.etYiji.setFocusableInTouchMode(true);
        }

        // Any other type value leaves the type label as it was and both answer areas hidden.
        if ("0".equals(saleItemInfo.getType())) {
            vh.type.setText("填空");
            vh.wordbox.setVisibility(View.VISIBLE);
            Log.e(" pos ", position + "   " + saleItemInfo.getUanswer() + "code" + saleItemInfo.hashCode());
            // TextSwitcher compares this tag with its own position and saves only on a match, so
            // the tag has to be set before the watcher is attached.
            vh.wordbox.setTag(position);
            // Removing the old watcher before setText keeps the restored answer from firing a save
            // for the old position.
            if (vh.wordWatcher != null) {
                vh.wordbox.removeTextChangedListener(vh.wordWatcher);
            }
            vh.wordbox.setText(saleItemInfo.getUanswer());
            // A fresh watcher is made on each bind, fixed to this position and the "uanswer" type.
            vh.wordWatcher = new TextSwitcher(vh.wordbox, position, "uanswer");
            vh.wordbox.addTextChangedListener(vh.wordWatcher);
        } else if ("1".equals(saleItemInfo.getType())) {
            vh.type.setText("单选");
            vh.chooseLinear.setVisibility(View.VISIBLE);
            setting(vh, saleItemInfo, position);
        } else if ("2".equals(saleItemInfo.getType())) {
            vh.type.setText("多选");
            vh.chooseLinear.setVisibility(View.VISIBLE);
            setting(vh, saleItemInfo, position);
        }
        vh.etYiji.setTag(position);

        // Returning false lets the IME action go on as normal only when the next row is a fill-in;
        // otherwise, and on the last row, the action is consumed. The next row's type must not be
        // null.
        vh.wordbox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if ((position + 1) < saleItemInfos.size()) {
                    return !saleItemInfos.get(position + 1).getType().equals("0");
                } else {
                    return true;
                }

            }
        });

        // One watcher per holder is kept and re-pointed with setIndex, so the same instance can
        // later be removed.
        if (vh.customTextWatcher == null) {
            vh.customTextWatcher = new CustomTextWatcher(position, vh.etYiji);
        }
        vh.customTextWatcher.setIndex(position);
        // The watcher is attached only while the box has focus. The focus listener below adds it
        // on focus gain and removes it on loss, so setText on rows without focus never overwrites
        // a remark.
        if (vh.etYiji.hasFocus()) {
            vh.etYiji.addTextChangedListener(vh.customTextWatcher);
        }


        vh.etYiji.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    vh.etYiji.addTextChangedListener(vh.customTextWatcher);
                } else {
                    vh.etYiji.removeTextChangedListener(vh.customTextWatcher);
                }
            }
        });

    }

    /**
     * Builds the option list for a choice row. A non-empty content list is used as it is, which
     * keeps its selection state. Otherwise the content string is split on "#" into option titles,
     * options are marked from the comma-separated 1-based indices in uanswer, and the result is
     * stored back with setContentList so later binds take the first branch. For example, "A#B#C"
     * with uanswer "1,3" gives three options with A and C selected.
     */
    private void setting(@NonNull ViewHolder vh, SaleItemInfo saleItemInfo, int position) {
        // The twelve fixed option layouts are always hidden; the options are drawn by
        // recyclerViewItem instead.
        for (int j = 0; j < vh.items.length; j++) {
            vh.linearLayouts[j].setVisibility(View.GONE);
        }
        List<SaleItemInfo> options = new ArrayList<>();
        if (saleItemInfo.getContentList() != null && saleItemInfo.getContentList().size() > 0) {
            XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerViewItem, LinearLayoutManager.VERTICAL);
            vh.recyclerViewItem.setNestedScrollingEnabled(false);
            problemItemAdapter = new ProblemItemAdapter(context, position);
            vh.recyclerViewItem.setAdapter(problemItemAdapter);
            problemItemAdapter.setOnItemClickListener(this);
            problemItemAdapter.refresh(saleItemInfo.getContentList());
        } else {
            String contents = saleItemInfo.getContent();
            // The content must be non-null here. Java's split drops trailing empty strings, so
            // "A#B#" gives two options.
            String[] array = contents.split("#");
            for (int i = 0; i < array.length; i++) {
                // Each option is built from a freshly obtained Parcel, with only its title set.
                Parcel parcel = Parcel.obtain();
                SaleItemInfo item = new SaleItemInfo(parcel);
                item.setTitle(array[i]);
                options.add(item);
            }

            if (!ValidatorUtil.isEmptyIgnoreBlank(saleItemInfo.getUanswer())) {
                String[] as = saleItemInfo.getUanswer().split(",");
                for (int i = 0; i < as.length; i++) {
                    if (!TextUtils.isEmpty(as[i])) {
                        // An index larger than the option count is skipped. A non-numeric entry
                        // makes parseInt throw NumberFormatException, and 0 or below gives a
                        // negative index that get rejects.
                        if (Integer.parseInt(as[i]) - 1 < options.size()) {
                            options.get(Integer.parseInt(as[i]) - 1).setSelected(true);
                        }
                    }
                }
            }
            XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerViewItem, LinearLayoutManager.VERTICAL);
            vh.recyclerViewItem.setNestedScrollingEnabled(false);
            problemItemAdapter = new ProblemItemAdapter(context, position);
            vh.recyclerViewItem.setAdapter(problemItemAdapter);
            problemItemAdapter.setOnItemClickListener(this);
            problemItemAdapter.refresh(options);
            saleItemInfo.setContentList(options);
        }
    }

    @Override
    public void onItemClick(int position, int itemposition) {

        if (mOnItemClickListener != null) {
            LogUtil.i("position==" + position);
            mOnItemClickListener.onItemClick(null, position, itemposition + 1);
        }

    }

    public void setOnSaveEditListener(SaveEditListener saveEditListener) {
        this.saveEditListener = saveEditListener;
    }

    /**
     * Both watchers use this; a registered listener takes priority over the Context.
     */
    private SaveEditListener resolveSaveEditListener() {
        return saveEditListener != null ? saveEditListener : (SaveEditListener) context;
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    /**
     * 内部回调接口
     */
    public static interface OnItemClickListener {
        /**
         * @param view
         * @param postion 列表中下标
         * @param postion1 选项下标（从1开始）
         */
        void onItemClick(View view, int postion, int postion1);
    }

    /**
     * 保存输入框内容
     */
    public interface SaveEditListener {

        /**
         * @param editText 输入框
         * @param position 问题下标
         * @param changeText 改变后的内容
         * @param type 内容类型（uanswer 或 remark）
         */
        void saveEdit(EditText editText, int position, String changeText, String type);
    }

    /**
     * 设置响应角标点击
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holds fixed arrays of twelve option slots whose views are looked up once, when the holder is
     * created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView[] items = new TextView[12];

        private ImageView[] check = new ImageView[12];

        private LinearLayout chooseLinear;

        private EditText wordbox;

        private TextView notice;

        private TextView type;

        private EditText etYiji;

        private CustomTextWatcher customTextWatcher;

        private TextSwitcher wordWatcher;

        private TextView problem;
        private TextView titlecore;
        private LinearLayout[] linearLayouts = new LinearLayout[12];
        private TextView tvAddEdit;
        private RecyclerView recyclerViewItem;

        public ViewHolder(View itemView) {
            super(itemView);
            chooseLinear = itemView.findViewById(R.id.choose_linear);
            wordbox = itemView.findViewById(R.id.wordbox);
            notice = itemView.findViewById(R.id.notice);
            type = itemView.findViewById(R.id.type);
            etYiji = itemView.findViewById(R.id.et_yijian);
            problem = itemView.findViewById(R.id.problem);

            titlecore = itemView.findViewById(R.id.tv_titlecore);

            items[0] = itemView.findViewById(R.id.one);
            items[1] = itemView.findViewById(R.id.two);
            items[2] = itemView.findViewById(R.id.three);
            items[3] = itemView.findViewById(R.id.four);
            items[4] = itemView.findViewById(R.id.five);
            items[5] = itemView.findViewById(R.id.six);
            items[6] = itemView.findViewById(R.id.seven);
            items[7] = itemView.findViewById(R.id.eight);
            items[8] = itemView.findViewById(R.id.nine);
            items[9] = itemView.findViewById(R.id.ten);
            items[10] = itemView.findViewById(R.id.tv11);
            items[11] = itemView.findViewById(R.id.tv12);

            check[0] = itemView.findViewById(R.id.iv_check1);
            check[1] = itemView.findViewById(R.id.iv_check2);
            check[2] = itemView.findViewById(R.id.iv_check3);
            check[3] = itemView.findViewById(R.id.iv_check4);
            check[4] = itemView.findViewById(R.id.iv_check5);
            check[5] = itemView.findViewById(R.id.iv_check6);
            check[6] = itemView.findViewById(R.id.iv_check7);
            check[7] = itemView.findViewById(R.id.iv_check8);
            check[8] = itemView.findViewById(R.id.iv_check9);
            check[9] = itemView.findViewById(R.id.iv_check10);
            check[10] = itemView.findViewById(R.id.iv_check11);
            check[11] = itemView.findViewById(R.id.iv_check12);
            linearLayouts[0] = itemView.findViewById(R.id.ll1);
            linearLayouts[1] = itemView.findViewById(R.id.ll2);
            linearLayouts[2] = itemView.findViewById(R.id.ll3);
            linearLayouts[3] = itemView.findViewById(R.id.ll4);
            linearLayouts[4] = itemView.findViewById(R.id.ll5);
            linearLayouts[5] = itemView.findViewById(R.id.ll6);
            linearLayouts[2] = itemView.findViewById(R.id.ll3);
            linearLayouts[3] = itemView.findViewById(R.id.ll4);
            linearLayouts[4] = itemView.findViewById(R.id.ll5);
            linearLayouts[5] = itemView.findViewById(R.id.ll6);
            linearLayouts[6] = itemView.findViewById(R.id.ll7);
            linearLayouts[7] = itemView.findViewById(R.id.ll8);
            linearLayouts[8] = itemView.findViewById(R.id.ll9);
            linearLayouts[9] = itemView.findViewById(R.id.ll10);
            linearLayouts[10] = itemView.findViewById(R.id.ll11);
            linearLayouts[11] = itemView.findViewById(R.id.ll12);

            tvAddEdit = itemView.findViewById(R.id.tv_addedit);
            recyclerViewItem = itemView.findViewById(R.id.recyclerView_item);
            // Each option layout reports getAdapterPosition at click time, not the bind-time
            // index, and a 1-based option index. The position can be RecyclerView.NO_POSITION (-1)
            // while the row is being removed.
            for (int i = 0; i < items.length; i++) {
                final int itempos = i;
                linearLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            LogUtil.i("position==" + getAdapterPosition());
                            mOnItemClickListener.onItemClick(v, getAdapterPosition(), itempos + 1);
                        }
                    }
                });


            }

            // Starting at null makes the first bind create the remark watcher.
            customTextWatcher = null;
        }


    }

    /**
     * Watches the fill-in box for one fixed position and content type, and passes each change to
     * the SaveEditListener.
     */
    class TextSwitcher implements TextWatcher {
        private int position;
        private EditText editText;
        private String type;

        public TextSwitcher(EditText editText, int position, String type) {
            this.editText = editText;
            this.position = position;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Without a registered listener, the hosting Context must implement SaveEditListener,
            // or this cast throws ClassCastException.
            SaveEditListener saveEditListener = resolveSaveEditListener();
            // only save when the recycled view still belongs to this position
            if ((int) editText.getTag() == position) {
                saveEditListener.saveEdit(editText, position, s.toString(), type);
                Log.e(" pos -----", position + "code--xx-change" + s.toString());
            }
            // For "remark" the model is updated whether or not the tag check above passed.
            if (type.equals("remark")) {
                Log.e(" pos -----", position + "code---change" + s.toString());
                saleItemInfos.get(position).setRemark(s.toString());
            }

        }
    }

    /**
     * The index can be changed, so one instance can follow its holder as it is recycled. Each
     * change updates the model's remark and reports it with type "remark".
     */
    final class CustomTextWatcher implements TextWatcher {
        int index;
        EditText editText;

        public CustomTextWatcher(int postion, EditText editText) {
            this.index = postion;
            this.editText = editText;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // A change is written only when s is non-null.
            if (null != s) {
                LogUtil.i("aaaa====" + s.toString() + "index====" + getIndex());
                saleItemInfos.get(getIndex()).setRemark(s.toString());
                SaveEditListener listener = resolveSaveEditListener();
                listener.saveEdit(editText, getIndex(), s.toString(), "remark");
            }

        }
    }

    /**
     * Indents the first line of title by the width of tag plus 10dp, so that the text flows beside
     * the tag.
     */
    public static void calculateTag2(TextView tag, final TextView title, final String text) {
        final TextView tagTextView = tag;      //获取到tag
        final TextView messageTextView = title;//获取到显示的文本
        // The work waits for a pre-draw pass so that the tag's width has been measured. The
        // listener removes itself after one run, and returning false cancels that frame so the
        // spanned text is laid out in the next one. For example, a 60px tag with 10dp converted to
        // 30px gives a 90px first-line indent.
        tagTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                SpannableString spannableText = new SpannableString(text);
                LeadingMarginSpan.Standard ls = new LeadingMarginSpan.Standard(tagTextView.getWidth() + PixelUtil.dp2px(tagTextView.getContext(), 10.0F), 0);  //首行缩进tag宽度加10dp，其余行缩进为0
                spannableText.setSpan(ls, 0, spannableText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                messageTextView.setText(spannableText);
                tagTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }
}
