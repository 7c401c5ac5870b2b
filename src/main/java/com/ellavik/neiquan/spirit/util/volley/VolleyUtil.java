/*
 * Sends HTTP requests through the app-wide Volley queue from `MyApplication.getQueue()` and
 * handles the server's reply envelope. Form posts take their fields from an `OnPostListener`. JSON
 * requests send `account` and `token` as headers, and form posts put them into the shared
 * `PostValues` map. A reply's code string picks the outcome. Code "0" is success. Codes 52, 53 and
 * 55 show a modal dialog whose button opens `LoginActivity`, finishes the hosting activity and
 * calls `MyApplication.delete("MainActivity")`. Other codes show a toast. Transport failures go to
 * `checkError`, and every request built here uses a 500000 ms timeout with zero retries, except
 * `getString`.
 */
package com.ellavik.neiquan.spirit.util.volley;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.activity.LoginActivity;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.ResponseBeanInfo;
import com.ellavik.neiquan.spirit.info.ResponseInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Tools;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Volley网络请求工具类
 */
public class VolleyUtil {
    private VolleyUtil() {
    }

    /**
     * Singleton slot, filled on the first `getInstance` call. `getString` is the only instance
     * method, so the instance is needed only for that call.
     */
    private static VolleyUtil volleyUtil;

    /**
     * Creates the instance lazily on the first call and returns the same object afterwards.
     */
    public static VolleyUtil getInstance() {
        if (volleyUtil == null) {
            volleyUtil = new VolleyUtil();
        }
        return volleyUtil;
    }

