/*
 * Lets the user build one material stock record and hand it back to the calling screen, or view an
 * existing record read-only. The integer extra type chooses the mode: 1 fetches the organisation's
 * product list for an inbound entry, and 2 fetches stock entries for an outbound entry and locks
 * the inbound fields. Modes 3 and 4 show the record from the data extra with every input locked
 * and the commit button hidden. Network callbacks and the options picker fill the shared fields
 * id, list, testData and the inbound details, which commit later reads, checks against the mode
 * and returns through setResult.
 */
package com.fenmevio.activity.material;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.material.MaterialModel;
import com.fenmevio.module.material.MaterialTestModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品添加
 */

public class AddMaterialActivity extends BaseActivity {

    /**
     * Mode read from the type extra, default 1: 1 inbound add, 2 outbound add, 3 detail without
     * the outbound section, 4 detail with it.
     */
    private int type;
    /**
     * Id of the currently selected product or stock entry. It is set by the first fetched item or
     * by the picker, written by commit as both materialInfoId and materialId, and compared with
     * each history record's materialId.
     */
    private int id;
    /**
     * The inbound time, flow number, test company and test time are copied from the chosen stock
     * entry in mode 2. They reach the result only when inStoreFlowNo is nonzero.
     */
    private Date inStroreTime;
    private long inStoreFlowNo;
    private Date testTime;
    private String testUnit;
    /**
     * Products for mode 1; the picker index options1 indexes this list directly.
     */
    private List<MaterialModel> list = new ArrayList<>();
    /**
     * Stock entries for mode 2, indexed by the picker the same way.
     */
    private List<MaterialTestModel> testData = new ArrayList<>();
    /**
     * Records the caller has already added in mode 2. They are used to reduce the shown remaining
     * quantity and to reject a second record for the same material.
     */
    private List<MaterialModel> historyList = new ArrayList<>();
    /**
     * Record displayed in modes 3 and 4.
     */
    private MaterialModel model;

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.nameTv)
    TextView nameTv;
    @Bind(R.id.productEt)
    EditText productEt;
    @Bind(R.id.numEt)
    EditText numEt;
    @Bind(R.id.timeTv)
    TextView timeTv;
    @Bind(R.id.batchEt)
    EditText batchEt;
    @Bind(R.id.inStoreEt)
    EditText inStoreEt;
    @Bind(R.id.specificationsTv)
    TextView specificationsTv;
    @Bind(R.id.commitBtn)
    Button commitBtn;
    @Bind(R.id.restNumTv)
    TextView restNumTv;
    @Bind(R.id.outStoreTv)
    EditText outStoreEt;
    @Bind(R.id.outputLin)
    LinearLayout outputLin;
    @Bind(R.id.nameTvBtn)
    LinearLayout nameTvBtn;
    @Bind(R.id.timeTvBtn)
    LinearLayout timeTvBtn;
    @Bind(R.id.inStoreFlowNo)
    TextView inStoreFlowNoTv;
    @Bind(R.id.inputTime)
    TextView inputTimeTv;
    @Bind(R.id.testUnit)
    TextView testUnitTv;
    @Bind(R.id.outMsgLine)
    LinearLayout outMsgLine;
    @Bind(R.id.testTime)
    TextView testTimeTv;
    @Bind(R.id.restLin)
    LinearLayout restLin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_add);
        // Binding must happen before initData, which reads and changes the bound views.
        ButterKnife.bind(this);
        // initData runs before initTitleBar because the title depends on type, which initData
        // reads from the intent.
        initData();
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        // Modes 1 and 2 get the add title; modes 3, 4 and any other value get the detail title.
        mTitleBar.setTitle((type == 1 || type == 2) ? "产品添加" : "产品详情");
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });
        mTitleBar.setTitleColor(Color.WHITE);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);

        switch (type) {
            case 1://入库
                getSpecInData();
                break;
            case 2://出库
                // Replaces the empty default list with the caller's records passed in the list
                // extra.
                historyList = (List<MaterialModel>) intent.getSerializableExtra("list");
                outputLin.setVisibility(View.VISIBLE);
                outMsgLine.setVisibility(View.VISIBLE);
                // In mode 2 these fields are filled from the chosen stock entry, so they are
                // locked. The out-quantity field stays editable and the name row stays clickable,
                // so the user can still pick an entry.
                productEt.setFocusable(false);
                numEt.setFocusable(false);
                batchEt.setFocusable(false);
                inStoreEt.setFocusable(false);
                timeTvBtn.setClickable(false);
                getSpecOutData();
                break;
            case 3:
            case 4:


                // Mode 3 hides the outbound rows; mode 4 shows them.
                outputLin.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
                outMsgLine.setVisibility(type == 3 ? View.GONE : View.VISIBLE);

                model = (MaterialModel) intent.getSerializableExtra("data");
                boolean fromNet = intent.getBooleanExtra("fromNet", false);
                // Every input and both picker rows are locked and commit is hidden, so commit
                // cannot be reached from the UI in these modes.
                nameTvBtn.setClickable(false);
                productEt.setFocusable(false);
                numEt.setFocusable(false);
                timeTvBtn.setClickable(false);
                batchEt.setFocusable(false);
                inStoreEt.setFocusable(false);
                outStoreEt.setFocusable(false);
                commitBtn.setVisibility(View.GONE);

                nameTv.setText(model.getName());
                specificationsTv.setText(model.getSpecifications());
                productEt.setText(model.getManufacturer());
                numEt.setText(model.getLicense());
                timeTv.setText(DatetimeUtil.toDateStringYMD(model.getManufactureDate()));
                batchEt.setText(model.getBatchNo());
                inStoreEt.setText(model.getNumber() + "");

                // Remaining quantity is shown only in mode 4. For a record flagged fromNet, the
                // stored restNum is shown as is and the row holding it is hidden. Otherwise the
                // outbound amount is subtracted: restNum 50 with outNumber 20 shows 30.
                if (type == 4) {
                    if (fromNet) {
                        restNumTv.setText(model.getRestNum() + "");
                        restLin.setVisibility(View.GONE);
                    } else {
                        restNumTv.setText((model.getRestNum() - model.getOutNumber()) + "");
                    }
                }

                outStoreEt.setText(model.getOutNumber() + "");

                inStoreFlowNoTv.setText(model.getInStoreFlowNo() + "");
                inputTimeTv.setText(DatetimeUtil.toDateStringYMD(model.getInStroreTime()));
                testUnitTv.setText(model.getTestCompany());
                testTimeTv.setText(DatetimeUtil.toDateStringYMD(model.getTestTime()));

            // Case 4 has no break of its own and reaches default, which only breaks, so nothing
            // further runs.
            default:
                break;
        }

    }

    /**
     * 产品列表（入库）
     */
    private void getSpecInData() {
        // The organisation id stored in preferences is sent as a string form parameter.
        Map<String, String> params = new HashMap<>();
        params.put("orgId", PreferencesUtils.getInt(this, "orgId") + "");//企业id
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.1:8914/imp/materialInfo/show.do", params,
                new RequestCallBack() {

                    @Override
                    public void onSuccess(String result) {

                        // The response body is parsed directly as a product array, with no success
                        // check, unlike the outbound request.
                        list = (List<MaterialModel>) GsonUtils.fromJson(result, new TypeToken<List<MaterialModel>>() {
                        }.getType());
                        // The first product is preselected. With an empty list, name and
                        // specification stay blank, so commit's mode 1 check rejects the entry.
                        if (list.size() > 0) {
                            id = list.get(0).getId();
                            nameTv.setText(list.get(0).getName());
                            specificationsTv.setText(list.get(0).getSpecifications());
                        }
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(AddMaterialActivity.this, getString(R.string.network_fail));
                    }
                });
    }

    /**
     * 产品列表（出库）
     */
    private void getSpecOutData() {
        // Sent as a JSON body and asks for page 1 with pageSize 200, so only entries on that first
        // page can be picked.
        Map<String, Object> params = new HashMap<>();
        params.put("orgId", PreferencesUtils.getInt(this, "orgId"));
        params.put("page", 1);
        params.put("pageSize", 200);
        OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.1:8914/imp/materialTest/getStoreList.do", GsonUtils.toJson(params),
                new RequestCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        // The list is read only when GsonUtils.isSuccess accepts the response;
                        // otherwise nothing on screen changes.
                        if (GsonUtils.isSuccess(result)) {
                            testData = (List<MaterialTestModel>) GsonUtils.getListFromResult(result, new TypeToken<List<MaterialTestModel>>() {
                            }.getType());
                            if (testData.size() > 0) {

                                // The first stock entry is preselected using the same field
                                // filling as a picker choice in mode 2.
                                MaterialTestModel m = testData.get(0);
                                id = m.getId();
                                inStoreFlowNo = m.getInStoreFlowNo();
                                inStroreTime = m.getInStroreTime();
                                testUnit = m.getTestCompany();
                                testTime = m.getTestTime();

                                nameTv.setText(m.getName());
                                specificationsTv.setText(m.getSpecifications());
                                productEt.setText(m.getManufacturer());
                                numEt.setText(m.getLicense());
                                // commit parses this text back with DatetimeUtil.string2Date, so
                                // the format written here must be one that method reads.
                                timeTv.setText(DatetimeUtil.toDefaultDateString(m.getManufactureDate()));
                                batchEt.setText(m.getBatchNo());
                                inStoreEt.setText(m.getNumber() + "");
                                restNumTv.setText(m.getRestNum() + "");

                                // If the caller already holds a record for this id, its out
                                // quantity is subtracted: restNum 100 with 30 already taken shows
                                // 70. commit uses that shown value as the upper bound.
                                for (MaterialModel model : historyList) {
                                    if (model.getMaterialId() == id) {
                                        restNumTv.setText((m.getRestNum() - model.getOutNumber()) + "");
                                        break;
                                    }
                                }
                                inStoreFlowNoTv.setText(m.getInStoreFlowNo() + "");
                                inputTimeTv.setText(DatetimeUtil.toDateStringYMD(m.getInStroreTime()));
                                testUnitTv.setText(m.getTestCompany());
                                testTimeTv.setText(DatetimeUtil.toDateStringYMD(m.getTestTime()));
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(AddMaterialActivity.this, getString(R.string.network_fail));
                    }
                });
    }

    @OnClick({R.id.nameTvBtn, R.id.timeTvBtn, R.id.commitBtn})
    public void onViewClicked(View view) {
        // Dispatches on the id of the view passed in by the listeners attached in the binder.
        switch (view.getId()) {
            case R.id.nameTvBtn:
                showPickerView();
                break;
            case R.id.timeTvBtn:
                dateSelector();
                break;

            case R.id.commitBtn:
                commit();
                break;
        }
    }

    private void commit() {
        String name = nameTv.getText().toString();
        String specifications = specificationsTv.getText().toString();
        String productName = productEt.getText().toString();
        String license = numEt.getText().toString();
        String timeStr = timeTv.getText().toString();
        String batchNo = batchEt.getText().toString();
        String inStoreStr = inStoreEt.getText().toString();
        String restNumStr = restNumTv.getText().toString();
        String outStoreStr = outStoreEt.getText().toString();

        int inStoreNum;
        int restNum;
        int outStoreNum;
        try {
            // Blank quantity text counts as 0. Any text Integer.parseInt rejects shows a toast and
            // stops before any validation.
            inStoreNum = inStoreStr.isEmpty() ? 0 : Integer.parseInt(inStoreStr);//入库数量
            restNum = restNumStr.isEmpty() ? 0 : Integer.parseInt(restNumStr);
            outStoreNum = outStoreStr.isEmpty() ? 0 : Integer.parseInt(outStoreStr);//出库数量
        } catch (Exception e) {
            ToastUtils.showToast(this, "请正确填写数量");
            return;
        }

        // Inbound entries need every descriptive field filled and a nonzero in-store count.
        if (type == 1) {//入库
            if (name.isEmpty() || specifications.isEmpty() || productName.isEmpty() || license.isEmpty() || timeStr.isEmpty() ||
                    batchNo.isEmpty() || inStoreNum == 0) {
                ToastUtils.showToast(this, "请正确填写产品信息");
                return;
            }
        } else if (type == 2) {//出库

            // The out count must be nonzero and must not exceed the shown remaining quantity. With
            // remaining 70, an entry of 80 gives 80 - 70 = 10 > 0 and is rejected, while 70 gives
            // 0 and passes.
            if (outStoreNum == 0 || (outStoreNum - restNum) > 0) {
                ToastUtils.showToast(this, "请正确填写出库数量");
                return;
            }

            // Only one outbound record per material id is allowed among the caller's records.
            for (MaterialModel m : historyList) {
                if (m.getMaterialId() == id) {
                    ToastUtils.showToast(this, "该规格产品已添加");
                    return;
                }
            }
        }

        MaterialModel m = new MaterialModel();

        // The inbound details are attached only when a stock entry with a nonzero flow number was
        // chosen. In the shown code, that happens only in mode 2.
        if (inStoreFlowNo != 0) {//入库流水号
            m.setInStoreFlowNo(inStoreFlowNo);
            m.setInStroreTime(inStroreTime);
            m.setTestCompany(testUnit);
            m.setTestTime(testTime);
        }

        // The same selected id is stored in both materialInfoId and materialId.
        m.setMaterialInfoId(id);
        m.setMaterialId(id);
        m.setName(name);
        m.setSpecifications(specifications);
        m.setManufacturer(productName);
        m.setLicense(license);
        m.setManufactureDate(DatetimeUtil.string2Date(timeStr));
        m.setBatchNo(batchNo);
        m.setNumber(inStoreNum);
        m.setRestNum(restNum);
        m.setOutNumber(outStoreNum);

        // The built record goes back to the caller as the data extra with RESULT_OK, and the
        // screen closes.
        Intent intent = new Intent();
        intent.putExtra("data", m);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 产品选择器
     */
    private void showPickerView() {
        // options1 is the index in the list given to setPicker below, so it indexes list in mode 1
        // and testData in mode 2.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // In mode 1 only the id, name and specification change; the other fields keep what
                // the user typed.
                if (type == 1) {
                    if (list.size() > 0) {
                        id = list.get(options1).getId();
                        nameTv.setText(list.get(options1).getName());
                        specificationsTv.setText(list.get(options1).getSpecifications());
                    }
                } else if (type == 2) {
                    if (testData.size() > 0) {
                        MaterialTestModel m = testData.get(options1);

                        id = m.getId();
                        inStoreFlowNo = m.getInStoreFlowNo();
                        inStroreTime = m.getInStroreTime();
                        testUnit = m.getTestCompany();
                        testTime = m.getTestTime();

                        nameTv.setText(m.getName());
                        specificationsTv.setText(m.getSpecifications());
                        productEt.setText(m.getManufacturer());
                        numEt.setText(m.getLicense());
                        timeTv.setText(DatetimeUtil.toDefaultDateString(m.getManufactureDate()));
                        batchEt.setText(m.getBatchNo());
                        inStoreEt.setText(m.getNumber() + "");
                        restNumTv.setText(m.getRestNum() + "");

                        // As in the fetch callback, an earlier record for the same id lowers the
                        // shown remaining quantity.
                        for (MaterialModel model : historyList) {
                            if (model.getMaterialId() == id) {
                                restNumTv.setText((m.getRestNum() - model.getOutNumber()) + "");
                                break;
                            }
                        }

                        inStoreFlowNoTv.setText(m.getInStoreFlowNo() + "");
                        inputTimeTv.setText(DatetimeUtil.toDateStringYMD(m.getInStroreTime()));
                        testUnitTv.setText(m.getTestCompany());
                        testTimeTv.setText(DatetimeUtil.toDateStringYMD(m.getTestTime()));
                    }
                }
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(15)
                .build();
        // The same type test decides which list is shown, so the index passed back always matches
        // the list read in the callback. Any mode other than 1 shows testData.
        pvOptions.setPicker(type == 1 ? list : testData);
        pvOptions.show();
    }


    /**
     * 日期选择
     */
    private void dateSelector() {
        // The keyboard is hidden first so it does not cover the picker.
        hideKeyBoard();
        // 时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted with toDefaultDateString into timeTv, the text
                // commit later parses with string2Date.
                timeTv.setText(DatetimeUtil.toDefaultDateString(date));
            }
        }).setType(TimePickerView.Type.ALL)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pvTime.show();
    }
}
