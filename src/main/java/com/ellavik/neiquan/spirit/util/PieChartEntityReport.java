/*
 * Sets up a PieChart the same way as PieChartEntity but shows durations. The constructor stores
 * entries, colors, text size, line color and value position, turns center text drawing on,
 * attaches one PieDataSet wrapped in PieData, then animates. Slice values are written as seconds,
 * or as minutes and seconds, and the entry label color comes from the supplied colors. The public
 * setters later change the same chart and redraw it.
 */
package com.ellavik.neiquan.spirit.util;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class PieChartEntityReport {
    private PieChart mChart;
    private List<PieEntry> mEntries;
    private int[] mPieColors;
    private float mTextSize;
    private int mValueColor;
    private PieDataSet.ValuePosition mValuePosition;

    public PieChartEntityReport(PieChart mChart, List<PieEntry> mEntries, int[] mPieColors, float mTextSize, int mValueColor) {
        // Defaults the value position to INSIDE_SLICE, so no value line length is set.
        this(mChart, mEntries, mPieColors, mTextSize, mValueColor, PieDataSet.ValuePosition.INSIDE_SLICE);
    }

    public PieChartEntityReport(PieChart mChart, List<PieEntry> mEntries, int[] mPieColors, float mTextSize, int mValueColor, PieDataSet.ValuePosition valuePosition) {
        this.mChart = mChart;
        this.mEntries = mEntries;
        this.mPieColors = mPieColors;
        this.mTextSize = mTextSize;
        this.mValueColor = mValueColor;
        this.mValuePosition = valuePosition;
        // Runs inside the constructor, so data exists before the setters call mChart.getData().
        initPieChart();
    }

    private void initPieChart() {
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);//拖拽摩擦系数
        //绘制中间文本
        mChart.setDrawCenterText(true);
        //禁用Description
        mChart.getDescription().setEnabled(false);
        //Rotation 设置初始偏移量角度
        mChart.setRotationAngle(0);
        //设置允许手动旋转到任何x轴值
        mChart.setRotationEnabled(true);
        //设置是否高亮显示
        mChart.setHighlightPerTapEnabled(true);
        //是否绘制区域文本
        mChart.setDrawEntryLabels(true);
        mChart.setDrawSliceText(true);

        // Data must be attached before the toggle loop below reads the data sets.
        setChartData();
        mChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);

        //图例
        Legend mLegend = mChart.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//在底部
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setOrientation(Legend.LegendOrientation.VERTICAL);
        mLegend.setDrawInside(false);
        mLegend.setXEntrySpace(7f);//设置水平两个entry相距
        mLegend.setYEntrySpace(1f);//设置竖直两个Entry想的距离
        mLegend.setYOffset(0);//垂直方向的偏移量

        //设置绘制文本颜色  (X轴左右及拐线部分)
        mChart.setEntryLabelColor(mPieColors[Math.min(2, mPieColors.length - 1)]);
        mChart.setEntryLabelTextSize(mTextSize);
        // Replaces the 5/10/5/5 offsets set at the start of this method.
        mChart.setExtraOffsets(10, 10, 10, 10);

        // setChartData turned value drawing off, so inverting each flag here switches the values
        // back on.
        for (IDataSet<?> set : mChart.getData().getDataSets()) {
            boolean drawValue = set.isDrawValuesEnabled();
            set.setDrawValues(!drawValue);
        }
    }

    //是否绘制百分比
    public void setUsePercentValauew(boolean isUse) {
        // In percent mode the duration formatter gets the slice's percent share, so a 25% slice
        // shows as 25".
        mChart.setUsePercentValues(isUse);
        mChart.invalidate();
    }

    //设置中心圆
    /**
     * @param holeColor       中心圆的颜色
     * @param holeRadius      中心圆的半径
     * @param transpaentColor 内环透明的颜色
     * @param transparentRadius 内环透明的半径
     */
    public void setHoleEnabled(int holeColor, float holeRadius, int transpaentColor, float transparentRadius) {
        // Both radii are percentages of the pie radius. The ring shows only where
        // transparentRadius is larger than holeRadius.
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(holeColor);
        ///内环透明颜色
        mChart.setTransparentCircleColor(transpaentColor);
        //控制透明度
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(holeRadius);
        //内环半径
        mChart.setTransparentCircleRadius(transparentRadius);
    }

    private void setChartData() {
        PieDataSet mSet = new PieDataSet(mEntries, "");
        mSet.setSliceSpace(0f);
        // The 15f below overwrites this, so a tapped slice moves out by 15.
        mSet.setSelectionShift(5f);//点击用户突出
        mSet.setColors(mPieColors);
        //区域折线指向文本的位置
        mSet.setYValuePosition(mValuePosition);
        mSet.setXValuePosition(mValuePosition);
        // The line color is set for every value position, and again in the outside-slice branch
        // below.
        mSet.setValueLineColor(mValueColor);
        mSet.setSelectionShift(15f);
        //文本在区域外时设置折线
        if (!mValuePosition.equals(PieDataSet.ValuePosition.INSIDE_SLICE)) {
            //区域折线第一段的长度
            mSet.setValueLinePart1Length(0.6f);
            //区域折线的颜色
            mSet.setValueLineColor(mValueColor);
        }

        PieData mPieData = new PieData(mSet);
        // The seconds formatter set below replaces this one.
        mPieData.setValueFormatter(new PercentFormatter());
        mPieData.setValueTextSize(mTextSize);
        // Value colors follow the slice colors by index, so each value is drawn in its slice's
        // color.
        List<Integer> colors = new ArrayList<Integer>();
        for (int i = 0; i < mPieColors.length; i++) {
            colors.add(mPieColors[i]);
        }
        mPieData.setValueTextColors(colors);
        //不显示区域文本
        mPieData.setDrawValues(false);
        //设置区域文本格式 (秒数显示为 分'秒")
        mPieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                int seconds = 0;
                // The cast drops fractional seconds, so 59.9 becomes 59".
                seconds = (int) value;
                String out="";
                // Under a minute shows only seconds, e.g. 45 gives 45". Otherwise it shows whole
                // minutes then the remaining seconds without zero padding, e.g. 125 gives 2'5".
                if(seconds<60){
                    out = seconds + "\"";
                }else{
                    out=seconds / 60+"\'"+seconds%60+"\"";
                }
                return out;
            }
        });

        mChart.setData(mPieData);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    //是否显示图例
    public void setLegendEnabled(boolean enable) {
        mChart.getLegend().setEnabled(enable);
        mChart.invalidate();
    }

    public void setPercentValues(boolean enable) {
        mChart.setUsePercentValues(enable);
        mChart.setDrawSliceText(enable);
        // Each set's value drawing is inverted from its current state, not set from enable.
        for (IDataSet<?> set : mChart.getData().getDataSets()) {
            boolean drawValue = set.isDrawValuesEnabled();
            set.setDrawValues(!drawValue);
        }
        mChart.invalidate();
    }

    public void setCenterText(String content) {
        mChart.invalidate();

    }
}
