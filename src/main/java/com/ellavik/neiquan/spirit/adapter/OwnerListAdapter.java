/*
 * Shows a list of TeamInfo.Info entries in a RecyclerView, one item_expert row per entry, and
 * reports row taps to an OnItemViewClickListener. refresh and setDatas each replace the whole list
 * and call notifyDataSetChanged, so every visible row is bound again. onBindViewHolder then fills
 * the name, the info text, the head picture and up to three category tags from the entry at the
 * bound position. Listeners are plain fields set through the setters and read only when a row is
 * clicked, so they can be set before or after the data.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.customview.SlidingButtonView;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class OwnerListAdapter extends BaseRecycleViewAdapter {
  public OnItemClickListener onItemClickListener;
  public OnItemViewClickListener onItemViewClickListener;

  private List<TeamInfo.Info> itemInfos = new ArrayList<>();
  private boolean isDelete = false;

  private Context context;

  public OwnerListAdapter(Context context) {
    this.context = context;
  }

  /**
   * Every viewType gets the same layout. Passing false for attachToRoot leaves it to RecyclerView
   * to attach the row.
   */
  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_expert, parent, false);
    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
      final int position) {
    // Returns without touching the row when the list is null, which getItemCount also treats as
    // empty.
    if (itemInfos == null) {
      return;
    }

    // Rows are reused, so empty or null text is written as an empty string rather than left alone.
    // Otherwise a recycled row would keep the previous entry's name.
    if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
      ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
    } else {
      ((ViewHolder) holder).mTvName.setText("");
    }

    if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
      ((ViewHolder) holder).tvContent.setText(itemInfos.get(position).info);
    } else {
      ((ViewHolder) holder).tvContent.setText("");
    }

    GlideUtil.glideImgRoundInt(context, itemInfos.get(position).headPic,
        ((ViewHolder) holder).ivContent, 8);

    ((ViewHolder) holder).ivPeitan.setColorFilter(
        context.getResources().getColor(R.color.color3b97fb));

    ((ViewHolder) holder).iv1.setVisibility(View.GONE);
    ((ViewHolder) holder).iv2.setVisibility(View.GONE);
    ((ViewHolder) holder).iv3.setVisibility(View.GONE);

    // The three tags were hidden just above, so a recycled row never keeps old tags. categoryArray
    // is split on commas, and the first three parts fill iv1 to iv3 in order. For "a,b,c,d" the
    // tags show a, b and c, and d is not shown. For "a,b", iv3 stays hidden.
    if (!TextUtils.isEmpty(itemInfos.get(position).categoryArray)) {
      String[] categories = itemInfos.get(position).categoryArray.split(",");
      if (categories.length > 0) {
        ((ViewHolder) holder).iv1.setText(categories[0]);
        ((ViewHolder) holder).iv1.setVisibility(View.VISIBLE);
      }
      if (categories.length > 1) {
        ((ViewHolder) holder).iv2.setText(categories[1]);
        ((ViewHolder) holder).iv2.setVisibility(View.VISIBLE);
      }
      if (categories.length > 2) {
        ((ViewHolder) holder).iv3.setText(categories[2]);
        ((ViewHolder) holder).iv3.setVisibility(View.VISIBLE);
      }
    }

    // The click reports the position captured at this bind, always with a viewtype of 0. The
    // listener field is read at click time, so a listener set later still receives taps.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (onItemViewClickListener != null) {
          onItemViewClickListener.onViewClick(position, 0);
        }
      }
    });
  }

  /**
   * A null list counts as empty.
   */
  @Override public int getItemCount() {
    return itemInfos == null ? 0 : itemInfos.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.iv_content)
    public ImageView ivContent;

    @BindView(R.id.iv_1)
    TextView iv1;
    @BindView(R.id.iv_2)
    TextView iv2;
    @BindView(R.id.iv_3)
    TextView iv3;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_peitan)
    ImageView ivPeitan;
    @BindView(R.id.tv_peitan)
    TextView tvPeitan;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public interface OnItemClickListener {
    void onItemClick(int postion);
  }

  public interface OnItemViewClickListener {
    void onViewClick(int position, int viewtype);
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

    @Override public void onClick(View v) {
      onItemViewClickListener.onViewClick(position, viewtype);
    }
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
    this.onItemViewClickListener = onItemViewClickListener;
  }

  /**
   * Keeps the given list itself rather than a copy, so later changes to that list show up only
   * after another notify call. Passing null makes the adapter show no rows.
   */
  public void refresh(List<TeamInfo.Info> items) {
    this.itemInfos = items;
    notifyDataSetChanged();
  }

  /**
   * The raw list must hold TeamInfo.Info elements, because onBindViewHolder reads each element as
   * that type when it binds a row.
   */
  @Override public void setDatas(List datas) {
    super.setDatas(datas);
    itemInfos = datas;
    notifyDataSetChanged();
  }

  private SlidingButtonView mMenu = null;

  /**
   * 关闭已打开的菜单
   */
  public void closeMenu() {
    mMenu.closeMenu();
    mMenu = null;
  }

  /**
   * 判断是否我已经有菜单打开了
   */
  public Boolean menuIsOpen() {
    if (mMenu != null) {
      return true;
    }
    return false;
  }

  private IonSlidingViewClickListener ionSlidingViewClickListener;

  public void setOnIonSlidingViewClickListener(
      IonSlidingViewClickListener ionSlidingButtonListener) {
    this.ionSlidingViewClickListener = ionSlidingButtonListener;
  }

  public interface IonSlidingViewClickListener {
    void onItemClick(View view, int position);

    void onDeleteBtnCilck(View view, int position);

    void onEditBtnCilck(View view, int position);
  }
}
