/*
 * Connects MainActivity's tab and message views to fields on the activity and routes clicks on
 * seven views to its onClick. The constructor looks up each view by id in the source tree, casts
 * it and assigns it to the target. Every clickable view is also remembered in this class so unbind
 * can detach its listener. Two of the clickable views have no field on the activity at all. unbind
 * clears the activity's eight fields and all seven listeners, and throws if called a second time.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * These views are kept only so unbind can remove the listeners set on them. They are set in
     * the constructor and nulled in unbind.
     */
    private View view7f0902e4;
    private View view7f0902e1;
    private View view7f0902e2;
    private View view7f0902e3;
    private View view7f0902e5;
    private View view7f0902e0;
    private View view7f09040e;

    /**
     * Uses the window's decor view, so setContentView must already have run or every required
     * lookup throws.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each tab view is fetched once and used both for the field cast and for the click
        // listener. A missing id or wrong type throws, with the quoted field name in the message.
        view = Utils.findRequiredView(source, R.id.main_tab_home, "field 'tabHome' and method 'onClick'");
        target.tabHome = Utils.castView(view, R.id.main_tab_home, "field 'tabHome'", TextView.class);
        view7f0902e4 = view;
        // Every listener delegates to the one target.onClick, so the activity must switch on the
        // view's id. Debouncing drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab_audimax, "field 'tabClass' and method 'onClick'");
        target.tabClass = Utils.castView(view, R.id.main_tab_audimax, "field 'tabClass'", TextView.class);
        view7f0902e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab_collection, "field 'tabCollection' and method 'onClick'");
        target.tabCollection = Utils.castView(view, R.id.main_tab_collection, "field 'tabCollection'", TextView.class);
        view7f0902e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab_help, "field 'tabHelp' and method 'onClick'");
        target.tabHelp = Utils.castView(view, R.id.main_tab_help, "field 'tabHelp'", TextView.class);
        view7f0902e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab_mine, "field 'tabMine' and method 'onClick'");
        target.tabMine = Utils.castView(view, R.id.main_tab_mine, "field 'tabMine'", TextView.class);
        view7f0902e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views are plain fields with no click handling.
        target.rlTabCollectio = Utils.findRequiredViewAsType(source, R.id.rl_tab_collectio, "field 'rlTabCollectio'", RelativeLayout.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
        // This view is bound for clicks only. The activity gets no field for it, so it reaches the
        // activity only as the onClick argument.
        view = Utils.findRequiredView(source, R.id.main_tab_ai, "method 'onClick'");
        view7f0902e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
        view7f09040e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copy, then null, so any second unbind hits the IllegalStateException.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views.
        target.tabHome = null;
        target.tabClass = null;
        target.tabCollection = null;
        target.tabHelp = null;
        target.tabMine = null;
        target.rlTabCollectio = null;
        target.ivMessage = null;
        target.popLinear = null;

        // Removing the listeners breaks the link from each view back to the activity. All seven
        // fields are non-null after a completed constructor.
        view7f0902e4.setOnClickListener(null);
        view7f0902e4 = null;
        view7f0902e1.setOnClickListener(null);
        view7f0902e1 = null;
        view7f0902e2.setOnClickListener(null);
        view7f0902e2 = null;
        view7f0902e3.setOnClickListener(null);
        view7f0902e3 = null;
        view7f0902e5.setOnClickListener(null);
        view7f0902e5 = null;
        view7f0902e0.setOnClickListener(null);
        view7f0902e0 = null;
        view7f09040e.setOnClickListener(null);
        view7f09040e = null;
    }
}
