/*
 * Holds a code and a response, both plain Strings; any structure inside response is left to the
 * caller.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;

public class PayBean implements Serializable {

    public String code;
    public String response;

}
