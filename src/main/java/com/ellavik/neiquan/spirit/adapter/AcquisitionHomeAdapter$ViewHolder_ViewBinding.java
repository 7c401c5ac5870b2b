/*
 * ButterKnife binding for AcquisitionHomeAdapter.ViewHolder: the constructor looks up each
 * required child view in the row layout and stores it in the holder's fields, and unbind clears
 * them again. It mirrors the @BindView annotations on that holder, so ids and field types must
 * stay in step with them.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class AcquisitionHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AcquisitionHomeAdapter.ViewHolder target;

    public AcquisitionHomeAdapter$ViewHolder_ViewBinding(AcquisitionHomeAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // or the view has another type.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // The tv_age view fills mTvTc, which the adapter also uses for visit time.
        target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvTc'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
        target.rlBoDa = Utils.findRequiredViewAsType(source, R.id.boda, "field 'rlBoDa'", RelativeLayout.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    }

    @Override
    public void unbind() {
        AcquisitionHomeAdapter.ViewHolder target = this.target;
        // unbind may run only once; target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvTc = null;
        target.ivAvatar = null;
        target.tvSex = null;
        target.tvTime = null;
        target.tvType = null;
        target.layout_content = null;
        target.rlBoDa = null;
        target.tvAdd = null;
        target.tvCustomerType = null;
    }
}
