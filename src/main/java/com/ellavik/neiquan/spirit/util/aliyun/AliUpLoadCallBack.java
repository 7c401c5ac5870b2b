/*
 * Callback contract for OSS uploads and deletes: implementers must handle success and failure,
 * while progress updates are optional and do nothing by default.
 */
package com.ellavik.neiquan.spirit.util.aliyun;

import com.alibaba.sdk.android.oss.model.OSSException;

/**
 *
 * 上传阿里云回调
 */
public abstract class AliUpLoadCallBack {
    public  abstract void onSuccess(String rootPath, String bucket, String objectKey);

    public  void onProgress(String obj, int byteCount, int totalSize){

    }

    public   abstract void onFailure(String objectKey, OSSException exception);
}
