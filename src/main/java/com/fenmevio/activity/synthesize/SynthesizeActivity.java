/*
 * Shows a menu of three query screens and hides each entry the current user has no permission for.
 * After the layout is bound, initTitleBar styles the bar and then starts the permission request.
 * Its reply is parsed with Gson and used to hide entries; until the reply arrives, and if the
 * request fails, all three entries stay visible. A tap on any visible entry goes through onClick,
 * which maps the view id to a screen class and starts that screen with a plain Intent.
 */
package com.fenmevio.activity.synthesize;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.QueryPermissionModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 综合查询
 */

public class SynthesizeActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.layout_part)
    RelativeLayout mPartLayout;
    @Bind(R.id.layout_team)
    RelativeLayout mTeamLayout;
    @Bind(R.id.layout_manufacture)
    RelativeLayout mMixLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synthesize);
        // Binding must come before initTitleBar, which uses mTitleBar and, through the permission
        // callback, the three layouts.
        ButterKnife.bind(this);
        initTitleBar();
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
        mTitleBar.setTitle(getResources().getString(R.string.synthesize_title));
        mTitleBar.setTitleColor(Color.WHITE);

        // The permission request is started from here, so any other caller of initTitleBar would
        // issue the request again.
        getQueryPermission();
    }

    //获取可以查询的界面
    private void getQueryPermission(){
        Map<String,String> params = new HashMap<>();
        // The stored user id is sent as a decimal string, together with the fixed module name.
        params.put("userId",  String.valueOf(PreferencesUtils.getInt(this,"userId")));
        params.put("module","mixingQuery");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/android/getAuthority.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                QueryPermissionModel model = parsePermissionJson(result);
                // A null model, as Gson returns for an empty body, leaves every entry visible.
                if (model == null) {
                    return;
                }
                // Each false flag hides one entry with GONE, so the remaining rows close up; a
                // true flag leaves its entry unchanged, so entries are only ever hidden here,
                // never shown again.
                if(!model.isEngineeringSiteQuery_select()){
                    mPartLayout.setVisibility(View.GONE);
                }
                if(!model.isTeamQuery_select()){
                    mTeamLayout.setVisibility(View.GONE);
                }
                if(!model.isMixingStationQuery_select()){
                    mMixLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(SynthesizeActivity.this,"数据获取失败");
            }
        });
    }

    private QueryPermissionModel parsePermissionJson(String json) {
        QueryPermissionModel model = new QueryPermissionModel();
        Gson gson = new Gson();
        try {
            // If parsing throws, the default model built above is returned instead of null, so the
            // caller then hides or keeps entries according to that model's default flags.
            model = gson.fromJson(json, QueryPermissionModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    @OnClick({R.id.layout_part, R.id.layout_team, R.id.layout_manufacture})
    public void onClick(View view) {
        // Ids other than the three bound layouts fall through with no action.
        switch (view.getId()) {
            case R.id.layout_part:
                goNewActivity(PartSearchActivity.class);
                break;
            case R.id.layout_team:
                goNewActivity(TeamSearchActivity.class);
                break;
            case R.id.layout_manufacture:
                goNewActivity(ManufactorySearchMixActivity.class);
                break;
        }
    }

    private void goNewActivity(Class cls) {
        // No extras are attached, so each target screen starts from an empty Intent.
        Intent intent = new Intent(SynthesizeActivity.this, cls);
        startActivity(intent);
    }
}
