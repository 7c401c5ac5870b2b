/*
 * Shows PracticeTemplateInfo.Info entries as item_practicesecne rows, each with a title, an
 * optional check mark and a tvAddStudy control. A row tap goes to OnItemClickListener with the row
 * position. A tap on tvAddStudy goes through ViewClikListener to OnItemViewClickListener with
 * viewtype 0. The isCheck flag given to the constructor decides whether check marks appear at all,
 * and each entry's own isCheck field decides which mark appears.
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
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;

import java.util.ArrayList;
import java.util.List;

public class PracticeSecneAdapter extends BaseRecycleViewAdapter {
  public OnItemClickListener onItemClickListener;
  public OnItemViewClickListener onItemViewClickListener;

  private List<PracticeTemplateInfo.Info> itemInfos = new ArrayList<>();

  private Context context;
  private boolean isCheck = false;

  public PracticeSecneAdapter(Context context, boolean isCheck) {
    this.context = context;
    this.isCheck = isCheck;
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_practicesecne, parent, false);
    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
      final int position) {
    // Both listeners are set on every bind, so a reused row reports its new position. The row
    // listener reads onItemClickListener when it is tapped. The tvAddStudy listener, however, is
    // handed the current onItemViewClickListener at bind time. A listener set after binding
    // therefore reaches a row's tvAddStudy only once that row is bound again.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(position);
        }
      }
    });
    ((ViewHolder) holder).tvAddStudy.setOnClickListener(new ViewClikListener(onItemViewClickListener, position, 0));

    if (itemInfos == null) {
      return;
    }

    if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
      ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
    } else {
      ((ViewHolder) holder).mTvName.setText("");
    }

    // In check mode each row shows check_yes or check_no according to the entry's isCheck.
    // Otherwise the icon is hidden; for example, an entry with isCheck true shows no icon in an
    // adapter built with false.
    if (isCheck) {
      ((ViewHolder) holder).ivCheck.setVisibility(View.VISIBLE);
      if (itemInfos.get(position).isCheck) {
        ((ViewHolder) holder).ivCheck.setImageDrawable(
            context.getResources().getDrawable(R.mipmap.check_yes));
      } else {
        ((ViewHolder) holder).ivCheck.setImageDrawable(
            context.getResources().getDrawable(R.mipmap.check_no));
      }
    } else {
      ((ViewHolder) holder).ivCheck.setVisibility(View.GONE);
    }
  }

  @Override public int getItemCount() {
    return itemInfos == null ? 0 : itemInfos.size();
  }

  /**
   * Static, so a holder keeps no reference to the adapter.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvName;

    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_addStudy)
    TextView tvAddStudy;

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

  /**
   * Holds the listener, position and viewtype given at construction and passes the position and
   * viewtype on when clicked. A null listener makes the click do nothing.
   */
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
      if (onItemViewClickListener != null) {
        onItemViewClickListener.onViewClick(position, viewtype);
      }
    }
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
    this.onItemViewClickListener = onItemViewClickListener;
  }

  public void refresh(List<PracticeTemplateInfo.Info> items) {
    this.itemInfos = items;
    notifyDataSetChanged();
  }

  /**
   * Elements must be PracticeTemplateInfo.Info, because binding reads each element as that type.
   */
  @Override public void setDatas(List datas) {
    super.setDatas(datas);
    itemInfos = datas;
    notifyDataSetChanged();
  }

}
