// Stand-in for the old Aliyun OSS Android SDK API (com.alibaba.sdk.android.oss.OSSService; the served
// oss-android-sdk 2.9.x has another API): keeps the global settings and opens the HTTP request for an object
// at http://<bucket>.<host>/<object>, signed by the token generator the app gives it.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.TokenGenerator;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSData;
import com.alibaba.sdk.android.oss.storage.OSSFile;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OSSService {
    private String hostId;
    private AccessControlList acl;
    private TokenGenerator tokenGenerator;
    private ClientConfiguration configuration = new ClientConfiguration();
    private long timeOffset;

    // nothing here needs the context
    public void setApplicationContext(Context context) {
    }

    public void setGlobalDefaultHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setGlobalDefaultACL(AccessControlList acl) {
        this.acl = acl;
    }

    // requests are always signed by the token generator (ORIGIN_AKSK)
    public void setAuthenticationType(AuthenticationType type) {
    }

    public void setGlobalDefaultTokenGenerator(TokenGenerator tokenGenerator) {
        this.tokenGenerator = tokenGenerator;
    }

    public void setCustomStandardTimeWithEpochSec(long epochSec) {
        timeOffset = epochSec * 1000 - System.currentTimeMillis();
    }

    public void setClientConfiguration(ClientConfiguration configuration) {
        this.configuration = configuration;
    }

    public OSSBucket getOssBucket(String bucketName) {
        return new OSSBucket(bucketName);
    }

    public OSSFile getOssFile(OSSBucket bucket, String objectKey) {
        return new OSSFile(this, bucket, objectKey);
    }

    public OSSData getOssData(OSSBucket bucket, String objectKey) {
        return new OSSData(this, bucket, objectKey);
    }

    // used by OSSData and OSSFile
    public HttpURLConnection openConnection(String method, OSSBucket bucket, String objectKey, String contentType) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date(System.currentTimeMillis() + timeOffset));
        String ossHeaders = "";
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + bucket.getBucketName() + "." + hostId + "/" + objectKey).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(configuration.getConnectTimeout());
        connection.setReadTimeout(configuration.getSocketTimeout());
        connection.setRequestProperty("Date", date);
        if (contentType != null) {
            connection.setRequestProperty("Content-Type", contentType);
        }
        if ("PUT".equals(method) && acl != null) {
            connection.setRequestProperty("x-oss-object-acl", acl.getValue());
            ossHeaders = "x-oss-object-acl:" + acl.getValue() + "\n";
        }
        if (tokenGenerator != null) {
            connection.setRequestProperty("Authorization", tokenGenerator.generateToken(method, "", contentType == null ? "" : contentType,
                    date, ossHeaders, "/" + bucket.getBucketName() + "/" + objectKey));
        }
        return connection;
    }
}
