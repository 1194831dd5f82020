/*
 * Records the actual mixed quantity and piece count for the mixing task passed in the Intent's
 * "model" extra. The start button leads to startTranNetwork, which validates both inputs, shows a
 * wait dialog and posts the task id, quantity and piece count as form parameters. A reply whose
 * success flag is true returns RESULT_OK and closes the screen; any other reply or a network
 * failure leaves the form open with a message.
 */
package com.fenmevio.activity.mixing;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MixMixingModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class AddTransportNumActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.realNum)
    EditText mEtRealNum;
    @Bind(R.id.pieNum)
    EditText mEtPieNum;
    @Bind(R.id.startTransport)
    Button mStartTranBtn;

    private MixMixingModel mMixMixingModel = new MixMixingModel();
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixaddtransnum);
        ButterKnife.bind(this);
        initData();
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
        mTitleBar.setTitle("填写实拌数量");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    /**
     * Only the start button is bound here, and the binder's debouncing listener filters rapid
     * repeat taps before this runs.
     */
    @OnClick({R.id.startTransport})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startTransport:
                startTranNetwork();
                break;
        }
    }

    @Override
    protected void initData() {
        // Replaces the empty placeholder with the mixing task whose id startTranNetwork sends as
        // mixMixingId.
        mMixMixingModel = (MixMixingModel) getIntent().getSerializableExtra("model");
        // 设置实拌数量输入的小数格式
        Utils.setPoint(mEtRealNum);
    }

    private void startTranNetwork() {
        String etRealNumStr = mEtRealNum.getText().toString().trim();
        String etPieNumStr = mEtPieNum.getText().toString().trim();

        // Both inputs were trimmed, so text made only of spaces counts as empty and is refused.
        if (etPieNumStr.isEmpty() || etRealNumStr.isEmpty()) {
            ToastUtils.showToast(this, "请正确填写");
        } else {
            BigDecimal realNum;
            try {
                // Only the quantity is checked as a number; input such as "1.2.3" fails here and
                // the method returns after the toast.
                realNum = new BigDecimal(etRealNumStr);
            } catch (NumberFormatException e) {
                ToastUtils.showToast(this, "请正确填写");
                return;
            }
            mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
            mWaitDialog.setWaitText(getString(R.string.wait_load));
            mWaitDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("mixMixingId", ""+mMixMixingModel.getId());
            // Round-trips through BigDecimal, so ".5" is sent as "0.5". Text that is not a decimal
            // is rejected above, before the dialog is shown.
            params.put("realNum", realNum.toString());
            // The piece count is sent as the trimmed text the user typed, with no numeric check.
            params.put("pieceNum", etPieNumStr);
            // Both callbacks dismiss the wait dialog first; a failed request keeps the inputs so
            // the user can press start again.
            OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/mixMixing/appUpdateRealNum.do",
                    params, new RequestCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            mWaitDialog.dismiss();
                            startTranSuccess(result);
                        }

                        @Override
                        public void onFail() {
                            mWaitDialog.dismiss();
                            ToastUtils.showToast(AddTransportNumActivity.this,
                                    getString(R.string.network_fail));
                        }
                    });
        }
    }

    private void startTranSuccess(String result) {
        Gson gson = new Gson();
        Map<String, Object> map = gson.fromJson(result,
                new TypeToken<Map<String, Object>>() {
                }.getType());
        // A false flag shows a fixed failure text and ignores any message in the reply; on success
        // setResult passes RESULT_OK back to the opener without starting MixingDetailsActivity.
        boolean flag = (boolean) map.get("success");
        if (flag) {
            Intent intent = new Intent(this, MixingDetailsActivity.class);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(this,
                    "请求失败");
        }
    }
}
