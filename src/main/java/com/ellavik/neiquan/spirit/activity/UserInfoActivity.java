/*
 * Lets the user edit a nickname, a signature and a head image, then saves them to the server and
 * to local preferences. A new head image comes either from a gallery picker or from the system
 * camera. onResume finds the picker's choice in HeadImgUtil's shared selection list, and
 * onActivityResult decodes the camera's result from imageUri. Either path shows the image at once
 * and starts an upload through netToAliyun, which stores the uploaded address under "headimg" and
 * clears the uploading flag. Tapping complete posts that stored address with the edited text, but
 * only while no upload is running. A successful post updates preferences and closes the screen.
 */
package com.ellavik.neiquan.spirit.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.customview.RoundImageView;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.util.GlideUtil;
import com.ellavik.neiquan.spirit.util.HeadImgUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.SPUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.spirit.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.xinlan.imageeditlibrary.editimage.utils.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Implements View.OnClickListener so the popup's three buttons and the ButterKnife-bound views
 * share one onClick switch.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.userinfo_linear_user)
    LinearLayout userLinear;
    @BindView(R.id.userinfo_usericon)
    RoundImageView usericon;


    @BindView(R.id.userinfo_username)
    EditText username;
    @BindView(R.id.userinfo_sign)
    EditText sign;
    @BindView(R.id.userinfo_phone)
    TextView tvPhone;

    @BindView(R.id.content_linear)
    LinearLayout contentLinear;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    /**
     * Aliases this activity. Wherever the code casts it back to Activity, it relies on that.
     */
    private Context context = this;
    /**
     * Null until the head image is first tapped. onKeyDown checks for null before asking whether
     * the popup is showing.
     */
    private PopupWindow imgPop;
    private View imgView;
    private TextView album;
    private TextView takephoto;
    private TextView cancel;
    /**
     * Parsed into imageUri at creation. toCamera replaces it with the real capture target before
     * any camera result is read.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/usericon.jpg";
    private Uri imageUri;

    private static final String INTENT_CAMERA = "android.media.action.IMAGE_CAPTURE";//隐式启动相机程序
    /**
     * Matched in onActivityResult to recognise the camera's reply.
     */
    private static final int REQUEST_CODE_CAMERA = 1;

    private static final int CROP_SMALL_PICTURE = 4;//拍照裁剪后照片的类别

    /**
     * The file the camera is asked to write into. Its name is the capture time, down to the
     * second.
     */
    private File tempFile;

    /**
     * True from the start of an upload until a callback or the camera error path clears it. It is
     * volatile so that a value written from a callback on another thread is seen by the complete
     * button's check.
     */
    private volatile boolean uploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_userinfo);


        // Hands this activity to MyApplication under its class name before the views are bound.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Binding must come before initView and settingContent, because both touch the bound
        // fields.
        ButterKnife.bind(this);


        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        initView();
        // Builds the popup content once. The popup itself is created only when the head image is
        // tapped.
        initImgPopView();
        settingContent();

    }
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("selectimgsize   "+HeadImgUtil.getSelectImgInfos().size());

        // A non-empty list means a picked image is waiting. Only the first path is used, since the
        // picker is limited to one image. The list is cleared so that returning to this screen
        // later doesn't upload the same image again.
        if (HeadImgUtil.getSelectImgInfos().size()!=0){

            // The preview uses a downsized bitmap, while the upload receives the original path.
            Bitmap smallBitmap = ImageUtils.getSmallBitmap(HeadImgUtil.getSelectImgInfos().get(0));
            usericon.setImageBitmap(smallBitmap);
            netToAliyun(HeadImgUtil.getSelectImgInfos().get(0));
            HeadImgUtil.getSelectImgInfos().clear();

        }
    }
    private void netToAliyun(String filepaths){
        // Set before the request starts, so a quick tap on complete is turned away until a
        // callback runs.
        uploading = true;
        AliyunUploadUtils.getInstance(UserInfoActivity.this).uploadPhoto(filepaths, "tempimage/",new AliUpLoadCallBack(){
            @Override
            public void onSuccess(String RootPathimg, String path, String imgName) {
                LogUtil.i("RootPathimg      "+RootPathimg+imgName);
                // The saved value is the root path joined with the file name. netChangeUserInfo
                // later sends it as the head picture.
                MyApplication.spUtil.put("headimg",RootPathimg+imgName);
                uploading = false;
            }

            @Override
            public void onFailure(String path, OSSException e) {
                LogUtil.i("RootPathimg   fail "+e.toString());
                // On failure the preference keeps its earlier value, so a save then sends the
                // previous head image.
                uploading = false;
            }
        });
    }

    private void initImgPopView() {
        // Inflated with a null parent, so the layout is built detached and shown only inside the
        // popup.
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);

        // These buttons report to this activity's onClick, which handles their ids alongside the
        // bound views.
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void settingContent() {
        username.setText(MyApplication.spUtil.get("nickname"));
        sign.setText(MyApplication.spUtil.get("usersign"));
        GlideUtil.glideImg(context, MyApplication.spUtil.get("headimg"), usericon);
        // Places the cursor after the trimmed text. The trimmed length never exceeds the text
        // length, so the index stays valid for setSelection.
        username.setSelection(username.getText().toString().trim().length());
        sign.setSelection(sign.getText().toString().trim().length());
    }

    @Override
    protected void initView() {
        super.initView();

        title.setText("资料编辑");
        // Shows the complete button, which triggers the save.
        complete.setVisibility(View.VISIBLE);
        // The phone number appears only as a hint, so the field looks filled while it holds no
        // text.
        tvPhone.setHint(SPUtil.getInstance().get("phone"));

    }

    /**
     * The context must be an Activity, because it is cast before the screen is started.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        ((Activity) context).startActivity(intent);
    }


    @Override
    @OnClick({R.id.title_back, R.id.title_complete, R.id.userinfo_usericon, R.id.userinfo_username})
    public void onClick(View view) {
        // Popup button ids reach this switch through the listeners set in initImgPopView, not
        // through @OnClick.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                String usernameStr = username.getText().toString().trim();
                String signStr = sign.getText().toString().trim();
                // Empty fields are reported first, then a running upload. The post therefore goes
                // out only when both texts are filled and no head image is pending.
                if (ValidatorUtil.isEmptyMore(usernameStr, signStr) == true) {
                    ToastUtil.showMust(context,"请完善输入信息");
                } else if (uploading) {
                    ToastUtil.showMust(context, "头像上传中，请稍候");
                } else {
                    netChangeUserInfo();
                }
                break;
            case R.id.userinfo_usericon:
                // Keeps the returned popup so that cancel, the picker branches and the back key
                // can dismiss it.
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.userinfo_username:
                ToastUtil.showCompletedToast(context, "用户名不可修改");
                break;

            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_album:
                // Without read access, an explanation dialog is shown first. The picker then opens
                // from onRequestPermissionsResult once access is granted.
                if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserRequestWeiterPermission();
                } else {
                    HeadImgUtil.setType(1);
                    // A maximum count of one matches onResume, which reads only the first path.
                    HeadImgUtil.setMaxcount(1);
                    HeadImgUtil.show((Activity) context);
                    PopupWindowUtil.dismiss(context, imgPop, popLinear);
                }
                break;
            case R.id.pop_img_takephoto:
                chekPermission();  //相机权限判断
                // The popup closes right away, whether the camera opens now or waits on the
                // permission dialog.
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
        }
    }

    private void chekPermission() {
        if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestPermission();
        } else {
            toCamera();
        }
    }

    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 11;
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;

    /**
     * The dialog can't be dismissed by tapping outside it. Choosing cancel closes this whole
     * screen, not just the dialog.
     */
    private void showDialogTipUserRequestPermission() {

        new AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(UserInfoActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void showDialogTipUserRequestWeiterPermission() {

        new AlertDialog.Builder(this)
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能选择照片")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(UserInfoActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_WEITER_FILE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // The camera grant is read from grantResults, and an empty array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCamera();
            } else {

                Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_WEITER_FILE) {
            // This branch queries the permission again instead of reading grantResults. It then
            // opens the same single-image picker as the album button.
            if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(UserInfoActivity.this, "请开启存储权限", Toast.LENGTH_SHORT).show();
            } else {
                HeadImgUtil.setType(1);
                HeadImgUtil.setMaxcount(1);
                HeadImgUtil.show((Activity) context);
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
            }
        } else if (requestCode == 0) {
            // A reply for request code 0 checks write access and then opens the camera.
            if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(UserInfoActivity.this, "请开启存储权限", Toast.LENGTH_SHORT).show();
            } else {
                toCamera();
            }
        }
    }

    private void toCamera() {
        int currentapiVersion = Build.VERSION.SDK_INT;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        if (hasSdcard()) {

            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

            String filename = timeStampFormat.format(new Date());

            // The file sits at the top of external storage, with a name shaped like
            // yyyy_MM_dd_HH_mm_ss.jpg.
            tempFile = new File(Environment.getExternalStorageDirectory(), filename + ".jpg");

            // Below Android N, a file URI can be handed to the camera directly. From N on, passing
            // a file URI in an intent throws FileUriExposedException, so a MediaStore entry is
            // created instead.
            if (currentapiVersion < Build.VERSION_CODES.N) {
                // 从文件中创建uri
                imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                ContentValues contentValues = new ContentValues(1);

                // DATA points the new MediaStore row at tempFile, so the camera's output lands on
                // that path and the row can later be queried back to it.
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());

                // imageUri now holds the content URI that onActivityResult will open and query.
                imageUri = UserInfoActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                intent.addCategory(Intent.CATEGORY_DEFAULT);
                //兼容版本处理（content://）方式，所以部分需要 intent 指定 uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            // Reached only when storage is mounted. Otherwise toCamera returns without starting
            // anything.
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    //网络请求
    private void netChangeUserInfo() {
        // Posts the stored head image address with the edited texts. Only a success listener is
        // given, so a failed request leaves the screen open.
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/user/updateUser.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo dataBeanList) {
                        // Preferences are updated from the fields only after the server accepts
                        // the change.
                        MyApplication.spUtil.put("nickname", username.getText().toString().trim());
                        MyApplication.spUtil.put("usersign", sign.getText().toString().trim());
                        GlideUtil.glideImg(context, MyApplication.spUtil.get("headimg"), usericon);
                        // Clearing the selection here keeps a later visit from reading this pick
                        // again.
                        HeadImgUtil.getSelectImgInfos().clear();
                        finish();
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // The parameters are written into VolleyUtil's shared PostValues map.
                        VolleyUtil.PostValues.put("headpic", MyApplication.spUtil.get("headimg"));
                        VolleyUtil.PostValues.put("mysign", sign.getText().toString().trim());
                        return VolleyUtil.PostValues.put("nickname", username.getText().toString().trim());
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared selection so that an unread pick doesn't appear in the next instance.
        HeadImgUtil.getSelectImgInfos().clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {    //调用系统相机返回
            try {
                // Reads the photo back from imageUri. toCamera set it to a file URI or a
                // MediaStore content URI, depending on the Android version.
                InputStream in = getContentResolver().openInputStream(imageUri);
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    // The stream is closed even when decoding throws.
                    if (in != null) in.close();
                }
                usericon.setImageBitmap(bitmap);
                //生成文件路径
                String thePath = "";
                if ("content".equals(imageUri.getScheme())) {
                    ContentResolver resolver = getContentResolver();
                    Cursor cursor = resolver.query(imageUri, new String[]{MediaStore.Images.ImageColumns.DATA},
                            null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                            if (columnIndex > -1) {
                                thePath = cursor.getString(columnIndex);
                            }
                        }
                        cursor.close();
                    }
                } else {
                    thePath = imageUri.getPath();
                }
                // The compressed copy is the one that gets uploaded.
                netToAliyun(ImageUtils.compressImage(thePath));
            } catch (Exception e) {
                // Any failure while reading, resolving or compressing clears the upload flag,
                // restores the saved head image and asks the user to retry.
                e.printStackTrace();
                uploading = false;
                GlideUtil.glideImg(context, MyApplication.spUtil.get("headimg"), usericon);
                ToastUtil.showMust(context, "头像处理失败，请重试");
            }
        } else if (requestCode == CROP_SMALL_PICTURE) {
            //因为裁剪后直接将输出的Uri设定为原来的Uri imageUri
            //所以 CROP_SMALL_PICTURE 时 data 应该为 null
            if (imageUri != null) {
                // decodeUriAsBitmap returns null if the file can't be opened, which leaves the
                // icon empty.
                Bitmap bitmap = decodeUriAsBitmap(imageUri);
                usericon.setImageBitmap(bitmap);
            } else {
                Log.e("tag", "CROP_SMALL_PICTURE: data = " + data);
            }
        }
    }

    private Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            // BitmapFactory returns null for data it can't decode, so null covers both a missing
            // file and an unreadable image.
            bitmap = BitmapFactory.decodeStream(UserInfoActivity.this.getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    //调用系统裁剪，结果写回原Uri
    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode) {
        // Sends the image to the system crop action at a 2:1 ratio and has the result written over
        // the same URI. Setting return-data to false keeps the bitmap out of the result intent, so
        // the caller reads it back from the URI under requestCode. For example, outputX 400 with
        // outputY 200 fits the ratio exactly.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");//这里不用调用系统相机，直接用以上Uri即可
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the photo popup if it is showing, and only otherwise leaves the
        // screen. Returning true stops the default handling in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (imgPop != null && imgPop.isShowing()) {
                imgPop.dismiss();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard() {
        // Only a read-write mount counts. A read-only card reports a different state, so this
        // returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
