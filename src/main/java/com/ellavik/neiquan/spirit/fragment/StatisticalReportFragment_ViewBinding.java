/*
 * Connects the fragment's view fields to the views in its layout and clears them again. The
 * constructor finds each of the thirteen views under the given root by id and assigns it to the
 * matching field on the fragment. unbind sets all of those fields to null and drops the fragment
 * reference, so it can run only once.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class StatisticalReportFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
     */
    private StatisticalReportFragment target;

    /**
     * source is the inflated root. Each lookup passes a field description that ButterKnife uses in
     * its error when a required view is missing or has a different type.
     */
    public StatisticalReportFragment_ViewBinding(StatisticalReportFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvKpi1 = Utils.findRequiredViewAsType(source, R.id.kpi1, "field 'tvKpi1'", TextView.class);
        target.tvKpi2 = Utils.findRequiredViewAsType(source, R.id.kpi2, "field 'tvKpi2'", TextView.class);
        target.tvKpi5 = Utils.findRequiredViewAsType(source, R.id.kpi5, "field 'tvKpi5'", TextView.class);
        target.tvKpi6 = Utils.findRequiredViewAsType(source, R.id.kpi6, "field 'tvKpi6'", TextView.class);
        target.tvKpi8 = Utils.findRequiredViewAsType(source, R.id.kpi8, "field 'tvKpi8'", TextView.class);
        target.tvKpi9 = Utils.findRequiredViewAsType(source, R.id.kpi9, "field 'tvKpi9'", TextView.class);
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
        target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
        target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StatisticalReportFragment target = this.target;
        // A second unbind throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are cleared, so code that runs after unbind sees null instead
        // of views from the destroyed layout.
        target.recyclerView = null;
        target.tvKpi1 = null;
        target.tvKpi2 = null;
        target.tvKpi5 = null;
        target.tvKpi6 = null;
        target.tvKpi8 = null;
        target.tvKpi9 = null;
        target.tvItem = null;
        target.tvTrain = null;
        target.tvStudy = null;
        target.ivAvatar = null;
        target.tvStartTime = null;
        target.swipeRefreshLayout = null;
    }
}
