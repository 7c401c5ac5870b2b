/*
 * Draws a status icon behind one calendar day label. The label text is padded to two characters
 * and used as a key into a map of info beans. That bean's totalStatus of "1" to "4" picks one
 * mipmap icon. A null map, a missing key, an empty status or any other value draws nothing. The
 * destination rectangle is computed from the cell width (right minus left) and a dp-based bottom
 * edge, not offset by left.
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
import java.util.Map;

public class TaskRestSpan implements LineBackgroundSpan {

    private Context context;
    private Calendar calendarDay;
    private String size;
    private Map<String,TeamListInfo.ResponseInfoBean> response;

    public TaskRestSpan(Context context, Calendar calendarDay, String size, Map<String, TeamListInfo.ResponseInfoBean> response) {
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
        // A one-character label such as "7" looks up key "07"; longer labels are used unchanged.
        if(text.length()<2){
            datatime = "0" + text.toString();
        }else{
            datatime = text.toString();
        }
        Bitmap b = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);

        // The checks run in this order so that the status is only read once the map, the entry and
        // a non-empty totalStatus all exist.
        if (response != null && response.get(datatime) != null && !TextUtils.isEmpty(response.get(datatime).totalStatus)) {
            if (response.get(datatime).totalStatus.equals("1")) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_blue_qian);
                bitmap.setHasAlpha(true);
                // The source region starts 10 px up and left of the cell origin and reaches 10 px
                // past the bitmap's own size.
                Rect src = new Rect(left - 10, top - 10, bitmap.getWidth() + 10, bitmap.getHeight() + 10);
                // With cell width w = 110: y = 82 - 55 - 20 = 7 in integer arithmetic, so the icon
                // spans left 50, top 7/2 + 40 = 43, right 65.
                int y = (right - left)*3/4 - (right - left)/2 - 20;
                canvas.drawBitmap(bitmap, src, new Rect((right-left)*4/11+10, y/2+40, (right-left)*7/11-5, PixelUtil.dp2px(context, 28)), paint);
            } else if (response.get(datatime).totalStatus.equals("2")) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.nav_tishi);
                Rect src = new Rect(left - 10, top - 10, bitmap.getWidth() + 10, bitmap.getHeight() + 10);
                // Statuses "2" to "4" drop the 20 px term: with w = 110, y = 27 and the top edge
                // is 43. Only the horizontal offsets and the dp bottom differ per status.
                int y = (right - left)*3/4 - (right - left)/2;
                canvas.drawBitmap(bitmap, src, new Rect((right-left)*4/11+2, y/2+30, (right-left)*7/11+2, PixelUtil.dp2px(context, 30)), paint);
            } else if (response.get(datatime).totalStatus.equals("3")) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_wancheng);
                Rect src = new Rect(left - 10, top - 10, bitmap.getWidth() + 10, bitmap.getHeight() + 10);
                int y = (right - left)*3/4 - (right - left)/2;
                canvas.drawBitmap(bitmap, src, new Rect((right-left)*4/11, y/2+30, (right-left)*7/11+4, PixelUtil.dp2px(context, 35)), paint);
            } else if (response.get(datatime).totalStatus.equals("4")) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_check_yellow);
                Rect src = new Rect(left - 10, top - 10, bitmap.getWidth() + 10, bitmap.getHeight() + 10);
                int y = (right - left)*3/4 - (right - left)/2;
                canvas.drawBitmap(bitmap, src, new Rect((right-left)*4/11, y/2+30, (right-left)*7/11+4, PixelUtil.dp2px(context, 35)), paint);
            }
        }
    }
}
