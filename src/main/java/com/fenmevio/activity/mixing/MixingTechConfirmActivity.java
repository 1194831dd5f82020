/*
 * Lets a technician confirm a mixing carry record. The screen shows the carried amount for
 * editing, asks for a feedback status and an optional remark, and posts them to the server.
 * initData reads the MixCarryModel and the mixing id from the intent. When confirm is pressed,
 * checkForm validates the input and commit sends the request. goBackDetailsPage then closes the
 * screen only if the reply reports success.
 */
package com.fenmevio.activity.mixing;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MixCarryModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 技术员确认
 */
public class MixingTechConfirmActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.realNum)
    EditText mEtRealNum;
    @Bind(R.id.rg)
    RadioGroup mRadioGroup;
    @Bind(R.id.remark)
    EditText mRemark;
    @Bind(R.id.confirm)
    Button mConfirmBtn;

    /**
     * Mixing id taken from the "mixingId" extra; it is 0 when the extra is absent.
     */
    private int mMixingId;
    private MixCarryModel carryModel;
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixing_confirm);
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
        mTitleBar.setTitle("技术员确认");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        carryModel = (MixCarryModel) intent.getSerializableExtra("carryModel");
        mMixingId = intent.getIntExtra("mixingId", 0);
        // The field starts at the carried amount, which commit also sends unchanged as carryNum.
        mEtRealNum.setText(carryModel.getCarryNum().toString());
        Utils.setPoint(mEtRealNum);
    }

    @OnClick({R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                checkForm();
                break;
            default:
                break;
        }
    }

    private void checkForm() {
        String realNum = mEtRealNum.getText().toString();
        String remark = mRemark.getText().toString();
        // Empty and non-numeric input get the same message: BigDecimal accepts "12.5" or "-3" but
        // rejects "12.5.1" or "abc".
        if (realNum.isEmpty()) {
            ToastUtils.showToast(this, "数量必须填写");
            return;
        }
        try {
            new BigDecimal(realNum);
        } catch (NumberFormatException e) {
            ToastUtils.showToast(this, "数量必须填写");
            return;
        }
        // getCheckedRadioButtonId returns -1 when no button is checked, and findViewById(-1) gives
        // null, so nothing is sent until a status is picked.
        if (findViewById(mRadioGroup.getCheckedRadioButtonId()) == null) {
            ToastUtils.showToast(this, "反馈状态是必选项");
            return;
        }
        String choice = ((RadioButton) findViewById(mRadioGroup.getCheckedRadioButtonId())).getText().toString();
        // A checked button whose label equals the first status text maps to "0", and any other
        // checked button maps to "1".
        String resultStatus = choice.equals("接收") ? "0" : "1";
        commit(realNum, remark, resultStatus);
    }

    private void commit(String realNum, String remark, String resultStatus) {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        final Map<String, String> params = new HashMap<String, String>();
        params.put("id",""+carryModel.getId());
        params.put("mixingId", "" + mMixingId);
        params.put("resultStatus", resultStatus);
        // The quantity is parsed and printed again, so "012.50" is sent as "12.50" and "1e3" as
        // "1E+3".
        params.put("realityNum", new BigDecimal(realNum).toString());
        params.put("carryNum", carryModel.getCarryNum().toString());
        params.put("resultMessage", remark);
        // Both callbacks dismiss the wait dialog before doing anything else.
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/mixCarry/appTechnicianUpdate.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                mWaitDialog.dismiss();
                goBackDetailsPage(data);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(MixingTechConfirmActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void goBackDetailsPage(String data) {
        Gson gson = new Gson();
        // The reply is read as a generic map, so the "success" value must be a JSON boolean for
        // the cast to Boolean to work.
        Map<String, Object> json = gson.fromJson(data, new TypeToken<Map<String, Object>>() {
        }.getType());
        boolean request = (Boolean) json.get("success");
        // Only a true success closes the screen; otherwise the user stays on this screen and can
        // submit again.
        if (request) {
            finish();
        }else {
            ToastUtils.showToast(this,"请求失败");
        }
    }
}
