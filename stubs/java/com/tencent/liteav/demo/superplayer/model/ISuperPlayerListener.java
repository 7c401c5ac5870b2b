// Stand-in for Tencent SuperPlayer's ISuperPlayerListener (not served): player events.
package com.tencent.liteav.demo.superplayer.model;

import android.os.Bundle;

import com.tencent.rtmp.TXVodPlayer;

public interface ISuperPlayerListener {
    void onLiveNetStatus(Bundle bundle);

    void onLivePlayEvent(int event, Bundle bundle);

    void onVodNetStatus(TXVodPlayer player, Bundle bundle);

    void onVodPlayEvent(TXVodPlayer player, int event, Bundle bundle);
}
