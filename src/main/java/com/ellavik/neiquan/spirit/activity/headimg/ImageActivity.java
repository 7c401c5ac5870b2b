/*
 * Shows one album's images in a three-column grid and lets the user pick them as head images. The
 * image list arrives as a Serializable extra from AllAlbumActivity and is shown in reverse order,
 * while picked image paths go into the shared list from HeadImgUtil.getSelectImgInfos(), which
 * outlives this screen. HeadImgUtil.getType() chooses the mode: 1 takes one image per tap and
 * closes both album screens at once, 2 toggles check marks up to maxcount and waits for the
 * confirm button.
 */
package com.ellavik.neiquan.spirit.activity.headimg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.adapter.headimg.ImgAdapter;
import com.ellavik.neiquan.spirit.info.ImgInfo;
import com.ellavik.neiquan.spirit.util.AlbumUtil;
import com.ellavik.neiquan.spirit.util.HeadImgUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;

import java.util.Collections;
import java.util.List;

/**
 * 相册图片列表
 */
public class ImageActivity extends Activity implements ImgAdapter.OnItemClickListener,View.OnClickListener {
    public static final String EXTRA_IMAGE_LIST = "imagelist";
    private Context context=this;
    private RecyclerView recyclerView;//显示图片的recycleview
    private ImgAdapter imgAdapter;//相册适配器
    private GridLayoutManager layoutManager;
    private ImageView back;//返回按钮
    private TextView sure;//确定按钮
    List<ImgInfo> dataList;//数据集合
    AlbumUtil albumUtil;//相册单例

    /**
     * 最多选择的图片张数
     */
    private int maxcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_image);
        // Registered by class name so onRvItemClick and onClick can close it through
        // MyApplication.delete.
        MyApplication.add(ProjectUtil.getClassName(context),context);
        initView();
        albumUtil=AlbumUtil.getInstance();
        albumUtil.init(getApplicationContext());
         // The extra must be present, since a null list makes Collections.reverse throw; reverse
         // changes the list in place, so [a, b, c] is shown as [c, b, a].
         dataList = (List<ImgInfo>) getIntent().getSerializableExtra(EXTRA_IMAGE_LIST);
        Collections.reverse(dataList);
        maxcount = HeadImgUtil.getMaxcount();
        // A maxcount of 0 is treated as 1, so with nothing picked the label reads "0/1确定".
        if(maxcount==0){
            maxcount=1;
        }
        sure.setText(HeadImgUtil.getSelectImgInfos().size()+"/"+maxcount+"确定");
        settingContent();

    }

    private void settingContent() {
        imgAdapter = new ImgAdapter(context,dataList,null);
        recyclerView.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(this);
    }

    private void initView() {
        back = (ImageView)findViewById(R.id.title_back);
        sure = (TextView) findViewById(R.id.title_sure);
        recyclerView = (RecyclerView)findViewById(R.id.image_recyclerview);
        layoutManager = new GridLayoutManager(context,3);
        recyclerView.setLayoutManager(layoutManager);
        back.setOnClickListener(this);
        sure.setOnClickListener(this);
        back.setImageResource(R.mipmap.icon_back);
    }
     //设置recycleView每项点击事件
    @Override
    public void onRvItemClick(View view, ImageView ivCheck, int position) {
        switch (view.getId()) {
            case R.id.image:
                //如果类型是多选，点击就不会是直接贴上
                if(HeadImgUtil.getType()==2){
                    chooseMult(ivCheck, position);
                }else if(HeadImgUtil.getType()==1){
                    // Single mode adds the path only if it is absent, so tapping the same image
                    // twice leaves one entry; ImgInfo.isSelected is not changed here.
                    if (!HeadImgUtil.getSelectImgInfos().contains(dataList.get(position).imagePath))
                        HeadImgUtil.getSelectImgInfos().add(dataList.get(position).imagePath);
                    MyApplication.delete(ProjectUtil.getClassName(context));//关闭当前相册图片Activity
                    MyApplication.delete("AllAlbumActivity");//关闭相册Activity
                }
                break;
        }

    }

    /**
     * Keeps ImgInfo.isSelected, the shared path list, the check icon and the count label in step.
     * Example with maxcount 3 and three paths picked: tapping an unchecked image shows the limit
     * toast and changes nothing; tapping a checked one unchecks it and the label becomes "2/3确定".
     * Below the limit each tap simply toggles.
     */
    private void chooseMult(ImageView ivCheck, int position) {
        //选中的图片已达到maxcount 并且该项未勾选
        if (HeadImgUtil.getSelectImgInfos().size() == maxcount && !dataList.get(position).isSelected()) {
            ToastUtil.showMust(context, "最多只可以选择" + maxcount + "张图片");
            return;
        }
        //选中的图片等于maxcount 并且该项已经勾选上 那么就只可以取消勾选了
        if (HeadImgUtil.getSelectImgInfos().size() == maxcount && dataList.get(position).isSelected()) {
            dataList.get(position).setIsSelected(false);
            // Removal is by path string, so it matches the imagePath that was added when the image
            // was checked.
            HeadImgUtil.getSelectImgInfos().remove(dataList.get(position).imagePath);
            ivCheck.setImageResource(R.mipmap.check_no);
            sure.setText(HeadImgUtil.getSelectImgInfos().size()+"/"+maxcount+"确定");
            return;
        }
        //可以自由点击
        if (dataList.get(position).isSelected()) {
            dataList.get(position).setIsSelected(false);
            HeadImgUtil.getSelectImgInfos().remove(dataList.get(position).imagePath);
            ivCheck.setImageResource(R.mipmap.check_no);
            sure.setText(HeadImgUtil.getSelectImgInfos().size()+"/"+maxcount+"确定");
        } else {
            dataList.get(position).setIsSelected(true);
            HeadImgUtil.getSelectImgInfos().add(dataList.get(position).imagePath);
            ivCheck.setImageResource(R.mipmap.img_check);
            sure.setText(HeadImgUtil.getSelectImgInfos().size()+"/"+maxcount+"确定");
        }

    }

    //标题栏点击事件
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.title_sure:
                // Confirm needs at least one picked path; the picked paths stay in HeadImgUtil's
                // list when both album screens are closed.
                if(HeadImgUtil.getSelectImgInfos().size()==0){
                    ToastUtil.showMust(context,"请先选择图片");
                    return;
                }
                MyApplication.delete(ProjectUtil.getClassName(context));//关闭当前相册图片Activity
                MyApplication.delete("AllAlbumActivity");//关闭相册Activity
                break;
        }
    }

}
