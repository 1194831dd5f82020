/*
 * Attendance home screen. initView adds up to three tabs according to stored boolean flags and
 * tags them 1, 2 or 3. Whenever a tab is selected, goFragment swaps the fragment for that tag into
 * frameLayout. The leave tab (tag 2) carries a badge whose number comes from a POST request, and
 * postMessage repeats that request when a leave-count event arrives over EventBus. A launch intent
 * may pick the starting tab through its tag extra and pass orgId and countDay on to the statistics
 * fragment.
 */
package com.fenmevio.activity.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.activity.attendance.fragment.ApplyFragment;
import com.fenmevio.activity.attendance.fragment.CheckOnWorkFragment;
import com.fenmevio.activity.attendance.fragment.CountDetailsFragment;
import com.fenmevio.activity.attendance.fragment.CountFragment;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.material.EventModule;
import com.fenmevio.utils.Constant;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/***
 * 考勤首页
 */
public class AttendanceActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;

    /**
     * Set in initView before any goFragment call, which depends on it.
     */
    private FragmentManager mFragmentManager;//管理页面
    private View view;
    /**
     * Stays null unless the leave tab was added; postMessage checks for this before refreshing.
     */
    private Badge mBadge; //消息数量
    /**
     * orgId and countDay are set only when the intent carries tag, orgId and countDay together,
     * and are handed to CountFragment as its orgId and date arguments.
     */
    private String orgId;
    private String countDay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        ButterKnife.bind(this);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void initView() {
        boolean atte = PreferencesUtils.getBoolean(this, "hasAppAtte");
        boolean askLeave = PreferencesUtils.getBoolean(this, "askLeavePage");
        boolean countAtte = PreferencesUtils.getBoolean(this, "countAtteday");
        if (atte) {
            // Tab order follows these checks, so a tab's position need not equal its tag; every
            // lookup below goes through the tag.
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.tab_daka_view).setTag(1));
        }
        if (askLeave){
            view = LayoutInflater.from(this).inflate(R.layout.tab_shenqing_view,null);
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(view).setTag(2));
            // The badge is attached to the icon inside the inflated leave tab, and its count is
            // fetched at once.
            View iv = view.findViewById(R.id.iv);
            mBadge = new QBadgeView(this);//消息数量
            iv.setFocusable(false);
            mBadge.bindTarget(iv);
            mBadge.setGravityOffset(0,true);
            mBadge.setBadgePadding(1,true);
            getMsgReadNetwork();
        }
        if (atte || countAtte){
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.tab_tongji_view).setTag(3));
        }
        mFragmentManager = getSupportFragmentManager();

        // The listener is attached after the tabs, so TabLayout's automatic selection of the first
        // added tab fires no callback; the goFragment calls below show the first page instead.
        mTabLayout.addOnTabSelectedListener(this);

        Intent intent = getIntent();
        // Example: tag 3 with tabs [1, 3] is found at position 1 and selected, which fires
        // onTabSelected. If the match is the already selected first tab, select would only reach
        // the empty onTabReselected, so goFragment is called directly. A tag with no match falls
        // back to the first tab.
        if (intent.hasExtra("tag")){
            if (intent.hasExtra("orgId") && intent.hasExtra("countDay")){
                orgId = intent.getStringExtra("orgId");
                countDay = intent.getStringExtra("countDay");
            }
            int tag = intent.getIntExtra("tag",1);
            for (int i=0;i<mTabLayout.getTabCount();i++){
                if ((int) mTabLayout.getTabAt(i).getTag() == tag){
                    // 选中该标签, 标签栏与页面一致 (第一个标签已选中, 直接显示其页面)
                    if (mTabLayout.getSelectedTabPosition() == i) {
                        goFragment(tag);
                    } else {
                        mTabLayout.getTabAt(i).select();
                    }
                    return;
                }
            }
            goFragment((int)mTabLayout.getTabAt(0).getTag());
        }else {
            goFragment((int)mTabLayout.getTabAt(0).getTag());
        }
    }

    /**
     * 网络请求--消息数量
     */
    private void getMsgReadNetwork(){
        Map<String,String > map = new HashMap<>();
        map.put("userId",""+ PreferencesUtils.getInt(this,"userId"));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/askLeave/waitForCurrentUserTask.do?", map, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                int count = 0;
                // A response that is not a success sets the badge to zero; a network failure
                // leaves it as it was.
                if (!GsonUtils.isSuccess(data)){
                    mBadge.setBadgeNumber(count);
                }else {
                    count = GsonUtils.getMsgCount(data);
                    mBadge.setBadgeNumber(count);
                }
            }
            @Override
            public void onFail() {

            }
        });
    }
    /**
     * 收到类型为1001的事件时，更新消息数量
     */
    @Subscribe
    public void postMessage(EventModule eventModule){
        // Only events of the leave-count type trigger a refetch, and only when the badge exists.
        if (eventModule.getType() == Constant.EVENT_BUS_LEAVE_MSG_COUNT && mBadge != null){
            getMsgReadNetwork();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int tabTag = (int) mTabLayout.getTabAt(tab.getPosition()).getTag();
        goFragment(tabTag);
    }

    /**
     * 设置页面
     */
    private void goFragment(int tabTag) {
        // Each call builds a new fragment and replaces whatever frameLayout holds, so a page's
        // state is not kept across tab switches.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        Fragment fragment = null;
        if (tabTag == 1) {
            fragment = new CheckOnWorkFragment();
        } else if(tabTag == 2){
            fragment = new ApplyFragment();
        } else if (tabTag == 3){
            // Tag 3 opens CountFragment when countAtteday is set, with orgId and countDay as
            // arguments only if both came in the intent; otherwise it opens CountDetailsFragment.
            boolean countAtteday = PreferencesUtils.getBoolean(this, "countAtteday");
            if (countAtteday){
                fragment = new CountFragment();
                if (orgId !=null && countDay != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId",orgId);
                    bundle.putString("date",countDay);
                    fragment.setArguments(bundle);
                }
            }else {
                fragment = new CountDetailsFragment();
            }
        }
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * The empty override has no super call and writes nothing to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
