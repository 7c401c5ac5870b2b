/*
 * Builds a two-page task screen in a ViewPager and keeps three text-button tabs (tvShequ,
 * tvJiaoliu, tvReport) highlighted in step with it. The pages, button labels and starting page are
 * chosen from the "identity" value in MyApplication.spUtil. initView reads the optional "time"
 * argument first, then builds the pages, then registers a receiver that jumps back to page 0.
 * Button clicks, swipes and that broadcast all move the same pager. A highlighted button has the
 * blue circle background and white text; the others get the layout background and text_color_02.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.adapter.FragmentAdapter;
import com.ellavik.neiquan.spirit.base.BaseFragment;
import com.ellavik.neiquan.spirit.widget.tablayout.SlidingTabLayout;

public class TasksFrigment extends  BaseFragment{

    /**
     * Each identity branch in initFragment adds exactly two pages, so the valid indexes here are 0
     * and 1.
     */
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private GroupTaskFragment groupTaskFragment; //任务清单
    private CounsellorFragment counsellorFragment;
    private StatisticalReportFragment statisticalReportFragment;
    private TeamDataAndStudyReportFragment teamDataAndStudyReportFragment;
    private TeamTaskFragment taskFragment;

    @BindView(R.id.tv_shequ)
    TextView tvShequ;
    @BindView(R.id.tv_jiaoliu)
    TextView tvJiaoliu;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    private String type;
    /**
     * Forwarded to groupTaskFragment as its "time" argument; when null or empty, initFragment
     * substitutes the current epoch milliseconds.
     */
    private String time;
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_task;
    }

    @Override
    protected void initView() {
        // Without arguments, time stays null and the current-time fallback in initFragment
        // applies.
        if(getArguments()!=null){
            type = getArguments().getString("type");
            time = getArguments().getString("time");
        }

        // This must come after time is read, because initFragment copies time into the
        // GroupTaskFragment arguments.
        initFragment();
        // The receiver is registered on the host activity and is unregistered in onDestroyView.
        registerBoradcastReceiver();
        tvShequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                // Page 0 is GroupTaskFragment in every identity branch.
                viewPager.setCurrentItem(0);
            }
        });

        tvJiaoliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                // For TL and TSR, page 1 is the second tab; for every other identity the button
                // goes to page 0.
                if((MyApplication.spUtil.get("identity").equals("TL")) || (MyApplication.spUtil.get("identity").equals("TSR"))){
                    viewPager.setCurrentItem(1);
                }else{
                    viewPager.setCurrentItem(0);
                }

            }
        });

        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvReport.setTextColor(getActivity().getResources().getColor(R.color.white));

                // For TSR, page 1 is StatisticalReportFragment. Every other identity asks for
                // index 2, but only two pages exist, and ViewPager clamps an index past the end to
                // the last page, so the pager lands on page 1.
                if(MyApplication.spUtil.get("identity").equals("TSR")){
                    viewPager.setCurrentItem(1);
                }else{
                    viewPager.setCurrentItem(2);
                }

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mBroadcastReceiver != null){
            // This undoes the registration made in registerBoradcastReceiver, through the same
            // activity.
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    public void initFragment() {
        // The limit is larger than the two pages added, so both pages stay alive after they are
        // first created.
        viewPager.setOffscreenPageLimit(4);
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager());
        groupTaskFragment = new GroupTaskFragment();
        taskFragment = new TeamTaskFragment();
        statisticalReportFragment =  new StatisticalReportFragment();
        teamDataAndStudyReportFragment = new TeamDataAndStudyReportFragment();

        // With no "time" argument, the GroupTaskFragment receives System.currentTimeMillis() as a
        // string, for example "1700000000000".
        if (!TextUtils.isEmpty(time)) {
            Bundle bundle = new Bundle();
            bundle.putString("time", time);
            groupTaskFragment.setArguments(bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("time", System.currentTimeMillis() + "");
            groupTaskFragment.setArguments(bundle);
        }


        counsellorFragment = new CounsellorFragment();
        // The identity value picks the second page and the button labels. TL gets
        // TeamDataAndStudyReportFragment. TSR and NEW get StatisticalReportFragment. Any other
        // non-empty value gets TeamDataAndStudyReportFragment with tvShequ hidden. An empty value
        // gets StatisticalReportFragment.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                tvShequ.setText("任务清单");
                tvJiaoliu.setText("组员管理");
                Bundle bundle = new Bundle();
                bundle.putString("number", MyApplication.spUtil.get("number"));
                counsellorFragment.setArguments(bundle);
                adapter.addFragment(groupTaskFragment, "任务清单");
                adapter.addFragment(teamDataAndStudyReportFragment,"学习报告");
                viewPager.setCurrentItem(2);

            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                tvShequ.setText("任务清单");
                tvJiaoliu.setText("训练详情");
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                adapter.addFragment(groupTaskFragment, "任务清单");
                adapter.addFragment(statisticalReportFragment, "进度详情");
                viewPager.setOffscreenPageLimit(4);
            } else if(MyApplication.spUtil.get("identity").equals("NEW")) {
                tvShequ.setText("任务清单");
                tvJiaoliu.setText("训练详情");
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                adapter.addFragment(groupTaskFragment, "任务清单");
                adapter.addFragment(statisticalReportFragment, "进度详情");
                viewPager.setOffscreenPageLimit(4);

            }else {
                // For an unlisted identity, tvShequ is hidden and tvJiaoliu starts highlighted,
                // which matches the page-0 highlight that onPageSelected uses for these
                // identities.
                viewPager.setOffscreenPageLimit(2);
                viewPager.setCurrentItem(0);
                tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                tvShequ.setText("任务清单");
                tvJiaoliu.setText("团队管理");
                tvShequ.setVisibility(View.GONE);
                adapter.addFragment(groupTaskFragment, "任务清单");
                adapter.addFragment(teamDataAndStudyReportFragment, "进度报告");
            }
        } else {
            // With no identity stored, the labels are set but no button highlight is applied here.
            tvShequ.setText("任务清单");
            tvJiaoliu.setText("预约客户");
            adapter.addFragment(groupTaskFragment, "任务清单");
            adapter.addFragment(statisticalReportFragment,"学习报告");
        }

        if (viewPager != null) {
            // The adapter is installed only after both pages have been added, and the tab strip is
            // then bound to this pager.
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                // TL opens on page 1 with tvJiaoliu highlighted, and the tab title at index 1 is
                // tinted.
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                    tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                    tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                    tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                    viewPager.setCurrentItem(1);
                    tabLayout.getTitleView(1).setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                }
            }
        }
        // Keeps the button highlight in step with swipes and with setCurrentItem calls from clicks
        // or the broadcast.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For TL, a swipe changes no button highlight, so the highlight stays as the last
                // click or initFragment left it.
                if (!MyApplication.spUtil.get("identity").equals("TL")) {
                    if (MyApplication.spUtil.get("identity").equals("TSR")) {
                        // For TSR, page 0 highlights tvShequ and page 1 highlights tvReport.
                        if (position == 0) {
                            tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                            tvShequ.setTextColor(getActivity().getResources().getColor(R.color.white));
                            tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                            tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                        } else if (position == 1) {
                            tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                            tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                            tvReport.setTextColor(getActivity().getResources().getColor(R.color.white));
                            tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                        }
                    } else {
                        // For other identities, page 0 highlights tvJiaoliu and page 1 highlights
                        // tvReport, because tvShequ is hidden or unused here.
                        if (position == 0) {
                            tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                            tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.white));
                            tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                            tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            tvReport.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                        } else if (position == 1) {
                            tvJiaoliu.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            tvJiaoliu.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                            tvShequ.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            tvShequ.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                            tvReport.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                            tvReport.setTextColor(getActivity().getResources().getColor(R.color.white));
                        }
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Resets the pager to its first page when a "home_changed_task" broadcast arrives. The page
     * listener then updates the button highlight.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared with the literal string, so only this exact action switches
            // the page.
            if (intent.getAction().equals("home_changed_task")) {
                viewPager.setCurrentItem(0);
            }
        }
    };

    /**
     * This must be called while the fragment is attached, since getActivity() supplies the Context
     * for registration.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("home_changed_task");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
