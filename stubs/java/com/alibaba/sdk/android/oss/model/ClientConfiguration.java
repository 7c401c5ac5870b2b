// Stand-in for the old Aliyun OSS SDK's ClientConfiguration: the timeouts of each request.
package com.alibaba.sdk.android.oss.model;

public class ClientConfiguration {
    private int connectTimeout = 15 * 1000;
    private int socketTimeout = 15 * 1000;

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    // each request here opens its own connection
    public void setMaxConnections(int maxConnections) {
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }
}
