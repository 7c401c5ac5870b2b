/*
 * Holds a reply whose code, result and response are all plain strings.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;

public class StringBean implements Serializable {
    public String code;
    public String result;
    public String response;


}
