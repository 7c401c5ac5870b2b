/*
 * Binds the views of OpenMemberShipActivity's layout to its fields and sends clicks on six of them
 * to the activity's single onClick(View) method. The two-argument constructor does all the work:
 * each id is looked up under a root view, cast to the field's type and stored on the target. The
 * clickable views are also kept in private fields here so that unbind() can detach their listeners
 * later. ButterKnife finds this class by its name when the activity is bound. unbind() may run
 * only once, and afterwards the target's bound fields are null.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class OpenMemberShipActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind(), so a null value marks the bindings as
     * already released.
     */
    private OpenMemberShipActivity target;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist somewhere in
     * the activity's content. The window must already hold the layout, or the required lookups
     * fail.
     */
    public OpenMemberShipActivity_ViewBinding(OpenMemberShipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpenMemberShipActivity_ViewBinding(final OpenMemberShipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is missing, and castView throws
        // if the view has another class. The description string is used only in that error
        // message.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener drops clicks that arrive before the previous click's handling
        // has re-enabled it, so rapid taps do not call onClick twice. Every clickable view here
        // goes to the same target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        // The alipay and wechat image views get no listener of their own. Their clicks reach the
        // activity through the enclosing LinearLayout rows bound next.
        target.alipay = Utils.findRequiredViewAsType(source, R.id.pay_alipay, "field 'alipay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pay_alipay_linear, "field 'alipayLinear' and method 'onClick'");
        target.alipayLinear = Utils.castView(view, R.id.pay_alipay_linear, "field 'alipayLinear'", LinearLayout.class);
        alipayLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wechat = Utils.findRequiredViewAsType(source, R.id.pay_wechat, "field 'wechat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pay_wechat_linear, "field 'wechatLinear' and method 'onClick'");
        target.wechatLinear = Utils.castView(view, R.id.pay_wechat_linear, "field 'wechatLinear'", LinearLayout.class);
        wechatLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_pay, "field 'benPay' and method 'onClick'");
        target.benPay = Utils.castView(view, R.id.pay_pay, "field 'benPay'", TextView.class);
        benPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shiyong, "field 'rlShiyong' and method 'onClick'");
        target.rlShiyong = Utils.castView(view, R.id.rl_shiyong, "field 'rlShiyong'", RelativeLayout.class);
        rlShiyongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShiyong = Utils.findRequiredViewAsType(source, R.id.tv_shiyong, "field 'tvShiyong'", TextView.class);
        target.ivJiaobiao = Utils.findRequiredViewAsType(source, R.id.iv_jiaobiao, "field 'ivJiaobiao'", ImageView.class);
        target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui_tex, "field 'tvYouhui'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        // This view is wired only for clicks and has no field on the activity, so the binding
        // keeps it only in xieyiView for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
        xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenMemberShipActivity target = this.target;
        // Clearing this.target before anything else means a second unbind() call fails here
        // instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.alipay = null;
        target.alipayLinear = null;
        target.wechat = null;
        target.wechatLinear = null;
        target.benPay = null;
        target.rlShiyong = null;
        target.tvShiyong = null;
        target.ivJiaobiao = null;
        target.tvYouhui = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;

        // Removing each listener drops its reference to the target activity, so the views no
        // longer keep it reachable. The view fields are then nulled for the same reason.
        backView.setOnClickListener(null);
        backView = null;
        alipayLinearView.setOnClickListener(null);
        alipayLinearView = null;
        wechatLinearView.setOnClickListener(null);
        wechatLinearView = null;
        benPayView.setOnClickListener(null);
        benPayView = null;
        rlShiyongView.setOnClickListener(null);
        rlShiyongView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
    }

    /**
     * Each of these holds a view that got a click listener in the constructor, kept only so
     * unbind() can remove it. All of them are null after unbind().
     */
    private View backView;
    private View alipayLinearView;
    private View wechatLinearView;
    private View benPayView;
    private View rlShiyongView;
    private View xieyiView;
}
