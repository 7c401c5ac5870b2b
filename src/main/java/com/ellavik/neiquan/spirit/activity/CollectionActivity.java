/*
 * Shows the user's collection screen. onCreate sets the layout, binds the views with ButterKnife
 * and then calls initView, which sets the title, configures the ViewPager and builds the pages.
 * Four MyCollectionFragment instances are created, each with argument type "1", but only the first
 * is added to the adapter, and the SlidingTabLayout mirrors the adapter's pages. The back button
 * in the title bar closes the activity.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.FragmentAdapter;
import com.ellavik.neiquan.spirit.fragment.MyCollectionFragment;
import com.ellavik.neiquan.spirit.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 我的收藏
 */
public class CollectionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView    back;

    @BindView(R.id.title_title)
    TextView     title;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager  viewpager;

    /**
     * Holds the activity itself, captured when the instance is constructed.
     */
    private Context context  = this;
    /**
     * Used both as the number of fragments built in initFragments and as the ViewPager's offscreen
     * page limit.
     */
    private static final int TYPE_SIZE = 4;

    private List<Fragment>     fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_collection);
        // Must follow setContentView so the bound views exist; initView relies on them being
        // non-null.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        title.setText("我的收藏");

        viewpager.setOffscreenPageLimit(TYPE_SIZE);
        viewpager.setCurrentItem(0);

        initFragments();
    }

    private void initFragments() {
        // Clearing first keeps the list at exactly TYPE_SIZE entries if initFragments runs again.
        fragments.clear();
        for (int i = 0; i < TYPE_SIZE; i++) {
            Bundle bundle=new Bundle();
            bundle.putString("type","1");
            MyCollectionFragment collectionFragment = new MyCollectionFragment();
            collectionFragment.setArguments(bundle);
            fragments.add(collectionFragment);
        }

        //ViewPager关联上Fragment
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());

        // Only index 0 reaches the adapter, so the pager shows one page even though the list holds
        // four fragments.
        adapter.addFragment(fragments.get(0), "课程");

        viewpager.setAdapter(adapter);
        // Runs after setAdapter so the tab layout reads its tabs from an adapter already attached
        // to the pager.
        tabLayout.setViewPager(viewpager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                this.finish();
                break;

        }
    }

    /**
     * context must be an Activity; any other Context fails the cast with ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        ((Activity) context).startActivity(intent);
    }

}
