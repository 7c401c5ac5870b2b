// Stand-in for the old Aliyun OSS SDK's AccessControlList: the object ACL sent with an upload.
package com.alibaba.sdk.android.oss.model;

public enum AccessControlList {
    PUBLIC_READ("public-read");

    private final String value;

    AccessControlList(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
