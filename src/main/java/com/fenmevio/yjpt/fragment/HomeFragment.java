/*
 * Shows the home screen: a styled title bar and two entry rows that open the monitoring and the
 * mixing station screens. onCreateView inflates the layout, binds the fields, styles the title,
 * then hides each row whose preference flag does not read true. A tap on a visible row starts the
 * matching activity.
 */
package com.fenmevio.yjpt.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevio.R;
import com.fenmevio.base.BaseFragment;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.yjpt.activity.mix.MixActivity;
import com.fenmevio.yjpt.activity.monitor.MonitorActivity;

public class HomeFragment extends BaseFragment {
    @Bind(R.id.relative_mix)
    RelativeLayout mix;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.relative_monitor)
    RelativeLayout monitor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Binding must come before initTitleBar and initView, because both use bound fields that
        // are null until this call.
        ButterKnife.bind(this, view);
        initTitleBar();
        initView();
        return view;
    }

    @Override
    protected void initTitleBar() {
        // isImmersive is inherited from BaseFragment.
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundResource(R.drawable.title);
        mTitleBar.setTitle("首页");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initView() {
        // The flags are read each time the view is built, so a preference change takes effect the
        // next time the view is created. GONE rows also give up their layout space.
        if (!PreferencesUtils.getBoolean(getActivity(), "jklc")) {
            monitor.setVisibility(View.GONE);
        }
        if (!PreferencesUtils.getBoolean(getActivity(), "mix")) {
            mix.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.relative_monitor, R.id.relative_mix})
    public void onClick(View view) {
        // Only the two ids listed in @OnClick reach here; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.relative_monitor:
                Intent intent = new Intent(getContext(), MonitorActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_mix:
                Intent intentMix = new Intent(getContext(), MixActivity.class);
                startActivity(intentMix);
                break;
        }
    }
}
