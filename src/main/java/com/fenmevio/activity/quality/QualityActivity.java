/*
 * Shows either a quality or a safety inspection menu, chosen by the "TYPE" string extra, then
 * loads the user's permissions for that module from a server. onCreate binds the views before
 * getInfo, which sets mType and then runs initTitleBar and getPermission; both of those read
 * mType. The POST callback parses the JSON reply into one of the two permission models and copies
 * its add and rectification flags into preferences. It then posts to a Handler that may reveal the
 * add button. onClick reads the same models, so a tap before a non-empty reply arrives gets the
 * no-permission toast.
 */
package com.fenmevio.activity.quality;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.QualityCheckPermissionModel;
import com.fenmevio.module.SafetyCheckPermissionModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 质量／安全
 * 权限获取判断
 */
public class QualityActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_quality_check)
    TextView mTvCheck;
    @Bind(R.id.tv_quality_change)
    TextView mTvChange;

    @Bind(R.id.iv_addnewcheck)
    ImageView mAddCheckTv;//新增

    private QualityCheckPermissionModel qualityPerModel;
    private SafetyCheckPermissionModel safetyPerModel;

    /**
     * Only the exact strings "1" and "2" change this value; a missing or other TYPE leaves it at
     * 0.
     */
    private int mType = 0; //0，1，2  无，质量，安全
    private WaitDialog mWaitDialog;//加载框

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality);
        // Must run before getInfo, because initTitleBar writes to the bound views.
        ButterKnife.bind(this);
        getInfo();
    }

    private void getInfo() {
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            if (intent.getStringExtra("TYPE").equals("1")) {
                mType = 1;
            } else if (intent.getStringExtra("TYPE").equals("2")) {
                mType = 2;
            }
        }
        initTitleBar();
        getPermission();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        // Type 1 sets only the title and keeps the layout's own label texts; type 0 leaves the
        // title unset.
        if (mType == 1) {
            mTitleBar.setTitle(getResources().getString(R.string.title_quality));
        } else if (mType == 2) {
            mTitleBar.setTitle(getResources().getString(R.string.title_safe));
            mTvCheck.setText(getResources().getString(R.string.title_safe));
            mTvChange.setText(getResources().getString(R.string.safe_change));
        }

        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitleColor(Color.WHITE);
    }

    //控件处理
    @OnClick({R.id.layout_check, R.id.layout_change, R.id.iv_addnewcheck})
    public void onClick(View v) {

        // For example, a safety screen (mType 2) maps the check row to 2 and the rectify row to 4.
        int detailType = 0; // 0,1,2,3,4  无,质量检查,安全检查,质量整改,安全整改

        switch (v.getId()) {
            case R.id.layout_check:
                // && binds tighter than ||, so either model can grant access. Only the model
                // matching mType is ever assigned, so in practice the current module's flag
                // decides.
                if (qualityPerModel != null && qualityPerModel.isQualityCheck_select() || safetyPerModel != null && safetyPerModel.isSafetyCheck_select()) {
                    if (mType == 1) {
                        detailType = 1;
                    } else if (mType == 2) {
                        detailType = 2;
                    }
                    goToNewAct(detailType);
                } else {
                    ToastUtils.showToast(this, "您没有相关权限");
                }

                break;
            case R.id.layout_change:
                // Same rule as the check row, using the rectify permission flags.
                if (qualityPerModel != null && qualityPerModel.isQualityRectify_select() || safetyPerModel != null && safetyPerModel.isSafetyRectify_select()) {
                    if (mType == 1) {
                        detailType = 3;
                    } else if (mType == 2) {
                        detailType = 4;
                    }
                    goToNewAct(detailType);
                } else {
                    ToastUtils.showToast(this, "您没有相关权限");
                }

                break;
            // No permission test happens here; the Handler only makes this button visible when the
            // add flag is true.
            case R.id.iv_addnewcheck://新增
                if (mType == 1) {
                    detailType = 3;
                } else if (mType == 2) {
                    detailType = 4;
                }
                // The add screen receives the same codes as rectification, 3 or 4, and reads them
                // under "ADDTYPE".
                goToAddAct(detailType);
                break;
        }
    }

    //新增
    private void goToAddAct(int type) {
        Intent intent = new Intent(this, AddCheckOrderActivity.class);
        intent.putExtra("ADDTYPE", type);
        startActivity(intent);
    }

    //跳转至查看
    private void goToNewAct(int type) {
        Intent intent = new Intent(this, QualitySelectDetailActivity.class);
        // Passed as an int under the same key that this activity itself reads as a string.
        intent.putExtra("TYPE", type);
        startActivity(intent);
    }

    //权限请求
    private void getPermission() {
        // Shown before the request and dismissed in both onSuccess and onFail.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
        mWaitDialog.show();

        // With mType 0 the request still goes out, with an empty module name.
        String model = "";
        switch (mType) {
            case 1:
                model = "qualityCheck";
                break;
            case 2:
                model = "safetyCheck";
                break;
            default:
                break;
        }
        // Falls back to 0 when no userId has been stored.
        int userId = PreferencesUtils.getInt(this, "userId", 0);
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + userId);
        params.put("module", model);

        Log.i("getPermission", "userId  == " + userId);
        Log.i("getPermission", "model  == " + model);
        Log.i("getPermission", "Constant.Get_Permission  == http://203.0.113.10:8914/imp/android/getAuthority.do");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/android/getAuthority.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {

                mWaitDialog.dismiss();
                // An empty reply skips parsing and the Handler. Both models stay null, so every
                // check or change tap then shows the no-permission toast.
                if (!"".equals(result)) {
                    Log.i("getPermission", "result == " + result);
                    if (mType == 1) {
                        qualityPerModel = parseQualityPermJson(result);

                        PreferencesUtils.putBoolean(QualityActivity.this, "qualityCheck_add",
                                qualityPerModel.isQualityCheck_add());
                        PreferencesUtils.putBoolean(QualityActivity.this, "qualityCheck_produceRectifi",
                                qualityPerModel.isQualityCheck_produceRectifi());
                    } else if (mType == 2) {
                        safetyPerModel = parseSafetyPermJson(result);

                        PreferencesUtils.putBoolean(QualityActivity.this, "safetyCheck_add",
                                safetyPerModel.isSafetyCheck_add());
                        PreferencesUtils.putBoolean(QualityActivity.this, "safetyCheck_produceRectifi",
                                safetyPerModel.isSafetyCheck_produceRectifi());
                    }
                    //交给Handler更新UI
                    new MyHandler().sendEmptyMessage(0);

                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(QualityActivity.this, "数据请求失败");
            }
        });

    }

    //json转对象 qualityCheck
    private QualityCheckPermissionModel parseQualityPermJson(String result) {
        Gson gson = new Gson();
        QualityCheckPermissionModel data = gson.fromJson(result, new TypeToken<QualityCheckPermissionModel>() {
        }.getType());
        // Falls back to a fresh model so that the flag reads after parsing are not made on null.
        return data != null ? data : new QualityCheckPermissionModel();
    }

    //json转对象 safetyCheck
    private SafetyCheckPermissionModel parseSafetyPermJson(String result) {
        Gson gson = new Gson();
        SafetyCheckPermissionModel data = gson.fromJson(result, new TypeToken<SafetyCheckPermissionModel>() {
        }.getType());
        // Same fallback for the safety model.
        return data != null ? data : new SafetyCheckPermissionModel();
    }

    /*
    *   更新UI
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // The quality model is tested first. Since only one model is assigned per
                    // screen, each branch applies to its own module. The button is only ever shown
                    // here, never hidden.
                    if (qualityPerModel != null && qualityPerModel.isQualityCheck_add()) {
                        mAddCheckTv.setVisibility(View.VISIBLE);
                    } else if (safetyPerModel != null && safetyPerModel.isSafetyCheck_add()) {
                        mAddCheckTv.setVisibility(View.VISIBLE);
                    }

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    }
}
