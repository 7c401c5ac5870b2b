/*
 * Draws a fixed snake-shaped track in one colour: eleven dots in three rows, straight segments
 * joining neighbouring dots within each row, and two half-ellipse arcs that turn from one row to
 * the next. onDraw recomputes every coordinate on each pass from the screen width minus 60dp
 * rather than from the view's measured size. Each constructor sets up the same three Paint
 * objects, which onDraw only reads.
 */
package com.ellavik.neiquan.spirit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.util.ScreenUtil;
import com.ellavik.neiquan.spirit.util.Util;

public class DrawView extends View {

    /**
     * Flat x,y pairs for the 11 dots: four on the top row, three on the middle row and four on the
     * bottom row; onDraw overwrites every entry before it is read.
     */
    private float[] zuobiao = new float[]{0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0};
    private int position = 7;
    /**
     * With a 50px stroke and a ROUND cap, each point passed to drawPoints renders as a filled
     * circle 50px across.
     */
    private Paint mPaint = new Paint();
    private Paint mLenPaint;
    private Paint mArcPaint;

    /**
     * All three constructors configure the paints identically, so a change to one paint has to be
     * repeated in each of them.
     */
    public DrawView(Context context) {
        super(context);
        mPaint.setColor(getResources().getColor(R.color.color3b97fb));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(50);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mLenPaint = new Paint();
        mLenPaint.setColor(getResources().getColor(R.color.color3b97fb));
        mLenPaint.setAntiAlias(true);
        mLenPaint.setStrokeWidth(10);
        mLenPaint.setStrokeCap(Paint.Cap.ROUND);

        mArcPaint = new Paint();
        mArcPaint.setColor(getResources().getColor(R.color.color3b97fb));//画笔颜色
        mArcPaint.setStyle(Paint.Style.STROKE);//填充模式为描边
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStrokeWidth(10);//画笔宽度
    }


    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(getResources().getColor(R.color.color3b97fb));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(50);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mLenPaint = new Paint();
        mLenPaint.setColor(getResources().getColor(R.color.color3b97fb));
        mLenPaint.setAntiAlias(true);
        mLenPaint.setStrokeWidth(10);
        mLenPaint.setStrokeCap(Paint.Cap.ROUND);

        mArcPaint = new Paint();
        mArcPaint.setColor(getResources().getColor(R.color.color3b97fb));//画笔颜色
        mArcPaint.setStyle(Paint.Style.STROKE);//填充模式为描边
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStrokeWidth(10);//画笔宽度
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(getResources().getColor(R.color.color3b97fb));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(50);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mLenPaint = new Paint();
        mLenPaint.setColor(getResources().getColor(R.color.color3b97fb));
        mLenPaint.setAntiAlias(true);
        mLenPaint.setStrokeWidth(10);
        mLenPaint.setStrokeCap(Paint.Cap.ROUND);

        mArcPaint = new Paint();
        mArcPaint.setColor(getResources().getColor(R.color.color3b97fb));//画笔颜色
        mArcPaint.setStyle(Paint.Style.STROKE);//填充模式为描边
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStrokeWidth(10);//画笔宽度

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Horizontal span of the track, in pixels: the screen width less 60dp of margin; for
        // example, 1080px wide at density 3 gives 1080 - 180 = 900.
        int width = ScreenUtil.getScreenWidth(MyApplication.applicationContext) - Util.dip2px(MyApplication.applicationContext, 60);
        zuobiao[0] = Util.dip2px(MyApplication.applicationContext, 15);
        zuobiao[1] = Util.dip2px(MyApplication.applicationContext, 30);

        // Integer division truncates, so with width 901 the columns land at 225, 450 and 675, and
        // the last dot at 901 is not a multiple of the column step.
        zuobiao[2] = width / 4;
        zuobiao[3] = Util.dip2px(MyApplication.applicationContext, 30);

        zuobiao[4] = width / 2;
        zuobiao[5] = Util.dip2px(MyApplication.applicationContext, 30);


        zuobiao[6] = (width / 4) * 3;
        zuobiao[7] = Util.dip2px(MyApplication.applicationContext, 30);

