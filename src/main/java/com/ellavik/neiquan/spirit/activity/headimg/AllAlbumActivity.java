/*
 * Shows the device's image albums in a list and opens ImageActivity with the tapped album's
 * images. onCreate registers the activity with MyApplication, initialises the AlbumUtil singleton,
 * loads the album list and then builds the list view over it, so initData must run before initView
 * hands dataList to the adapter. Picking itself happens in ImageActivity, which closes this screen
 * through MyApplication.delete once a choice is made or confirmed.
 */
package com.ellavik.neiquan.spirit.activity.headimg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.adapter.headimg.AllAlbumAdapter;
import com.ellavik.neiquan.spirit.info.AlbumInfo;
import com.ellavik.neiquan.spirit.util.AlbumUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 相册界面
 */
public class AllAlbumActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String EXTRA_IMAGE_LIST = "imagelist";

    private Context context = this;
    private TextView title;
    private ImageView back, right;
    private ListView listView;
    private AllAlbumAdapter adapter;
    private List<AlbumInfo> dataList;
    private AlbumUtil  albumUtil;
    /**
     * Launcher icon decoded in initData and kept in a static field, so every instance shares it
     * and it outlives this activity.
     */
    public static Bitmap bitmap;

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_allalbum);
        // Registers this instance under its class name; ImageActivity later passes
        // "AllAlbumActivity" to MyApplication.delete to close this screen.
        MyApplication.add(ProjectUtil.getClassName(context),context);
        albumUtil=AlbumUtil.getInstance();
        albumUtil.init(getApplicationContext());
        initData();
        initView();
    }

    private void initData(){
       Intent intent= getIntent();
       String intentType=  intent.getStringExtra("type");
        // Albums are loaded only when no "type" extra was sent, as with the one-argument
        // startIntent; with a type, dataList is not assigned here.
        if(intentType==null){
            dataList = albumUtil.getImagesBucketList(false);
        }
        bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher);
    }

    private void initView(){
        title= (TextView) findViewById(R.id.title_title);
        title.setText("选择图片");
        back= (ImageView) findViewById(R.id.title_back);
        listView= (ListView) findViewById(R.id.lv);
        adapter=new AllAlbumAdapter(this,dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        back.setOnClickListener(this);
        back.setImageResource(R.mipmap.icon_back);
    }

    public static void startIntent(Activity activity){
        Intent intent=new Intent(activity,AllAlbumActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Puts type under the "type" extra, which initData reads to decide whether to load albums.
     */
    public static void startIntent(Activity activity,String type){
        Intent intent=new Intent(activity,AllAlbumActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            Intent intent = new Intent(this, ImageActivity.class);
            // The album's imageList is sent as a Serializable extra; ImageActivity reads it back
            // under the same key and reverses it in place.
            intent.putExtra(ImageActivity.EXTRA_IMAGE_LIST,
                    (Serializable) dataList.get(position).imageList);
            startActivity(intent);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }


}
