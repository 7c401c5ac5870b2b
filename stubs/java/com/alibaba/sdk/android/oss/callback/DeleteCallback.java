// Stand-in for the old Aliyun OSS SDK's DeleteCallback: the result of a delete, called on the delete's thread.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.model.OSSException;

public interface DeleteCallback {
    void onSuccess(String objectKey);

    void onFailure(String objectKey, OSSException ossException);
}
