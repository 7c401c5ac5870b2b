// Stand-in for Tencent LiteAV's TXVodPlayer (native player, not served): only named by the player listener.
package com.tencent.rtmp;

public class TXVodPlayer {
}
