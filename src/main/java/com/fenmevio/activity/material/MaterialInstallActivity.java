/*
 * Shows one outgoing material part's details and, when the server marks the record editable, lets
 * the user link it to a four-level ledger entry. initData reads the "materialId" extra, and
 * getInstallData fetches the record; its success callback parses the reply into model and calls
 * initView. initView fills the product, in-store, test and out-store sections. In the editable
 * case it also stores the organization id, and getLedger fetches the flat ledger list into
 * treeList. The four set...Spinner methods filter that list by parent id, each selection filling
 * the next level, and only the fourth level writes orgId. commit posts orgId with the part id and
 * reloads through getInstallData when the reply contains "true".
 */
package com.fenmevio.activity.material;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.adapter.material.MaterrialPicGridViewAdapter;
import com.fenmevio.adapter.material.SpinnerMaterialLederAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.OrganizationModel;
import com.fenmevio.module.material.HasMaterial;
import com.fenmevio.module.material.MaterialInStoreModel;
import com.fenmevio.module.material.MaterialInstallModel;
import com.fenmevio.module.material.MaterialLedgerModel;
import com.fenmevio.module.material.MaterialModel;
import com.fenmevio.module.material.MaterialOutStoreModel;
import com.fenmevio.module.material.UploadFileModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BaseActivity supplies the isImmersive flag and the initTitleBar, initData and initView hooks.
 * onCreate calls the first two, while initView runs only from the detail request's success
 * callback.
 */
