// Stand-in for Tencent SuperPlayer's SuperPlayerModel (not served): what the player is asked to play.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public int appId;
    public String url;
}
