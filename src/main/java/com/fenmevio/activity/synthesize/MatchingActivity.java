/*
 * Shows one mix record's header details and its line items, fetched from a server by an integer id
 * passed in the launching intent. onCreate sets the layout, binds the widget fields, sets up the
 * title bar and then starts the fetch. The post's success callback parses the JSON array, stores
 * the first record in mData and posts message 1 to MyHandler, whose handler calls setData to fill
 * the text views and give the list view an adapter. mData is the only state shared between the
 * callback and setData, and setData reads it without a null check, so it relies on running only
 * after a record was stored.
 */
package com.fenmevio.activity.synthesize;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.SynthesizeMatchingAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MixBusinessModel;
import com.fenmevio.module.MixingLabDetailInforModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchingActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.matching_lab_name)
    TextView mLabNameTv;
    @Bind(R.id.matching_strength_grade)
    TextView mStrengthGradeTv;
    @Bind(R.id.matching_design_slump)
    TextView mDesignSlumpTv;
    @Bind(R.id.matching_num)
    TextView mNumTv;
    @Bind(R.id.matching_date)
    TextView mDateTv;
    @Bind(R.id.matching_person)
    TextView mPersonTv;
    @Bind(R.id.matching_lv)
    ListView mMatchingLv;
    /**
     * Null until a response yields at least one record; after that it holds the first record of
     * the latest response.
     */
    private MixingLabDetailInforModel mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synthesize_matching);
        // Binding must come before initTitleBar, which uses mTitleBar directly.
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
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("配比单详情");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra and an id of 0 are treated alike: no request is sent and the views keep
        // their layout contents.
        if (intent.hasExtra("ID") && intent.getIntExtra("ID", 0) != 0) {
            int mixBusinessId = intent.getIntExtra("ID", 0);
            getData(mixBusinessId);
        }
        // getData only starts the post, so the base initData runs before any response arrives.
        super.initData();
    }

    private void getData(int mixBusinessId) {
        Map<String, String> params = new HashMap<>();
        params.put("mixBusinessId", String.valueOf(mixBusinessId));

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/engineeringSiteQuery/selectMixLabDetailModelsApp.do",
                params, new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("MatchingAct", "getData   result  == " + result);
                        List<MixingLabDetailInforModel> list = parseMixingLabDetailInforJson(result);
                        // A null or empty result leaves the screen unchanged and shows no message;
                        // only the first record is used, e.g. a three-element array shows its
                        // element 0.
                        if (list != null && list.size() > 0) {
                            mData = list.get(0);
                            // new Handler() with no argument attaches to the looper of the thread
                            // that calls it, so setData runs on the thread that delivers
                            // onSuccess.
                            new MyHandler().sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(MatchingActivity.this, "获取班组失败");
                    }
                });
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only what 1 is handled; other codes go straight to the base handling.
                case 1:
                    setData();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    protected void setData() {
        MixBusinessModel mDetailData = mData.getMixBusinessModel();
        // Each null field shows as an empty string; appending "" on the slump and volume turns
        // those values into their text, e.g. 180 becomes "180".
        mLabNameTv.setText(mDetailData.getLabName() != null ? mDetailData.getLabName() : "");
        mStrengthGradeTv.setText(mDetailData.getLabStrength() != null ? mDetailData.getLabStrength() : "");
        mDesignSlumpTv.setText(mDetailData.getLabDisSlump() != null ? mDetailData.getLabDisSlump() + "" : "");
        mNumTv.setText(mDetailData.getLabVolume() != null ? mDetailData.getLabVolume() + "" : "");
        mDateTv.setText(mDetailData.getLabUseDate() != null ? mDetailData.getLabUseDate() : "");
        mPersonTv.setText(mDetailData.getManagerName() != null ? mDetailData.getManagerName() : "");

        SynthesizeMatchingAdapter adapter = new SynthesizeMatchingAdapter(MatchingActivity.this, mData.getMixLabDetailModels());
        mMatchingLv.setAdapter(adapter);
    }

    /**
     * Malformed JSON is logged, reported to the user and yields the empty list. Gson returns null
     * for empty input, so callers check for both null and empty.
     */
    private List<MixingLabDetailInforModel> parseMixingLabDetailInforJson(String strJson) {
        List<MixingLabDetailInforModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // MixingLabDetailInforModel objects instead of generic maps.
            list = gson.fromJson(strJson, new TypeToken<List<MixingLabDetailInforModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(MatchingActivity.this, "获取班组失败");
        }
        return list;
    }
}
