package com.ellavik.neiquan.spirit.info;

/**
 * The code and error message of a JSON answer, read before its data.
 */
public class ResponseBeanInfo {
    private String code;
    private String errorMessage;

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
