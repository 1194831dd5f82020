/*
 * Lets the user add, edit or delete one transport (carry) record of a mixing task. The Intent's
 * "action" extra picks the mode: "update" prefills the form from serialized carry and mixing
 * models, anything else reads a single mixing model. The title bar's confirm action runs
 * checkForm, which builds a MixCarryModel, turns it into JSON and asks for confirmation before
 * commit posts it to the insert or update endpoint; the delete button posts the record's id
 * instead. Every server reply goes through goBackDetailsPage, which returns RESULT_OK and closes
 * the screen only when the reply's success flag is true.
 */
package com.fenmevio.activity.mixing;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MixCarryModel;
import com.fenmevio.module.MixMixingModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/*
* 添加或修改运料信息
* */
public class AddTransportActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.assignNum)
    TextView mTvAssignNum;
    @Bind(R.id.canTransNum)
    TextView mTvCanTransNum;
    @Bind(R.id.carId)
    EditText mEtCardId;
    @Bind(R.id.transportNum)
    EditText mEtTransportNum;
    @Bind(R.id.transportRemark)
    EditText mEtRemark;
    @Bind(R.id.delete)
    Button mDeleteBtn;

    private WaitDialog mWaitDialog;
    /**
     * Mode read from the Intent by initData, "insert" or "update"; the title, the delete button's
     * visibility, whether checkForm copies the record id and which endpoint commit uses all branch
     * on it.
     */
    private String mAction;
    private int mMixingId;
    private MixMixingModel mMixMixingModel = new MixMixingModel();
    /**
     * Starts as an empty model and is replaced only in update mode, where it holds the record
     * being edited; deleteTran sends its id.
     */
    private MixCarryModel mMixCarryModel = new MixCarryModel();
    private BigDecimal transNum = new BigDecimal(0);

    /**
     * initData runs before initTitleBar because the title and confirm action depend on mAction,
     * which initData sets; both need the views ButterKnife.bind has just filled.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixaddtransport);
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

        if (mAction.equals("insert")) {
            mTitleBar.setTitle("新增运料任务");
            mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
                @Override
                public void performAction(View view) {
                    checkForm();
                }
            });
        } else if (mAction.equals("update")) {
            mTitleBar.setTitle("编辑运料任务");
            mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
                @Override
                public void performAction(View view) {
                    checkForm();
                }
            });
        }
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mAction = intent.getStringExtra("action");

        // Update mode needs the record being edited as well as its mixing task and fills the form
        // from them through setDate; insert mode needs only the mixing task.
        if (mAction.equals("update")) {
            mMixingId = intent.getIntExtra("mixingId", 0);
            mMixCarryModel = (MixCarryModel) intent.getSerializableExtra("carryModel");
            mMixMixingModel = (MixMixingModel) intent.getSerializableExtra("mixingModel");
            setDate();
        } else {
            mMixMixingModel = (MixMixingModel) intent.getSerializableExtra("model");
        }
        // Runs in either mode, so the mixing task's assigned and still-allottable quantities are
        // shown as read-only text.
        mTvAssignNum.setText(mMixMixingModel.getAssignNum().toString());
        mTvCanTransNum.setText(mMixMixingModel.getCanAllot().toString());

        //新增时隐藏删除按钮
        if (mAction.equals("insert")) {
            mDeleteBtn.setVisibility(View.GONE);
        } else {
            mDeleteBtn.setVisibility(View.VISIBLE);
        }


        // 设置运送方量输入的小数格式
        Utils.setPoint(mEtTransportNum);
    }

    /**
     * Copies the edited record's truck number, quantity and remark into the inputs so the user
     * changes existing values instead of retyping them.
     */
    private void setDate() {
        mTvAssignNum.setText(mMixMixingModel.getAssignNum().toString());
        mEtCardId.setText(mMixCarryModel.getTruckNo());
        mEtTransportNum.setText(mMixCarryModel.getCarryNum().toString());
        mEtRemark.setText(mMixCarryModel.getResult());
    }

    private void checkForm() {
        String carId = mEtCardId.getText().toString();
        String tranNum = mEtTransportNum.getText().toString();
        String remark = mEtRemark.getText().toString();

        // Truck number and quantity are required, the remark may be empty. A quantity such as
        // "0.00" parses to zero and is refused, while "0.5" passes on to building the model.
        if (carId.isEmpty() || tranNum.isEmpty()) {
            ToastUtils.showToast(this, "请正确填写");
        } else if (new BigDecimal(tranNum).doubleValue() == 0) {
            ToastUtils.showToast(this, "运送方量不能为零");
        } else {
            MixCarryModel mixCarryModel = new MixCarryModel();
            // Only an edit carries the existing record's id, so the server receives the id of the
            // record being changed; a new record is sent without one.
            if (mAction.equals("update")) {
                mixCarryModel.setId(mMixCarryModel.getId());
            }
            mixCarryModel.setTruckNo(carId);
            mixCarryModel.setCarryNum(new BigDecimal(tranNum));
            mixCarryModel.setResult(remark);
            mixCarryModel.setMixingId(mMixMixingModel.getId());

            Gson gson = new Gson();
            final String jsonData = gson.toJson(mixCarryModel);
            showConfirmDialog(jsonData);
        }
    }

    /**
     * 从Dialog调用网络请求
     *
     * @param jsonData 用Json格式传递的运料任务的信息
     */
    private void showConfirmDialog(final String jsonData) {
        // Nothing is sent until the user confirms: cancel only dismisses the dialog, while confirm
        // dismisses it and then calls commit with the JSON built in checkForm.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);

        String message = "您确定要开始本车的运料吗？";
        builder.setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

        builder.setPositiveButton(R.string.dialog_confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        commit(jsonData);
                    }
                });
        CustomDialog dialog = builder.create();
        dialog.show();
    }

    private void commit(String jsonData) {
        // The wait dialog is shown before the request starts and dismissed in both callbacks, so
        // it closes whether the request succeeds or fails.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        String path;
        // 新增和修改运料信息使用不同的接口
        if (mAction.equals("insert")) {
            path = "http://203.0.113.10:8914/imp/mixCarry/appInsertCarry.do";
        } else
            path = "http://203.0.113.10:8914/imp/mixCarry/appUpdate.do";
        // onSuccess passes the raw response body to goBackDetailsPage; onFail only reports the
        // network failure and keeps the form filled so the user can confirm again.
        OkHttpUtils.getInstance().okHttpPostJson(path, jsonData, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                goBackDetailsPage(result);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AddTransportActivity.this, getString(R.string.network_fail));

            }
        });
    }


    /**
     * Parses the reply as a JSON object into a map. For a reply like {"success":false,"msg":"..."}
     * it shows that message and stays on the form; with success true it closes the screen.
     */
    private void goBackDetailsPage(String result) {
        Gson gson = new Gson();
        Map<String, Object> map = gson.fromJson(result,
                new TypeToken<Map<String, Object>>() {
                }.getType());
        boolean flag = (boolean) map.get("success");
        if (flag) {
            Intent intent = new Intent(this, MixingDetailsActivity.class);
            // setResult does not start MixingDetailsActivity; the intent only carries RESULT_OK
            // back to the activity that opened this screen.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            String msg = (String) map.get("msg");
            ToastUtils.showToast(this, msg);
        }
    }

    /**
     * Sends only the record's id as a form parameter, taken from the carry model passed in the
     * Intent, and handles the reply the same way as insert and update.
     */
    private void deleteTran() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mMixCarryModel.getId()));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/mixCarry/appDelete.do",
                params, new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        mWaitDialog.dismiss();
                        goBackDetailsPage(result);
                    }

                    @Override
                    public void onFail() {
                        mWaitDialog.dismiss();
                        ToastUtils.showToast(AddTransportActivity.this,
                                getString(R.string.network_fail));
                    }
                });
    }

    /**
     * Reached through the binder's debouncing listener; the switch handles only the delete button,
     * the single view bound to this method.
     */
    @OnClick(R.id.delete)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                deleteTran();
                break;
        }
    }
}
