/*
 * Shows alert messages in one of two child fragments, for monitoring or for the mixing station,
 * chosen by the "jklc" and "mix" preference flags. With both flags set it shows two tabs, swaps
 * the children by hide and show as tabs change, and tracks the visible child in mContent. With one
 * flag it hides the tabs and adds only that child. Children are first looked up by their
 * class-name tag, so existing instances are reused instead of duplicated.
 */
package com.fenmevio.yjpt.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.base.BaseFragment;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.yjpt.fragment.msg.MixMsgFragment;
import com.fenmevio.yjpt.fragment.msg.MonitorMsgFragment;

public class MsgFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;

    /**
     * The child currently shown; switchContent compares against it to skip transactions that would
     * change nothing.
     */
    private Fragment mContent;
    private MonitorMsgFragment mMonitorMsgFragment;
    private MixMsgFragment mMixMsgFragment;
    private FragmentManager mFragmentMan;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, null);
        ButterKnife.bind(this, view);
        initTitleBar();
        initView();
        return view;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundResource(R.drawable.title);
        mTitleBar.setTitle("预警消息");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initView() {
        boolean isJklc = PreferencesUtils.getBoolean(getActivity(), "jklc");
        boolean isMix = PreferencesUtils.getBoolean(getActivity(), "mix");
        // The child manager keeps the message fragments inside this fragment's frameLayout
        // container.
        mFragmentMan = getChildFragmentManager();
        mMonitorMsgFragment = (MonitorMsgFragment) mFragmentMan.findFragmentByTag(MonitorMsgFragment.class.getName());
        if (mMonitorMsgFragment == null) {
            mMonitorMsgFragment = new MonitorMsgFragment();
        }
        mMixMsgFragment = (MixMsgFragment) mFragmentMan.findFragmentByTag(MixMsgFragment.class.getName());
        if (mMixMsgFragment == null) {
            mMixMsgFragment = new MixMsgFragment();
        }
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        // With both flags, the monitoring child starts visible and the mixing child is hidden if
        // it was already added.
        if (isJklc && isMix) {
            mTabLayout.addTab(mTabLayout.newTab().setText("监控量测预警"));
            mTabLayout.addTab(mTabLayout.newTab().setText("拌合站告警"));
            if (!mMonitorMsgFragment.isAdded()) {
                transaction.add(R.id.frameLayout, mMonitorMsgFragment, MonitorMsgFragment.class.getName());
            } else {
                transaction.show(mMonitorMsgFragment);
            }
            if (mMixMsgFragment.isAdded()) {
                transaction.hide(mMixMsgFragment);
            }
            transaction.commit();
            // mContent is set only in this branch. In single-flag mode the tab layout is gone, so
            // tab taps cannot call switchContent.
            mContent = mMonitorMsgFragment;
        } else {
            mTabLayout.setVisibility(View.GONE);
            if (isJklc) {
                if (!mMonitorMsgFragment.isAdded()) {
                    transaction.add(R.id.frameLayout, mMonitorMsgFragment, MonitorMsgFragment.class.getName());
                }
                transaction.commit();
            } else if (isMix) {
                if (!mMixMsgFragment.isAdded()) {
                    transaction.add(R.id.frameLayout, mMixMsgFragment, MixMsgFragment.class.getName());
                }
                // With neither flag set, nothing is added and the container stays empty.
                transaction.commit();
            }
        }
        /*设置未选择选项卡的字体颜色（黑色）,选择后字体颜色（白色）*/
        mTabLayout.setTabTextColors(Color.BLACK, Color.WHITE);
        mTabLayout.addOnTabSelectedListener(this);
    }

    public void switchContent(Fragment from, Fragment to) {
        // A tab change to the child already shown does nothing, so it is never hidden and
        // re-added.
        if (mContent != to) {
            mContent = to;
            // A new child is added under its class-name tag, the same tag initView looks up.
            if (!to.isAdded()) {
                mFragmentMan.beginTransaction().hide(from).add(R.id.frameLayout, to, to.getClass().getName()).commit();
            } else {
                mFragmentMan.beginTransaction().hide(from).show(to).commit();
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs are matched by a substring of their text, so a renamed tab must keep "监控量测" or
        // "拌合站" or its taps stop switching.
        if (tab.getText().toString().contains("监控量测")) {
            switchContent(mContent, mMonitorMsgFragment);
        } else if (tab.getText().toString().contains("拌合站")) {
            switchContent(mContent, mMixMsgFragment);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