public class MaterialInstallActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before it. They are
     * package-visible because the binder assigns them directly.
     */
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.sp_org)
    TextView mSpinnerOrg;
    @Bind(R.id.sp_first)
    Spinner spFirst;
    @Bind(R.id.sp_second)
    Spinner spSecond;
    @Bind(R.id.sp_third)
    Spinner spThird;
    @Bind(R.id.sp_fourth)
    Spinner spFourth;
    @Bind(R.id.org)
    LinearLayout org;
    @Bind(R.id.orgMsgName)
    TextView orgMsgName;
    @Bind(R.id.orgMsgFirst)
    TextView orgMsgFirst;
    @Bind(R.id.orgMsgSecond)
    TextView orgMsgSecond;
    @Bind(R.id.orgMsgThird)
    TextView orgMsgThird;
    @Bind(R.id.orgMsgFourth)
    TextView orgMsgFourth;
    @Bind(R.id.orgMsg)
    LinearLayout orgMsg;
    @Bind(R.id.productUnit)
    TextView productUnit;
    @Bind(R.id.productNum)
    TextView productNum;
    @Bind(R.id.productName)
    TextView productName;
    @Bind(R.id.productSpecifications)
    TextView productSpecifications;
    @Bind(R.id.productTime)
    TextView productTime;
    @Bind(R.id.productBatch)
    TextView productBatch;
    @Bind(R.id.product)
    LinearLayout product;
    @Bind(R.id.inputMsgBatch)
    TextView inputMsgBatch;
    @Bind(R.id.inputMsgSpecifications)
    TextView inputMsgSpecifications;
    @Bind(R.id.inputMsgNum)
    TextView inputMsgNum;
    @Bind(R.id.inputMsgUnit)
    TextView inputMsgUnit;
    @Bind(R.id.inputMsgPerson)
    TextView inputMsgPerson;
    @Bind(R.id.inputMsgTime)
    TextView inputMsgTime;
    @Bind(R.id.inputMsgGv)
    MyGridView inputMsgGv;
    @Bind(R.id.inputMsgPicLin)
    LinearLayout inputMsgPicLin;
    @Bind(R.id.inputMsg)
    LinearLayout inputMsg;
    @Bind(R.id.testMsgUnit)
    TextView testMsgUnit;
    @Bind(R.id.testMsgTime)
    TextView testMsgTime;
    @Bind(R.id.testMsgGv)
    MyGridView testMsgGv;
    @Bind(R.id.testMsgPicLin)
    LinearLayout testMsgPicLin;
    @Bind(R.id.testMsg)
    LinearLayout testMsg;
    @Bind(R.id.outMsgUnit)
    TextView outMsgUnit;
    @Bind(R.id.outMsgApplyPerson)
    TextView outMsgApplyPerson;
    @Bind(R.id.outMsgOutNum)
    TextView outMsgOutNum;
    @Bind(R.id.outMsgOutName)
    TextView outMsgOutName;
    @Bind(R.id.outMsgTime)
    TextView outMsgTime;
    @Bind(R.id.outMsg)
    LinearLayout outMsg;
    @Bind(R.id.commitBtn)
    Button commitBtn;
    /**
     * One dialog is shared by the load and commit requests. Each request shows it, and both of its
     * callbacks dismiss it.
     */
    private WaitDialog dialog;

    /**
     * This is null until the first detail reply is parsed. initView and commit both read it, so
     * they depend on a successful load having happened first.
     */
    private MaterialInstallModel model;
    /**
     * This comes from the launching Intent and is sent as "id" on every detail request, including
     * the reload after a commit.
     */
    private String materialId;
    private List<ConstructionModule> mDeptList;
    /**
     * Holds the organization id from the loaded record. getLedger sends it as "orgId".
     */
    private int mDeptId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_install);
        // Binding has to follow setContentView so the views can be found. initData then already
        // uses the two bound grid views.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));

        mTitleBar.setTitle("台账关联");
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        //设置左边点击事件
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow only closes the screen; any spinner choice that was not committed
                // is lost.
                finish();
            }
        });
        //设置标题的颜色
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        dialog = new WaitDialog(this, R.style.waitDialog);
        testMsgGv.setFocusable(false);
        inputMsgGv.setFocusable(false);
        materialId=getIntent().getStringExtra("materialId");
        getInstallData();
    }

    private void getInstallData() {
        dialog.setWaitText("正在加载");
        dialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("userId", PreferencesUtils.getInt(this, "userId") + "");
        params.put("id", materialId);
        // The user id and material id are posted to the detail endpoint. On success the callback
        // replaces model and redraws the screen; on failure it only shows a network toast.
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.1:8914/imp/materialOutStoreParts/showDetailMaterialListInfoApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                model = GsonUtils.fromJson(result, MaterialInstallModel.class);
                // initView is called only from here, so every redraw, including the one after a
                // commit, starts from a freshly parsed record.
                initView();
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(MaterialInstallActivity.this, getString(R.string.network_fail));
            }
        });
    }

    @Override
    protected void initView() {
        OrganizationModel organizationModel = model.getOrganizationModel();
        // Editable records show the spinner block (org) and hide the read-only text block
        // (orgMsg). Records that are not editable get the reverse and never show the commit
        // button.
        if (model.isEditable()) {
            // The commit button needs both an editable record and a stored permission object with
            // the install-update flag set. If the stored object is missing, the button is hidden.
            HasMaterial hasMaterial = (HasMaterial) PreferencesUtils.getObject(this, "hasMaterial");
            if(hasMaterial!=null){
                if (hasMaterial.isMaterialInstallUpdate()) {
                    commitBtn.setVisibility(View.VISIBLE);
                } else {
                    commitBtn.setVisibility(View.GONE);
                }
            }else {
                commitBtn.setVisibility(View.GONE);
            }
            org.setVisibility(View.VISIBLE);
            orgMsg.setVisibility(View.GONE);
            if (organizationModel != null) {
                mSpinnerOrg.setText(organizationModel.getKeyword());
                // Ledger loading starts only when the record carries an organization. Without one,
                // the spinners stay empty and orgId stays 0.
                mDeptId = organizationModel.getOrgid();
                getLedger();
            }
        } else {
            commitBtn.setVisibility(View.GONE);
            org.setVisibility(View.GONE);
            orgMsg.setVisibility(View.VISIBLE);
            if (organizationModel != null) {
                orgMsgName.setText(organizationModel.getKeyword());
            }
            // This read-only path shows the stored ledger chain level by level. A list of three
            // entries fills the first three text views and leaves the fourth unchanged, and a list
            // of five is cut off after four.
            List<MaterialLedgerModel> ledgerModels = model.getMaterialStandingModel();
            TextView[] levels = {orgMsgFirst, orgMsgSecond, orgMsgThird, orgMsgFourth};
            for (int i = 0; i < ledgerModels.size() && i < levels.length; i++) {
                levels[i].setText(ledgerModels.get(i).getProjectName());
            }

        }

        // The material and in-store objects are read with no null check. The organization and
        // out-store objects, by contrast, are checked.
        MaterialModel materialModel = model.getMaterialModel();
        productUnit.setText(materialModel.getManufacturer());
        productNum.setText(materialModel.getLicense());
        productName.setText(materialModel.getName());
        productSpecifications.setText(materialModel.getSpecifications());
        productTime.setText(DatetimeUtil.toDateStringYMD(materialModel.getManufactureDate()));
        productBatch.setText(materialModel.getBatchNo());

        MaterialInStoreModel materialInStoreModel = model.getMaterialInStoreModel();
        inputMsgBatch.setText(materialInStoreModel.getInStoreFlowNo() + "");
        // The specification and count shown in the in-store section come from the material object,
        // not from the in-store object.
        inputMsgSpecifications.setText(materialModel.getSpecifications());
        inputMsgNum.setText(materialModel.getNumber() + "");
        inputMsgUnit.setText(materialInStoreModel.getReceiveOrg());
        inputMsgPerson.setText(materialInStoreModel.getReceiver());
        inputMsgTime.setText(DatetimeUtil.toDefaultDateString(materialInStoreModel.getInStroreTime()));
        final List<UploadFileModel> photoList = materialInStoreModel.getPhotoList();
        // An empty photo list hides the whole picture row instead of showing an empty grid.
        if (photoList.size() > 0) {
            inputMsgPicLin.setVisibility(View.VISIBLE);
            MaterrialPicGridViewAdapter adapter = new MaterrialPicGridViewAdapter(this, photoList,false);
            inputMsgGv.setAdapter(adapter);
            // A tap on any photo opens the viewer with the full list. The tapped position i is not
            // passed on, so the viewer gets no start index from here.
            inputMsgGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ArrayList<String> list = new ArrayList<String>();
                    for (UploadFileModel model : photoList) {
                        // Each image URL is the server base, then the file's virtual path, then
                        // its temp file name, joined with no separator added between the last two.
                        list.add("http://203.0.113.1:8914/imp/" + model.getVirticalPath() + model.getTempFileName());
                    }
                    Intent intent = new Intent(MaterialInstallActivity.this, ImageViewActivity.class);
                    intent.putStringArrayListExtra("IMG_URL", list);
                    startActivity(intent);
                }
            });

        } else {
            inputMsgPicLin.setVisibility(View.GONE);
        }

        testMsgUnit.setText(materialModel.getTestCompany());
        testMsgTime.setText(DatetimeUtil.toDateStringYMD(materialModel.getTestTime()));
        // Test photos are read from model itself rather than from the material object. They follow
        // the same show/hide and viewer rules as the in-store photos.
        final List<UploadFileModel> materialTestPhotoModels = model.getMaterialTestPhotoModels();
        if (materialTestPhotoModels.size() > 0) {
            testMsgPicLin.setVisibility(View.VISIBLE);
            MaterrialPicGridViewAdapter adapter = new MaterrialPicGridViewAdapter(this, materialTestPhotoModels,false);
            testMsgGv.setAdapter(adapter);
            testMsgGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ArrayList<String> list = new ArrayList<String>();
                    for (UploadFileModel model : materialTestPhotoModels) {
                        list.add("http://203.0.113.1:8914/imp/" + model.getVirticalPath() + model.getTempFileName());
                    }
                    Intent intent = new Intent(MaterialInstallActivity.this, ImageViewActivity.class);
                    intent.putStringArrayListExtra("IMG_URL", list);
                    startActivity(intent);

                }
            });
        } else {
            testMsgPicLin.setVisibility(View.GONE);
        }
        MaterialOutStoreModel materialOutStoreModel = model.getMaterialOutStoreModels();
        // Without an out-store object, the out-store fields keep whatever text the layout or an
        // earlier load left in them.
        if(materialOutStoreModel!=null){
            outMsgUnit.setText(materialOutStoreModel.getUseOrgName());
            outMsgApplyPerson.setText(materialOutStoreModel.getUserName());
            outMsgOutNum.setText(materialOutStoreModel.getOutNumber() + "");
            outMsgOutName.setText(materialOutStoreModel.getCreatUser());
            outMsgTime.setText(DatetimeUtil.toDefaultDateString(materialOutStoreModel.getOutStroreTime()));
        }
    }

    /**
     * Runs for commitBtn taps, which the binder forwards here through its debounced listener.
     */
    @OnClick(R.id.commitBtn)
    public void onViewClicked() {
        commit();
    }

    /**
     * orgId is 0 when no fourth-level entry has been picked, or when the chosen third-level entry
     * has no children.
     */
    private void commit() {
        if (orgId == 0) {
            ToastUtils.showToast(this, "请选择台账");
        } else {
            dialog.setWaitText("正在加载");
            dialog.show();
            Map<String, String> params = new HashMap<>();
            // Sends the out-store part's id, not materialId, together with the chosen ledger id.
            params.put("id", model.getMaterialOutStorePartsModel().getId() + "");
            params.put("materialStandingId", orgId + "");
            OkHttpUtils.getInstance().okHttpPost("http://203.0.113.1:8914/imp/materialOutStoreParts/updateMaterialOutStorePartsApp.do", params, new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    dialog.dismiss();
                    // Success is judged only by the reply text containing "true". In that case the
                    // record is reloaded, which redraws the screen and rebuilds the spinners. Any
                    // other reply just closes the dialog.
                    if (result.contains("true")) {
                        getInstallData();
                    }
                }

                @Override
                public void onFail() {
                    dialog.dismiss();
                    ToastUtils.showToast(MaterialInstallActivity.this, getString(R.string.network_fail));
                }
            });
        }

    }

    /**
     * Holds the flat list of all ledger entries for the organization. Each level is found by
     * matching getParentId against the id picked one level up, and parent 0 marks the top level.
     */
    private List<MaterialLedgerModel> treeList;
    /**
     * Ledger id chosen in the fourth spinner. It stays 0 until a fourth-level item is selected and
     * is reset to 0 when the fourth level comes up empty.
     */
    private int orgId;

    private void getLedger() {
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(mDeptId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.1:8914/imp/materialStanding/show.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // Each reply replaces the whole list, so spinners built afterwards filter only the
                // new data.
                treeList = GsonUtils.fromJson(result, new TypeToken<List<MaterialLedgerModel>>() {
                }.getType());
                // Building the first spinner starts the cascade, because a Spinner selects its
                // first item once an adapter with items is set and then fires onItemSelected.
                setFirstSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MaterialInstallActivity.this, "获取台账失败");
            }
        });
    }

    /**
     * Worked chain: entries A(id 1, parent 0), B(2, parent 1), C(3, parent 2) and D(4, parent 3)
     * put A in spFirst. Selecting A lists B in spSecond, then C in spThird, then D in spFourth,
     * and selecting D sets orgId to 4 for commit.
     */
    private void setFirstSpinner() {
        List<MaterialLedgerModel> tempOrgList = new ArrayList<>();
        for (MaterialLedgerModel module : treeList) {
            if (module.getParentId() == 0) {
                tempOrgList.add(module);
            }
        }
        // With no top-level entries, the next level is built for id 0, which again looks for
        // top-level entries. Each level therefore comes up empty down to the fourth, which resets
        // orgId to 0.
        if (tempOrgList.size() == 0) {
            setSecondSpinner(0);
        }
        SpinnerMaterialLederAdapter adapter = new SpinnerMaterialLederAdapter(this, tempOrgList);
        spFirst.setAdapter(adapter);
        spFirst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The item's ledger id, not its position, is passed down as the parent id for the
                // next level.
                int id = ((MaterialLedgerModel) adapterView.getItemAtPosition(i)).getId();
                setSecondSpinner(id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void setSecondSpinner(int id) {
        List<MaterialLedgerModel> tempOrgList = new ArrayList<>();
        for (MaterialLedgerModel module : treeList) {
            if (module.getParentId() == id) {
                tempOrgList.add(module);
            }
        }
        // A choice without children passes the same id on to the third level. That list is empty
        // too, so the levels below are cleared and orgId becomes 0.
        if (tempOrgList.size() == 0) {
            setThirdSpinner(id);
        }
        SpinnerMaterialLederAdapter adapter = new SpinnerMaterialLederAdapter(this, tempOrgList);
        spSecond.setAdapter(adapter);
        spSecond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int id = ((MaterialLedgerModel) adapterView.getItemAtPosition(i)).getId();
                setThirdSpinner(id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setThirdSpinner(int id) {
        List<MaterialLedgerModel> tempOrgList = new ArrayList<>();
        for (MaterialLedgerModel module : treeList) {
            if (module.getParentId() == id) {
                tempOrgList.add(module);
            }
        }
        // When the chosen entry has no children, the fourth level is also built from the same id
        // and comes up empty. commit then refuses until a new fourth-level pick is made.
        if (tempOrgList.size() == 0) {
            setFourthSpinner(id);
            // This runs after setFourthSpinner, which has already set orgId to 0 for the same id,
            // so the value is 0 either way.
            orgId=0;
        }
        SpinnerMaterialLederAdapter adapter = new SpinnerMaterialLederAdapter(this, tempOrgList);
        spThird.setAdapter(adapter);
        spThird.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int id = ((MaterialLedgerModel) adapterView.getItemAtPosition(i)).getId();
                setFourthSpinner(id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * This is the last level. Only a selection here sets orgId, which is the value commit sends;
     * an empty level resets it.
     */
    private void setFourthSpinner(int id) {
        List<MaterialLedgerModel> tempOrgList = new ArrayList<>();
        for (MaterialLedgerModel module : treeList) {
            if (module.getParentId() == id) {
                tempOrgList.add(module);
            }
        }
        // Without this reset, a ledger id from an earlier branch would stay in orgId and be sent
        // by commit.
        if (tempOrgList.size() == 0) {
            orgId = 0;
        }
        SpinnerMaterialLederAdapter adapter = new SpinnerMaterialLederAdapter(this, tempOrgList);
        spFourth.setAdapter(adapter);
        spFourth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Because a Spinner fires this for its first item once the adapter is set, orgId
                // takes the first fourth-level id without a tap.
                orgId = ((MaterialLedgerModel) adapterView.getItemAtPosition(i)).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
