/*
 * Shows a list of image URLs passed in the launching intent as a swipeable gallery. onCreate binds
 * the views and sets up the title bar, then initData reads the "IMG_URL" list and the starting
 * "position" extras before initView uses them, so that order must hold. initView attaches
 * MyPagerAdapter, which inflates one zoomable PhotoView page per URL and loads it with Glide. It
 * also adds a page listener that keeps the "n/total" counter in step with the visible page.
 */
package com.fenmevio.activity.quality;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.ViewPagerFixed;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImageViewActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.image)
    ViewPagerFixed viewPager;
    @Bind(R.id.image_num)
    TextView img_num;

    private ArrayList<String> imgUrl;
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(getResources().getString(R.string.image_detail));
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initView() {
        // The counter is one-based: starting at position 0 of three images shows "1/3".
        img_num.setText((position + 1) + "/" + imgUrl.size());
        MyPagerAdapter adapter = new MyPagerAdapter();
        viewPager.setAdapter(adapter);
        // Passing true makes the pager scroll to the start page with animation.
        viewPager.setCurrentItem(position, true);
        //结合ViewPager使用
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Rewrites the counter with the newly selected index; for example, index 2 of 5 images
            // becomes "3/5".
            @Override
            public void onPageSelected(int position) {
                img_num.setText((position + 1) + "/" + imgUrl.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        super.initView();
    }

    @Override
    protected void initData() {
        // Each extra is read only if present; a missing "position" leaves the field at its default
        // 0, so the gallery opens on the first image.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            if (intent.hasExtra("IMG_URL"))
                imgUrl = intent.getStringArrayListExtra("IMG_URL");
        }
        if (intent.getExtras() != null) {
            if (intent.hasExtra("position"))
                position = intent.getIntExtra("position", 0);
        }
        super.initData();
    }

    class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgUrl.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each page is inflated fresh, and the inflated view itself is returned as the page key,
         * which is why isViewFromObject can compare by identity and destroyItem can cast the key
         * back to a View to remove it.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(ImageViewActivity.this).inflate(
                    R.layout.item_view_pager, null);
            //找到XML布局中的图片控件
            PhotoView imageView = (PhotoView) view.findViewById(R.id.item_image);
            //设置图片
            Glide.with(ImageViewActivity.this).load(imgUrl.get(position)).fitCenter().into(imageView);
            //将布局加入到ViewPager中
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }
    }
}
