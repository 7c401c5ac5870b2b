/*
 * Base activity that sends the user back to WelcomeActivity when MyApplication.flag is -1 at
 * creation, and offers a short-toast helper and an empty initView hook for subclasses.
 */
package com.ellavik.neiquan.spirit.activity.headimg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.activity.WelcomeActivity;

import org.json.JSONObject;

/**
 * 基类
 */
public class BaseActivity extends AppCompatActivity {
    public JSONObject myJsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       if (MyApplication.flag == -1) {
            protectApp();
        }
    }

   @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 显示吐司
     * @param msg 显示的消息
     */
    public void showToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 初始化界面
     */
    protected void initView(){

    }

    /**
     * 应用被系统收回后，做出的处理
     */
    protected void protectApp(){
        // Removes the entry registered as "DesActivity_" before restarting; CLEAR_TOP clears
        // activities above an existing WelcomeActivity in the task, and finish() closes this one.
        MyApplication.delete("DesActivity_");
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
