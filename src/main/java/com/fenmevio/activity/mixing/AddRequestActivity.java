/*
 * Shows a form for a mixing request and submits it as JSON, either as a new request (intent flag
 * 0) or as an edit of an existing one (flag 1). onCreate binds the views. initData then reads the
 * flag and, when editing, fills the form from the passed model, before initTitleBar picks the
 * title. Site, type, number and date are filled through a tree-picker activity, two server-backed
 * choice lists and a time picker. The title bar's confirm action validates the form, builds a
 * model, asks for confirmation and posts it; a true reply returns RESULT_OK to the caller and
 * finishes.
 */
package com.fenmevio.activity.mixing;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MixApplyType;
import com.fenmevio.module.MixBusinessModel;
import com.fenmevio.module.MixingNumModel;
import com.fenmevio.tree.Node;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddRequestActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.siteBtn)
    LinearLayout mSiteBtn;
    @Bind(R.id.site)
    TextView mTvSite;
    @Bind(R.id.typeBtn)
    LinearLayout mTypeBtn;
    @Bind(R.id.type)
    TextView mTvType;
    @Bind(R.id.num)
    TextView mTvNum;
    @Bind(R.id.useNum)
    EditText mEtUseNum;
    @Bind(R.id.rg)
    RadioGroup mRadioGroup;
    @Bind(R.id.date)
    TextView mTvDate;
    @Bind(R.id.remark)
    EditText mEtRemark;
    /**
     * Loading dialog shared by the three network calls. Each call creates a new one, and its
     * callbacks dismiss whichever dialog the field holds when they run.
     */
    private WaitDialog mWaitDialog;
    /**
     * Mode read from the intent: 0 creates, 1 edits, and -1 when the extra is absent, in which
     * case neither branch of initData runs.
     */
    private int flag;
    /**
     * Record being edited. initData replaces it from the intent when flag is 1, and setData copies
     * its values into the form.
     */
    private MixBusinessModel mixBusinessModel = new MixBusinessModel();
    //用来记录部位遍已经选中的树Node节点
    private List<Node> mChoiceList = new ArrayList<>();
    /**
     * Organisation id sent with the request; it comes from the intent in create mode and from the
     * model in edit mode.
     */
    private int mDeptId;
    /**
     * Id of the chosen site. It is set from the picked node's org id in onActivityResult, or from
     * the model when editing.
     */
    private int mSiteId;
    /**
     * businessId and taskId are only put into the submitted model when flag is 1, so that the
     * update identifies the existing record.
     */
    private int businessId;
    private String taskId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmixingrequest);
        // Binding must happen before initData, because setData writes into the bound views;
        // initData must run before initTitleBar, because the title depends on flag.
        ButterKnife.bind(this); //绑定ButterKnife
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
        // The image action is the form's submit button. It only validates here; sending happens
        // after the user confirms in the dialog.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                checkForm();
            }
        });
        // flag 0 shows the new-request title; any other value, including -1, shows the edit title.
        if (flag == 0) {
            mTitleBar.setTitle("新增申请单");
        } else {
            mTitleBar.setTitle("修改申请单");
        }
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", -1);
        switch (flag) {
            case 0:
                mDeptId = intent.getIntExtra("deptId", 0);
                break;
            case 1:
                mixBusinessModel = (MixBusinessModel) intent.getSerializableExtra("businessModel");
                taskId = intent.getStringExtra("taskId");
                setData();
                break;

        }
        Utils.setPoint(mEtUseNum);
    }

    /**
     * Copies the edited record into the form and into the id fields, so that an unchanged submit
     * sends the same org, site and business ids back.
     */
    private void setData() {
        mTvSite.setText(mixBusinessModel.getUsePosition());
        mDeptId = mixBusinessModel.getOrgId();
        mSiteId = mixBusinessModel.getProjectInventoryId();
        businessId = mixBusinessModel.getId();
        mTvType.setText(mixBusinessModel.getApplyType());
        mTvNum.setText(mixBusinessModel.getConcreteNo());
        mEtUseNum.setText(mixBusinessModel.getApplyNum().toString());
        mEtRemark.setText(mixBusinessModel.getRemarks());
        // The radio group's first three children are read as RadioButtons in the order internal,
        // external, then a third option. A use type containing neither keyword selects the third.
        String useType = mixBusinessModel.getUseType();
        if (useType.contains("内部")) {
            ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
        } else if (useType.contains("外部")) {
            ((RadioButton) mRadioGroup.getChildAt(1)).setChecked(true);
        } else {
            ((RadioButton) mRadioGroup.getChildAt(2)).setChecked(true);
        }
        mTvDate.setText(mixBusinessModel.getLabUseDate());
    }

    /**
     * Checks the fields in screen order and stops at the first missing one with a toast naming it,
     * so each tap shows at most one message.
     */
    private void checkForm() {
        String site = mTvSite.getText().toString();
        if (site.isEmpty()) {
            ToastUtils.showToast(this, "用料部位是必填项");
            return;
        }
        String type = mTvType.getText().toString();
        if (type.isEmpty()) {
            ToastUtils.showToast(this, "类别是必填项");
            return;
        }
        String num = mTvNum.getText().toString();
        if (num.isEmpty()) {
            ToastUtils.showToast(this, "混凝土编号是必填项");
            return;
        }
        String useNum = mEtUseNum.getText().toString();
        if (useNum.isEmpty()) {
            ToastUtils.showToast(this, "申请数量是必填项");
            return;
        }
        // getCheckedRadioButtonId returns -1 when nothing is checked. findViewById(-1) finds no
        // view, so this test catches an unchecked group.
        if (findViewById(mRadioGroup.getCheckedRadioButtonId()) == null) {
            ToastUtils.showToast(this, "使用性能是必选项");
            return;
        }
        String date = mTvDate.getText().toString();
        if (date.isEmpty()) {
            ToastUtils.showToast(this, "日期是必填项");
            return;
        }
        // Reached only after the check above found a checked button, so a view exists for this id.
        RadioButton radioButton = (RadioButton) findViewById(mRadioGroup.getCheckedRadioButtonId());
        String radioStr = radioButton.getText().toString();
        String remark = mEtRemark.getText().toString();
        // A fresh model is built instead of reusing mixBusinessModel, so only the form values and
        // the ids set below are serialised.
        MixBusinessModel model = new MixBusinessModel();
        int userId = PreferencesUtils.getInt(this, "userId");
        if (flag == 1) {
            model.setTaskId(taskId);
            model.setId(businessId);
        }
        // The stored int id is sent as text, e.g. 42 becomes "42".
        model.setUserId(userId + "");
        model.setOrgId(mDeptId);
        model.setUsePosition(site);
        // The same site text fills both position fields.
        model.setLabUsePosition(site);
        model.setLabUseDate(date);
        model.setApplyType(type);
        model.setConcreteNo(num);
        // useNum has passed the empty check. BigDecimal keeps the digits as typed, e.g. "12.5"
        // becomes exactly 12.5. Text that is not a number, such as a lone ".", makes this
        // constructor throw NumberFormatException.
        model.setApplyNum(new BigDecimal(useNum));
        model.setUnit("方");
        model.setRemarks(remark);
        model.setUseType(radioStr);
        model.setProjectInventoryId(mSiteId);
        Gson gson = new Gson();
        // The JSON is fixed at this point, so the confirm dialog carries only this string. Edits
        // made to the form after this tap are not included until confirm is pressed again.
        final String data = gson.toJson(model);
        showConfirmDialog(data);
    }

    /**
     * Cancel only closes the dialog; confirm closes it and then submits the JSON captured at
     * validation time.
     */
    private void showConfirmDialog(final String jsonDate) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        String message = "您确定要提交该申请单吗？";
        builder.setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.dialog_confirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                commitOrder(jsonDate);
                            }
                        });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    private void commitOrder(String jsonData) {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        String path = "";
        // The endpoint depends on flag: 0 posts to the insert address, 1 to the update-by-id
        // address.
        switch (flag) {
            case 0:
                path = "http://203.0.113.10:8914/imp/mixBusiness/insertApp.do";
                break;
            case 1:
                path = "http://203.0.113.10:8914/imp/mixBusiness/updateBusById.do";
                break;
        }
        // Both callbacks dismiss the wait dialog before acting on the outcome.
        OkHttpUtils.getInstance().okHttpPostJson(path, jsonData, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                goBackListPage(result);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AddRequestActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * 网络请求成功回调，成功后结束当前页面，跳转到原先列表页面
     *
     * @param result 网络请求结果
     */
    private void goBackListPage(String result) {
        // parseBoolean is true only for "true" in any letter case. Any other reply, including an
        // error body, takes the failure branch.
        boolean success = Boolean.parseBoolean(result);
        if (success) {
            // The intent carries no extras and is only handed back as result data. RESULT_OK is
            // what tells the caller the save went through.
            Intent intent = null;
            if (flag == 0) {
                intent = new Intent(this, MixingActivity.class);
            } else if (flag == 1) {
                intent = new Intent(this, MixingDetailsActivity.class);
            }

            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(this, "申请单新增失败");
        }
    }

    @OnClick({R.id.siteBtn, R.id.numBtn, R.id.typeBtn, R.id.dateBtn})
    public void onClick(View v) {
        // One handler serves the four buttons and dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.siteBtn:
                goSelectSitePage();
                break;
            case R.id.dateBtn:
                dateSelector();
                break;
            case R.id.typeBtn:
                getTypeNetwork();
                break;
            case R.id.numBtn:
                getNumNetwork();
                break;
        }

    }

    /**
     * 时间选择器
     */
    private void dateSelector() {
        hideKeyBoard();
        TimePickerView pickerView = new TimePickerView
                .Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked moment is shown as year-month-day and 24-hour time with seconds, and
                // this same text is later sent as labUseDate.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                mTvDate.setText(formatter.format(date));
            }
        })
                .setType(TimePickerView.Type.ALL)//默认全部显示
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .build();
        pickerView.show();
    }

    private void goSelectSitePage() {
        Intent intent = new Intent(this, MixingSelectTreeActivity.class);
        // The picker is asked for a single choice and receives the previous selection in
        // choiceList.
        intent.putExtra("single", true);
        intent.putExtra("choiceList", (Serializable) mChoiceList);
        // Request code 1 is the code onActivityResult requires before it updates the site text.
        startActivityForResult(intent, 1);
    }


    /**
     * onActivityResult 用于接收 部位选择页 回传的已选中的Node集合
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        传递的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a result with no data leaves the previous site and selection
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            //获取Node集合
            mChoiceList = (List<Node>) data.getSerializableExtra("checkedList");
            //显示已选部位
            if (mChoiceList.size() > 0 && requestCode == 1) {
                //单选得到的就是一个，所以我们只要取第一个即可
                Node node = mChoiceList.get(0);
                // Builds a label of up to three levels, from grandparent down to the node. For
                // example, grandparent "A", parent "B" and node "C" give "A--->B--->C", and a node
                // with no parent gives just "C". Ancestors above the grandparent are not shown.
                String siteName = "";
                if (node.getParent() != null) {
                    if (node.getParent().getParent() != null) {
                        siteName += node.getParent().getParent().getName() + "--->";
                    }
                    siteName += node.getParent().getName() + "--->";
                }
                siteName += node.getName();
                mTvSite.setText(siteName);
                // The site id is taken from the picked node's org id, not from its name.
                mSiteId = mChoiceList.get(0).getOrgid();

            }
        }
    }

    private void getTypeNetwork() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        // The type list is fetched on every tap rather than cached. The reply is parsed as a JSON
        // array and shown as a choice list.
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/mixBusiness/getConcreteSpecies.do", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                final List<MixApplyType> list = parseTypeJson(result);
                showTypeDialog(list);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AddRequestActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void showTypeDialog(final List<MixApplyType> list) {
        // The label array mirrors the list index for index, so the dialog's which position selects
        // the same list entry.
        String[] strings = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i).getSpecies();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTvType.setText(list.get(which).getSpecies());
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void getNumNetwork() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        // Same flow as getTypeNetwork, but it fetches concrete numbers and fills the number field.
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/concreteNo/showAll.do", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                final List<MixingNumModel> list = parseNumJson(result);
                showNumDialog(list);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AddRequestActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void showNumDialog(final List<MixingNumModel> list) {
        // The labels mirror the list order, so which maps straight back to the chosen model.
        String[] strings = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i).getConcreteNo();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTvNum.setText(list.get(which).getConcreteNo());
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private List<MixApplyType> parseTypeJson(String json) {
        Gson gson = new Gson();
        // A TypeToken is needed because generic erasure hides the element type from a plain class
        // argument.
        List<MixApplyType> list = gson.fromJson(json, new TypeToken<List<MixApplyType>>() {
        }.getType());
        return list;
    }

    private List<MixingNumModel> parseNumJson(String json) {
        Gson gson = new Gson();
        // Parsed the same way as parseTypeJson, but into concrete-number models.
        List<MixingNumModel> list = gson.fromJson(json, new TypeToken<List<MixingNumModel>>() {
        }.getType());
        return list;
    }

}
