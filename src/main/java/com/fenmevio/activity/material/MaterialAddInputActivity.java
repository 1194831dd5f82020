/*
 * Lets the user create or edit a material in-store record, which holds a list of material entries,
 * the receiver and receiving organization, and up to nine photos. initData reads the intent
 * extras, and initView then fills the fields from an existing record and decides whether it may
 * still be edited. Submitting takes two chained requests. First the record is posted as JSON to an
 * insert or update endpoint. A JSON reply supplies the id that becomes the parent of the local
 * photos uploaded next. New entries and photos arrive through onActivityResult, and a path-prefix
 * check separates local photos from ones already on the server.
 */
package com.fenmevio.activity.material;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.fenmevio.R;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.adapter.material.MaterialAddAdapter;
import com.fenmevio.adapter.material.MaterrialPicGridViewAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.material.HasMaterial;
import com.fenmevio.module.material.MaterialInStoreModel;
import com.fenmevio.module.material.MaterialModel;
import com.fenmevio.module.material.UploadFileModel;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialAddInputActivity extends BaseActivity implements MaterrialPicGridViewAdapter.OnPicDelListener {


    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.picGridView)
    MyGridView picGridView;
    @Bind(R.id.titleMsg)

    TextView titleMsg;
    @Bind(R.id.receiverEt)
    EditText receiverEt;
    @Bind(R.id.receiverUnit)
    EditText receiverUnitEt;
    @Bind(R.id.addBtn)
    ImageView addBtn;
    @Bind(R.id.commitBtn)
    Button commitBtn;
    /**
     * Falls back to 0 when the intent has no orgId, and commit refuses to submit while it is 0.
     */
    private int orgId;
    private MaterialAddAdapter inputAdapter;
    private MaterrialPicGridViewAdapter picAdapter;
    /**
     * Shared with inputAdapter; initView may replace it with the record's list before the adapter
     * is built, so later additions must go into this same object.
     */
    private List<MaterialModel> list = new ArrayList<>();
    /**
     * Shared with picAdapter; in the grid, the position equal to its size is the add-photo cell.
     */
    private List<UploadFileModel> fileList = new ArrayList<>();
    private WaitDialog dialog;
    /**
     * Starts true and turns false in initView only when an existing record's quantities show that
     * part of it has been used.
     */
    private boolean isEdit = true;
    private MaterialInStoreModel model;
    /**
     * 0 means no record yet, which selects the insert endpoint; after a successful first post it
     * holds the server's id, so a retried commit goes to update.
     */
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_input_add);
        // Binding must come first because initData writes into the bound EditTexts, and initData
        // must precede initView because initView reads model.
        ButterKnife.bind(this);
        initData();
        initTitleBar();
        initView();

    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("产品入库");
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String orgName = intent.getStringExtra("orgName");
        orgId = intent.getIntExtra("orgId", 0);
        receiverUnitEt.setText(orgName);
        // The default receiver is the stored user name; initView overwrites it with the record's
        // receiver when editing.
        receiverEt.setText(PreferencesUtils.getString(this, "usernameStr"));

        if (intent.hasExtra("data")) {
            model = (MaterialInStoreModel) intent.getSerializableExtra("data");
        }
    }

    @Override
    protected void initView() {
        dialog = new WaitDialog(this, R.style.waitDialog);
        if (model != null) {
            id = model.getId();
            receiverEt.setText(model.getReceiver());
            receiverUnitEt.setText(model.getReceiveOrg());
            list = model.getMaterialList();
            fileList = model.getPhotoList();
            addBtn.setVisibility(View.GONE);
            // Totals getNumber and getRestNum over all entries; for example, entries with numbers
            // 5 and 3 and rest 5 and 1 give 8 against 6, so the record becomes read-only.
            int num = 0;
            int restNum = 0;
            for (int i = 0; i < model.getMaterialList().size(); i++) {
                num += model.getMaterialList().get(i).getNumber();
                restNum += model.getMaterialList().get(i).getRestNum();
            }
            if (num != restNum) {
                isEdit = false;
            }
        }
        // The permission object is read from preferences; its isMaterialInStoreInsert flag gates
        // the add button below.
        HasMaterial hasMaterial = (HasMaterial) PreferencesUtils.getObject(this, "hasMaterial");

        // Both receiver fields only display their prefilled values and cannot take focus for
        // typing.
        receiverEt.setFocusable(false);
        receiverUnitEt.setFocusable(false);
        commitBtn.setVisibility(View.VISIBLE);
        // The add button stays visible only for an editable record and when the stored permission
        // allows in-store inserts.
        if (!isEdit || !hasMaterial.isMaterialInStoreInsert()) {
            addBtn.setVisibility(View.GONE);
        }

        // Built after the possible reassignment of list, so the adapter wraps the record's own
        // entries.
        inputAdapter = new MaterialAddAdapter(this, list, 1, isEdit);
        listView.setAdapter(inputAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the entry with type 3 via startActivity rather than for a result, so
                // nothing comes back to replace the entry.
                Intent intent = new Intent(MaterialAddInputActivity.this, AddMaterialActivity.class);
                intent.putExtra("data", (Serializable) list.get(position));
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
//图片
        picAdapter = new MaterrialPicGridViewAdapter(this, fileList, true);
        // The adapter reports photo deletions back through onDelListener, which this activity
        // implements.
        picGridView.setAdapter(picAdapter);
        picAdapter.setOnPicDelListener(this);
        titleMsg.setText("产品列表");
    }

    @OnClick({R.id.addBtn, R.id.commitBtn})
    public void onViewClicked(View view) {
        // addBtn asks AddMaterialActivity for a new entry under request code 98, and
        // onActivityResult appends it to list.
        switch (view.getId()) {
            case R.id.addBtn:
                Intent intent = new Intent(this, AddMaterialActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 98);
                break;
            case R.id.commitBtn:
                commit();
                break;
        }

    }

    private void commit() {
        // Checks run in order: at least one entry, both receiver fields filled, then a known
        // organization; each failure shows a toast and sends nothing.
        if (list.size() == 0) {
            ToastUtils.showToast(this, "请添加入库产品信息");
        } else {
            String receiver = receiverEt.getText().toString();
            String receiverUnit = receiverUnitEt.getText().toString();
            if (receiver.isEmpty() || receiverUnit.isEmpty()) {
                ToastUtils.showToast(this, "请输入必填项");
            } else {
                if (orgId == 0) {
                    ToastUtils.showToast(this, "缺少组织机构");
                } else {
                    //执行提交

                    dialog.setWaitText("正在加载");
                    dialog.show();
                    // This local model shadows the field and holds only what is sent.
                    MaterialInStoreModel model = new MaterialInStoreModel();
                    // An id is set only for an existing record, so an insert body carries none.
                    if (id != 0) {
                        model.setId(id);
                    }
                    model.setMaterialList(list);
                    model.setOrgId(orgId);
                    model.setReceiver(receiver);
                    model.setReceiveOrg(receiverUnit);
                    String s = "";
                    if (id == 0) {
                        s = "http://203.0.113.10:8914/imp/materialInStore/appInsert.do";
                    } else {
                        s = "http://203.0.113.10:8914/imp/materialInStore/appUpdate.do";
                    }

                    OkHttpUtils.getInstance().okHttpPostJson(s, GsonUtils.toJson(model), new RequestCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            dialog.dismiss();
                            // The reply must be JSON; its parsed id is kept in id so the photo
                            // upload links to that record. The dialog is dismissed first because
                            // commitPic shows it again.
                            if (GsonUtils.isJson(result)) {
                                MaterialInStoreModel temp = GsonUtils.getObjFromResult(result, MaterialInStoreModel.class);
                                id = temp.getId();
                                commitPic();
                            } else {
                                ToastUtils.showToast(MaterialAddInputActivity.this, "提交失败");
                            }
                        }

                        @Override
                        public void onFail() {
                            dialog.dismiss();
                            ToastUtils.showToast(MaterialAddInputActivity.this, getString(R.string.network_fail));
                        }
                    });
                }

            }
        }

    }

    @OnItemClick(R.id.picGridView)
    public void onItemClick(int position) {
        // A position equal to fileList.size() is the cell after the last photo, so it opens the
        // photo picker, whose picked paths onActivityResult reads under request code 4.
        if (position == fileList.size()) {
            Utils.selectPhoto(this);
        } else {
            // The viewer gets every photo: local paths go in as they are, and server-held ones
            // become a URL built from the vertical path and temp file name.
            ArrayList<String> list = new ArrayList<>();
            for (UploadFileModel model : fileList) {
                // A path counts as local when its first ten characters appear in the storage
                // directory path.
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
        if (requestCode == 4) {
            if (resultCode == RESULT_OK && data != null) {
                // Get the result list of select image paths
                List<String> pathList = data.getStringArrayListExtra("result");
                for (String path : pathList) {
                    // Caps the grid at nine photos; with 7 already present and 5 picked, only the
                    // first 2 are added.
                    if (fileList.size() >= 9) {
                        break;
                    }
                    UploadFileModel model = new UploadFileModel();
                    model.setPath(path);
                    fileList.add(model);
                }
                picAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 98) {
            if (resultCode == RESULT_OK && data != null) {
                MaterialModel model = (MaterialModel) data.getSerializableExtra("data");
                // Appends to the list shared with inputAdapter, so the refresh shows the new
                // entry.
                list.add(model);
                inputAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onDelListener(int position) {

        // A local photo is dropped at once, while a server-held one stays until deletePic gets a
        // confirmation.
        String path = fileList.get(position).getPath();
        if (Utils.getStorageDirectory().contains(path.substring(0, 10))) {
            fileList.remove(position);
            picAdapter.notifyDataSetChanged();
        } else {
            deletePic(position);
        }
    }

    private void commitPic() {
        Map<String, String> params = new HashMap<>();

        if (id != 0) {
            // Links the uploaded files to the record id returned by the insert or update reply.
            params.put("parentId", id + "");
        }
        params.put("fileType", "0");
        List<String> uploadFiles = new ArrayList<>();
        //排除已经提交上传的图片
        for (UploadFileModel m : fileList) {
            // Only local photos are sent, since server-held ones are already stored; with none,
            // the request still goes out with an empty file list.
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
                    ToastUtils.showToast(MaterialAddInputActivity.this, "提交成功");
                    // The caller gets RESULT_OK, and the screen closes only after both requests
                    // succeed.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showToast(MaterialAddInputActivity.this, "提交失败");
                }
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(MaterialAddInputActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void deletePic(final int position) {
        List<Integer> delList = new ArrayList<>();
        final UploadFileModel delFile = fileList.get(position);
        // The body is a JSON array holding the one server file id.
        delList.add(delFile.getId());
        OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/uploadFile/deleteByIds.do", GsonUtils.toJson(delList), new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The reply text is read as a boolean, so only "true" in any letter case counts as
                // deleted.
                if (Boolean.parseBoolean(result)) {
                    ToastUtils.showToast(MaterialAddInputActivity.this, "删除成功");
                    // Removal is by object, not by index, so it still hits the right photo if the
                    // list shifted while the request was pending.
                    fileList.remove(delFile);
                    picAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(MaterialAddInputActivity.this, "删除失败");
                }


            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MaterialAddInputActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void goBack() {
        // Returns RESULT_OK even when nothing was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key calls goBack; the super call still runs afterwards
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {  //判断是哪个按钮   并且第一次按下
            goBack();
        }

        return super.onKeyDown(keyCode, event);
    }
}
