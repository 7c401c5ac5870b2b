// Stand-in for the old Aliyun OSS SDK's OSSFile: a local file sent to its object with an HTTP PUT on a
// background thread.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class OSSFile extends OSSData {
    private File file;
    private String contentType;

    public OSSFile(OSSService service, OSSBucket bucket, String objectKey) {
        super(service, bucket, objectKey);
    }

    public void setUploadFilePath(String path, String contentType) throws FileNotFoundException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        this.file = file;
        this.contentType = contentType;
    }

    // sends the whole file in one request
    public void ResumableUploadInBackground(final SaveCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = service.openConnection("PUT", bucket, objectKey, contentType);
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(file.length());
                    try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Progress is reported once, as the full size after the body is written, where
                    // the SDK reports it as the upload goes.
                    callback.onProgress(objectKey, (int) file.length(), (int) file.length());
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
