/*
 * Wraps a status code and one TrackInfo, whereas TrackInfo.response holds a list.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;

public class TrackBean implements Serializable{
    public String code;
    public TrackInfo response;
}
