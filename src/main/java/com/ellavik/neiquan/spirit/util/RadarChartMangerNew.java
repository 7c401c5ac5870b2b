/*
 * Styles an MPAndroidChart RadarChart and fills it with one filled, outlined series per list of
 * values. The constructor caches the chart's X and Y axes, and showRadarChart re-applies the fixed
 * styling, installs a label formatter on the cached X axis, builds the data sets and redraws.
 * setDescription and setYscale adjust the chart afterwards. A later showRadarChart resets the Y
 * range to 0–10 with three labels and disables the current description, so call those two after
 * it.
 */
package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;

import java.util.ArrayList;
import java.util.List;

public class RadarChartMangerNew {

    private RadarChart mRadarChart;
    private Context mContext;
    private YAxis yAxis; //获取y坐标轴
    private XAxis xAxis;//获取x坐标轴

    public RadarChartMangerNew(Context mContext, RadarChart mRadarChart) {
        this.mContext = mContext;
        this.mRadarChart = mRadarChart;
        yAxis = mRadarChart.getYAxis();
        xAxis = mRadarChart.getXAxis();
    }

    /**
     * Resets every style setting on each call, including the Y range, which is why showRadarChart
     * runs it first. Where a setter is called twice, such as the web line widths, the later value
     * (1.0) is the one left in force.
     */
    private void initRadarChart() {
        mRadarChart.setWebLineWidth(1f);
        mRadarChart.setWebColor(Color.parseColor("#ffd4c1"));
        mRadarChart.setWebColorInner(Color.parseColor("#ffd4c1"));
        mRadarChart.setWebLineWidthInner(0.4f);
        mRadarChart.setWebAlpha(100);
        mRadarChart.setWebLineWidth(1.0F);
        mRadarChart.setWebLineWidthInner(1.0F);
        mRadarChart.getDescription().setEnabled(false);
        mRadarChart.setRotationEnabled(false);
        XAxis xAxis = mRadarChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setGridColor(Color.parseColor("#464646"));
        xAxis.setTextColor(Color.parseColor("#464646"));
        xAxis.setAxisLineColor(Color.parseColor("#464646"));
        yAxis.setLabelCount(3, false);
        // Even with the axis hidden below, min 0 and max 10 still fix the radial scale, so a value
        // of 10 reaches the outer web ring.
        yAxis.setAxisMinimum(0);//设置Y轴的最小值
        yAxis.setAxisMaximum(10);//设置Y轴的最大值
        yAxis.setTextSize(15f);
        yAxis.setTextColor(Color.parseColor("#a1a1a1"));
        yAxis.setAxisLineColor(Color.parseColor("#a1a1a1"));
        yAxis.setStartAtZero(true);//设置Y轴从0开始
        yAxis.setEnabled(false);
        yAxis.setDrawLabels(false);//设置Y轴不显示文字
        yAxis.setDrawTopYLabelEntry(false);
        yAxis.setGridColor(Color.parseColor("#a1a1a1"));
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawLabels(true);
        Legend l = mRadarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setXEntrySpace(1f);
        l.setYEntrySpace(1f);
        l.setTextSize(12f);
        l.setTextColor(Color.parseColor("#a1a1a1"));
        l.setYOffset(1f);
        l.setXOffset(20f);
        // The legend is styled above but hidden here, so those settings only show if this line
        // changes.
        l.setEnabled(false);
    }

    /**
     * Each inner list of yDatas becomes one series, and its element j sits on spoke j. names,
     * drawables and the built-in colors are read at the series index i, so names and drawables
     * need yDatas.size() entries. drawables index 0 is never read, because series 0 uses a solid
     * fill. More than four series runs past colorArr and throws IndexOutOfBoundsException.
     */
    public void showRadarChart(List<String> xData, List<List<Float>> yDatas, List<String> names, List<Drawable> drawables) {
        initRadarChart();
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Spoke positions arrive as floats, and truncating and taking the remainder maps
                // them into the label list. For example, with five labels a value of 6 gives index
                // 1. An empty xData makes the int remainder throw ArithmeticException.
                return xData.get((int) value % xData.size());//xData是一个集合，里面对应了x轴每个数据点的文字。
            }
        });
        yAxis.setTextColor(Color.parseColor("#a1a1a1"));
        yAxis.setDrawLabels(false);//设置Y轴不显示文字

        List<IRadarDataSet> dataSets = new ArrayList<>();//dataSets是个集合，可以添加多组雷达图的数据源
        List<Integer> colorArr = new ArrayList<Integer>();
        colorArr.add(MyApplication.applicationContext.getResources().getColor(R.color.newblue_shen));
        colorArr.add(MyApplication.applicationContext.getResources().getColor(R.color.barchart_yelow));
        colorArr.add(MyApplication.applicationContext.getResources().getColor(R.color.newred));
        colorArr.add(MyApplication.applicationContext.getResources().getColor(R.color.achieve_ju));
        for (int i = 0; i < yDatas.size(); i++) {
            ArrayList<RadarEntry> entries = new ArrayList<>();//entries里放每条线对应的y轴参数
            for (int j = 0; j < yDatas.get(i).size(); j++) {
                // The x of each entry is its index j, which the formatter above turns back into a
                // label.
                RadarEntry entry = new RadarEntry(yDatas.get(i).get(j), j);
                entries.add(entry);
            }
            RadarDataSet rds = new RadarDataSet(entries, names.get(i));
            rds.setDrawFilled(true); //设置雷达图背景是否填充颜色
            if(i==0){
                rds.setFillColor(MyApplication.applicationContext.getResources().getColor(R.color.newblue));
            }else {
                rds.setFillDrawable(drawables.get(i));//设置颜色渲染
            }
            rds.setColor(colorArr.get(i));//设置雷达图数据线颜色
            rds.setFillAlpha(20);//设置雷达图填充的透明度
            rds.setLineWidth(1f);  //雷达图数据线的宽
            rds.setDrawHighlightCircleEnabled(true); //设置雷达图是否高亮显示
            rds.setDrawHighlightIndicators(false);//雷达图的焦点
            dataSets.add(rds);
        }

        RadarData data = new RadarData(dataSets);
        data.setValueTextSize(8f);//雷达图上面的数据文字大小
        data.setDrawValues(false);
        mRadarChart.setData(data);//设置数据
        mRadarChart.invalidate();
    }

    /**
     * 设置描述信息
     *
     * @param description 描述文字
     */
    public void setDescription(String description) {
        // A new Description starts enabled, but showRadarChart disables the chart's current
        // description, so calling it after this hides the text again.
        Description rd = new Description();
        rd.setText(description);
        mRadarChart.setDescription(rd);
        mRadarChart.invalidate();
    }

    /**
     * 设置Y轴坐标的参数
     *
     * @param ymax       y轴最大值
     * @param ymin       y轴最小值
     * @param yLabelSize y轴坐标显示个数
     */
    public void setYscale(float ymax, float ymin, int yLabelSize) {
        // Not forcing the count lets the chart pick round steps near yLabelSize. These values last
        // only until the next showRadarChart resets them.
        yAxis.setLabelCount(yLabelSize, false);//设置Y轴标签个数，不强制
        yAxis.setAxisMinimum(ymin);//设置Y轴的最小值
        yAxis.setAxisMaximum(ymax);//设置Y轴的最大值
        mRadarChart.invalidate();
    }


}
