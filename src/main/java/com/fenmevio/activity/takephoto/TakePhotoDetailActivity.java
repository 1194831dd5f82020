/*
 * Shows one snapshot record read-only. onCreate inflates the layout, binds the view fields and
 * styles the title bar, then initData reads the SnapshotModel passed under the "DetailData" extra.
 * setData copies that record's text fields into the text views and its picture names into the
 * image grid. The list screen starts this activity with that extra when a row is tapped; without
 * the extra, the views keep their layout defaults.
 */
package com.fenmevio.activity.takephoto;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.adapter.TakePhotoImgsAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.SnapshotModel;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TakePhotoDetailActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.take_photo_detail_title)
    TextView mTitleTv;
    @Bind(R.id.take_photo_detail_content)
    TextView mContentTv;
    @Bind(R.id.take_photo_detail_per)
    TextView mPersonTv;
    @Bind(R.id.take_photo_detail_location)
    TextView mLocationTv;
    @Bind(R.id.take_photo_detail_time)
    TextView mTimeTv;
    @Bind(R.id.take_photo_detail_power)
    TextView mPowerTv;
    @Bind(R.id.take_photo_detail_gridView)
    MyGridView mDetailGridView;
    private SnapshotModel mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_detail);
        // Binding must follow setContentView, because initTitleBar and setData use the bound
        // fields straight afterwards.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.take_photo_detail_title);
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Both checks guard the cast below. A missing or null extra leaves mData null, and setData
        // is never called.
        if (intent.hasExtra("DetailData")&&intent.getSerializableExtra("DetailData")!=null){
            mData = (SnapshotModel) intent.getSerializableExtra("DetailData");
            setData();
        }
    }

    private void setData() {
        // Each null text field is shown as an empty string rather than passed to setText.
        mTitleTv.setText(mData.getTitle()!=null?mData.getTitle():"");
        mContentTv.setText(mData.getContent()!=null?mData.getContent():"");
        mPersonTv.setText(mData.getReleasePerson()!=null?mData.getReleasePerson():"");
        mLocationTv.setText(mData.getLocationName()!=null?mData.getLocationName():"");
        mTimeTv.setText(mData.getReleaseTime()!=null?mData.getReleaseTime():"");
        // isPublic values 0 and 1 each map to a fixed label. Any other value shows the record's
        // checkOrgIdStr instead, or nothing when that is null.
        if (mData.getIsPublic() == 0){
            mPowerTv.setText("公开");
        }else if (1==mData.getIsPublic()){
            mPowerTv.setText("私密");
        }else{
            mPowerTv.setText(mData.getCheckOrgIdStr()!=null?mData.getCheckOrgIdStr():"");
        }
        // The grid gets an adapter only when a picture list exists. For example, three pictures
        // give a three-entry list of image names in the same order. A null list leaves the grid
        // without an adapter.
        if (mData.getPicsList()!=null){
            List<String> imgsData = new ArrayList<>();
            for (int i = 0; i < mData.getPicsList().size(); i++) {
                imgsData.add(mData.getPicsList().get(i).getImgName());
            }
            TakePhotoImgsAdapter adapter = new TakePhotoImgsAdapter(this,imgsData);
            mDetailGridView.setAdapter(adapter);
        }
    }
}
