/*
 * Wires each view field of TlTaskDailysAdapter's row holder to its view in an inflated row, and
 * clears those fields again on unbind. The constructor looks up eight views by resource id and
 * requires each one to exist with the stated type. The quoted field name is what a failed lookup
 * reports. unbind releases the row's views and can run only once per binding.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class TlTaskDailysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TlTaskDailysAdapter.ViewHolder target;

  public TlTaskDailysAdapter$ViewHolder_ViewBinding(TlTaskDailysAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvJianshuNum = Utils.findRequiredViewAsType(source, R.id.tv_jianshu_num, "field 'tvJianshuNum'", TextView.class);
    target.tvJianshuRadio = Utils.findRequiredViewAsType(source, R.id.tv_jianshu_radio, "field 'tvJianshuRadio'", TextView.class);
    target.tvJianjunNum = Utils.findRequiredViewAsType(source, R.id.tv_jianjun_num, "field 'tvJianjunNum'", TextView.class);
    target.tvJianJunRadio = Utils.findRequiredViewAsType(source, R.id.tv_jianjun_radio, "field 'tvJianJunRadio'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llTop2 = Utils.findRequiredViewAsType(source, R.id.ll_top2, "field 'llTop2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TlTaskDailysAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null, because the line below clears it on the first
    // call, so it fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvName2 = null;
    target.tvJianshuNum = null;
    target.tvJianshuRadio = null;
    target.tvJianjunNum = null;
    target.tvJianJunRadio = null;
    target.llTop = null;
    target.llTop2 = null;
  }
}