    /**
     * Form POST whose parsed `ResponseInfo` payload goes to `onSuccessListener` only when the code
     * is "0". Every other code is handled here and the listener is not called.
     */
    public static void post(final Context context, String url, final OnSuccessListener onSuccessListener, final OnPostListener onPostListener) {
        // Empties the shared `PostValues` map before a new request, so values left over from an
        // earlier request are gone before `getParams` refills it.
        PostValues.remove();
        // The caller's url is resolved by `Util.getUrl` before use. The second `post` overload
        // skips this step and sends the url as given.
        final String baseUrl = Util.getUrl(url);
        MyStringRequest stringRequest = new MyStringRequest(Request.Method.POST, baseUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.i("result   " + response);
                ResponseInfo baseInfo;
                try {
                    // Parses the raw text into the envelope. A malformed body is wrapped in a
                    // `ParseError`, so `checkError` shows its data-format toast, and both the
                    // loading and wait dialogs are closed.
                    baseInfo = new Gson().fromJson(response, ResponseInfo.class);
                } catch (JsonSyntaxException e) {
                    VolleyUtil.checkError(new ParseError(e));
                    DialogUtil.dismissLoading();
                    Tools.dismissWaitDialog();
                    return;
                }
                // Gson returns null for an empty body, and in that case none of the branches below
                // run and no dialog is dismissed.
                if (baseInfo !=null){
                    if ("0".equals(baseInfo.getCode())) {
                        // Only the nested `getResponse()` object reaches the caller, not the
                        // envelope's code or message.
                        onSuccessListener.OnSuccess(baseInfo.getResponse());
                    } else {
                        // Code 55 with a context: the dialog is shown only if the activity found
                        // from the context is still running and the server sent a non-empty
                        // message. The loading dialog is dismissed either way.
                        if ("55".equals(baseInfo.getCode()) && context != null) {
                                if (!VolleyUtil.findActivity(context).isFinishing()) {
                                    if(!TextUtils.isEmpty(baseInfo.getErrorMessage())) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(baseInfo.getErrorMessage())
                                                .setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // The confirm button opens login, finishes the
                                                        // activity the dialog belongs to, and removes
                                                        // "MainActivity" through `MyApplication.delete`. The
                                                        // 52 and 53 branches do the same three steps.
                                                        LoginActivity.startIntent(context);
                                                        VolleyUtil.findActivity(context).finish();
                                                        MyApplication.delete("MainActivity");
                                                    }
                                                });
                                        builder.create().show();
                                    }
                                }
                            DialogUtil.dismissLoading();

                        } else if ("52".equals(baseInfo.getCode()) && context != null) {//被踢下线
                                // Code 52 shows the same dialog as 55, but this branch does not
                                // call `DialogUtil.dismissLoading`.
                                if (!VolleyUtil.findActivity(context).isFinishing()) {

                                    if(!TextUtils.isEmpty(baseInfo.getErrorMessage())) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(baseInfo.getErrorMessage())
                                                .setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        LoginActivity.startIntent(context);
                                                        VolleyUtil.findActivity(context).finish();
                                                        MyApplication.delete("MainActivity");
                                                    }
                                                });
                                        builder.create().show();
                                    }
                                }

                        } else if ("53".equals(baseInfo.getCode())) {
                            // Code 53 needs a non-empty message and a context. It also checks that
                            // an `Activity` can be reached from the context before asking whether
                            // it is finishing.
                            if (!TextUtils.isEmpty(baseInfo.getErrorMessage()) && context != null) {
                                if (VolleyUtil.findActivity(context) != null && !VolleyUtil.findActivity(context).isFinishing()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(baseInfo.getErrorMessage())
                                            .setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    LoginActivity.startIntent(context);
                                                    VolleyUtil.findActivity(context).finish();
                                                    MyApplication.delete("MainActivity");
                                                }
                                            });
                                    builder.create().show();
                                }
                            }

                        } else {
                            // Any other non-zero code: the server message is toasted if present
                            // and the loading dialog is closed. The try/catch only logs a failure
                            // so the callback returns normally.
                            try {
                                if(!TextUtils.isEmpty(baseInfo.getErrorMessage())) {
                                    // The toast uses the application context, so it does not need
                                    // the caller's context to be non-null.
                                    Toast.makeText(MyApplication.applicationContext, baseInfo.getErrorMessage(), Toast.LENGTH_SHORT).show();
                                }
                                DialogUtil.dismissLoading();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport failures (timeout, server, network, parse) get a toast from
                        // `checkError`, then both the loading and wait dialogs are closed.
                        VolleyUtil.checkError(error);
                        DialogUtil.dismissLoading();
                        Tools.dismissWaitDialog();
                    }
                }
        ) {
            // Volley calls this while building the body. `MyStringRequest.getBody` clears
            // `PostValues` first, then this puts `account` and `token` in. The form fields are
            // whatever map `getPostParams` returns, so `account` and `token` are included when the
            // listener returns the map built with `PostValues.put`.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                try {
                    PostValues.put("account", MyApplication.spUtil.get("account"))
                            .put("token", MyApplication.spUtil.get("token"));
                    return onPostListener.getPostParams();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only if filling the map or the listener throws. A null map makes Volley
                // send the POST without a body.
                return null;
            }
        };
        // Queuing starts the request. The listeners above run later, when the response or error
        // arrives.
        MyApplication.getQueue().add(stringRequest);
    }

    /**
     * Supplies the form fields for a POST. It is called during body building, after `account` and
     * `token` have been put into `PostValues`.
     */
    public interface OnPostListener {
        Map<String, String> getPostParams();
    }


    /**
     * Lighter POST: the url is used unchanged, the caller's listener receives the raw response
     * with no envelope handling, and an error only closes the loading dialog.
     */
    public static void post(final Context context, String url, Response.Listener stringListener, final OnPostListener onPostListener) {
        PostValues.remove();
        MyStringRequest stringRequest = new MyStringRequest(Request.Method.POST, url, stringListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.dismissLoading();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Same refill as in the first overload, without the try/catch, so an exception
                // from the listener passes to Volley.
                PostValues.put("account", MyApplication.spUtil.get("account"))
                        .put("token", MyApplication.spUtil.get("token"));
                return onPostListener.getPostParams();
            }
        };
        MyApplication.getQueue().add(stringRequest);
    }


    /**
     * JSON POST. The resolved url is kept in `URL` so the response log can show it.
     */
    public static void postJsonLis(final Context context, String url, JSONObject jsonObject, final OnSuccessListListenerJson onSuccessListListener) {
        PostValues.remove();
        final String URL = Util.getUrl(url);

        // `jsonObject` is the request body, serialized by `JsonObjectRequest`.
        MyJsonObjectRequest mVolleyJsonRequest = new MyJsonObjectRequest(Request.Method.POST, URL, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtil.i("result   " + jsonObject + "url==" + URL);
                // The callback gets the full JSON text before the code is checked, so it is called
                // for every reply that reaches this listener, errors included. The code-specific
                // dialogs and toasts follow afterwards.
                ResponseBeanInfo baseInfo = new Gson().fromJson(jsonObject.toString(), ResponseBeanInfo.class);
                onSuccessListListener.OnSuccess(jsonObject.toString());
                // No further handling for code "0" or when Gson yields null.
                if (baseInfo != null && !"0".equals(baseInfo.getCode())) {
                    if ("55".equals(baseInfo.getCode()) && context != null) {
                        if (!TextUtils.isEmpty(baseInfo.getErrorMessage())) {
                            if (!VolleyUtil.findActivity(context).isFinishing()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(baseInfo.getErrorMessage())
                                        .setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                LoginActivity.startIntent(context);
                                                VolleyUtil.findActivity(context).finish();
                                                MyApplication.delete("MainActivity");
                                            }
                                        });
                                builder.create().show();
                            }
                        }

                    } else if ("52".equals(baseInfo.getCode())) {
                        if (!TextUtils.isEmpty(baseInfo.getErrorMessage()) && context != null) {
                            if (!(VolleyUtil.findActivity(context) == null) && !VolleyUtil.findActivity(context).isFinishing()) {
                                // For code 52 the dialog shows a fixed message instead of the
                                // server's. It still appears only when the server's message is
                                // non-empty.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage("此账号在其他设备登录，请重新登录，如非本人操作，请尽快修改您的登录密码！")
                                        .setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                LoginActivity.startIntent(context);
                                                VolleyUtil.findActivity(context).finish();
                                                MyApplication.delete("MainActivity");
                                            }
                                        });
                                builder.create().show();
                            }
                        }
                    } else if ("53".equals(baseInfo.getCode())) {
                        if (!TextUtils.isEmpty(baseInfo.getErrorMessage())) {
                            if (VolleyUtil.findActivity(context) != null && !VolleyUtil.findActivity(context).isFinishing()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(baseInfo.getErrorMessage())
                                        .setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                LoginActivity.startIntent(context);
                                                VolleyUtil.findActivity(context).finish();
                                                MyApplication.delete("MainActivity");
                                            }
                                        });
                                builder.create().show();
                            }
                        }

                    } else {
                        try {
                            if (!TextUtils.isEmpty(baseInfo.getErrorMessage())) {
                                // Unlike `post`, the fallback toast goes through
                                // `ToastUtil.showTest` with the caller's context.
                                ToastUtil.showTest(context, baseInfo.getErrorMessage());
                            }
                            DialogUtil.dismissLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error path closes only the loading dialog, not the wait dialog.
                VolleyUtil.checkError(volleyError);
                DialogUtil.dismissLoading();
            }
        }) {
            // The identity values travel as request headers here, not as form fields.
            // `Content-Type` is set explicitly alongside them.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("account", MyApplication.spUtil.get("account"));
                headers.put("token", MyApplication.spUtil.get("token"));
                return headers;
            }
        };
        MyApplication.getQueue().add(mVolleyJsonRequest);
    }

    /**
     * Same handling as `postJsonLis`, but sent with `Request.Method.GET`.
     */
    public static void getJsonLis(final Context context, String url, JSONObject jsonObject, final OnSuccessListListenerJson onSuccessListListener) {
        PostValues.remove();
        final String URL = Util.getUrl(url);

        MyJsonObjectRequest mVolleyJsonRequest = new MyJsonObjectRequest(Request.Method.GET, URL, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Logs the url as passed in, before `Util.getUrl` resolved it.
                LogUtil.i("result   " + jsonObject + "url==" + url);
                ResponseBeanInfo baseInfo = new Gson().fromJson(jsonObject.toString(), ResponseBeanInfo.class);
                onSuccessListListener.OnSuccess(jsonObject.toString());
                if (baseInfo != null && !"0".equals(baseInfo.getCode())) {
                    if ("55".equals(baseInfo.getCode()) && context != null) {
                        if (!TextUtils.isEmpty(baseInfo.getErrorMessage())) {
                            if (!VolleyUtil.findActivity(context).isFinishing()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(baseInfo.getErrorMessage())
                                        .setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                LoginActivity.startIntent(context);
                                                VolleyUtil.findActivity(context).finish();
                                                MyApplication.delete("MainActivity");
                                            }
                                        });
                                builder.create().show();
                            }
                        }

                    } else if ("52".equals(baseInfo.getCode())) {
                        if (!TextUtils.isEmpty(baseInfo.getErrorMessage()) && context != null) {
                            if (!(VolleyUtil.findActivity(context) == null) && !VolleyUtil.findActivity(context).isFinishing()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage("此账号在其他设备登录，请重新登录，如非本人操作，请尽快修改您的登录密码！")
                                        .setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                LoginActivity.startIntent(context);
                                                VolleyUtil.findActivity(context).finish();
                                                MyApplication.delete("MainActivity");
                                            }
                                        });
                                builder.create().show();
                            }
                        }
                    } else if ("53".equals(baseInfo.getCode())) {
                        if (!TextUtils.isEmpty(baseInfo.getErrorMessage())) {
                            if (VolleyUtil.findActivity(context) != null && !VolleyUtil.findActivity(context).isFinishing()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(baseInfo.getErrorMessage())
                                        .setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                LoginActivity.startIntent(context);
                                                VolleyUtil.findActivity(context).finish();
                                                MyApplication.delete("MainActivity");
                                            }
                                        });
                                builder.create().show();
                            }
                        }

                    } else {
                        try {
                            if (!TextUtils.isEmpty(baseInfo.getErrorMessage())) {
                                ToastUtil.showTest(context, baseInfo.getErrorMessage());
                            }
                            DialogUtil.dismissLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyUtil.checkError(volleyError);
                DialogUtil.dismissLoading();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("account", MyApplication.spUtil.get("account"));
                headers.put("token", MyApplication.spUtil.get("token"));
                return headers;
            }
        };
        MyApplication.getQueue().add(mVolleyJsonRequest);
    }


    /**
     * JSON POST variant that calls the callback only for a non-null envelope, does not log, and
     * has no toast for unknown codes.
     */
    public static void postJsonLisNO(final Context context, String url, JSONObject jsonObject, final OnSuccessListListenerJson onSuccessListListener) {
        PostValues.remove();
        // The parameter is reassigned to the resolved url. It is used only in the constructor
        // call, so no final copy is needed.
        url = Util.getUrl(url);
        MyJsonObjectRequest mVolleyJsonRequest = new MyJsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                ResponseBeanInfo baseInfo = new Gson().fromJson(jsonObject.toString(), ResponseBeanInfo.class);
                if (baseInfo != null) {
                    // The callback receives the raw JSON text before the code branches run, as in
                    // `postJsonLis`.
                    onSuccessListListener.OnSuccess(jsonObject.toString());
                    if (!"0".equals(baseInfo.getCode())) {
                        if ("55".equals(baseInfo.getCode()) && context != null) {
                            if (!TextUtils.isEmpty(baseInfo.getErrorMessage())) {
                                if (!VolleyUtil.findActivity(context).isFinishing()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(baseInfo.getErrorMessage())
                                            .setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    LoginActivity.startIntent(context);
                                                    VolleyUtil.findActivity(context).finish();
                                                    MyApplication.delete("MainActivity");
                                                }
                                            });
                                    builder.create().show();
                                }
                            }

                        } else if ("52".equals(baseInfo.getCode()) && context != null) {//被踢下线
                            // Unlike the 52 branch in `postJsonLis`, this one shows the server's
                            // own message.
                            if (!TextUtils.isEmpty(baseInfo.getErrorMessage())) {
                                if (!VolleyUtil.findActivity(context).isFinishing()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(baseInfo.getErrorMessage())
                                            .setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    LoginActivity.startIntent(context);
                                                    VolleyUtil.findActivity(context).finish();
                                                    MyApplication.delete("MainActivity");
                                                }
                                            });
                                    builder.create().show();
                                }
                            }

                        } else if ("53".equals(baseInfo.getCode()) || ("55".equals(baseInfo.getCode()) && context != null)) {

                            // Code 55 with a context is already taken by the first branch, so this
                            // branch runs for code 53 and for 55 when the context is null.
                            if (!TextUtils.isEmpty(baseInfo.getErrorMessage())) {
                                if (VolleyUtil.findActivity(context) != null && !VolleyUtil.findActivity(context).isFinishing()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(baseInfo.getErrorMessage())
                                            .setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    LoginActivity.startIntent(context);
                                                    VolleyUtil.findActivity(context).finish();
                                                    MyApplication.delete("MainActivity");
                                                }
                                            });
                                    builder.create().show();
                                }
                            }

                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyUtil.checkError(volleyError);
                DialogUtil.dismissLoading();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("account", MyApplication.spUtil.get("account"));
                headers.put("token", MyApplication.spUtil.get("token"));
                return headers;
            }
        };
        MyApplication.getQueue().add(mVolleyJsonRequest);
    }
  /**
   * Receives the parsed payload from the first `post` overload when the code is "0".
   */
  public interface OnSuccessListener{
        void OnSuccess(BaseInfo baseInfo);
    }
    public OnSuccessListener onSuccessListener;

    public interface OnSuccessListListener{
        void OnSuccess(List<BaseInfo> list);
    }
    public OnSuccessListListener onSuccessListListener;

    /**
     * Receives the whole JSON response as text from the JSON request methods.
     */
    public interface OnSuccessListListenerJson{
        void OnSuccess(String responeStr);
    }

    /**
     * Walks the `ContextWrapper` chain through `getBaseContext()` until it finds an `Activity`. It
     * returns null for a context that wraps none, such as the application context.
     */
    public static Activity findActivity(Context context){
        if(context instanceof Activity){
            return (Activity) context;
        }else if(context instanceof ContextWrapper){
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 按错误类型弹出提示，其他错误打印日志
     */
    public static void checkError(VolleyError error){
        // A null error is ignored. The four listed error types each get a fixed toast on the
        // application context.
        if(error != null) {
            if (error instanceof TimeoutError) {
                Toast.makeText(MyApplication.applicationContext, "网络请求超时，请重试！", Toast.LENGTH_SHORT).show();
            } else if (error instanceof ServerError) {
                Toast.makeText(MyApplication.applicationContext, "服务器异常", Toast.LENGTH_SHORT).show();
            } else if (error instanceof NetworkError) {
                Toast.makeText(MyApplication.applicationContext, "请检查网络", Toast.LENGTH_SHORT).show();
            } else if (error instanceof ParseError) {
                Toast.makeText(MyApplication.applicationContext, "数据格式错误", Toast.LENGTH_SHORT).show();
            } else {
                // Any other `VolleyError` subtype, such as `AuthFailureError`, is only logged,
                // with no toast.
                LogUtil.i("errorMessage=====applicationContext============"+error.getMessage());
            }
        }
    }

    /**
     * A single static map shared by every request in the process. The form-post methods and
     * `MyStringRequest.getBody` clear it, and `getParams` fills it.
     */
    public static class PostValues {
        private static Map<String, String> map;

        /**
         * Creates the map on first use and returns the shared map itself, so calls can be chained.
         * The returned map is the same object later cleared by `remove`.
         */
        public static synchronized Map<String, String> put(String key, String value) {
            if (map == null) {
                map = new HashMap<>();
            }
            map.put(key, value);
            return map;
        }

        /**
         * Clears the entries but keeps the map object. A call before the first `put` does nothing.
         */
        public static synchronized void remove() {
            if (map != null)
                map.clear();
        }
    }

    /**
     * 防止因为网络重连导致请求两次
     */
    static class MyStringRequest extends StringRequest {
        /**
         * Each instance gets the long-timeout, no-retry policy right after construction.
         */
        public MyStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            settingRequestTime();
        }

        /**
         * The body is built from PostValues on a network thread. The map is shared, so it is emptied
         * and read under its lock, and two requests sent at once each keep their own values.
         */
        @Override
        public byte[] getBody() throws AuthFailureError {
            // Locks on `PostValues.class`, the same monitor as `put` and `remove`, so clearing the
            // map and Volley's `getParams` call run as one step. The lock is re-entrant, so the
            // nested synchronized `put` calls do not block.
            synchronized (PostValues.class) {
                PostValues.remove();
                return super.getBody();
            }
        }

        private void settingRequestTime() {
            // `DefaultRetryPolicy(500000, 0, 1.0f)` gives a 500000 ms (500 s) socket timeout and
            // zero retries, so a slow request is not sent a second time. The multiplier does not
            // matter with no retries.
            setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));
        }

        /**
         * Ready-made error listener that shows a must-show toast through `ToastUtil.showMust` on
         * any failure.
         */
        public static class MyVolleyErrorListener implements Response.ErrorListener {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showMust(MyApplication.applicationContext,"连接不到服务器");
            }
        }
    }

    /**
     * `JsonObjectRequest` with the same single-attempt retry policy. Each of the five constructors
     * applies it after calling the matching super constructor.
     */
    public static class MyJsonObjectRequest extends JsonObjectRequest{// 防止因为网络重连导致请求两次

        public MyJsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, jsonRequest, listener, errorListener);
            settingRequestTime();
        }
        public MyJsonObjectRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(url, jsonRequest, listener, errorListener);
            settingRequestTime();
        }
        public MyJsonObjectRequest(int method, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            settingRequestTime();
        }
        public MyJsonObjectRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(url, listener, errorListener);
            settingRequestTime();
        }
        public MyJsonObjectRequest(int method, String url, String requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, requestBody, listener, errorListener);
            settingRequestTime();
        }
        private void settingRequestTime() {
            setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));
        }
    }

    /**
     * Receives the raw text of a `getString` reply.
     */
    public interface StringCallBack{
        void getString(String str);
    }

    /**
     * url is used as the full URL. An empty or null response is not passed to the callback. Errors
     * are dropped silently.
     */
    public void getString(String url,final StringCallBack stringCallBack){
        // A plain `StringRequest` keeps Volley's default retry policy, unlike the requests above,
        // and it does not touch `PostValues` or add identity fields.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response1) {
                if (!TextUtils.isEmpty(response1)) {
                    stringCallBack.getString(response1);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApplication.getQueue().add(stringRequest);
    }
}
