/*
 * Turns taps on links inside a TextView into server lookups that open a detail screen. getInstance
 * stores the latest context and status in statics and returns one shared instance, so the network
 * callbacks use whichever context was passed most recently. onTouch maps the finger to a character
 * offset and finds the spans there. On release over a URLSpan it sends the URL: if the URL
 * contains "@@@", the part after the separator goes to postHead; otherwise the whole URL goes to
 * getClassDetilas. Both build a one-key JSON body, post it through VolleyUtil, parse the reply as
 * TopicInfo, and start DesActivity when the code is "0".
 */
package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.activity.DesActivity;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickMeadiles implements View.OnTouchListener {
    private static ClickMeadiles sInstance;
    public  static Context sContext;
    private static String   sStatus;
    /**
     * Request body, replaced by each postHead or getClassDetilas call before it is posted.
     */
    public JSONObject myJsonObject;
    /**
     * Static, so it keeps the URL of the last link released on, shared by every caller of the
     * singleton.
     */
    private static String  url="";
    /**
     * Each call overwrites the static context and status, even when the instance already exists,
     * so later network callbacks use the newest context.
     */
    public static ClickMeadiles getInstance(Context context,String status) {
        sContext=context;
        sStatus=status;
        if (sInstance == null) {
            sInstance = new ClickMeadiles();
        }
        return sInstance;
    }

    /**
     * Returns true over a link on both DOWN and UP, which consumes the gesture; only UP sends a
     * request, and a touch elsewhere returns false so the TextView handles it normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView widget = (TextView) v;
        Layout layout = null;
        boolean isClickAbled = false;
        CharSequence text = widget.getText();
        Spannable spannableString = Spannable.Factory.getInstance().newSpannable(text);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to text-layout coordinates: for a touch at x=120 with 20
            // px left padding and no scroll, the text x is 100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            layout = widget.getLayout();
            // Picks the line from y, then the character offset nearest to x on that line;
            // getSpans(off, off) then returns the spans covering that single offset.
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links =spannableString.getSpans(off, off, ClickableSpan.class);
            URLSpan[] link= spannableString.getSpans(off, off, URLSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP && link.length != 0) {
                    url = link[0].getURL();
                    if(url.contains("@@@")){
                        // For "abc@@@42" split gives ["abc", "42"], so "42" is sent.
                        String [] reportId=url.split("@@@");
                        postHead(reportId[1]);
                    }else{
                        getClassDetilas(url);
                    }
                }
                isClickAbled = true;
            }
        }
        return isClickAbled;

    }
    public  void postHead(String classId) {
        // The map becomes JSON text through Gson and is then reparsed into a JSONObject, so
        // classId "42" gives {"name":"42"}.
        Map<String, Object> map = new HashMap();
        map.put("name", "" + classId);
        Gson gson = new Gson();
        String paratems = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(paratems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(sContext, "http://api.example:8080/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                // Only code "0" opens the detail screen; any other code is dropped after logging.
                if(info.code.equals("0")){
                    DesActivity.startIntent(sContext,false, info.response.dataId,info.response.title,info.response.type);
                }
            }
        });
    }
    public  void getClassDetilas(String classId) {
        Map<String, Object> map = new HashMap();
        // Same flow as postHead, but the whole URL is sent under the key "dataId" to the second
        // endpoint.
        map.put("dataId", "" + classId);
        Gson gson = new Gson();
        String paratems = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(paratems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(sContext, "http://api.example:9002/jt/studyMap/queryClassInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                if(info.code.equals("0")){
                    DesActivity.startIntent(sContext,false, info.response.dataId,info.response.title,info.response.type);
                }
            }
        });
    }
}
