package com.ellavik.neiquan.spirit.info;

/**
 * A whole answer of the form-post endpoints: code "0" means success, and then response holds the
 * data.
 */
public class ResponseInfo {
    private String code;
    private String errorMessage;
    private BaseInfo response;

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public BaseInfo getResponse() {
        return response;
    }
}
