// Stand-in for the old Aliyun OSS SDK's OSSData: an object of a bucket, deleted with an HTTP DELETE on a
// background thread.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.callback.DeleteCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.IOException;
import java.net.HttpURLConnection;

public class OSSData {
    protected final OSSService service;
    protected final OSSBucket bucket;
    protected final String objectKey;

    public OSSData(OSSService service, OSSBucket bucket, String objectKey) {
        this.service = service;
        this.bucket = bucket;
        this.objectKey = objectKey;
    }

    public void deleteInBackground(final DeleteCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = service.openConnection("DELETE", bucket, objectKey, null);
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    if (code / 100 == 2) {
                        callback.onSuccess(objectKey);
                    } else {
                        callback.onFailure(objectKey, new OSSException("HTTP " + code, null));
                    }
                } catch (IOException e) {
                    callback.onFailure(objectKey, new OSSException(e.toString(), e));
                }
            }
        }).start();
    }
}
