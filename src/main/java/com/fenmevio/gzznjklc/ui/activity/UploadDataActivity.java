/*
 * Hosts three upload pages in a ViewPager and keeps them in step with three radio buttons.
 * initDatas builds the pages and registers the activity as both the page-change and the
 * checked-change listener. Swiping checks the matching button through ids, and checking a button
 * moves the pager in onCheckedChanged. Both directions depend on one index order: position 0 is
 * btn_sl, 1 is btn_db and 2 is btn_gd.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.gzznjklc.adapter.ViewPagerAdapter;
import com.fenmevio.gzznjklc.ui.fragment.UploadDBFragment;
import com.fenmevio.gzznjklc.ui.fragment.UploadGDFragment;
import com.fenmevio.gzznjklc.ui.fragment.UploadSLFragment;
import com.fenmevio.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

//上传数据
public class UploadDataActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.btn_sl)
    RadioButton btnSL;
    @Bind(R.id.btn_gd)
    RadioButton btnGD;
    @Bind(R.id.btn_db)
    RadioButton btnDB;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    // radio button ids in page order
    private int[] ids = {R.id.btn_sl, R.id.btn_db, R.id.btn_gd};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploaddata);
        ButterKnife.bind(this);
        initTitleBar();
        initDatas();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("数据上传");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initDatas() {
        UploadSLFragment uploadSLFragment = new UploadSLFragment();
        UploadGDFragment uploadGDFragment = new UploadGDFragment();
        UploadDBFragment uploadDBFragment = new UploadDBFragment();
        List<Fragment> fragments = new ArrayList<>();
        // The order of adding fixes page positions: the DB page is created last but sits at
        // position 1.
        fragments.add(uploadSLFragment);
        fragments.add(uploadDBFragment);
        fragments.add(uploadGDFragment);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);//创建适配器
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For example, position 1 checks ids[1], btn_db; a position past the end of ids checks
        // nothing.
        for (int i = 0; i < ids.length; i++) {
            if (i == position) {
                // check fires onCheckedChanged, which calls setCurrentItem with the page that is
                // already selected.
                radioGroup.check(ids[i]);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Any other id leaves the pager where it is.
        switch (id) {
            case R.id.btn_sl:
                viewPager.setCurrentItem(0);
                break;
            case R.id.btn_db:
                viewPager.setCurrentItem(1);
                break;
            case R.id.btn_gd:
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
