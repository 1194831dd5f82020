/*
 * Shows one mix application order and its lab matching details, fetched by business id. initData
 * takes the id from an int extra or from a serialized team-query model, and only a non-zero id
 * triggers the POST. The reply is parsed as a list, and its first entry is stored in two fields. A
 * Handler message then runs setData, which fills the text views and, when detail rows exist, calls
 * setListData to append one row per entry. A failed request or a parse error shows a toast, and
 * the screen stays empty.
 */
package com.fenmevio.activity.synthesize;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MixBusinessModel;
import com.fenmevio.module.MixLabDetailModel;
import com.fenmevio.module.MixingLabDetailInforModel;
import com.fenmevio.module.TeamQueryAboutMixingMachineModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拌料单（从班组查询进入）
 */

public class TeamApplyOrderActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.apply_project_tv)
    TextView mProjectTv;
    @Bind(R.id.apply_type_tv)
    TextView mTypeTv;
    @Bind(R.id.apply_name_tv)
    TextView mNameTv;
    @Bind(R.id.apply_concrete_tv)
    TextView mConcreteTv;
    @Bind(R.id.apply_unit_tv)
    TextView mUnitTv;
    @Bind(R.id.apply_apply_num_tv)
    TextView mApplyNumTv;
    @Bind(R.id.apply_part_tv)
    TextView mPartTv;
    @Bind(R.id.apply_person_tv)
    TextView mApplyPersonTv;
    @Bind(R.id.apply_property_tv)
    TextView mPropertyTv;
    @Bind(R.id.apply_remark_tv)
    TextView mRemarkTv;
    @Bind(R.id.apply_time_tv)
    TextView mTimeTv;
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
    LinearLayout mMatchingLv;

    /**
     * Stays 0 unless an extra supplies a non-zero id; 0 means no request is made.
     */
    private int mixBusinessId;
    /**
     * Business part of the first reply entry; it is set before the handler message is sent and is
     * read by setData.
     */
    private MixBusinessModel mData;
    /**
     * The whole first reply entry, kept for its list of detail rows.
     */
    private MixingLabDetailInforModel mMixDetailData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synthesize_apply_team_order);
        ButterKnife.bind(this);
        initTitleBar();
        // initData runs after binding because setData, reached through the request callback,
        // writes into the bound views.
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
        mTitleBar.setTitle("拌料申请单");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // An ID extra of 0 counts as absent, so the Data extra is tried next; for example, ID=0
        // with a Data model whose id is 57 loads order 57. With neither extra, mixBusinessId keeps
        // its value of 0.
        if (intent.hasExtra("ID") && intent.getIntExtra("ID", 0) != 0) {
            mixBusinessId = intent.getIntExtra("ID", 0);
        } else if (intent.hasExtra("Data") && intent.getSerializableExtra("Data") != null) {
            TeamQueryAboutMixingMachineModel data = (TeamQueryAboutMixingMachineModel) intent.getSerializableExtra("Data");
            mixBusinessId = data.getMixBusinessId();
        }

        // The request is skipped when no id was found, which leaves every field blank.
        if (mixBusinessId != 0)
            getData(mixBusinessId);

        super.initData();
    }

    //查询拌料单详情
    private void getData(int mixBusinessId) {
        Map<String, String> params = new HashMap<>();
        params.put("mixBusinessId", String.valueOf(mixBusinessId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/teamQuery/selectMixLabDetailModelsApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("ApplyOrderAct", "getData   result  == " + result);
                List<MixingLabDetailInforModel> modelList = parseMixingLabDetailInforJson(result);
                // A null list, as Gson returns for an empty body, or an empty array ends here
                // without a message, so the screen stays blank and no toast is shown.
                if (modelList == null || modelList.isEmpty())
                    return;
                // Only the first entry is shown; any further entries in the reply are ignored.
                mMixDetailData = modelList.get(0);
                mData = mMixDetailData.getMixBusinessModel();
                // A Handler built without a Looper attaches to the Looper of the thread running
                // this callback, and setData runs on that thread when message 1 is delivered.
                new MyHandler().sendEmptyMessage(1);
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(TeamApplyOrderActivity.this, "获取班组失败");
            }
        });
    }

    /**
     * Each getter result is checked for null and replaced by an empty string when it is null.
     */
    protected void setData() {
        mProjectTv.setText(mData.getOrgName() != null ? mData.getOrgName() : "");
        mTypeTv.setText(mData.getApplyType() != null ? mData.getApplyType() : "");
        mNameTv.setText(mData.getApplyName() != null ? mData.getApplyName() : "");
        mConcreteTv.setText(mData.getConcreteNo() != null ? mData.getConcreteNo() : "");
        mUnitTv.setText(mData.getUnit() != null ? mData.getUnit() : "");
        // Numeric values are joined with "" to turn them into text; for example, an apply number
        // of 12 is shown as "12".
        mApplyNumTv.setText(mData.getApplyNum() != null ? mData.getApplyNum() + "" : "");
        mPartTv.setText(mData.getUsePosition() != null ? mData.getUsePosition() : "");
        mApplyPersonTv.setText(mData.getApplyPerson() != null ? mData.getApplyPerson() : "");
        mPropertyTv.setText(mData.getUseType() != null ? mData.getUseType() : "");
        mRemarkTv.setText(mData.getRemarks() != null ? mData.getRemarks() : "");
        mTimeTv.setText(mData.getApplyTime() != null ? mData.getApplyTime() : "");

        mLabNameTv.setText(mData.getLabName() != null ? mData.getLabName() : "");
        mStrengthGradeTv.setText(mData.getLabStrength() != null ? mData.getLabStrength() : "");
        mDesignSlumpTv.setText(mData.getLabDisSlump() != null ? mData.getLabDisSlump() + "" : "");
        mNumTv.setText(mData.getLabVolume() != null ? mData.getLabVolume() + "" : "");
        mDateTv.setText(mData.getLabUseDate() != null ? mData.getLabUseDate() : "");
        mPersonTv.setText(mData.getManagerName() != null ? mData.getManagerName() : "");

        // Detail rows are added only when the list is non-null and non-empty.
        if (mMixDetailData.getMixLabDetailModels() != null && mMixDetailData.getMixLabDetailModels().size() > 0)
            setListData();
    }

    private void setListData() {
        // Rows are appended without clearing mMatchingLv first, so calling this twice for the same
        // data would show every row twice.
        for (int i = 0; i < mMixDetailData.getMixLabDetailModels().size(); i++) {
            // Inflating with a null parent gives each row no layout params from the container; the
            // row is attached to the container by addView below.
            View view = LayoutInflater.from(this).inflate(R.layout.item_syn_mix_order, null);
            TextView oneTv = (TextView) view.findViewById(R.id.oneTv);
            TextView twoTv = (TextView) view.findViewById(R.id.twoTv);
            TextView threeTv = (TextView) view.findViewById(R.id.threeTv);
            TextView fourTv = (TextView) view.findViewById(R.id.fourTv);
            TextView fiveTv = (TextView) view.findViewById(R.id.fiveTv);
            TextView sixTv = (TextView) view.findViewById(R.id.sixTv);
            TextView sevenTv = (TextView) view.findViewById(R.id.sevenTv);

            MixLabDetailModel data = mMixDetailData.getMixLabDetailModels().get(i);
            oneTv.setText(data.getLabMaterial());
            twoTv.setText(data.getLabSpeci());
            threeTv.setText(data.getLabLocation());
            fourTv.setText(data.getLabDisRatio());
            fiveTv.setText(data.getLabUseRatio());
            // The last two values are joined with "" to become text and have no null check, so if
            // a getter returns a null object the row shows the text null.
            sixTv.setText(data.getLabUseNum()+"");
            sevenTv.setText(data.getLabWater()+"");

            mMatchingLv.addView(view);
        }
    }

    /**
     * json解析
     */

    private List<MixingLabDetailInforModel> parseMixingLabDetailInforJson(String json) {
        List<MixingLabDetailInforModel> modelList = new ArrayList<MixingLabDetailInforModel>();
        Gson gson = new Gson();
        try {
            // The TypeToken carries the generic element type, so Gson builds
            // MixingLabDetailInforModel objects; the reply must be a JSON array.
            modelList = gson.fromJson(json, new TypeToken<List<MixingLabDetailInforModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            // On a parse error the toast appears and the empty list created above is returned,
            // which getData treats as nothing to show.
            ToastUtils.showToast(TeamApplyOrderActivity.this, "获取班组失败");
        }
        return modelList;
    }

    //收到消息后填充界面数据
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is acted on; other codes just pass to the base Handler.
            switch (msg.what) {
                case 1:
                    setData();
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
