// Stand-in for the old Aliyun OSS SDK's AuthenticationType: requests signed with an access key pair.
package com.alibaba.sdk.android.oss.model;

public enum AuthenticationType {
    ORIGIN_AKSK
}
