/*
 * Chart helpers built around MPAndroidChart. An instance is bound to a LineChart at construction,
 * and setYAxis later adjusts that chart's left-axis minimum and percent labels. setTwoBarChart
 * works on a separately passed BarChart instead: it styles the axes and legend, hands the data to
 * setTwoBarChartData, and then animates the chart. That method either creates two bar series or
 * refills existing ones, and then lays them out as side-by-side groups, one group per x label.
 */
package com.ellavik.neiquan.spirit.util;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;

import java.util.ArrayList;
import java.util.List;

public class LineChartUtils {

    /**
     * Line chart given at construction; only setYAxis redraws it.
     */
    private LineChart mLineChart;
    private XAxis xAxis;                //X轴
    /**
     * Left axis of mLineChart, changed only by setYAxis; setTwoBarChart declares locals of the
     * same name that point at the bar chart instead.
     */
    private YAxis leftAxis;             //左侧Y轴

    /**
     * Hides the right axis, sets the empty-state text and caches the left and X axes of the line
     * chart.
     */
    public LineChartUtils(LineChart mLineChart) {

        this.mLineChart = mLineChart;
        //设置左侧Y轴
        leftAxis = mLineChart.getAxisLeft();

        //设置图表的基本属性
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.setNoDataText("暂无数据");

        //X轴
        xAxis = mLineChart.getXAxis();
    }

    /**
     * 入口
     */
    public void setTwoBarChart(BarChart mChart, List<String> xValues, List<Float> yValue1, List<Float> yValue2,
                               String slef, String area, List<Integer> color) {
        // Only the passed bar chart is configured here; xValues, yValue1, yValue2 and color are
        // read without null checks.
        mChart.getDescription().setEnabled(false);       //是否显示右下角的文字
        mChart.setPinchZoom(true);                      //x、y两个方向，false则x、y轴单独缩放
        //调整X、Y轴与 chart view 边缘距离（chart view默认会自动预留出一部分空余）
        mChart.setExtraBottomOffset(10f);
        mChart.setExtraTopOffset(30f);
        mChart.setScaleYEnabled(false);                 //禁止y方向缩放
        mChart.setScaleXEnabled(false);
        // Scaling is disabled on both axes, so the chart keeps the width computed from the number
        // of groups.
        mChart.setScaleEnabled(false);
        // leftAxis and xAxis below are taken from mChart, so these settings change the bar chart.
        XAxis xAxis = mChart.getXAxis();
        YAxis leftAxis = mChart.getAxisLeft();
        mChart.getAxisLeft().setDrawAxisLine(true);
        mChart.getAxisLeft().setZeroLineColor(MyApplication.applicationContext.getResources().getColor(R.color.text_hui));
        // Maps each whole x position to the label at that index in xValues; granularity 1 keeps
        // positions on whole numbers.
        IAxisValueFormatter formatter = new IndexAxisValueFormatter(xValues);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);   //把 x 轴标签放到Y轴以下，默认是放到上面的
        xAxis.setDrawGridLines(false);                   //去除背景竖线
        xAxis.setDrawLabels(true);                       //绘制X轴标签
        xAxis.setGranularity(1f);                        //最小间隔为1
        xAxis.setLabelCount(xValues.size(), false);        //设置要显示的值的个数
        // Grouped bars fill a whole unit each, so centring puts label i under the middle of group
        // i instead of at its left edge.
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(formatter);
        leftAxis.setDrawAxisLine(true);

