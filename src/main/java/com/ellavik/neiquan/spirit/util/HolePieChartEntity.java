/*
 * Wraps a hellocharts PieChartView as a ring chart that ignores all touches. The constructor
 * stores the slices, name and colour, then builds a PieChartData that shows the name in a
 * transparent centre hole and attaches it to the view. setCenterText later rewrites the centre
 * text and colour on that same data object, so it relies on the constructor having already created
 * it.
 */
package com.ellavik.neiquan.spirit.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class HolePieChartEntity {
    /**
     * Slice list given to the chart data; the constructor replaces this empty default with the
     * caller's list.
     */
    List<SliceValue> values = new ArrayList<SliceValue>();
    private PieChartData pieChardata;
    private PieChartView pieChartView;
    private String name;
    private int color;

    /**
     * Runs the full chart setup before returning, so the view is configured and visible as soon as
     * the instance exists.
     */
    public HolePieChartEntity(PieChartView pieChartView, List<SliceValue> values, String name, int color) {
        this.pieChartView = pieChartView;
        this.values = values;
        this.name = name;
        this.color = color;
        initPieChartView(name);
    }

    private void initPieChartView(String str) {
        pieChardata = new PieChartData();
        pieChardata.setHasLabels(false);
        pieChardata.setHasLabelsOnlyForSelected(false);
        pieChardata.setHasLabelsOutside(false);
        // A centre circle with a transparent fill turns the pie into a ring; scale 0.80 makes the
        // hole 80 percent of the pie radius, leaving a band of 20 percent.
        pieChardata.setHasCenterCircle(true);
        pieChardata.setValues(values);
        pieChardata.setValueLabelsTextColor(Color.WHITE);
        pieChardata.setValueLabelBackgroundColor(Color.TRANSPARENT);
        pieChardata.setCenterCircleColor(Color.TRANSPARENT);
        pieChardata.setValueLabelBackgroundEnabled(false);
        pieChardata.setCenterCircleScale(0.80F);
        pieChardata.setCenterText1(str);
        pieChardata.setCenterText1Color(Color.parseColor("#3b87fb"));
        pieChardata.setCenterText1FontSize(16);
        pieChardata.setSlicesSpacing(0);
        pieChartView.setPieChartData(pieChardata);
        // Selection, rotation, touch and clicks are all switched off, so the chart only displays
        // and never reacts to gestures.
        pieChartView.setValueSelectionEnabled(false);
        pieChartView.setChartRotationEnabled(false);
        pieChartView.setValueTouchEnabled(false);
        pieChartView.setCircleFillRatio(0f);
        pieChartView.setFadingEdgeLength(0);
        pieChartView.setClickable(false);
        pieChartView.setAlpha(0.9f);
        pieChartView.setCircleFillRatio(1.0f);
        pieChartView.setVisibility(View.VISIBLE);
    }

    /**
     * Changes the centre label on the data object built in the constructor, and color1 replaces
     * the colour parsed during setup; str must not be null because its length is read first.
     */
    public void setCenterText(String str, int color1) {
        int length = str.length();
        pieChardata.setCenterText1Color(color1);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pieChardata.setCenterText1(str);
    }
}
