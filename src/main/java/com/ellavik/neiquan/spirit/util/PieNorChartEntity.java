/*
 * Builds a fixed-style donut chart entirely inside the constructor. It turns on percent mode,
 * draws a 58% hole with a white translucent ring out to 61%, colors slices from the supplied
 * array, and writes the values inside the slices as rounded white percent text. Tap highlighting
 * is off and the legend is hidden. After construction, only the center text can be changed.
 */
package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ellavik.neiquan.spirit.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;

public class PieNorChartEntity {
    private PieChart pieChart ;
    private ArrayList<PieEntry> pieEntries ;
    private int[] colors ;
    /**
     * Used only to resolve the white color resource for the value text.
     */
    private Context context;
    private String name;
    List<SliceValue> values = new ArrayList<SliceValue>();

    public PieNorChartEntity(Context context, PieChart pieChart, ArrayList<PieEntry> pieEntries, int[] colors) {
        super();
        this.context = context;
        this.pieChart = pieChart;
        this.colors = colors;
        this.pieEntries = pieEntries ;
        initPieChartView();
    }
    /**
     * 初始化饼状图控件
     */
    private void initPieChartView() {
        // Percent mode means the formatter below receives each slice's share, e.g. 1 out of a
        // total of 4 arrives as 25.
        pieChart.setUsePercentValues(true);
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        //设置摩擦力
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        // Left empty until setCenterText is called.
        pieChart.setCenterText("");
        //设置中间是否为空
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleColor(Color.WHITE);
        // 110 of 255 keeps the white ring partly transparent.
        pieChart.setTransparentCircleAlpha(110);

        // With 58 and 61 below, the visible ring is a 3% band of the pie radius around the hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        // Taps do not highlight, so the 20f selection shift below applies only to highlights set
        // from code.
        pieChart.setHighlightPerTapEnabled(false);

        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(20f);
        dataSet.setColors(colors);
        // Fixed-length value lines matter only outside the slice, and the positions below keep
        // values inside.
        dataSet.setValueLineVariableLength(false);
        dataSet.setValueLineWidth(1f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // "######0" rounds to a whole number with DecimalFormat's default half-even mode,
                // so 33.4 gives "33%" and 12.5 gives "12%".
                return new DecimalFormat("######0").format(value)+"%";
            }
        });
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(context.getResources().getColor(R.color.white));
        pieData.setDrawValues(true);

        // Data is attached before the redraw and the 1400 ms animation that follow.
        pieChart.setData(pieData);
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // Slices have no legend, so colors are the only key to the entries.
        pieChart.getLegend().setEnabled(false);
    }
    public void setCenterText(String name){
        pieChart.setCenterText(name);
    }
}
