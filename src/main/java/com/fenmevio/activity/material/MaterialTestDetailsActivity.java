/*
 * Shows one material test record passed in the Intent. A user with the update permission can
 * change the test company and the test time and manage the record's photos before submitting.
 * onCreate binds the views, then initData reads the MaterialTestModel and initView fills the
 * fields, wires the photo grid and applies the permission. Submitting runs two requests in
 * sequence: commit posts the edited fields as JSON, and only if the reply is JSON does commitPic
 * upload the photos that are local files, after which the screen closes with RESULT_OK. fileList
 * is read or changed by onItemClick, onActivityResult, onDelListener and commitPic.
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
import butterknife.OnItemClick;

import com.bigkoo.pickerview.TimePickerView;
import com.fenmevio.R;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.adapter.material.MaterrialPicGridViewAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.material.HasMaterial;
import com.fenmevio.module.material.MaterialTestModel;
import com.fenmevio.module.material.UploadFileModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialTestDetailsActivity extends BaseActivity implements MaterrialPicGridViewAdapter.OnPicDelListener {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.nameTv)
    TextView nameTv;
    @Bind(R.id.specificationsTv)
    TextView specificationsTv;
    @Bind(R.id.productTv)
    TextView productTv;
    @Bind(R.id.numTv)
    TextView numTv;
    @Bind(R.id.timeTv)
    TextView timeTv;
    @Bind(R.id.batchTv)
    TextView batchTv;
    @Bind(R.id.inStoreTv)
    TextView inStoreTv;
    @Bind(R.id.testUnitEt)
    EditText testUnitEt;
    @Bind(R.id.testTime)
    TextView testTime;
    @Bind(R.id.picGridView)
    MyGridView picGridView;
    @Bind(R.id.commitBtn)
    Button commitBtn;
    @Bind(R.id.timeTvBtn)
    LinearLayout timeTvBtn;
    private MaterialTestModel model;
    /**
     * initView replaces this empty list with the model's photo list. Local photos and server
     * photos sit together in it and are told apart by their path prefix.
     */
    private List<UploadFileModel> fileList = new ArrayList<>();
    private MaterrialPicGridViewAdapter adapter;
    private WaitDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_test_details);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("外委试验");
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
        model = (MaterialTestModel) getIntent().getSerializableExtra("data");
        initView();
    }

    @Override
    protected void initView() {
        dialog = new WaitDialog(this, R.style.waitDialog);

        nameTv.setText(model.getName());
        specificationsTv.setText(model.getSpecifications());
        productTv.setText(model.getManufacturer());
        numTv.setText(model.getLicense());
        timeTv.setText(DatetimeUtil.toDateStringYMD(model.getManufactureDate()));
        batchTv.setText(model.getBatchNo());
        inStoreTv.setText(model.getNumber() + "");

        testUnitEt.setText(model.getTestCompany());
        testTime.setText(DatetimeUtil.toDefaultDateString(model.getTestTime()));

        // The adapter receives this list. Later additions and removals act on fileList and then
        // call notifyDataSetChanged so the grid redraws.
        fileList = model.getPhotoList();
        adapter = new MaterrialPicGridViewAdapter(this, fileList,true);
        picGridView.setAdapter(adapter);
        adapter.setOnPicDelListener(this);

        //权限判断
        //外委试验编辑权限
        HasMaterial hasMaterial = (HasMaterial) PreferencesUtils.getObject(this, "hasMaterial");
        // Without the update permission, the time row stops taking clicks, the company field
        // cannot take focus and the submit button is hidden, while photo taps still work. This
        // runs after ButterKnife set the click listener, which matters because setOnClickListener
        // makes a view clickable again.
        if (!hasMaterial.isMaterialTestUpdate()) {
            timeTvBtn.setClickable(false);
            testUnitEt.setFocusable(false);
            commitBtn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.timeTvBtn, R.id.commitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeTvBtn:
                dateSelector();
                break;
            case R.id.commitBtn:
                commit();
                break;
        }
    }

    private void commit() {
        String testUnit = testUnitEt.getText().toString();
        String testTimeStr = testTime.getText().toString();

        // Only emptiness is checked. The time is sent as the displayed string, in the format that
        // initView or dateSelector wrote.
        if (testUnit.isEmpty() || testTimeStr.isEmpty()) {
            ToastUtils.showToast(this, "请完整填写试验单");
            return;
        }
        dialog.setWaitText("正在加载");
        dialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", model.getId());
        params.put("testCompany", testUnit);
        params.put("testTime", testTimeStr);
        OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/materialTest/update.do", GsonUtils.toJson(params), new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed here and commitPic shows it again for the upload. Any
                // JSON reply counts as success, because its content is not inspected.
                dialog.dismiss();
                if (GsonUtils.isJson(result)) {
                    commitPic();
                } else {
                    ToastUtils.showToast(MaterialTestDetailsActivity.this, "提交失败");
                }
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(MaterialTestDetailsActivity.this, getString(R.string.network_fail));
            }
        });

    }

    /**
     * 日期选择
     */
    private void dateSelector() {
        // The keyboard is hidden first so it does not cover the picker when the company field had
        // focus.
        hideKeyBoard();
        // Only a confirmed selection writes testTime, so cancelling keeps the previous text;
        // Type.ALL lets the picker choose both date and time.
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                testTime.setText(DatetimeUtil.toDefaultDateString(date));
            }
        }).setType(TimePickerView.Type.ALL)
                .setSubmitText("确定")
                .setCancelText("取消").build();

        pickerView.show();

    }

    @OnItemClick(R.id.picGridView)
    public void onItemClick(int pos) {
        // Positions 0 to size-1 are photos, and the cell one past the last photo opens photo
        // selection. Example: with 3 photos, pos 3 starts selection and pos 0 to 2 open the
        // viewer.
        if (pos == fileList.size()) {
            Utils.selectPhoto(this);
        } else {
            ArrayList<String> list = new ArrayList<>();
            // The viewer receives every photo, not only the tapped one; the loop variable model
            // shadows the model field.
            for (UploadFileModel model : fileList) {
                // A path whose first ten characters occur in the storage directory string is
                // treated as a local file and passed as it is. Otherwise a server URL is built
                // from getVirticalPath and getTempFileName.
                if (Utils.getStorageDirectory().contains(model.getPath().substring(0, 10))) {
                    list.add(model.getPath());
                } else {
                    list.add("http://203.0.113.10:8914/imp/" + model.getVirticalPath() + model.getTempFileName());
                }
            }
            Intent intent = new Intent(this, ImageViewActivity.class);
            intent.putStringArrayListExtra("IMG_URL", list);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 with RESULT_OK and non-null data is handled, and the chosen paths
        // come from the result extra.
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
            List<String> result = data.getStringArrayListExtra("result");
            for (String str : result) {
                // Caps the list at nine photos in total, counting those already present. Example:
                // with 7 photos and 4 picked, the first 2 are added and the other 2 are dropped.
                if (fileList.size() >= 9) {
                    break;
                }
                // New entries carry only a local path, so commitPic uploads them and onDelListener
                // removes them without a request.
                UploadFileModel model = new UploadFileModel();
                model.setPath(str);
                fileList.add(model);

            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDelListener(int pos) {
        // Uses the same ten-character prefix test. Local photos are removed at once with no
        // permission check, while server photos need the update permission and a delete request.
        String path = fileList.get(pos).getPath();
        if (Utils.getStorageDirectory().contains(path.substring(0, 10))) {
            fileList.remove(pos);
            adapter.notifyDataSetChanged();
        } else {
            HasMaterial hasMaterial = (HasMaterial) PreferencesUtils.getObject(this, "hasMaterial");
            if (!hasMaterial.isMaterialTestUpdate()) {
                // Without the permission the server photo stays, and no message is shown.
                return;
            }
            deletePic(pos);
        }
    }

    /**
     * 图片上传
     */
    private void commitPic() {
        Map<String, String> params = new HashMap<>();
        // parentId ties the uploaded files to this record; the id is sent as text because these
        // form params are strings.
        params.put("parentId", model.getId() + "");
        params.put("fileType", "1");
        List<String> uploadFiles = new ArrayList<>();
        // Only local files are uploaded and server photos are skipped. The request is still sent
        // when no photo is local.
        for (UploadFileModel m : fileList) {
            if (Utils.getStorageDirectory().contains(m.getPath().substring(0, 10))) {
                uploadFiles.add(m.getPath());
            }
        }
        dialog.setWaitText("正在加载");
        dialog.show();
        OkHttpUtils.getInstance().okHttpPostAndFile("http://203.0.113.10:8914/imp/uploadFile/uploadFiles.do", params, uploadFiles, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                if (GsonUtils.isJson(result)) {
                    ToastUtils.showToast(MaterialTestDetailsActivity.this, "提交成功");
                    MaterialTestDetailsActivity.this.setResult(RESULT_OK);
                    MaterialTestDetailsActivity.this.finish();
                } else {
                    ToastUtils.showToast(MaterialTestDetailsActivity.this, "提交失败");
                }
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(MaterialTestDetailsActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * 删除图片
     */
    private void deletePic(final int pos) {
        // The delete request takes a JSON array of ids, which here holds the single id of the
        // photo at pos.
        List<Integer> delList = new ArrayList<>();
        final UploadFileModel delFile = fileList.get(pos);
        delList.add(delFile.getId());
        OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/uploadFile/deleteByIds.do", GsonUtils.toJson(delList), new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // Success means the reply parses as the boolean true, ignoring case; any other
                // text, JSON included, counts as failure.
                if (Boolean.parseBoolean(result)) {
                    ToastUtils.showToast(MaterialTestDetailsActivity.this, "删除成功");
                    // Removes by object rather than by index, so the right entry goes even if the
                    // list changed while the request was out.
                    fileList.remove(delFile);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(MaterialTestDetailsActivity.this, "删除失败");
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MaterialTestDetailsActivity.this, getString(R.string.network_fail));
            }
        });
    }
}
