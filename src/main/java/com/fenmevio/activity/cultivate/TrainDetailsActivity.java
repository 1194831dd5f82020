/*
 * Shows one training record fetched by the id passed in the starting intent. From it the user can
 * advance the record's status, open the sign screen, view, add or delete pictures, and open other
 * attachments. onCreate binds the views and starts the detail request. Only a successful reply
 * sets mTrainModule and calls initView, which fills the text fields, sets the button state from
 * the status, and splits attachments into the picture grid and a list of file links. A status
 * change refetches the whole record so initView runs again, while uploads and deletes edit
 * mPicList in place and refresh the adapter.
 */
package com.fenmevio.activity.cultivate;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.activity.filebrowse.FileBrowsePdfActivity;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.activity.sampling.SamplingWebViewActivity;
import com.fenmevio.adapter.TrainPicAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.TrainModule;
import com.fenmevio.module.TrainingManagementAttachmentModel;
import com.fenmevio.utils.ImageLoader;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TrainDetailsActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.picGridView)
    MyGridView mPicGridView;
    @Bind(R.id.theme)
    TextView mTvTheme;
    @Bind(R.id.site)
    TextView mTvSite;
    @Bind(R.id.trainer)
    TextView mTvTrainer;
    @Bind(R.id.trainUnit)
    TextView mTvUnit;
    @Bind(R.id.time)
    TextView mTvDate;
    @Bind(R.id.content)
    TextView mTvContent;
    @Bind(R.id.signBtn)
    LinearLayout mSignBtn;
    @Bind(R.id.trainLinear)
    LinearLayout mTrainLinear;
    @Bind(R.id.trainBtn)
    Button mTrainBtn;
    @Bind(R.id.fileLinear)
    LinearLayout mOtherFileLayout;
    @Bind(R.id.createName)
    TextView mTvCreateName;

    /**
     * Record id read from the intent extra "id". It defaults to 0 when the extra is absent and is
     * sent as trainId in every request.
     */
    private int mTrainId;
    private TrainModule mTrainModule;
    private WaitDialog mWaitDialog;
    /**
     * Holds the server's full attachment list. initView splits it into mPicList (jpg, jpeg or png
     * names, shown in the grid and shared with the adapter) and mOtherList (everything else, shown
     * as clickable text links).
     */
    private List<TrainingManagementAttachmentModel> mFileList = new ArrayList<>();
    private List<TrainingManagementAttachmentModel> mPicList = new ArrayList<>();
    private List<TrainingManagementAttachmentModel> mOtherList = new ArrayList<>();
    private TrainPicAdapter trainPicAdapter;
    /**
     * Status from the latest fetched record. trainNextNetwork moves it from 0 to 1 and from 1 to
     * 2, and the sign screen receives it as an extra.
     */
    private int status;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cultivatedetails);
        // Views must be bound before initTitleBar and initData run, since both touch bound fields;
        // initData also leads to initView.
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
            public void onClick(View v) {
                // The title bar's back arrow goes through the same exit path as the hardware back
                // key.
                goBackPage();
            }
        });
        mTitleBar.setTitle("培训详情");
        mTitleBar.setTitleColor(Color.WHITE);

    }

    @Override
    protected void initData() {
        mTrainId = getIntent().getIntExtra("id", 0);
        getTrainDetailNetwork();
    }

    /**
     * Runs only after a successful detail fetch, so mTrainModule is set here. It runs again after
     * each status change, which is why the lists and the file layout are cleared before they are
     * refilled.
     */
    @Override
    protected void initView() {
        mTvTheme.setText(mTrainModule.getTopic());
        mTvSite.setText(mTrainModule.getLocation());
        // Both ids are appended to an empty string so that whatever the getter returns is shown as
        // text. A plain int passed to setText would instead be read as a string resource id.
        mTvTrainer.setText(mTrainModule.getTrainUserId()+"");
        mTvUnit.setText(mTrainModule.getAcceptUnitId()+"");
        mTvCreateName.setText(mTrainModule.getCreateUserName());
        mTvDate.setText(mTrainModule.getTrainTime());
        mTvContent.setText(mTrainModule.getRemark());

        // Status 0 shows the button with the start label. Status 1 relabels it to end and reveals
        // mTrainLinear. Status 2 hides the button and keeps mTrainLinear shown. Any other value
        // leaves visibility as the layout or an earlier run set it.
        status = mTrainModule.getStatus();
        if (status == 0) {
            mTrainBtn.setVisibility(View.VISIBLE);
            mTrainBtn.setText("开始培训");
        } else if (status == 1) {
            mTrainBtn.setVisibility(View.VISIBLE);
            mTrainBtn.setText("结束培训");
            mTrainLinear.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            mTrainBtn.setVisibility(View.GONE);
            mTrainLinear.setVisibility(View.VISIBLE);
        }
        mFileList = mTrainModule.getAttachmentList();

        // Without these clears, a second initView after a status change would append every
        // attachment again.
        mPicList.clear();
        mOtherList.clear();

        for (TrainingManagementAttachmentModel model : mFileList) {
            // Lower-casing with Locale.ROOT keeps the test independent of the device language. The
            // suffix is checked without a dot: "scan.JPG" becomes "scan.jpg" and lands in
            // mPicList, while "notes.docx" goes to mOtherList.
            String lowerName = model.getFileName().toLowerCase(Locale.ROOT);
            if (lowerName.endsWith("jpg") || lowerName.endsWith("jpeg") || lowerName.endsWith("png")) {
                mPicList.add(model);

            } else {
                mOtherList.add(model);
            }
        }

        // The adapter gets the same mPicList instance, so later add and remove calls on the list
        // only need notifyDataSetChanged. The adapter also receives the record's status.
        trainPicAdapter = new TrainPicAdapter(this, mPicList, mTrainModule.getStatus());
        mPicGridView.setAdapter(trainPicAdapter);
        mPicGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the picture count is the cell just past the last picture,
                // and tapping it opens the picker. With 3 pictures, positions 0 to 2 open the
                // viewer and position 3 opens the picker.
                if (position == mPicList.size()) {
                    goPictureSelector();
                } else {
                    // The viewer receives the URL of every picture, each built from its file name,
                    // not only the tapped one.
                    ArrayList<String> list = new ArrayList<>();
                    for (TrainingManagementAttachmentModel model : mPicList) {
                        list.add("http://203.0.113.10:8914/imp/trainingManagement/fileShow/" + model.getFileName());
                    }
                    Intent intent = new Intent(TrainDetailsActivity.this, ImageViewActivity.class);
                    intent.putStringArrayListExtra("IMG_URL", list);
                    startActivity(intent);
                }
            }
        });
        // The picture is removed locally only after the server confirms the delete; see
        // deletePicNetwork.
        trainPicAdapter.setOnPicDeleteListener(new TrainPicAdapter.OnPicDeleteListener() {
            @Override
            public void onPicDelete(int position) {
                deletePicNetwork(position);
            }
        });


        // Removes links left by a previous run, then adds one blue TextView per non-image
        // attachment, each with a 20 dp top margin.
        mOtherFileLayout.removeAllViews();
        for (int i = 0; i < mOtherList.size(); i++) {
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, Utils.dip2px(this, 20), 0, 0);
            textView.setLayoutParams(params);
            textView.setText(mOtherList.get(i).getFileName());
            textView.setTextColor(Color.BLUE);
            mOtherFileLayout.addView(textView);
            // The loop index is copied to a final local so the anonymous listener can read it when
            // the link is tapped.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent fileIntent;
                    // Names ending in pdf open in the PDF viewer and all others open in the web
                    // view, both with the same file URL built from the name. This test does not
                    // lower-case, so "guide.PDF" goes to the web view.
                    if (mOtherList.get(finalI).getFileName().endsWith("pdf")) {
                        fileIntent = new Intent(TrainDetailsActivity.this, FileBrowsePdfActivity.class);
                        fileIntent.putExtra("filePath", "http://203.0.113.10:8914/imp/trainingManagement/fileShow/" + mOtherList.get(finalI).getFileName());
                    } else {
                        fileIntent = new Intent(TrainDetailsActivity.this, SamplingWebViewActivity.class);
                        fileIntent.putExtra("url", "http://203.0.113.10:8914/imp/trainingManagement/fileShow/" + mOtherList.get(finalI).getFileName());
                    }

                    startActivity(fileIntent);
                }
            });
        }
    }

    /**
     * position indexes mPicList as the adapter reports it. The server's plain-text reply is read
     * with Boolean.parseBoolean, so only "true" in any letter case counts as success, and only
     * then is the item dropped locally.
     */
    private void deletePicNetwork(final int position){
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("trainId", mTrainId + "");
        params.put("fileName", mPicList.get(position).getFileName());
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/trainingManagement/deleteAttachment.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The wait dialog is dismissed on every reply path, success or failure, so it does
                // not stay on screen once the request finishes.
                mWaitDialog.dismiss();
                boolean success = Boolean.parseBoolean(result);
                if (success){
                    mPicList.remove(position);
                    trainPicAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showToast(TrainDetailsActivity.this, "删除照片失败");
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(TrainDetailsActivity.this,getString(R.string.network_fail));
            }
        });
    }

    /**
     * Used for the first load and again after each status change. If parseJson returns null, the
     * previous record and views stay and a failure toast is shown.
     */
    private void getTrainDetailNetwork() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("trainId", mTrainId + "");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/trainingManagement/getTrainByTrainId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                TrainModule module = parseJson(result);
                if (module == null) {
                    ToastUtils.showToast(TrainDetailsActivity.this, "获取培训详情失败");
                    return;
                }
                mTrainModule = module;
                initView();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(TrainDetailsActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * Reached through the binder's debounced listeners for both ids. The sign screen receives the
     * train id and the current status as extras.
     */
    @OnClick({R.id.trainBtn, R.id.signBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trainBtn:
                showConfirmDialog();
                break;
            case R.id.signBtn:
                Intent intent = new Intent(TrainDetailsActivity.this, TrainSignActivity.class);
                intent.putExtra("trainId", mTrainId);
                intent.putExtra("status", status);
                startActivity(intent);
                break;
        }
    }

    /**
     * The status request is sent only from the confirm button; cancel just closes the dialog.
     */
    private void showConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        String message = "您确认进行该操作吗？";
        builder.setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.dialog_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                trainNextNetwork();
                            }
                        });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * Maps the current status to the next one: 0 sends "1" and 1 sends "2". Any other status shows
     * a toast and sends nothing. No wait dialog is shown here. On a "true" reply the record is
     * refetched, which redraws the button through initView.
     */
    private void trainNextNetwork() {
        Map<String, String> params = new HashMap<>();
        params.put("trainId", mTrainId + "");
        if (status == 0) {
            params.put("status", "1");
        } else if (status == 1) {
            params.put("status", "2");
        } else {
            ToastUtils.showToast(this, "操作失败");
            return;
        }

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/trainingManagement/updateTrainStatus.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                Boolean success = Boolean.parseBoolean(result);
                if (success) {
                    getTrainDetailNetwork();
                } else {
                    ToastUtils.showToast(TrainDetailsActivity.this, "操作失败。");
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(TrainDetailsActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * Opens the image picker for a single photo, with the camera allowed and no crop. Request code
     * 4 ties the result to onActivityResult.
     */
    public void goPictureSelector() {
        ImageLoader loader = new ImageLoader();

        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(false)
                .rememberSelected(false)
                // 确定按钮背景色
                .btnBgColor(Color.GRAY)
                // 确定按钮文字颜色
                .btnTextColor(Color.BLACK)
                // 状态栏颜色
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
        ImgSelActivity.startActivity(this, config, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 4 is handled. The chosen local paths come back
        // under the "result" extra.
        if (resultCode == RESULT_OK && requestCode == 4) {
            if (data != null) {
                List<String> tempList = data.getStringArrayListExtra("result");
                uploadPicNetwork(tempList);
            }
        }
    }

    private void uploadPicNetwork(List<String> paths) {

        mWaitDialog = new WaitDialog(TrainDetailsActivity.this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("trainId", mTrainId+"");
        // Keeps existing plus new pictures at 9 or fewer. With 8 pictures and 2 chosen paths, 9 -
        // 8 = 1 is less than 2, so the upload is refused; with 7 and 2 it goes ahead. The wait
        // dialog was already shown, so this branch dismisses it.
        if ((9 - mPicList.size()) < paths.size()) {
            mWaitDialog.dismiss();
            ToastUtils.showToast(TrainDetailsActivity.this, "选择的照片总数，已超过9张");
        } else {
            OkHttpUtils.getInstance().okHttpPostAndFile("http://203.0.113.10:8914/imp/trainingManagement/attachmentUpload.do", params, paths, new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    mWaitDialog.dismiss();

                    Gson gson = new Gson();
                    // The reply is a JSON object. Gson maps a JSON boolean to a Boolean inside a
                    // Map<String, Object>, which is why "success" can be unboxed directly and
                    // "fileName" cast to String.
                    Map<String, Object> map = gson.fromJson(result, new TypeToken<Map<String, Object>>(){}.getType());

                    boolean flag = (Boolean) map.get("success");
                    if (flag){
                        String fileName = (String) map.get("fileName");
                        // Only the returned file name is known, so a new model is built from that
                        // name and its file URL and then appended. The grid refreshes from the
                        // shared list.
                        TrainingManagementAttachmentModel model = new TrainingManagementAttachmentModel();
                        model.setFileName(fileName);
                        model.setFilePath("http://203.0.113.10:8914/imp/trainingManagement/fileShow/" + fileName);
                        mPicList.add(model);
                        trainPicAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.showToast(TrainDetailsActivity.this, "上传图片失败");
                    }
                }

                @Override
                public void onFail() {
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(TrainDetailsActivity.this, getString(R.string.network_fail));
                }
            });
        }
    }

    /**
     * Reports RESULT_OK to the activity that started this one for a result, then closes. Both the
     * title bar arrow and the back key come here.
     */
    private void goBackPage() {
        Intent intent = new Intent(TrainDetailsActivity.this, TrainListActivity.class);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is taken over and consumed. Repeats from a held key, and all
        // other keys, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            goBackPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the parsed record, or null when Gson throws on malformed JSON. The TrainModule
     * created first is replaced on both paths, so it is never returned.
     */
    private TrainModule parseJson(String json){
        TrainModule model = new TrainModule();
        Gson gson = new Gson();
        try{
            model = gson.fromJson(json, TrainModule.class);
        }catch (Exception e){
            e.printStackTrace();
            model = null;
        }

        return model;
    }

}
