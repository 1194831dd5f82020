/*
 * Drives a personnel entry-registration form: it creates a new entry, edits a server entry, or
 * reopens an entry saved offline. initData picks the mode from the intent extras and either
 * pre-fills the form through setData or fetches defaults from the server. The user fills fields by
 * typing, through popup choosers, a date picker, team and work-type screens, an image picker and
 * ID-card recognition from a camera shot; results come back through onActivityResult. The
 * title-bar action runs isCreated, then showConfirmDialog, then upLoadRegisterNetWork. That last
 * step sends the entry as JSON plus local files, or stores it in the local RegisterDao when
 * offline. The grid adapter shares the same list as mFilePathList, so each change to the list is
 * followed by notifyDataSetChanged.
 */
package com.fenmevio.activity.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.adapter.EditRegisterGridViewAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.dao.RegisterDao;
import com.fenmevio.module.EntryRegisterAttachmentModel;
import com.fenmevio.module.RegisterCacheModel;
import com.fenmevio.module.RegisterModule;
import com.fenmevio.module.WorkTypeModule;
import com.fenmevio.module.material.EventModule;
import com.fenmevio.utils.Constant;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.FileUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.ImageLoader;
import com.fenmevio.utils.NetWorkUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.SelectSexPopupWindow;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddRegisterActivity extends BaseActivity implements EditRegisterGridViewAdapter.OnPicDeleteListener {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.register_name)
    LinearLayout mRegisterNameBtn;
    @Bind(R.id.name)
    EditText mEtName;
    @Bind(R.id.age)
    EditText mEtAge;
    @Bind(R.id.register_sex)
    LinearLayout mRegisterSexBtn;
    @Bind(R.id.sex)
    TextView mTvSex;
    @Bind(R.id.register_jobType)
    LinearLayout mRegisterJobTypeBtn;
    @Bind(R.id.jobType)
    TextView mTvJobType;
    @Bind(R.id.register_date)
    LinearLayout mRegisterDateBtn;
    @Bind(R.id.register_place)
    LinearLayout mRegisterPlace;
    @Bind(R.id.place)
    EditText mTvPlace;
    @Bind(R.id.date)
    TextView mTvDate;
    @Bind(R.id.register_idCard)
    LinearLayout mRegisterIdCardBtn;
    @Bind(R.id.idCard)
    EditText mEtIdCard;
    @Bind(R.id.register_workType)
    LinearLayout mRegisterWorkTypeBtn;
    @Bind(R.id.workType)
    TextView mTvWorkType;
    @Bind(R.id.register_team)
    LinearLayout mRegisterTeamBtn;
    @Bind(R.id.team)
    TextView mTvTeam;
    @Bind(R.id.jobNum)
    EditText mEtJobNum;
    @Bind(R.id.remark)
    EditText mEtRemark;
    @Bind(R.id.person_img)
    ImageView mPersonIv;
    @Bind(R.id.gridView)
    GridView mGridView;
    @Bind(R.id.delBtn)
    Button delBtn;
    @Bind(R.id.cameraBtn)
    ImageView cameraBtn;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.register_status)
    LinearLayout registerStatus;

    /**
     * Team id sent with the entry and used by getJobNum. It comes from the intent, from a loaded
     * entry, or from the team picker, and stays 0 when none of these supplies it.
     */
    private int mTeamTypeId;
    private int mWorkTypeId;
    private int mTitleType = 0;//0表示新增 ,1表示编辑 ,2表示缓存编辑
    /**
     * Portrait path sent as the upload file and stored as photoPath. In edit mode it stays null
     * unless a new portrait is picked, because setData assigns it only for cached entries.
     */
    private String mPersonImgPath;
    private WaitDialog mWaitDialog;
    private EditRegisterGridViewAdapter mEditGridViewAdapter;
    /**
     * The same list instance is handed to the grid adapter, so the grid reflects every add or
     * remove once notifyDataSetChanged is called. Entries are either local files or server
     * attachments; the paths that check this compare the first 10 characters of getPath with the
     * storage directory.
     */
    private List<EntryRegisterAttachmentModel> mFilePathList = new ArrayList<>();
    /**
     * Taken from the intent. It forces the network branch on upload even when offline, and it
     * makes setData load the portrait from the server.
     */
    private boolean isEdit;
    private RegisterModule module;
    private RegisterDao registerDao;
    /**
     * Checked once in initData and never refreshed. It controls the camera button, the team and
     * work-type pickers, validation, and whether upload goes online or to the local cache.
     */
    private boolean hasNet = true;
    private boolean isCache;
    /**
     * Server id of the entry. It is 0 for new entries, and upLoadRegisterNetWork leaves the id
     * unset in that case.
     */
    private int id = 0;
    /**
     * Row key in the local cache. It is used to update or delete the offline copy.
     */
    private int cacheId;
    /**
     * Kept as a field so the popup's own click listener can reach the window to restore the
     * background and dismiss it.
     */
    private SelectSexPopupWindow menuWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addregister);
        // Views must be bound before initData runs, because initData writes to them.
        ButterKnife.bind(this);
        initData();
        // Runs after initData because the title depends on the mTitleType value that initData
        // sets.
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        // Modes 1 and 2 both show the revise title; only mode 0 shows the add title.
        if (mTitleType == 1 || mTitleType == 2) {
            mTitleBar.setTitle(R.string.revise_register);
        } else {
            mTitleBar.setTitle(R.string.add_register);
        }
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                // The confirm dialog appears only when validation passes; otherwise isCreated has
                // already shown the first missing-field toast.
                if (isCreated()) {
                    showConfirmDialog();
                }
            }
        });
    }

    /**
     * Asks the server for the next job number in the team given by mTeamTypeId. The response is
     * parsed as a JSON string and written into the job-number field. A failure leaves the field
     * unchanged. It is called for new entries and again whenever the team changes.
     */
    private void getJobNum() {
        Map<String, String> params = new HashMap<>();
        params.put("teamId", mTeamTypeId + "");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.1:8914/imp/entryRegister/selectEmpNumberByTeamIdForApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                String s = GsonUtils.fromJson(result, String.class);
                mEtJobNum.setText(s);
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void workTypeNetWork() {
        // Uses the teamId stored in preferences, not mTeamTypeId from the intent.
        int teamId = PreferencesUtils.getInt(this, "teamId");
        Map<String, String> params = new HashMap<>();
        params.put("teamId", String.valueOf(teamId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.1:8914/imp/workType/show.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                List<WorkTypeModule> list = GsonUtils.fromJson(result, new TypeToken<List<WorkTypeModule>>() {
                }.getType());
                // Selects the work type whose name equals the literal "工人" as the default. If
                // several match, the last one wins; if none match, the work type stays unset.
                for (WorkTypeModule module : list) {
                    if ("工人".equals(module.getName())) {
                        mWorkTypeId = module.getId();
                        mTvWorkType.setText(module.getName());
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Three mutually exclusive modes. An "isEdit" extra means edit mode (mode 1), but only when
     * "Data" holds an entry. A "cache" extra means an offline copy (mode 2). Otherwise it is a new
     * entry for the team passed in the extras.
     */
    @Override
    protected void initData() {
        registerDao = new RegisterDao(this);
        if (NetWorkUtils.isConnected(this)) {
            hasNet = true;
        } else {
            // Offline, the ID-card scan button is hidden, matching the hasNet check in onClick.
            cameraBtn.setVisibility(View.GONE);
            hasNet = false;
        }
        Intent intent = getIntent();
        if (intent.hasExtra("isEdit")) {
            isEdit = intent.getBooleanExtra("isEdit", false);
            module = (RegisterModule) intent.getSerializableExtra("Data");
            // If "Data" is missing, the title stays in add mode and no fields are filled.
            if (module != null) {
                mTitleType = 1;
                id = module.getId();
                mWorkTypeId = module.getWorkTypeId();
                mTeamTypeId = module.getTeamId();
                setData();
            }
        } else if (intent.hasExtra("cache")) {
            mTitleType = 2;
            // The delete button is shown only for cached entries, since delBtn removes the local
            // row by cacheId.
            delBtn.setVisibility(View.VISIBLE);
            isCache = true;
            module = (RegisterModule) intent.getSerializableExtra("cache");
            // A cached entry may never have reached the server, so a null id becomes 0 and is left
            // off the upload.
            id = module.getId() == null ? 0 : module.getId();
            cacheId = module.getCacheId();
            setData();
        } else {
            mTeamTypeId = intent.getIntExtra("teamId", 0);
            String teamName = intent.getStringExtra("teamName");
            mTvTeam.setText(teamName);
            mTvJobType.setText("组员");
            // Builds the grid adapter over the still-empty attachment list. setData builds it for
            // the other two modes.
            mEditGridViewAdapter = new EditRegisterGridViewAdapter(this, mFilePathList, true);
            mGridView.setAdapter(mEditGridViewAdapter);
            mEditGridViewAdapter.setOnPicDeleteListener(this);
            getJobNum();
            // The two requests run in parallel, and each writes only its own field when it
            // returns.
            workTypeNetWork();
        }
    }

    private void setData() {
        mEtName.setText(module.getName());
        mEtAge.setText(module.getAge() != null ? "" + module.getAge() : "");
        mTvSex.setText(module.getSexStr() != null ? module.getSexStr() : "");
        // 0 shows "组员" and anything else shows "组长". upLoadRegisterNetWork maps these labels back,
        // with "组员" becoming 0 and anything else becoming 1.
        mTvJobType.setText(module.getJobType() == 0 ? "组员" : "组长");
        mTvPlace.setText(module.getNativePlace() != null ? module.getNativePlace() : "");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // parse(String) reads only a leading date, so an enterTime with a trailing time part
            // is reduced to yyyy-MM-dd. A missing value parses the empty string, which throws
            // ParseException and leaves the date field empty.
            Date date = format.parse(module.getEnterTime() != null ? module.getEnterTime() : "");
            mTvDate.setText(format.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Type 0 shows "在场". Any other type shows "离场" followed by the text before the first space
        // of exitTime. upLoadRegisterNetWork reads that suffix back as the exit date.
        if (module.getType() == 0) {
            status.setText("在场");
        } else {
            status.setText("离场");
            if (module.getExitTime() != null) {
                status.setText("离场" + module.getExitTime().split(" ")[0]);
            }
        }
        mEtIdCard.setText(module.getIdCardNo() != null ? module.getIdCardNo() : "");
        mTvWorkType.setText(module.getWorkTypeStr() != null ? module.getWorkTypeStr() : "");
        mTvTeam.setText(module.getTeamStr() != null ? module.getTeamStr() : "");
        mEtJobNum.setText(module.getJobNo() != null ? module.getJobNo() : "");
        mEtRemark.setText(module.getRemark() != null ? module.getRemark() : "");

        // In edit mode photoPath is relative to the server upload directory, so it is loaded from
        // there. A cached entry holds a local path, which is also kept in mPersonImgPath so it is
        // sent again.
        if (isEdit) {
            Glide.with(this).load("http://203.0.113.1:8914/imp/upload/" + module.getPhotoPath()).placeholder(R.drawable.placeholder).centerCrop().into(mPersonIv);
        } else {
            mPersonImgPath = module.getPhotoPath();
            Glide.with(this).load(module.getPhotoPath()).placeholder(R.drawable.placeholder).centerCrop().into(mPersonIv);
        }

        if (module.getFileList() != null && module.getFileList().size() > 0) {
            // Loaded attachments are appended to the shared list before the adapter is built over
            // it.
            mFilePathList.addAll(module.getFileList());
        }
        mEditGridViewAdapter = new EditRegisterGridViewAdapter(this, mFilePathList, true);
        mGridView.setAdapter(mEditGridViewAdapter);
        mEditGridViewAdapter.setOnPicDeleteListener(this);
    }

    @OnClick({R.id.register_sex, R.id.register_jobType, R.id.person_img, R.id.cameraBtn, R.id.register_date, R.id.register_workType, R.id.register_team, R.id.register_status, R.id.delBtn})
    public void onClick(View view) {
        // The popup chooser is reused for three fields. Index 1 sets the sex, 2 sets the job type
        // and 3 sets the on-site status.
        switch (view.getId()) {
            case R.id.register_sex:
                sexSelector(1);
                break;
            case R.id.register_jobType:
                sexSelector(2);
                break;
            case R.id.person_img:
                goPictureSelector(false);
                break;
            case R.id.cameraBtn:
                if (hasNet) {
                    // Recognition needs a license token from the OCR SDK. Without one, the user is
                    // told and the camera is not opened.
                    String token = OCR.getInstance(this).getLicense();
                    if (token == null) {
                        ToastUtils.showToast(this, "应用获取文字识别许可失败。");
                        return;
                    }
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile().getAbsolutePath());
                    intent.putExtra("nativeToken", token);
                    intent.putExtra("nativeEnable", true);
                    intent.putExtra("contentType", "IDCardFront");
                    // The photo is saved to FileUtil.getSaveFile(). Its path comes back under
                    // "outputFilePath" and is handled in onActivityResult.
                    startActivityForResult(intent, Constant.SCANNER_ID_CARD);
                }
                break;
            case R.id.register_date:
                dateSelector();
                break;
            case R.id.register_workType:
                workTypeSelector();
                break;
            case R.id.register_team:
                teamTypeSelector();
                break;
            case R.id.register_status:
                // Status can be changed only for a server entry that is still on site (type 0),
                // and never for a cached copy.
                if (!isCache && module != null && module.getType() == 0) {
                    sexSelector(3);
                }
                break;
            case R.id.delBtn:
                // Removes only the local cached row; nothing is sent to the server.
                registerDao.delete(cacheId);
                ToastUtils.showToast(this, "数据已删除");
                finish();
                break;
        }
    }

    @OnItemClick(R.id.gridView)
    public void onItemClick(int position) {
        // A position equal to the list size is treated as the add cell after the attachments, and
        // opens the multi-image picker.
        if (position == mFilePathList.size()) {
            goPictureSelector(true);
        } else {
            ArrayList<String> urlList = new ArrayList<>();
            for (EntryRegisterAttachmentModel module : mFilePathList) {
                // Builds the viewer's list from every attachment. Local files keep their path;
                // server attachments are opened from the upload directory by filePath. The tapped
                // position itself is not passed to the viewer.
                if (Utils.getStorageDirectory().contains(module.getPath().substring(0, 10))) {
                    urlList.add(module.getPath());
                } else {
                    urlList.add("http://203.0.113.1:8914/imp/upload/" + module.getFilePath());
                }
            }
            Intent intent = new Intent(this, ImageViewActivity.class);
            intent.putStringArrayListExtra("IMG_URL", urlList);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored in every branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constant.SELECT_PHOTO_CODE) {
                if (data != null) {
                    List<String> tempList = data.getStringArrayListExtra("result");
                    // The picker runs in single-select mode here, so only the first returned path
                    // is used as the portrait.
                    mPersonImgPath = tempList.get(0);
                    Glide.with(this).load(mPersonImgPath).centerCrop().into(mPersonIv);
                }
            } else if (requestCode == Constant.SELECT_WORK_TYPE_CODE) {
                // Missing extras default the id to 0.
                mWorkTypeId = data.getIntExtra("workTypeId", 0);
                String workTypeName = data.getStringExtra("workTypeName");
                mTvWorkType.setText(workTypeName);
            } else if (requestCode == Constant.SELECT_TEAM_TYPE_CODE) {
                mTeamTypeId = data.getIntExtra("teamTypeId", 0);
                String teamTypeName = data.getStringExtra("teamTypeName");
                mTvTeam.setText(teamTypeName);
                // A new team has its own numbering, so the job number is fetched again.
                getJobNum();
            } else if (requestCode == Constant.SELECT_PHOTO_LIST_CODE) {
                if (data != null) {
                    List<String> tempList = data.getStringArrayListExtra("result");
                    for (String string : tempList) {
                        // Adds picked images until the list holds 9 in total. For example, with 7
                        // present and 4 picked, only the first 2 are added.
                        if (mFilePathList.size() >= 9) {
                            break;
                        }
                        EntryRegisterAttachmentModel attachmentModel = new EntryRegisterAttachmentModel();
                        attachmentModel.setPath(string);
                        mFilePathList.add(attachmentModel);
                    }
                    mEditGridViewAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == Constant.SCANNER_ID_CARD) {
                // 拍照返回，识别身份证正面
                String filePath = data.getStringExtra("outputFilePath");
                // The camera flow scans only the front side of the card, so "front" is passed.
                recIDCard("front", filePath);
            }
        }
    }

    /**
     * Adds the photo as a local attachment before recognition starts, so it stays in the list even
     * when recognition fails. The recognition step fills the name, sex, ID number, native place
     * and age.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        EntryRegisterAttachmentModel model = new EntryRegisterAttachmentModel();
        model.setPath(filePath);
        mFilePathList.add(model);
        mEditGridViewAdapter.notifyDataSetChanged();
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    try {
                        // Fields are filled only when the image status is "normal". Any other
                        // status is shown in a toast and the form is left unchanged.
                        if ("normal".equals(result.getImageStatus())) {
                            mTvPlace.setText(result.getAddress().toString());
                            mEtIdCard.setText(result.getIdNumber().toString());
                            mEtName.setText(result.getName().toString());
                            mTvSex.setText(result.getGender().toString());
                            // Age is derived from the recognized birthday by Utils.getAgeByCardId,
                            // not typed.
                            mEtAge.setText(Utils.getAgeByCardId(result.getBirthday().toString()));
                        } else {
                            ToastUtils.showToast(AddRegisterActivity.this, result.getImageStatus()+"请重新扫描");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(AddRegisterActivity.this, "识别失败");
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                ToastUtils.showToast(AddRegisterActivity.this, error.getMessage());
            }
        });
    }

    private void showConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        String str = "您确定要新增该人员吗？";
        if (!hasNet) {
            str = "当前无网络，您确定保存人员信息吗？";
        }
        // The edit message overrides the offline message, which in turn overrides the default add
        // message.
        if (mTitleType == 1) {
            str = "您确定要修改该人员吗？";
        }
        builder.setTitle(R.string.dialog_title)
                .setMessage(str)
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed first; the upload then shows its own wait dialog
                        // or, offline, finishes the screen.
                        upLoadRegisterNetWork();
                    }
                });
        final CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * Checks the fields in a fixed order and shows only the first missing or invalid one. The ID
     * number must have 15 or 18 characters. Work type, team and job number are required only
     * online, because their pickers and lookups run only with a network. Remark and status are
     * never checked.
     */
    private boolean isCreated() {
        String name = mEtName.getText().toString().trim();
        String age = mEtAge.getText().toString().trim();
        String sex = mTvSex.getText().toString().trim();
        String jobType = mTvJobType.getText().toString().trim();
        String place = mTvPlace.getText().toString().trim();
        String date = mTvDate.getText().toString().trim();
        String idCard = mEtIdCard.getText().toString().trim();
        String workType = mTvWorkType.getText().toString().trim();
        String teamType = mTvTeam.getText().toString().trim();
        String sts = status.getText().toString().trim();
        String jobNum = mEtJobNum.getText().toString().trim();

        boolean isCreate = false;

        if (name.isEmpty()) {
            ToastUtils.showToast(this, "请填写姓名");
        } else if (sex.isEmpty()) {
            ToastUtils.showToast(this, "请选择性别");
        } else if (jobType.isEmpty()) {
            ToastUtils.showToast(this, "请选择岗位");
        } else if (idCard.isEmpty()) {
            ToastUtils.showToast(this, "请填写身份证号");
        } else if (idCard.length() != 18 && idCard.length() != 15) {
            ToastUtils.showToast(this, "身份证号长度不正确");
        } else if (age.isEmpty()) {
            ToastUtils.showToast(this, "请填写年龄");
        } else if (place.isEmpty()) {
            ToastUtils.showToast(this, "请填写籍贯");
        } else if (date.isEmpty()) {
            ToastUtils.showToast(this, "请选择登记日期");
        } else if (hasNet && workType.isEmpty()) {
            ToastUtils.showToast(this, "请选择工种");
        } else if (hasNet && teamType.isEmpty()) {
            ToastUtils.showToast(this, "请选择班组");
        } else if (hasNet && jobNum.isEmpty()) {
            ToastUtils.showToast(this, "请填写工号");
        } else {
            isCreate = true;
        }
        return isCreate;
    }

    private void upLoadRegisterNetWork() {
        String name = mEtName.getText().toString().trim();
        String age = mEtAge.getText().toString().trim();
        String sex = mTvSex.getText().toString().trim();
        String jobType = mTvJobType.getText().toString().trim();
        String place = mTvPlace.getText().toString().trim();
        String date = mTvDate.getText().toString().trim();
        String idCard = mEtIdCard.getText().toString().trim();
        String workType = mTvWorkType.getText().toString().trim();
        String teamType = mTvTeam.getText().toString().trim();
        String sts = status.getText().toString().trim();
        String jobNum = mEtJobNum.getText().toString().trim();
        String remark = mEtRemark.getText().toString().trim();

        // Builds a fresh module from the form, so values from the loaded entry that the form does
        // not hold are not carried over.
        module = new RegisterModule();
        if (id != 0) {
            module.setId(id);
        }
        module.setName(name);
        module.setAge(Integer.parseInt(age));
        // "男" maps to 1 and every other value to 0. The job type maps "组员" to 0 and everything
        // else to 1.
        module.setSex(sex.equals("男") ? 1 : 0);
        module.setSexStr(sex);
        module.setJobType(jobType.equals("组员") ? 0 : 1);
        module.setNativePlace(place);
        module.setEnterTime(date);
        module.setIdCardNo(idCard);
        module.setWorkTypeId(mWorkTypeId);
        module.setRemark(remark);
        module.setTeamId(mTeamTypeId);
        module.setJobNo(jobNum);
        // A departed status carries its exit date after the two-character "离场" prefix, as written
        // by setData. A bare "离场" chosen in the popup gets today's date instead. Any other status
        // leaves the type unset on the new module.
        if (sts.startsWith("离场")) {
            module.setType(1);
            module.setExitTime(sts.length() > 2 ? sts.substring(2) : DatetimeUtil.toDateStringYMD(new Date()));
        }
        List<String> tempPic = new ArrayList<>();
        List<EntryRegisterAttachmentModel> cachePic = new ArrayList<>();
        for (EntryRegisterAttachmentModel mModel : mFilePathList) {
            // Only local attachments are gathered. Their paths go to tempPic to be sent as files,
            // and their models join the entry's file list; server-held attachments are not sent
            // again.
            if (Utils.getStorageDirectory().contains(mModel.getPath().substring(0, 10))) {
                tempPic.add(mModel.getPath());
                cachePic.add(mModel);
            }
        }
        module.getFileList().addAll(cachePic);
        module.setPhotoPath(mPersonImgPath);
        String data = GsonUtils.toJson(module);

        // Online or in edit mode, the JSON goes to the server with the portrait and local files as
        // a multipart post, and the reply goes to upLoadSuccess. Otherwise the JSON is stored
        // locally under the current user id.
        if (hasNet || isEdit) {
            Map<String, String> params = new HashMap<>();
            params.put("data", data);
            mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
            mWaitDialog.setWaitText("上传信息");
            mWaitDialog.show();
            OkHttpUtils.getInstance().okHttpPostAndFile("http://203.0.113.1:8914/imp/entryRegister/uploadEntryRegisters.do", params, mPersonImgPath, tempPic, new RequestCallBack() {

                @Override
                public void onSuccess(String result) {
                    mWaitDialog.dismiss();
                    upLoadSuccess(result);
                }

                @Override
                public void onFail() {
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(AddRegisterActivity.this, "上传信息失败");
                }
            });
        } else {
            RegisterCacheModel cacheModel = new RegisterCacheModel(data, PreferencesUtils.getInt(this, "userId"));
            // A reopened cached entry overwrites its own row by cacheId; a new offline entry
            // inserts a new row.
            if (isCache) {
                cacheModel.setId(cacheId);
                registerDao.update(cacheModel);
            } else {
                registerDao.insert(cacheModel);
            }
            finish();
        }
    }

    private void upLoadSuccess(String result) {
        Gson gson = new Gson();
        // The reply is read as a generic map, where a JSON boolean becomes a Boolean. That is why
        // "flag" is cast directly.
        Map<String, Object> map = gson.fromJson(result, new TypeToken<Map<String, Object>>() {
        }.getType());
        boolean flag = (boolean) map.get("flag");
        if (flag) {
            String contentStr = "人员信息已登记";
            if (mTitleType == 1) {
                contentStr = "人员信息已修改";
            }
            ToastUtils.showToast(this, contentStr);
            // Once the server has the entry, its offline copy is removed.
            if (isCache) {
                registerDao.delete(cacheId);
            }
            postMessage();
            Intent intent = new Intent();
            // RESULT_OK tells the caller that the list changed. postMessage notifies any EventBus
            // subscribers as well.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(this, map.get("msg").toString());
        }
    }

    /**
     * Deletes a server attachment by entry id and file name. Success is judged by the response
     * text ending with "true". The list update and the event run in onSuccess, while onFail leaves
     * the list as it was.
     */
    private void deleteFiles(final int position) {
        final WaitDialog mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("删除图片");
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("entryId", id + "");
        params.put("fileName", mFilePathList.get(position).getFileName());
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.1:8914/imp/entryRegister/deleteAttachment.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                String contentStr = "删除图片失败";
                if (result != null && result.endsWith("true")) {
                    contentStr = "删除图片成功";
                }
                ToastUtils.showToast(AddRegisterActivity.this, contentStr);
                mFilePathList.remove(position);
                mEditGridViewAdapter.notifyDataSetChanged();
                postMessage();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AddRegisterActivity.this, "删除图片失败");
            }
        });
    }

    @Override
    public void onPicDelete(int position) {
        // Local attachments are dropped at once. Server attachments go through deleteFiles, which
        // updates the list after the request returns.
        EntryRegisterAttachmentModel module = mFilePathList.get(position);
        if (Utils.getStorageDirectory().contains(module.getPath().substring(0, 10))) {
            mFilePathList.remove(position);
            mEditGridViewAdapter.notifyDataSetChanged();
        } else {
            deleteFiles(position);
        }
    }

    public void postMessage() {
        EventModule module = new EventModule();
        // Subscribers tell this event apart by its type constant. It is posted after a successful
        // upload and after a server attachment is deleted.
        module.setType(Constant.EVENT_BUS_REGISTER_ADD_BACK);
        EventBus.getDefault().post(module);
    }

    //1：选择性别   2：选择岗位  3：选择状态
    private void sexSelector(final int index) {
        // The keyboard is closed first so it does not cover the bottom-anchored popup.
        hideKeyBoard();
        View view = getLayoutInflater().inflate(R.layout.popupwindow_sex, null);
        TextView man = (TextView)view.findViewById(R.id.man);
        TextView women = (TextView)view.findViewById(R.id.women);
        // The status labels are the defaults, so any index other than 1 or 2 offers "在场" and "离场".
        String st1 = "在场";
        String st2 = "离场";
        if (index == 1) {
            st1 = "男";
            st2 = "女";
        } else if (index == 2) {
            st1 = "组员";
            st2 = "组长";
        }
        man.setText(st1);
        women.setText(st2);
        // The listener below is an anonymous class, so it can capture only the final copies of the
        // labels.
        final String finalSt1 = st1;
        final String finalSt2 = st2;
        menuWindow = new SelectSexPopupWindow(this, view, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The background dimming is restored before dismissing, on both choices and on any
                // other click.
                menuWindow.backgroundAlpha(AddRegisterActivity.this, 1f);
                menuWindow.dismiss();
                // The first row applies the first label and the second row the second. The index
                // decides which field receives it.
                switch (v.getId()) {
                    case R.id.select_man:
                        if (index == 1) {
                            mTvSex.setText(finalSt1);
                        } else if (index == 2) {
                            mTvJobType.setText(finalSt1);
                        } else {
                            status.setText(finalSt1);
                        }
                        break;
                    case R.id.select_women:
                        if (index == 1) {
                            mTvSex.setText(finalSt2);
                        } else if (index == 2) {
                            mTvJobType.setText(finalSt2);
                        } else {
                            status.setText(finalSt2);
                        }
                        break;

                    default:
                        break;
                }
            }
        });
        // The popup is anchored to the root view R.id.main at the bottom, horizontally centred.
        menuWindow.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void dateSelector() {
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // yyyy-MM-dd matches the format setData parses and the enterTime sent on upload.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                mTvDate.setText(formatter.format(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pickerView.show();
    }

    private void workTypeSelector() {
        // Only online, because the work-type list comes from the server. The choice returns
        // through SELECT_WORK_TYPE_CODE.
        if (hasNet) {
            Intent intent = new Intent(this, RegisterWorkTypeActivity.class);
            startActivityForResult(intent, Constant.SELECT_WORK_TYPE_CODE);
        }
    }

    private void teamTypeSelector() {
        // Only online. The chosen team returns through SELECT_TEAM_TYPE_CODE, which also refreshes
        // the job number.
        if (hasNet) {
            Intent intent = new Intent(this, RegisterTeamActivity.class);
            startActivityForResult(intent, Constant.SELECT_TEAM_TYPE_CODE);
        }
    }

    /**
     * Opens the image picker either for the single portrait or for several attachments. The
     * request code tells onActivityResult which one was picked.
     */
    public void goPictureSelector(boolean isMore) {
        ImageLoader imageLoader = new ImageLoader();
        ImgSelConfig config = new ImgSelConfig.Builder(this, imageLoader)
                .multiSelect(isMore)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLACK)
                .statusBarColor(Color.parseColor("#64b4ff"))
                .backResId(R.drawable.ic_back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#64b4ff"))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(true)
                .maxNum(9)
                .build();
        int requestCode = Constant.SELECT_PHOTO_CODE;
        if (isMore) {
            requestCode = Constant.SELECT_PHOTO_LIST_CODE;
        }
        ImgSelActivity.startActivity(this, config, requestCode);
    }
}
