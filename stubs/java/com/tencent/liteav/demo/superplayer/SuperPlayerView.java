// Stand-in for Tencent SuperPlayer's SuperPlayerView (a native video player, not served): a plain view that
// shows the URL of the model it is asked to play and tells the view callback that it plays.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;

public class SuperPlayerView extends FrameLayout {

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlaying();

        void onPlayEnd();

        void onError(int code);

        void onShowCacheListClick();
    }

    private final TextView urlView;
    private OnSuperPlayerViewCallback playerViewCallback;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        urlView = new TextView(context);
        urlView.setGravity(Gravity.CENTER);
        addView(urlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void playWithModelNeedLicence(SuperPlayerModel model, boolean needLicence) {
        urlView.setText(model.url);
        if (playerViewCallback != null) {
            playerViewCallback.onPlaying();
        }
    }

    // nothing plays here, so there are no player events to report
    public void setSuperPlayerListener(ISuperPlayerListener listener) {
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        playerViewCallback = callback;
    }

    public void resetPlayer() {
        urlView.setText(null);
    }

    // nothing plays here, so there is nothing to pause
    public void onPause() {
    }
}
