/*
 * Screen for composing a new photo snapshot or editing an existing one. It holds a title, content,
 * a location picked from a branch tree, a visibility setting, and up to nine images shown in a
 * grid. The intent decides the mode: an "ImgList" extra fills the grid with local paths, and a
 * "Data" SnapshotModel switches to edit mode and fills the fields and grid from the model. The
 * location, visibility group and newly picked photos come back through onActivityResult under
 * request codes 5, 6 and 4. The confirm action in the title bar opens a dialog, and confirming
 * validates the form, then posts the serialized model with the mAddPicLists files.
 */
package com.fenmevio.activity.takephoto;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.activity.quality.ChoiceProjectActivity;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.adapter.DialogAdapter;
import com.fenmevio.adapter.EditTakePhotoPicAdapter;
import com.fenmevio.adapter.PicGridViewAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.SnapshotDetailModel;
import com.fenmevio.module.SnapshotModel;
import com.fenmevio.module.TreeModule;
import com.fenmevio.tree.Node;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakePhotoActivity extends BaseActivity {

    private final static String TAG = "TakePhotoActivity";

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.take_photo_title)
    EditText mTitleEt;

    @Bind(R.id.take_photo_content_et)
    EditText mContentEt;

    @Bind(R.id.take_photo_location_tv)
    TextView mLocationTv;

    @Bind(R.id.take_photo_power_tv)
    TextView mPowerTv;

    @Bind(R.id.take_photo_location)
    LinearLayout mLocationView;

    @Bind(R.id.take_photo_power)
    LinearLayout mPowerView;

    @Bind(R.id.take_photo_gridView)
    MyGridView mGridView;

    /**
     * This is a class-level list that initData recreates on every start. In create mode it is the
     * grid's own data. In edit mode it only collects newly picked local paths, because those are
     * the files the upload sends.
     */
    public static List<String> mAddPicLists;

    private List<TreeModule> mBranchList;
    private Node mLocationNode;
    private List<Node> mPowerNode;

    private PicGridViewAdapter mAdapter;
    private EditTakePhotoPicAdapter mEditAdapter;

    private WaitDialog mWaitDialog;

    /**
     * These two buffers stay index-aligned with mPowerStr. For example, picked nodes A (orgid 3)
     * and B (orgid 7) give names "A,B" and ids "3,7".
     */
    private StringBuffer mPowerOrgIds;
    private StringBuffer mPowerStr;
    private SnapshotModel editData;
    private int mLocationOrgId; //查看快照信息位置id
    private int isPublic; //0为公开  1为私密 2指定权限
    /**
     * These three fields are filled only by isCreated and read by upLoadTakePhotoNetWork, so the
     * upload must run after a successful isCreated.
     */
    private String mTitle;
    private String mContent;
    private String mLocation;

    private boolean isEdit;      //表示是否是编辑快照
    private List<SnapshotDetailModel> mFileList;   //编辑界面的图片数据集合

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must come after setContentView because the binder looks the ids up in the inflated
        // layout, and initTitleBar uses mTitleBar, so it must come after bind.
        setContentView(R.layout.activity_take_photo);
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
        // The confirm action does not upload directly; it opens a confirmation dialog first.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                showConfirmDialog();
            }
        });
        mTitleBar.setTitle(R.string.take_photo_title);
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        super.initData();
        isPublic = 0;  //默认为公开

        // Both lists start empty, so the size checks in isCreated and onItemClick work even when
        // no images arrive in the intent.
        mAddPicLists = new ArrayList<>();
        mFileList = new ArrayList<>();

        Intent intent = getIntent();
        if (intent.hasExtra("ImgList") && intent.getStringArrayListExtra("ImgList") != null) {
            mAddPicLists = intent.getStringArrayListExtra("ImgList");
            Log.i("TakePhotoActivity", " initData   mAddPicLists.size " + mAddPicLists.size());
            // The adapter wraps the same list object, so later additions to mAddPicLists appear
            // once notifyDataSetChanged is called.
            mAdapter = new PicGridViewAdapter(this, mAddPicLists, 1);
            mGridView.setAdapter(mAdapter);
        }

        // This check runs after the ImgList branch, so in edit mode setData replaces any adapter
        // set above with the edit adapter.
        if (intent.hasExtra("Data") && intent.getSerializableExtra("Data") != null) {
            editData = (SnapshotModel) intent.getSerializableExtra("Data");
            isEdit = true;
            setData();
        }
    }

    private void setData() {
        // Null model fields fall back to empty strings before setText.
        mTitleEt.setText(editData.getTitle() != null ? editData.getTitle() : "");
        mContentEt.setText(editData.getContent() != null ? editData.getContent() : "");

        mLocationTv.setText(editData.getLocationName() != null ? editData.getLocationName() : "");
        isPublic = editData.getIsPublic();
        mLocationOrgId = editData.getLocationOrgId();
        if (isPublic == 0) {
            mPowerTv.setText("公开");
        } else if (1 == isPublic) {
            mPowerTv.setText("私密");
        } else {
            mPowerTv.setText(editData.getCheckOrgIdStr() != null ? editData.getCheckOrgIdStr() : "");
            mPowerStr = new StringBuffer(editData.getCheckOrgIdStr() != null ? editData.getCheckOrgIdStr() : "");
            mPowerOrgIds = new StringBuffer(editData.getCheckOrgId() != null ? editData.getCheckOrgId() : "");
        }

        if (editData.getPicsList() != null && editData.getPicsList().size() > 0) {
            for (int i = 0; i < editData.getPicsList().size(); i++) {
                // Each server image is flagged deletable and from-net, and onItemClick uses the
                // from-net flag to choose between a server URL and a local path.
                SnapshotDetailModel model = editData.getPicsList().get(i);
                model.setCanDelete(true);
                model.setFromNet(true);
                mFileList.add(model);
            }
        }
        EditTakePhotoPicAdapter adapter = new EditTakePhotoPicAdapter(this, mFileList, editData.getId());
        mGridView.setAdapter(adapter);
    }

    @OnClick({R.id.take_photo_location, R.id.take_photo_power})
    public void onClick(View view) {
        // The location row fetches the branch tree first and opens the tree picker only after that
        // request succeeds. The power row offers three visibility choices.
        switch (view.getId()) {
            case R.id.take_photo_location:
                getBranchListNetwork();
                break;
            case R.id.take_photo_power:
                final ArrayList<String> data = new ArrayList<>();
                // showmDialog tells these labels apart by substring, so changing the texts changes
                // which branch is taken.
                data.add("公开(所有人可见)");
                data.add("私密(仅自己可见)");
                data.add("谁可以看(部分可见)");
                showmDialog(data);
                break;
        }
    }


    private void showConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        String message = "您确定要发布吗？";
        builder.setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.dialog_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // isCreated both validates the form and caches the trimmed texts
                                // the upload reads; nothing is sent when it returns false.
                                if (isCreated()) {
                                    upLoadTakePhotoNetWork();
                                }
                            }
                        });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * The checks run in order: title, content, image count, then location. The first one that
     * fails shows a toast and returns false. In edit mode the count is mFileList, which holds
     * server images plus new ones; otherwise it is mAddPicLists.
     */
    private boolean isCreated() {
        //判断是否需要上传
        boolean canBePublished = false;
        mTitle = mTitleEt.getText().toString().trim();
        mContent = mContentEt.getText().toString().trim();
        // The location is validated through the displayed text, which setData or the location
        // picker fills, not through mLocationOrgId.
        mLocation = mLocationTv.getText().toString().trim();
        if (mTitle.isEmpty()) {
            ToastUtils.showToast(this, "请填写标题");
        } else if (mContent.isEmpty()) {
            ToastUtils.showToast(this, "请输入内容");
        } else {
            int imgSize = 0;
            if (isEdit) {
                imgSize = mFileList.size(); //编辑的图片的个数
            } else {
                imgSize = mAddPicLists.size(); //增加的图片的个数
            }
            if (imgSize == 0) {
                ToastUtils.showToast(this, "请选择图片");
            } else if (mLocation.isEmpty()) {
                ToastUtils.showToast(this, "请选择位置");
            } else {
                canBePublished = true;
            }
        }
        return canBePublished;
    }

    private void getBranchListNetwork() {
        int userId = PreferencesUtils.getInt(this, "userId");
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/snapshot/selectDivision.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The parsed tree is passed on to the picker, and its chosen Node comes back under
                // request code 5.
                mBranchList = parseBranchListJson(result);
                Intent intent = new Intent(TakePhotoActivity.this, TakePhotoSelectTreeActivity.class);
                intent.putExtra("treeList", (Serializable) mBranchList);
                startActivityForResult(intent, 5);
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(TakePhotoActivity.this, "获取分部失败");
            }
        });
    }

    private void showmDialog(final ArrayList<String> data) {
        new AlertDialog.Builder(this).setTitle("请选择")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setAdapter(new DialogAdapter(this, data), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The first two labels set isPublic at once. The third does not change it
                        // here: it becomes 2 only if the group picker returns a non-empty
                        // selection under code 6, so cancelling keeps the previous setting.
                        if (data.get(which).contains("公开")) {
                            isPublic = 0;
                            mPowerTv.setText(data.get(which));
                        } else if (data.get(which).contains("私密")) {
                            isPublic = 1;
                            mPowerTv.setText(data.get(which));
                        } else {
                            // mPowerNode is reset before the group picker opens, and
                            // onActivityResult replaces it with the picker's result.
                            mPowerNode = new ArrayList<>();
                            Intent it = new Intent(TakePhotoActivity.this, ChoiceProjectActivity.class);
                            it.putExtra("from", 1);
                            startActivityForResult(it, 6);
                        }
                        dialog.dismiss();
                    }
                }).show();
    }


    private List<TreeModule> parseBranchListJson(String json) {
        List<TreeModule> list = new ArrayList<>();
        Gson gson = new Gson();
        // If parsing throws, the stack trace is printed and the empty list created above is
        // returned instead.
        try {
            list = gson.fromJson(json, new TypeToken<List<TreeModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void upLoadTakePhotoNetWork() {
        //显示弹出框
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
        mWaitDialog.show();

        String userName = PreferencesUtils.getString(this, "usernameStr");
        SnapshotModel module = new SnapshotModel();
        module.setReleasePerson(userName);

        module.setTitle(mTitle);
        module.setContent(mContent);
        // Only an edit carries the snapshot id and the stored group names; a new snapshot is sent
        // without an id.
        if (isEdit) {
            module.setId(editData.getId());
            module.setCheckOrgIdStr(mPowerStr != null ? mPowerStr.toString() : null);
        }

        // Group org ids are attached only for visibility mode 2.
        if (2 == isPublic) {
            module.setCheckOrgId(mPowerOrgIds.toString());
        }
        module.setIsPublic(isPublic);
        module.setLocationOrgId(mLocationOrgId);
        int userId = PreferencesUtils.getInt(this, "userId", 0);
        Log.i("TakePhotoActivity", "userId  == " + userId);
        module.setUserId(userId);


        Gson gson = new Gson();
        String data = gson.toJson(module);
        Map<String, String> params = new HashMap<>();
        params.put("data", data);
        // The model goes as JSON under "data", and the files come from mAddPicLists. In edit mode
        // that list holds only newly picked paths, since server images were never added to it.
        OkHttpUtils.getInstance().okHttpPostAndFile("http://203.0.113.10:8914/imp/snapshot/insert.do", params, mAddPicLists, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // Any non-empty response closes the screen. An empty one only dismisses the wait
                // dialog and leaves the form open without a toast.
                if (!"".equals(result)) {
                    finish();
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(TakePhotoActivity.this, "数据请求失败");
            }
        });
    }

    @OnItemClick(R.id.take_photo_gridView)
    public void onItemClick(int position) {
        if (isEdit) {
            // A position equal to the list size is the cell after the last image and opens the
            // picker. For example, with three images, position 3 picks photos and positions 0 to 2
            // open the viewer.
            if (position == mFileList.size()) {
                selectPhoto();
            } else {
                String url = "";
                ArrayList<String> tempList = new ArrayList<>();
                for (int i = 0; i < mFileList.size(); i++) {
                    // Server images are shown through the imageShow path plus their name, and
                    // local ones by their file path. The viewer gets the whole list, not the
                    // tapped position.
                    if (mFileList.get(i).isFromNet()) {
                        url = "http://203.0.113.10:8914/imp/snapshot/imageShow/" + mFileList.get(i).getImgName();
                    } else {
                        url = mFileList.get(i).getImgName();
                    }
                    tempList.add(url);
                }
                Intent mIntent = new Intent(this, ImageViewActivity.class);
                mIntent.putStringArrayListExtra("IMG_URL", tempList);
                startActivity(mIntent);
            }
        } else {
            if (position == mAddPicLists.size()) {
                selectPhoto();
            } else {
                Intent intent = new Intent(this, ImageViewActivity.class);
                // The viewer receives the whole list regardless of which image was tapped.
                intent.putStringArrayListExtra("IMG_URL", (ArrayList<String>) mAddPicLists);
                startActivity(intent);
            }
        }
    }

    /**
     * The picker returns under request code 4. maxNum limits a single pick to nine, and
     * onActivityResult also caps the running total at nine.
     */
    private void selectPhoto() {
        ImageLoader imgLoader = new ImageLoader();
        ImgSelConfig config = new ImgSelConfig.Builder(this, imgLoader)
                //是否多选
                .multiSelect(true)
                        //是否记住上次选中记录
                .rememberSelected(false)
                        //确定按钮文字颜色
                .btnTextColor(Color.WHITE)
                        //状态栏颜色
                .statusBarColor(Color.parseColor("#64b4ff"))
                        //返回图标ResId
                .backResId(R.drawable.ic_back)
                        //标题
                .title("图片")
                        //标题文字颜色
                .titleColor(Color.WHITE)
                        //TitleBar背景色
                .titleBgColor(Color.parseColor("#64b4ff"))
                        //裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 200, 200)
                        //是否裁剪
                .needCrop(false)
                        //第一个是否显示相机
                .needCamera(true)
                        //最大选择图片数量
                .maxNum(9)
                .build();
        // 跳转到图片选择器
        ImgSelActivity.startActivity(this, config, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled picker, is ignored and leaves all state
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == 4) {
            // 获取返回的图片列表
            List<String> tempList = data.getStringArrayListExtra("result");
            if (!isEdit) {
                for (String tempPath : tempList) {
                    // The cap applies to the total, not to this pick. With seven images and four
                    // picked, only the first two are added and the rest are dropped.
                    if (mAddPicLists.size() >= 9) {
                        break;
                    }
                    mAddPicLists.add(tempPath);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // In edit mode each new path goes into mFileList for display, flagged local and
                // not deletable, and into mAddPicLists for upload. The cap counts server and new
                // images together in mFileList.
                for (String path : tempList) {
                    if (mFileList.size() >= 9) {
                        break;
                    }
                    SnapshotDetailModel mModel = new SnapshotDetailModel();
                    mModel.setImgName(path);
                    mModel.setFromNet(false);
                    mModel.setCanDelete(false);
                    mFileList.add(mModel);
                    mAddPicLists.add(path);
                }
                // A new adapter is created here instead of notifying, and it is stored in
                // mEditAdapter rather than the one setData made.
                mEditAdapter = new EditTakePhotoPicAdapter(this, mFileList, editData.getId());
                mGridView.setAdapter(mEditAdapter);
            }
        } else if (requestCode == 6) {  //谁可以看选择权限
            mPowerNode = (List<Node>) data.getExtras().getSerializable("data");
            Log.i(TAG, "mPowerNode.size  === " + mPowerNode.size());
            // Only a non-empty selection switches to mode 2 and rebuilds both strings. An empty
            // selection keeps the previous mode and strings.
            if (mPowerNode.size() > 0) {
                isPublic = 2;
                mPowerStr = new StringBuffer();
                mPowerOrgIds = new StringBuffer();
                for (int i = 0; i < mPowerNode.size(); i++) {
                    mPowerStr.append(mPowerNode.get(i).getName());
                    mPowerOrgIds.append(mPowerNode.get(i).getOrgid());
                    // A comma is added between entries but not after the last one.
                    if (i != mPowerNode.size() - 1) {
                        mPowerStr.append(",");
                        mPowerOrgIds.append(",");
                    }
                }
                mPowerTv.setText(mPowerStr);
            }
            Log.i(TAG, "mPowerStr  === " + mPowerStr + "   mPowerOrgIds === " + mPowerOrgIds);
        } else if (requestCode == 5) {  //选择位置
            mLocationNode = (Node) data.getExtras().getSerializable("data");
            Log.i(TAG, "  mLocationNode.get(0).getOrgid()  === " + mLocationNode.getOrgid() + "  mLocationNode.get(0).getName()  === " + mLocationNode.getName());
            // The chosen node's orgid is what the upload sends. Its name fills the text that
            // isCreated checks as the location.
            mLocationOrgId = mLocationNode.getOrgid();
            mLocationTv.setText(mLocationNode.getName());
        }
    }
}