        leftAxis.setDrawGridLines(false);                 //去除背景横线
        leftAxis.setAxisMinimum(0f);                      // this replaces setStartAtZero(true)
        xAxis.setAxisMinimum(0f);
        leftAxis.setAxisMinimum(0f);
        // Left-axis labels drop the fraction and add a percent sign, e.g. 42.7 shows as 42%.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "%";
            }
        });
        leftAxis.setYOffset(0f);
        leftAxis.setXOffset(0f);

        mChart.getAxisRight().setEnabled(false);                  //隐藏右侧Y轴

        //集合【标签】(图例)设置
        Legend legend = mChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//左右位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//上下位置
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);//左标示样式  图形
        legend.setTextSize(12f);//文字大小
        // The legend is styled and then disabled, so these settings only matter if it is enabled
        // again.
        legend.setEnabled(false);

        // Bars end up 0.3 wide with a group space of 0.4 and no bar space, so each group is 2 ×
        // 0.3 + 0.4 = 1.0 wide and the x axis runs from 0 to xValues.size(), e.g. 0 to 3 for three
        // labels. The data is attached before animate and invalidate, so the first draw already
        // has both series.
        setTwoBarChartData(mChart, xValues, yValue1, yValue2, slef, area, color);
        // 设置动画效果
        mChart.animateX(1500);
        mChart.invalidate();
    }

    /**
     * 给图表设置数据
     */
    private static void setTwoBarChartData(BarChart mChart, List<String> xValues, List<Float> yValue1, List<Float> yValue2,
                                           String slef, String area, List<Integer> color) {

        // Index i is the x value for both series, so yValue2 needs at least as many items as
        // yValue1; any extra items in yValue2 are ignored.
        ArrayList<BarEntry> values = new ArrayList<>();

        ArrayList<BarEntry> values2 = new ArrayList<>();

        for (int i = 0, size = yValue1.size(); i < size; i++) {
            values.add(new BarEntry(i, yValue1.get(i)));
            values2.add(new BarEntry(i, yValue2.get(i)));
        }

        // When the chart already has data, only the entries of the existing series are replaced.
        // This path reads datasets 0 and 1 as BarDataSet, so the chart must already hold two bar
        // series, and the slef, area and color arguments are not applied.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) mChart.getData().getDataSetByIndex(1);
            set1.setHighLightAlpha(0); // 设置透明度
            set2.setHighLightAlpha(0);
            set1.setValues(values);
            set2.setValues(values2);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {

            // create a dataset and give it a type
            BarDataSet set1 = new BarDataSet(values, slef);
            // Creates the two series labelled slef and area; color needs at least two entries, the
            // first for yValue1 and the second for yValue2.
            BarDataSet set2 = new BarDataSet(values2, area);

            set1.setHighLightAlpha(0); // 设置透明度
            set2.setHighLightAlpha(0);

            set1.setColor(color.get(0));
            set2.setColor(color.get(1));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);

            // Value labels on the bars are truncated to integers without a percent sign, e.g. 7.9
            // shows as 7.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    //设置显示的值为int类型
                    return "" + (int) value;
                }
            });

            mChart.setData(data);
        }

        // 设置柱宽
        mChart.getBarData().setBarWidth(0.3f);
        //X轴的起始位置，实现分组的前提是必须设置
        mChart.getXAxis().setAxisMinimum(0);
        //取最小值0为坐标轴起点
        mChart.getAxisLeft().setAxisMinimum(0);
        //X轴的最大的位置：每组宽度乘以组数
        mChart.getXAxis().setAxisMaximum(0 + mChart.getBarData().getGroupWidth(0.4f, 0f) * xValues.size());

        //柱状形的参数
        //第一个：X轴起始位置
        //第二个：两组之间的间距
        //第三个：两个柱状内部的间距
        mChart.groupBars(0, 0.4f, 0f);
    }

    /**
     * 设置y轴的起始位置
     *
     * @param max 最大值
     * @param min 起始位置
     */
    public void setYAxis(float max, float min, int x) {
        // An inverted range returns without touching the axis; max is used only in this check.
        if (max < min) {
            return;
        }
        // Only the lower bound is set here; no maximum is applied.
        leftAxis.setAxisMinimum(min);

        leftAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "%";
            }
        });

        // Redraws the line chart so the new minimum and percent labels show right away.
        mLineChart.invalidate();
    }
}