        // The middle row runs right to left, starting under the top row's last column so the path
        // continues after the right-hand arc.
        zuobiao[8] = (width / 4) * 3;
        zuobiao[9] = Util.dip2px(MyApplication.applicationContext, 130);


        zuobiao[10] = width / 2;
        zuobiao[11] = Util.dip2px(MyApplication.applicationContext, 130);

        zuobiao[12] = width / 4;
        zuobiao[13] = Util.dip2px(MyApplication.applicationContext, 130);

        zuobiao[14] = width / 4;
        zuobiao[15] = Util.dip2px(MyApplication.applicationContext, 230);


        zuobiao[16] = width / 2;
        zuobiao[17] = Util.dip2px(MyApplication.applicationContext, 230);

        zuobiao[18] = (width / 4) * 3;
        zuobiao[19] = Util.dip2px(MyApplication.applicationContext, 230);

        // Only the bottom row extends to the full width; its fourth dot sits past the 3/4 column.
        zuobiao[20] = width;
        zuobiao[21] = Util.dip2px(MyApplication.applicationContext, 230);
        // drawPoints consumes the array two floats at a time, so all 22 entries give 11 dots.
        canvas.drawPoints(zuobiao, mPaint);


        // line segments connecting the points in path order
        float[] zuo = new float[32];
        // Each group of four floats is one segment, x0,y0,x1,y1, so 32 floats give 8 segments;
        // each segment's end repeats the next segment's start so the row looks continuous.
        zuo[0] = zuobiao[0];
        zuo[1] = zuobiao[1];
        zuo[2] = zuobiao[2];
        zuo[3] = zuobiao[3];

        zuo[4] = zuobiao[2];
        zuo[5] = zuobiao[3];
        zuo[6] = zuobiao[4];
        zuo[7] = zuobiao[5];

        zuo[8] = zuobiao[4];
        zuo[9] = zuobiao[5];
        zuo[10] = zuobiao[6];
        zuo[11] = zuobiao[7];

        // No segment joins the top row's last dot to the middle row's first dot; the right arc
        // bridges those rows instead.
        zuo[12] = zuobiao[8];
        zuo[13] = zuobiao[9];
        zuo[14] = zuobiao[10];
        zuo[15] = zuobiao[11];

        zuo[16] = zuobiao[10];
        zuo[17] = zuobiao[11];
        zuo[18] = zuobiao[12];
        zuo[19] = zuobiao[13];

        // Likewise, the middle row's last dot and the bottom row's first dot are left for the left
        // arc to connect.
        zuo[20] = zuobiao[14];
        zuo[21] = zuobiao[15];
        zuo[22] = zuobiao[16];
        zuo[23] = zuobiao[17];

        zuo[24] = zuobiao[16];
        zuo[25] = zuobiao[17];
        zuo[26] = zuobiao[18];
        zuo[27] = zuobiao[19];

        zuo[28] = zuobiao[18];
        zuo[29] = zuobiao[19];
        zuo[30] = zuobiao[20];
        zuo[31] = zuobiao[21];

        canvas.drawLines(zuo, mLenPaint);

        // The right arc's oval spans from 60dp left of the 3/4 column to the full width, and from
        // the top row's y to the middle row's y, so its vertical extremes lie on those two rows.
        RectF rightArcRect = new RectF(width / 4 * 3 - Util.dip2px(MyApplication.applicationContext, 60), Util.dip2px(MyApplication.applicationContext, 30), width, Util.dip2px(MyApplication.applicationContext, 130));
        RectF leftArcRect = new RectF(Util.dip2px(MyApplication.applicationContext, 30), Util.dip2px(MyApplication.applicationContext, 130), width / 2, Util.dip2px(MyApplication.applicationContext, 230));

        // Starting at -90 degrees (top) and sweeping 180 clockwise draws the right half of the
        // oval, from the top row down to the middle row.
        canvas.drawArc(rightArcRect, -90, 180, false, (mArcPaint));

        // Starting at 90 degrees (bottom) and sweeping 180 draws the left half of the left oval,
        // joining the middle row to the bottom row; useCenter false keeps it an open curve.
        canvas.drawArc(leftArcRect, 90, 180, false, (mArcPaint));
    }

}
