/*
 * Draws status icons behind a calendar day label from a list of team task entries. Each entry with
 * a trainDate is parsed, reduced to its "dd" day of month, and compared with the label padded to
 * two characters. Every match draws one icon chosen by totalStatus, so several matches paint over
 * one another in list order.
 */
package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.style.LineBackgroundSpan;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TeamTaskRestSpan implements LineBackgroundSpan {

    private Context context;
    private Calendar calendarDay;
    private String size;
    private List<TeamListInfo.ResponseInfoBean> response;

    public TeamTaskRestSpan(Context context, Calendar calendarDay, String size, List<TeamListInfo.ResponseInfoBean> response) {
        this.context = context;
        this.calendarDay = calendarDay;
        this.size = size;
        this.response = response;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left,
                               int right, int top, int baseline, int bottom, CharSequence text,
                               int start, int end, int lineNum) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd");
        String datatime = "";
        if (text.length() < 2) {
            datatime = "0" + text.toString();
        } else {
            datatime = text.toString();
        }

        for (int i = 0; i < response.size(); i++) {
            // Only the day of month is compared, so an entry from any month matches a label with
            // the same day number.
            if (!TextUtils.isEmpty(response.get(i).trainDate)) {
                // match the entry whose train date has the same day of month as the drawn cell
                if (simpleDateFormat.format(Long.valueOf(TimeUtil.str2DateByDate(response.get(i).trainDate).getTime()))
                        .equals(datatime)) {
                    String time = "" + TimeUtil.str2DateByDate(response.get(i).trainDate).getTime();
                    size = "1";
                    long currtime = System.currentTimeMillis() / 1000 / 60 / 60 / 24;
                    long TaskTime = Long.valueOf(time) / 1000 / 60 / 60 / 24;
                    Bitmap b = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
                    // totalStatus must be non-null on a matching entry, since equals is called on
                    // it directly. "1", "2" and "3" have their own icons, and any other value gets
                    // the yellow check icon.
                    if (response.get(i).totalStatus.equals("1")) {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_grey);
                        // The insets here are 5 dp converted to pixels rather than a fixed 10 px,
                        // so this source region scales with density.
                        Rect src = new Rect(left - Util.dip2px(context, 5), top - Util.dip2px(context, 5), bitmap.getWidth() + Util.dip2px(context, 5), bitmap.getHeight() + Util.dip2px(context, 5));
                        // With w = 110 and, say, 10 dp = 30 px: y = 82 - 55 - 30 = -3, so the top
                        // edge is -3/2 + dp2px(20) = -1 + dp2px(20).
                        int y = (right - left) * 3 / 4 - (right - left) / 2 - Util.dip2px(context, 10);
                        canvas.drawBitmap(bitmap, src, new Rect((right - left) * 4 / 11 + Util.dip2px(context, 5), y / 2 + Util.dip2px(context, 20), (right - left) * 7 / 11 - Util.dip2px(context, 2), PixelUtil.dp2px(context, 28)), paint);
                    } else if (response.get(i).totalStatus.equals("2")) {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.nav_tishi);
                        Rect src = new Rect(left - 10, top - 10, bitmap.getWidth() + 10, bitmap.getHeight() + 10);
                        // With w = 110: y = 27, and the icon spans left 40, top 43, right 74,
                        // bottom dp2px(35).
                        int y = (right - left) * 3 / 4 - (right - left) / 2;
                        canvas.drawBitmap(bitmap, src, new Rect((right - left) * 4 / 11, y / 2 + 30, (right - left) * 7 / 11 + 4, PixelUtil.dp2px(context, 35)), paint);
                    } else if (response.get(i).totalStatus.equals("3")) {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_wancheng);
                        Rect src = new Rect(left - 10, top - 10, bitmap.getWidth() + 10, bitmap.getHeight() + 10);
                        int y = (right - left) * 3 / 4 - (right - left) / 2;
                        canvas.drawBitmap(bitmap, src, new Rect((right - left) * 4 / 11, y / 2 + 30, (right - left) * 7 / 11 + 4, PixelUtil.dp2px(context, 35)), paint);
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_check_yellow);
                        Rect src = new Rect(left - 10, top - 10, bitmap.getWidth() + 10, bitmap.getHeight() + 10);
                        int y = (right - left) * 3 / 4 - (right - left) / 2;
                        canvas.drawBitmap(bitmap, src, new Rect((right - left) * 4 / 11, y / 2 + 30, (right - left) * 7 / 11 + 4, PixelUtil.dp2px(context, 35)), paint);
                    }
                }
            }
        }
    }
}
