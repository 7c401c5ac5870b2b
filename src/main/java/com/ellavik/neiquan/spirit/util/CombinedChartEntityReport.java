/*
 * Draws a MPAndroidChart CombinedChart with one line series and three grouped bar series, all on
 * the left axis, with x labels taken from the supplied strings. Construction draws at once: the
 * constructor stores the inputs and calls showDataOnChart. showDataOnChart builds both data sets
 * first, because the x-axis setup reads the data's x range. It then turns off touch, the
 * description, the legend and the right axis.
 */
package com.ellavik.neiquan.spirit.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.List;

public class CombinedChartEntityReport {
    private CombinedChart dataChart;
    private CombinedData data;
    private XAxis xAxis;
    private YAxis leftAxis;
    private int mValueColor;
    private float mTextSize;
    private PieDataSet.ValuePosition mValuePosition;
    private int[] mPieColors;
    /**
     * X labels, looked up by index for each group position.
     */
    private List<String> valuesX;
    private List<Entry> mEntries;
    private List<BarEntry> centerBarEntry;
    private List<BarEntry> companyBarEntry;
    private List<BarEntry> platformBarEntry;
    /**
     * Delegates to the main constructor; the chart and every list must be ready, because drawing
     * starts during construction.
     */
    public CombinedChartEntityReport(CombinedChart combinedChart,List<Entry> entries, int[] pieColors, float textSize, List<String> vauesX,int index,
                                     List<BarEntry> centerEntries, List<BarEntry> companyEntries, List<BarEntry> platformEntries) {
        this(combinedChart, entries, pieColors, textSize,vauesX,centerEntries,companyEntries,platformEntries);
    }

    public CombinedChartEntityReport(CombinedChart combinedChart, List<Entry> entries, int[] pieColors, float textSize,
                                     List<String> vauesX, List<BarEntry> centerEntries, List<BarEntry> companyEntries, List<BarEntry> platformEntries) {
        dataChart =combinedChart;
        mEntries =entries;
        mPieColors=pieColors;
        mTextSize=textSize;
        valuesX=vauesX;
        centerBarEntry=centerEntries;
        companyBarEntry=companyEntries;
        platformBarEntry=platformEntries;
        showDataOnChart();
    }

    private void showDataOnChart() {
        data  = new CombinedData();
        data.setData(getLineData());
        // CombinedData holds one slot per chart type, so the line data and bar data both stay.
        data.setData(getBarData());
        dataChart.setData(data);
        // Must follow setData, because setAxisXBottom reads data.getXMin and data.getXMax.
        setAxisXBottom();
        setAxisYLeft();
        dataChart.setTouchEnabled(false);
        dataChart.getDescription().setEnabled(false);
        dataChart.setDrawGridBackground(false);
        dataChart.setDrawBarShadow(false);
        dataChart.setHighlightFullBarEnabled(true);
        // Animates the x direction over 2000 ms.
        dataChart.animateX(2000);
        //图例
        Legend l = dataChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(1f);
        l.setYOffset(0f);
        // The legend settings above have no visible effect while it stays disabled.
        l.setEnabled(false);
        dataChart.getAxisRight().setEnabled(false);
        xAxis = dataChart.getXAxis();
        // This replaces the data minimum set in setAxisXBottom, so the x axis starts at 0.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(false);
        leftAxis = dataChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#dbdbdb"));
        //左边Y轴单位的最小值
        leftAxis.setAxisMinimum(0f);
        // The left axis minimum 0 is set both here and in setAxisYLeft, so bars always rise from
        // zero.
        leftAxis.setYOffset(0f);
        leftAxis.setXOffset(0f);
    }

    /**
     * 设置底部X轴及属性
     */
    private void setAxisXBottom() {
        XAxis xAxis = dataChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Centred labels sit in the middle of each bar group rather than at its left edge.
        xAxis.setCenterAxisLabels(true);
        // IndexAxisValueFormatter shows valuesX[i] for x value i, so the list needs one label per
        // group.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(valuesX));
        xAxis.setAxisMinimum(data.getXMin());
        // Adds half a unit after the last x value so the final group is not cut off at the right
        // edge.
        xAxis.setAxisMaximum(data.getXMax()+ 0.5f);
        xAxis.setLabelCount(valuesX.size());
        xAxis.setAvoidFirstLastClipping(false);
    }
    /**
     * 设置Y轴数值 支持正数
     */
    public void setAxisYRight() {
        // Not called by the constructors, and the right axis is disabled there; a value of 12.5
        // would show as "12.5℃".
        YAxis yAxis_right = dataChart.getAxisRight();
        yAxis_right.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value+"℃";
            }
        });
        yAxis_right.setDrawGridLines(false);

    }
    /**
     * 设置Y轴数值 支持正数
     */
    public void setAxisYLeft() {
        YAxis yAxis_left = dataChart.getAxisLeft();
        yAxis_left.setAxisMinimum(0f);
        yAxis_left.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The pattern keeps one decimal place, so 3 shows as "3.0" and 12.34 as "12.3".
                return  "" + new DecimalFormat("##0.0").format(value);
            }
        });
        yAxis_left.setDrawGridLines(true);


    }
    /**
     * 组拼数据 支持正数
     */
    public LineData getLineData( ) {
        // Uses the constructor's entries as one line with visible points and hidden values on the
        // left axis.
        LineData d = new LineData();
        LineDataSet set = new LineDataSet(mEntries, "平均温度");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.parseColor("#43C9F8"));
        //设置点颜色
        set.setCircleColor(Color.parseColor("#43C9F8"));
        //设置点大小
        set.setCircleRadius(4);
        //设置线宽
        set.setLineWidth(2f);
        //隐藏每点数据值
        set.setDrawValues(false);
        d.addDataSet(set);
        return d;
    }
    /**
     * 柱状图数据集
     */
    public BarData getBarData( ) {
        // Builds three bar series from the constructor's lists, one colour each, with their value
        // text hidden.
        BarData d = new BarData();
        /**构造每条柱状图的数据模型类，将柱状图数据封装到类中*/
        BarDataSet set1 = new BarDataSet(centerBarEntry, "中心");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#F6CE3F"));
        BarDataSet set2 = new BarDataSet(companyBarEntry, "公司");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(Color.parseColor("#f9617e"));
        BarDataSet set3 = new BarDataSet(platformBarEntry, "平台");
        set3.setAxisDependency(YAxis.AxisDependency.LEFT);
        set3.setColor(Color.parseColor("#fa8953"));
        //设置柱状上显示字体大小
        set1.setValueTextSize(10f);
        set2.setValueTextSize(10f);
        set1.setDrawValues(false);
        set2.setDrawValues(false);
        set3.setDrawValues(false);
        d.addDataSet(set1);
        d.addDataSet(set2);
        d.addDataSet(set3);
        //设置柱状条形宽度
        d.setBarWidth(0.25f);
        // groupBars moves the bar x positions: each group is 0.2 + 3 × (0.25 + 0.02) = 1.01 wide,
        // so group i starts at 1.01 × i. Line points keep their own x values.
        d.groupBars(0f,0.2f,0.02f);
        return d;
    }



}
