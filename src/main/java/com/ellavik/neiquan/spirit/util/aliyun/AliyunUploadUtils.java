/*
 * Uploads local files to an OSS bucket and deletes objects from it through a lazily created
 * singleton that configures the OSS service once, setting its host, a public-read ACL, request
 * signing and timeouts. The public upload methods choose a file extension and a folder prefix.
 * uploadFile then builds a timestamped random object key, starts a resumable background upload and
 * passes each SDK callback to the caller's AliUpLoadCallBack through Tools.runOnUI. Deletes go
 * through deleteFile, which calls the callback directly from the SDK callback. The bucket field is
 * overwritten by every upload, so it only reflects the latest one.
 */
package com.ellavik.neiquan.spirit.util.aliyun;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.callback.DeleteCallback;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.model.TokenGenerator;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alibaba.sdk.android.oss.util.OSSToolKit;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class AliyunUploadUtils {
    final static String HOST_BEIJING = "oss-cn-beijing.aliyuncs.com";
    final static String accessKey = "YOUR_ACCESS_KEY_ID";
    final static String screctKey = "YOUR_ACCESS_KEY_SECRET";
    /**
     * Passed back unchanged as rootPath to onSuccess for both uploads and deletes; the image and
     * video root paths hold the same value, as do the bucket name fields below.
     */
    private final String imageRootPath = "http://android-audio.oss-cn-beijing.aliyuncs.com/";
    private final String videoRootPath = "http://android-audio.oss-cn-beijing.aliyuncs.com/";
    private final String tag = "AliyunUploadUtils";
    public String token;
    public String bucketVideoName = "android-audio";
    /**
     * Folder prefixes meant to be passed as ossPathName; each ends with a slash because uploadFile
     * concatenates the prefix directly with the generated file name, giving keys such as
     * headimage/<name>.
     */
    public static final String audiofile = "audio/";
    public static final String androidaudio = "audio/";
    public static final String headimage = "headimage/";
    public static final String tempimage = "tempimage/";


    public String androidAudio = "android-audio";
    public String bucketImageName = "android-audio";
    private OSSService ossService;
    private OSSBucket bucket;

    /**
     * Creates the instance only on the first call, so the Context passed to any later call is
     * ignored because init runs once, in the constructor.
     */
    public static AliyunUploadUtils getInstance(Context context) {
        if (single == null) {
            single = new AliyunUploadUtils(context);
        }
        return single;
    }

    private static AliyunUploadUtils single;


    /**
     * The service has to be configured by init before any upload or delete, because signing, host
     * and ACL are all set there.
     */
    private AliyunUploadUtils(Context context) {
        ossService = OSSServiceProvider.getService();
        init(context);

    }


    /**
     * Stores the object at the bucket root with a .png suffix, whatever the real file type is.
     */
    public void uploadPhoto(String imagePaths, AliUpLoadCallBack callBack) {
        ossService.setGlobalDefaultHostId(HOST_BEIJING);
        uploadFile(imagePaths, ".png", "", imageRootPath, bucketImageName, callBack);
    }

    public void uploadPhoto(String imagePaths, String ossPathName, AliUpLoadCallBack callBack) {
        ossService.setGlobalDefaultHostId(HOST_BEIJING);
        uploadFile(imagePaths, ".png", ossPathName, imageRootPath, bucketImageName, callBack);
    }


    /**
     * The extension is taken from the text after the last dot, so "rec/voice.amr" gives ".amr" and
     * a "video" tag in the generated name. A path with no dot yields a single part, and the whole
     * path becomes the extension. Sound files go to the image bucket and root path.
     */
    public void uploadSound(String soundPath, String ossPathName, AliUpLoadCallBack callBack) {
        ossService.setGlobalDefaultHostId(HOST_BEIJING);
        String[] parts = soundPath.split("\\.");
        uploadFile(soundPath, "." + parts[parts.length - 1], ossPathName, imageRootPath, bucketImageName, callBack);
    }


    /**
     * The object key is ossPath followed directly by getRandomName(extenName), so ossPath must end
     * with a slash to act as a folder. An empty ossPath puts the object at the bucket root.
     */
    private void uploadFile(final String imagePath, String extenName, String ossPath, final String rootPath, final String bucketName, final AliUpLoadCallBack aliUpLoadCallBack) {
        bucket = ossService.getOssBucket(bucketName);
        OSSFile ossFile = ossService.getOssFile(bucket, ossPath + getRandomName(extenName));


        try {
            // Throws FileNotFoundException when the local path cannot be opened; no upload starts
            // in that case, and the catch below reports the failure instead.
            ossFile.setUploadFilePath(imagePath, "raw/binary");


            // Every SDK callback is re-posted through Tools.runOnUI, so the caller's callback runs
            // on the thread of the Tools handler rather than on the SDK's thread. A null callback
            // simply drops the events.
            ossFile.ResumableUploadInBackground(new SaveCallback() {

                @Override
                public void onSuccess(final String objicetkey) {
                    Log.i("tag  ", "objicetkey     " + objicetkey);
                    if (aliUpLoadCallBack != null) {
                        Tools.runOnUI(new Runnable() {
                            @Override
                            public void run() {
                                aliUpLoadCallBack.onSuccess(rootPath, bucketName, objicetkey);
                            }
                        });

                    }
                }

                @Override
                public void onProgress(final String objicetkey, final int byteCount, final int totalSize) {
                    if (aliUpLoadCallBack != null) {
                        Tools.runOnUI(new Runnable() {
                            @Override
                            public void run() {
                                aliUpLoadCallBack.onProgress(objicetkey, byteCount, totalSize);
                            }
                        });

                    }
                }

                @Override
                public void onFailure(final String objicetkey, final OSSException ossException) {
                    if (aliUpLoadCallBack != null) {
                        Tools.runOnUI(new Runnable() {
                            @Override
                            public void run() {
                                aliUpLoadCallBack.onFailure(objicetkey, ossException);
                            }
                        });

                    }
                }
            });
        } catch (FileNotFoundException e) {
            // The failure is reported with the local file path in place of an object key, because
            // nothing was uploaded. It is still posted through runOnUI, like the SDK callbacks.
            e.printStackTrace();
            if (aliUpLoadCallBack != null) {
                Tools.runOnUI(new Runnable() {
                    @Override
                    public void run() {
                        aliUpLoadCallBack.onFailure(imagePath, new OSSException(e.toString(), e));
                    }
                });
            }
        }
    }


    /**
     * fileName is the full object key in the image bucket, including any folder prefix such as
     * headimage/.
     */
    public void deletePhoto(String fileName, AliUpLoadCallBack aliUpLoadCallBack) {
        deleteFile(fileName, imageRootPath, bucketImageName, aliUpLoadCallBack);
    }


    private void deleteFile(final String objkey, final String rootPath, final String bucketName, final AliUpLoadCallBack aliUpLoadCallBack) {
        // Unlike uploads, these callbacks are not posted through Tools.runOnUI and run on whatever
        // thread the SDK calls them on.
        ossService.getOssData(ossService.getOssBucket(bucketName), objkey).deleteInBackground(new DeleteCallback() {
            @Override
            public void onSuccess(String obj) {
                if (aliUpLoadCallBack != null)
                    aliUpLoadCallBack.onSuccess(rootPath, bucketName, obj);
            }

            @Override
            public void onFailure(String objKey, OSSException exception) {
                if (aliUpLoadCallBack != null)
                    aliUpLoadCallBack.onFailure(objKey, exception);
            }
        });
    }



    /**
     * Sets the context first, then the host, the default public-read ACL, access-key
     * authentication with a local signer, the reference time and the network configuration.
     */
    private void init(Context context) {
        ossService.setApplicationContext(context);
        ossService.setGlobalDefaultHostId(HOST_BEIJING);
        ossService.setGlobalDefaultACL(AccessControlList.PUBLIC_READ);
        ossService.setAuthenticationType(AuthenticationType.ORIGIN_AKSK);
        // The string to sign is the HTTP method, MD5, content type and date, each followed by a
        // newline, then the OSS headers and the resource appended without separators; OSSToolKit
        // signs it with the access key and secret.
        ossService.setGlobalDefaultTokenGenerator(new TokenGenerator() {
            @Override
            public String generateToken(String httpMethod, String md5, String type, String date,
                                        String ossHeaders, String resource) {

                StringBuilder content = new StringBuilder();
                content.append(httpMethod).append("\n");
                content.append(md5).append("\n");
                content.append(type).append("\n");
                content.append(date).append("\n");
                content.append(ossHeaders);
                content.append(resource);
                String signature = OSSToolKit.generateToken(accessKey, screctKey, content.toString());
                String objKey = resource.split("\\?")[0].replaceAll("/" + bucketVideoName + "/", "").replaceAll("/" + bucketImageName + "/", "");
                return signature;
            }
        });
        // The service's reference time comes from the device clock at init, converted from
        // milliseconds to whole seconds.
        ossService.setCustomStandardTimeWithEpochSec(System.currentTimeMillis() / 1000);
        ClientConfiguration conf = new ClientConfiguration();
        // Connect and socket timeouts are 15 * 1000 = 15000 ms each, with at most 50 connections.
        conf.setConnectTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConnections(50);
        ossService.setClientConfiguration(conf);
    }


    /**
     * With ".png" this gives <yyyy_MM_dd_HH_mm_ss_SSS timestamp>_img_<uuid>.png; only ".amr" and
     * ".3gpp" get the "video" tag. The UUID keeps names distinct even within the same millisecond.
     */
    private String getRandomName(String type) {
        String uuid = UUID.randomUUID().toString();
        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS");
        String format1 = format.format(new Date());
        if (".amr".equals(type) || ".3gpp".equals(type)) {
            return format1 + "_" + "video" + "_" + uuid + type;
        }
        return format1 + "_" + "img" + "_" + uuid + type;
    }


}
