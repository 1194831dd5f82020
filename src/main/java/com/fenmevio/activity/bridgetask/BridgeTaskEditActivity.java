/*
 * Records one step of a beam-casting job. The step's number and name come from the intent, both
 * dates default to today, and the technician is filled from saved preferences. The user then picks
 * a checker, the dates and up to nine photos. The title-bar confirm action runs isCreated, which
 * validates the screen and fills mData, and then shows a dialog whose confirm button calls
 * uploadInformation. That posts mData as JSON with the photo files and hands the reply to
 * goBackPage. The person and photo pickers report back through onActivityResult under request
 * codes 1 and 4.
 */
package com.fenmevio.activity.bridgetask;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.adapter.PicGridViewAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.BeamProduceModel;
import com.fenmevio.tree.Node;
import com.fenmevio.utils.Constant;
import com.fenmevio.utils.ImageLoader;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeTaskEditActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.bridge_task_edit_complete_time)
    TextView mCompleteDateTv;
    @Bind(R.id.bridge_task_edit_check_time)
    TextView mCheckDateTv;

    @Bind(R.id.bridge_task_project_name_title)
    TextView mTitleTv;
    @Bind(R.id.bridge_task_project_name)
    TextView mTitleNameTv;

    @Bind(R.id.bridge_task_edit_manager)
    TextView mManagerTv;
    @Bind(R.id.checkPersonBtn)
    LinearLayout mCheckPersonBtn;
    @Bind(R.id.bridge_task_edit_check_per)
    TextView mCheckPersonTv;

    @Bind(R.id.photo_gridView)
    MyGridView mGridView;

    /**
     * Built over mPicList itself, so a change to the list shows in the grid once
     * notifyDataSetChanged is called.
     */
    private PicGridViewAdapter mAdapter;
    /**
     * Local photo paths in the order they were picked. The list is capped at nine in
     * onActivityResult and uploaded as files. Its size also marks the grid position that opens the
     * picker.
     */
    private List<String> mPicList = new ArrayList<>();
    private SimpleDateFormat mFormatter; // 日期转换格式
    /**
     * Stays 0, which is step one, when the intent has no "data" extra.
     */
    private int mDataId; // 工序（0-5）
    /**
     * Stays null when there is no "BeamId" extra and is copied into mData as it is.
     */
    private Integer mBeamId; // 梁厂浇筑id

    private List<Node> mPersonList = new ArrayList<>();
    /**
     * Stays 0 until the person picker returns. Validation checks the checker's label, not this id.
     */
    private int checkPersonId;

    /**
     * Replaced with a new empty model on every isCreated call, so it is filled only after
     * validation passes.
     */
    private BeamProduceModel mData;
    /**
     * Read from the intent and forwarded to the person picker so it can look up people for this
     * organisation.
     */
    private int orgId;
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder requires every bound
        // view to exist.
        setContentView(R.layout.activity_bridge_task_confirm);

        ButterKnife.bind(this);

        // Both calls use bound views, so they must run after bind.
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
            public void onClick(View v) {
                finish();
            }
        });
        // Validation runs before the dialog. When a field is missing, isCreated shows a toast and
        // no dialog appears.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                if (isCreated()) {
                    showConfirmDialog();
                }
            }
        });
        mTitleBar.setTitle("梁厂工序信息");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        // The id arrives as a string extra and is parsed, so "12" becomes 12.
        if (intent.hasExtra("BeamId")) {
            mBeamId = Integer.parseInt(intent.getStringExtra("BeamId"));
        }
        if (intent.hasExtra("data")) {
            mDataId = intent.getIntExtra("data", 0);
        }
        orgId = intent.getIntExtra("orgId", 0);

        String numStr = "";
        String nameStr = "";
        // The step index picks a Chinese numeral and the name at the same index of
        // Constant.BRIDGE_TASK_TASK_STR. For example, mDataId 2 gives the title "工序三" and the name
        // BRIDGE_TASK_TASK_STR[2]. A value outside 0–5 leaves both strings empty, so the title
        // shows only "工序".
        switch (mDataId) {
            case 0:
                numStr = "一";
                nameStr = Constant.BRIDGE_TASK_TASK_STR[0];
                break;
            case 1:
                numStr = "二";
                nameStr = Constant.BRIDGE_TASK_TASK_STR[1];
                break;
            case 2:
                numStr = "三";
                nameStr = Constant.BRIDGE_TASK_TASK_STR[2];
                break;
            case 3:
                numStr = "四";
                nameStr = Constant.BRIDGE_TASK_TASK_STR[3];
                break;
            case 4:
                numStr = "五";
                nameStr = Constant.BRIDGE_TASK_TASK_STR[4];
                break;
            case 5:
                numStr = "六";
                nameStr = Constant.BRIDGE_TASK_TASK_STR[5];
                break;
        }
        mTitleTv.setText("工序" + numStr);
        mTitleNameTv.setText(nameStr);

        // dateSelector reuses this format, so a picked date has the same yyyy-MM-dd form as
        // today's default.
        mFormatter = new SimpleDateFormat("yyyy-MM-dd");
        String selectDate = mFormatter.format(new Date());
        mCompleteDateTv.setText(selectDate);
        mCheckDateTv.setText(selectDate);

        mManagerTv.setText(PreferencesUtils.getString(this, "usernameStr"));

        // The adapter shares mPicList, so photos added later appear in the grid after a refresh.
        mAdapter = new PicGridViewAdapter(this, mPicList, 1);
        mGridView.setAdapter(mAdapter);

    }

    /**
     * The checker row opens the person picker with request code 1, passing a lookup endpoint and
     * orgId. Each date row first hides the keyboard and then opens the date picker: type 1 sets
     * the completion date and type 2 the check date.
     */
    @OnClick({R.id.checkPersonBtn, R.id.bridge_task_edit_check_time_view, R.id.bridge_task_edit_complete_time_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkPersonBtn: {
                Intent intent = new Intent(this, BridgePersonSelectActivity.class);
                intent.putExtra("path", "http://203.0.113.1:8914/imp/beamProduce/getBeamProduceLeaderByOrgId.do");
                intent.putExtra("orgId", orgId);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.bridge_task_edit_complete_time_view:
                closeInput();
                dateSelector(1);
                break;
            case R.id.bridge_task_edit_check_time_view:
                closeInput();
                dateSelector(2);
                break;
            default:
                break;
        }
    }

    /**
     * 关闭键盘
     */
    private void closeInput() {
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one toast. Only
     * when all checks pass does it copy the trimmed texts, checkPersonId and mBeamId into mData
     * and return true. A failed call leaves mData as a new empty model.
     */
    private boolean isCreated() {
        boolean valid = false;

        mData = new BeamProduceModel();

        if (mManagerTv.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "请填写现场技术员");
        } else if (mCompleteDateTv.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "请选择完成时间");
        } else if (mCheckPersonTv.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "请填写工序负责人");
        } else if (mCheckDateTv.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "请选择检查时间");
        } else if (mPicList.size() < 1) {
            ToastUtils.showToast(this, "至少上传一张图片");
        } else {
            mData.setWorkProducerName(mTitleNameTv.getText().toString().trim()); // 工序名称
            mData.setTechnologyPerson(mManagerTv.getText().toString().trim()); // 现场技术员
            mData.setCompleteTimeStr(mCompleteDateTv.getText().toString().trim()); // 完成时间
            mData.setCheckPersonId(checkPersonId); // 检查人
            mData.setCheckTimeStr(mCheckDateTv.getText().toString().trim()); // 检查时间
            mData.setBeamId(mBeamId);

            valid = true;
        }
        return valid;
    }

    /**
     * Shows a wait dialog, serialises mData with Gson under the form key "data", and posts it
     * along with the files at the paths in mPicList. Both callbacks dismiss the dialog. Success
     * passes the raw reply to goBackPage, and failure only shows a toast, so the user stays on the
     * screen and can retry.
     */
    private void uploadInformation() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
        mWaitDialog.show();

        Map<String, String> params = new HashMap<>();
        Gson gson = new Gson();
        String data = gson.toJson(mData);
        params.put("data", data);
        OkHttpUtils.getInstance().okHttpPostAndFile("http://203.0.113.1:8914/imp/beamProduce/insert.do", params, mPicList, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                goBackPage(result);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(BridgeTaskEditActivity.this, "数据提交失败");
            }
        });
    }

    /**
     * Reads the reply as a JSON object. When "success" is true, it shows a toast, sets RESULT_OK
     * and finishes, so the caller learns the step was saved. Otherwise it shows the server's "msg"
     * text and keeps the screen open.
     */
    private void goBackPage(String result) {
        Gson gson = new Gson();
        Map<String, Object> map = gson.fromJson(result, new TypeToken<Map<String, Object>>() {
        }.getType());
        boolean flag = (boolean) map.get("success");
        if (flag) {
            ToastUtils.showToast(this, "数据提交成功");
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else {
            String msg = (String) map.get("msg");
            ToastUtils.showToast(this, msg);
        }
    }

    @OnItemClick(R.id.photo_gridView)
    public void onItemClick(int position) {
        // A position equal to mPicList.size() is one past the last photo, and only that position
        // opens the picker. For example, with 3 photos, position 3 opens the picker and positions
        // 0–2 open the viewer.
        if (position == mPicList.size()) {
            selectPhoto();
        } else {
            Intent intent = new Intent(this, ImageViewActivity.class);
            // The cast holds because mPicList is created as an ArrayList. The viewer gets the
            // whole list, not just the tapped photo.
            intent.putStringArrayListExtra("IMG_URL", (ArrayList<String>) mPicList);
            startActivity(intent);
        }
    }

    /**
     * Request code for the image picker. It differs from 1, the person picker's code, so
     * onActivityResult can tell their results apart.
     */
    private static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 4;

    private void selectPhoto() {
        ImageLoader loader = new ImageLoader();
        // Allows several photos per pick, up to nine, and allows the camera. Crop is turned off
        // even though a crop size is set.
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                .rememberSelected(false)
                // 确定按钮背景色
                .btnBgColor(Color.GRAY)
                // 确定按钮文字颜色
                .btnTextColor(Color.BLACK)
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#64b4ff"))
                // 返回图标ResId
                .backResId(R.drawable.ic_back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#64b4ff"))
                // 裁剪画幅
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(true)
                .maxNum(9)
                .build();

        ImgSelActivity.startActivity(this, config, REQUEST_CODE_GETIMAGE_BYSDCARD);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled pickers change nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case REQUEST_CODE_GETIMAGE_BYSDCARD:
                    List<String> tempList = data.getStringArrayListExtra("result");
                    // Paths are appended until the list holds nine, because the picker's limit of
                    // nine applies per pick, not overall. For example, with 7 photos and 5 newly
                    // picked, only the first 2 are added.
                    for (String path : tempList) {
                        if (mPicList.size() >= 9) {
                            break;
                        }
                        mPicList.add(path);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    // The person picker returns the display name and the id. The id becomes 0 if
                    // the extra is missing.
                    String name = data.getStringExtra("name");
                    int id = data.getIntExtra("id", 0);

                    mCheckPersonTv.setText(name);
                    checkPersonId = id;

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only the confirm button starts the upload; cancel just closes the dialog.
     */
    private void showConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        String message = "您确定要提交该工序吗？";
        builder.setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        uploadInformation();
                    }
                });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     *
     * @param type 1为完成时间，2为检查时间
     */
    private void dateSelector(final int type) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // Called with the picked date. Type 1 writes the completion date; any other type
            // writes the check date, using the shared yyyy-MM-dd format.
            @Override
            public void onTimeSelect(Date date, View v) {
                String selectDate = mFormatter.format(date);
                if (type == 1) {
                    mCompleteDateTv.setText(selectDate);
                } else {
                    mCheckDateTv.setText(selectDate);
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pvTime.show();
    }

}
