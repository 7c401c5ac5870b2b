/*
 * Static helpers that create, place and show an Android PopupWindow around a caller's content
 * view, often paired with a companion view that is made VISIBLE when the popup opens and set to
 * GONE by dismiss when it closes. Most show methods follow the same order: show the companion,
 * build the window, detach the content from any old parent, show it, then attach a dismiss
 * listener, a touch listener on the content and sometimes an outside-touch interceptor. The
 * variants differ in size, focus, placement offsets and animation. There are no fields and each
 * show call builds a new window, so callers must keep the returned PopupWindow to close it later.
 */
package com.ellavik.neiquan.spirit.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ellavik.neiquan.spirit.R;

public class PopupWindowUtil {

    /**
     * Full-screen popup shown from the bottom of the window; popLinear may be null, in which case
     * only the popup itself is shown and hidden.
     */
    public static PopupWindow showPopImg(final Context context, View layout,
                                         final LinearLayout popLinear) {
        if (popLinear != null) {
            popLinear.setVisibility(View.VISIBLE);
        }
        // FILL_PARENT in both directions makes the popup cover the whole window, so any touch
        // lands on layout and closes it.
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        // Requesting the input method and ADJUST_RESIZE lets a soft keyboard open over the popup
        // and resize it rather than cover fields inside layout.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A view can have only one parent, and PopupWindow adds layout to its own container, so it
        // is detached first; note that removeAllViews also drops every sibling in that old parent.
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        // Runs however the popup closes, so the companion view is hidden even when the caller or
        // the system dismisses the window.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                dismiss(context, popupWindow, popLinear);
            }
        });

        // Any touch on the content closes the popup; returning false still lets child views of
        // layout receive the same event.
        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(context, popupWindow, popLinear);
                return false;
            }
        });
        return popupWindow;

    }


    /**
     * Same flow as showPopImg, but popLinear is required here: a null value throws before the
     * window is built.
     */
    public static PopupWindow showPopImg3(final Context context, View layout,
                                          final LinearLayout popLinear) {
        popLinear.setVisibility(View.VISIBLE);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                dismiss(context, popupWindow, popLinear);
            }
        });

        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(context, popupWindow, popLinear);
                return false;
            }
        });
        return popupWindow;

    }

    /**
     * Small wrap-content popup dropped below view; view is both made visible and used as the
     * anchor, and dismiss2 leaves it visible after closing.
     */
    public static PopupWindow showPopImg2(final Context context, View layout,
                                          final View view) {
        view.setVisibility(View.VISIBLE);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Non-focusable with outside touches enabled, so taps outside arrive as ACTION_OUTSIDE at
        // the interceptor set below instead of being swallowed by a focused window.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(view, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                dismiss2(context, popupWindow);
            }
        });

        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss2(context, popupWindow);
                return false;
            }
        });
        // Consumes outside taps after closing the popup, so the tap does not also act on the
        // screen underneath.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss2(context, popupWindow);
                    return true;
                }
                return false;
            }
        });
        return popupWindow;

    }

    /**
     * Full-width popup dropped below view, with a separate companion popup that must be non-null
     * and is hidden on every close path.
     */
    public static PopupWindow showPopImgBtm(final Context context, View layout,
                                            View view, final View popup) {
        popup.setVisibility(View.VISIBLE);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        popupWindow.showAsDropDown(view, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                dismiss(context, popupWindow, popup);
            }
        });

        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(context, popupWindow, popup);
                return false;
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss(context, popupWindow, popup);
                    return true;
                }
                return false;
            }
        });
        return popupWindow;

    }

    /**
     * Unlike the other drop-down variants this window is focusable and needs the input method, and
     * outside touches are not enabled here.
     */
    public static PopupWindow showPopImgTop(final Context context, View layout,
                                            View view, final View popup) {
        if (popup != null) {
            popup.setVisibility(View.VISIBLE);
        }

        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        // A negative y offset raises the popup 80 px from the anchor's bottom edge, so it overlaps
        // the anchor.
        popupWindow.showAsDropDown(view, 0, -80);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                dismiss(context, popupWindow, popup);
            }
        });

        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(context, popupWindow, popup);
                return false;
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss(context, popupWindow, popup);
                    return true;
                }
                return false;
            }
        });
        return popupWindow;

    }

    /**
     * Same as showPopImgBtm except the companion may be null and the window is shifted right and
     * down from the anchor.
     */
    public static PopupWindow showPopImgDataTop(final Context context, View layout,
                                                View view, final View popup) {
        if (popup != null) {
            popup.setVisibility(View.VISIBLE);
        }

        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        // Offsets are in pixels from the anchor's bottom-left corner: 200 to the right and 160
        // further down.
        popupWindow.showAsDropDown(view, 200, 160);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                dismiss(context, popupWindow, popup);
            }
        });

        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(context, popupWindow, popup);
                return false;
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss(context, popupWindow, popup);
                    return true;
                }
                return false;
            }
        });
        return popupWindow;

    }

    /**
     * Shows a full-screen popup whose key events are consumed, so it is not dismissed by them.
     */
    public static PopupWindow showPopImgNoDiss(final Context context, View layout, LinearLayout popLinear) {
        // The companion is shown only if all three are non-null; a null layout still fails at the
        // getParent call below.
        if (popLinear != null && context != null && layout != null) {
            popLinear.setVisibility(View.VISIBLE);
        }

        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        // fully transparent white
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));

        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        // Shown before focus is set up, and no dismiss or touch listener is attached, so closing
        // is left to the caller via the returned window.
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        popupWindow.setFocusable(true);
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        // Returning true for every key code, including back, consumes it; setFocusableInTouchMode
        // lets layout hold focus so these events reach it at all.
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                Log.e("tag", "beidianjileeeeeeee");
                return true;
            }
        });
        return popupWindow;
    }

    /**
     * Hides view only when there is a window to dismiss; a null popupWindow leaves view untouched.
     * The context argument is not read.
     */
    public static void dismiss(Context context, PopupWindow popupWindow,
                               View view) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes the window without touching any companion view; null is ignored.
     */
    public static void dismiss2(Context context, PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * context must be an Activity or the cast throws ClassCastException; the alpha applies to the
     * whole Activity window, so a caller dimming with 0.5 must restore 1.0 itself.
     */
    public static void backgroundAlpha(Context context, float bgAlpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Full-width drop-down with no companion view; the returned window is the only handle for
     * closing it.
     */
    public static PopupWindow showPopType(final Context context, View viewType, View view) {
        PopupWindow popupWindow = new PopupWindow(viewType, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // Below API 25 it is a plain drop-down under view; from API 25 on it is placed at an
        // absolute y from the top of the window instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            popupWindow.showAsDropDown(view);
        } else {
            int statusbarHeight = 48;
            // The y value is dp2px(48) plus the anchor height plus the status height; for example
            // 144 + 150 + 72 puts the popup top at y = 366.
            int popHeight = PixelUtil.dp2px(context, statusbarHeight)
                    + view.getHeight()
                    + Tools.getStatusHeight(context); //statusBar height


            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, popHeight);
        }

        // With no companion view this listener does no hiding; it only calls dismiss again on the
        // window that is already closing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                popupWindow.dismiss();

            }
        });

        // Touches on viewType close the popup; returning false keeps its children receiving them.
        viewType.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
        return popupWindow;
    }


    /**
     * Animated wrap-content menu placed by screen coordinates just under view, moved left when the
     * anchor's centre is past the screen's midpoint.
     */
    public static PopupWindow showPopImgBtmCenterAnimation(final Context mContext, View layout,
                                                           View view, final View popup) {
        popup.setVisibility(View.VISIBLE);
        final PopupWindow popupWindow = new PopupWindow(layout,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setAnimationStyle(R.style.popmenu_animation);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);


        // Screen coordinates rather than window ones, since showAtLocation with NO_GRAVITY is fed
        // absolute x and y below.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int itemWidth = mContext.getResources().getDimensionPixelSize(R.dimen.core_pop_menu_item_width);
        int padding = ScreenUtil.dip2px(mContext, 15);
        int paddingSmall = ScreenUtil.dip2px(mContext, 12);
        float viewWidth = view.getWidth();
        float viewHeight = view.getHeight();

        // Estimated popup width from the item dimension plus padding on both sides minus 10; with
        // itemWidth 300 and padding 30 this is 350.
        int popupWidth = itemWidth + 2 * padding - 10;
        // Half the anchor width, added back so the shifted popup ends past the anchor's right
        // edge.
        float paddingDiff = viewWidth / 2.0F;
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        int startX = location[0];
        // anchor lies in the right half of the screen: shift the popup left
        if (2 * location[0] + viewWidth > screenWidth ) {
            // Anchor at x 600, width 100, screen 1080: 1300 > 1080, so startX = 600 + 100 - 350 +
            // 50 = 400.
            startX = (int) (location[0] + viewWidth - popupWidth + paddingDiff);
        }
        // Four pixels below the anchor's bottom edge.
        int startY = (int) (location[1] + viewHeight) + 4;

        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }


        // Debug log only; its labels do not match the values printed.
        LogUtil.i("y==" + startX + "location[1]= " + location[0]
                + "anchorHeight=" + (viewWidth - popupWidth + paddingDiff));
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, startX, startY);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                dismiss(mContext, popupWindow, popup);
            }
        });

        // Touches on the content neither close the popup nor get consumed.
        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Outside taps are consumed but do not close the popup, so neither listener here dismisses
        // it; closing comes from the caller or the window's own focus handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        return popupWindow;

    }

    /**
     * Full-width animated drop-down below view, with the same non-dismissing touch handling as the
     * centered variant; popup must be non-null.
     */
    public static PopupWindow showPopImgBtmAnimation(final Context mContext, View layout,
                                                     View view, final View popup) {
        popup.setVisibility(View.VISIBLE);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setAnimationStyle(R.style.popmenu_animation);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(view, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                dismiss(mContext, popupWindow, popup);
            }
        });

        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        return popupWindow;

    }
    /**
     * Works like showPopType with a 90 dp term in the offset and a companion LinearLayout that is
     * shown only when context, layout and view are all non-null.
     */
    public static PopupWindow showPopAlpa(final Context context, View layout,
                                          View anchorView, final LinearLayout view) {

        if (view != null && context != null && layout != null) {
            view.setVisibility(View.VISIBLE);
        }

        PopupWindow mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            mPopupWindow.showAsDropDown(anchorView);
        } else {
            int statusbarHeight = 90;

            // From API 25 on: dp2px(90) plus the anchor height plus the status height; for example
            // 270 + 150 + 72 gives y = 492.
            int popHeight = PixelUtil.dp2px(context, statusbarHeight)
                    + anchorView.getHeight()
                    + Tools.getStatusHeight(context); //statusBar height


            mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, popHeight);
        }

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Hides the companion on every close path, including outside taps, since outside
                // touches are enabled and the window is not focusable.
                PopupWindowUtil.dismiss(context, mPopupWindow, view);

            }
        });

        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Closes on any touch of the content and hides the companion; returning false
                // still passes the touch to children.
                PopupWindowUtil.dismiss(context, mPopupWindow, view);
                return false;
            }
        });
        return mPopupWindow;
    }
}
