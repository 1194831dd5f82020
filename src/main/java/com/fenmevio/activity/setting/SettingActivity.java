/*
 * Shows the settings screen: the user's name and avatar, the local version number, and entries for
 * user info, update check, about, help, avatar change and logout. Name, avatar and user id are
 * read from preferences, and onClick routes each tap by view id. The update check compares the
 * server's version with locVersionCode; if the server's is newer, it keeps the download details in
 * fields that goUpdatePage forwards to AppUpdateActivity. An avatar change goes through the image
 * selector, returns in onActivityResult and is uploaded by updatePhoto, which refreshes the image
 * and the stored photo name.
 */
package com.fenmevio.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.activity.LoginActivity;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.AppManager;
import com.fenmevio.utils.ImageLoader;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity{

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.setting_head_iv)
    CircleImageView mHeadImage;
    @Bind(R.id.setting_head_name)
    TextView mHeadName;
    @Bind(R.id.setting_userInfo)
    LinearLayout mUserInfoBtn;
    @Bind(R.id.setting_version)
    LinearLayout mVersionBtn;
    @Bind(R.id.setting_versionCode)
    TextView mVersionCode;
    @Bind(R.id.setting_about)
    LinearLayout mAboutBtn;
    @Bind(R.id.setting_help)
    LinearLayout mHelpBtn;
    @Bind(R.id.login_out)
    Button mLoginOutBtn;


    /**
     * Shared by the update check and the avatar upload. Each request creates a new dialog here,
     * and its callback dismisses whichever instance the field holds when the reply arrives.
     */
    private WaitDialog mWaitDialog;

    // 定义本地版本号
    private double locVersionCode;
    // 定义服务器的版本号
    private double webVersionCode;

    //更新信息
    private String downloadPath;
    /**
     * versionInfo, downloadPath and webVersionCode are filled only by a successful update reply
     * and read by goUpdatePage. They hold meaningful values only once showConfirmDialog has been
     * reached.
     */
    private String versionInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run after setContentView so the views exist, and before initTitleBar and initView,
        // which both use the bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {

        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle(R.string.item_shezhi);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setDividerColor(Color.GRAY);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only finishes this screen, returning to whichever activity
                // started it.
                finish();
            }
        });
    }

    @Override
    protected void initView(){

        // 获取当前版本号
        locVersionCode = Utils.getVersionCode(this);
        // Concatenating a double with an empty string prints its decimal form, so a version code
        // of 12 shows as 12.0.
        mVersionCode.setText(""+locVersionCode);

        String userNameStr = PreferencesUtils.getString(this, "usernameStr");
        String userName = PreferencesUtils.getString(this, "username");
        // Shows the stored username and usernameStr values joined by one space.
        mHeadName.setText(userName + " " + userNameStr);

        String photo = PreferencesUtils.getString(this, "photo");
        // The stored photo name becomes the fileName query parameter. The placeholder shows while
        // loading, dontAnimate turns off Glide's fade-in, and centerCrop fills the round avatar
        // view.
        Glide.with(this).load("http://203.0.113.10:8914/imp/imageManage/show.do?fileName="+photo)
                .placeholder(R.drawable.placeholder).dontAnimate().centerCrop().into(mHeadImage);

    }

    /**
     * Six views share this handler. An id must appear both in this list and in the switch; one
     * listed here but not matched falls to default and does nothing.
     */
    @OnClick({R.id.login_out, R.id.setting_head_iv, R.id.setting_userInfo, R.id.setting_version, R.id.setting_about, R.id.setting_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_out:
                showExitDialog();
                break;
            case R.id.setting_head_iv:
                goPictureSelector();
                break;
            case R.id.setting_userInfo:
                Intent intent_userInfo = new Intent(this, SettingUserInfoActivity.class);
                startActivity(intent_userInfo);
                break;
            case R.id.setting_version:
                getVersionCodeNetwork();
                break;
            case R.id.setting_about:
                Intent intent_about = new Intent(this, SettingAboutActivity.class);
                startActivity(intent_about);
                break;
            case R.id.setting_help:
                Intent intent_help = new Intent(this, SettingHelpActivity.class);
                startActivity(intent_help);
                break;
            default:
                break;
        }
    }

    /**
     * 退出确定对话框
     */
    private void showExitDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.dialog_title)
                .setMessage("请确认选择")
                .setNegativeButton("切换账号", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Both buttons clear the logined preference and call AppManager exit. Only
                        // this one then starts LoginActivity, launched from this activity after
                        // exit has been called.
                        PreferencesUtils.putBoolean(SettingActivity.this, "logined", false);
                        AppManager.getInstance().exit();
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }).setPositiveButton("退出账号", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
                PreferencesUtils.putBoolean(SettingActivity.this, "logined", false);
                AppManager.getInstance().exit();
            }
        });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * 检测版本更新，Network
     */
    private void getVersionCodeNetwork(){
        // Shown for the whole request and dismissed in both onSuccess and onFail.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        int userId = PreferencesUtils.getInt(SettingActivity.this, "userId");
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("type", "1");
        params.put("appLogo", "1");
        OkHttpUtils.getInstance().okHttpPost( "http://203.0.113.10:8914/imp/appUpdate/appVersionMsg.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();

                Gson gson = new Gson();
                // The reply is read as a flat map of strings. The version fields are used only
                // when success is the string "1".
                Map<String, String> map = gson.fromJson(result,
                        new TypeToken<Map<String, String>>() {
                        }.getType());
                if("1".equals(map.get("success"))){
                    // The version is parsed as a double so it can be compared with locVersionCode.
                    // A server version "13" against a local 12.0 gives 13.0 > 12.0 and shows the
                    // download prompt; equal or lower values show the up-to-date toast.
                    webVersionCode = Double.parseDouble(map.get("version"));
                    downloadPath = map.get("download");
                    versionInfo = map.get("description");
                    if(webVersionCode>locVersionCode){
                        showConfirmDialog();
                    }else{
                        ToastUtils.showToast(SettingActivity.this,"当前已是最新版本");
                    }
                }else{
                    // A success value other than "1" gives the same up-to-date message as having
                    // no newer version.
                    ToastUtils.showToast(SettingActivity.this,"当前已是最新版本");
                }
            }

            @Override
            public void onFail() {
                // A network failure closes the loading dialog first, then shows the failure toast.
                mWaitDialog.dismiss();
                ToastUtils.showToast(SettingActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * 是否下载更新
     */
    private void showConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.dialog_title)
                .setMessage("检测到新版本，是否立即下载更新")
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
                // The prompt is dismissed before the download screen is opened.
                goUpdatePage();
            }
        });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * Forwards the values from the last successful check; webVersionCode travels as a double extra
     * under the key "webVersionCode".
     */
    private void goUpdatePage(){
        Intent intent = new Intent(this, AppUpdateActivity.class);
        intent.putExtra("webVersionCode", webVersionCode);
        intent.putExtra("downloadPath", downloadPath);
        intent.putExtra("versionInfo", versionInfo);
        startActivity(intent);
    }

    /**
     * 跳转图片选择
     */
    public void goPictureSelector() {
        ImageLoader loader = new ImageLoader();

        // Single selection with no remembered picks and the camera offered. cropSize asks for a
        // 1:1 crop with a 200 by 200 output.
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLACK)
                .statusBarColor(Color.parseColor("#64b4ff"))
                .backResId(R.drawable.ic_back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#64b4ff"))
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                .needCamera(true)
                .build();
        // Request code 1 is the value onActivityResult checks to recognise the picker's reply.
        ImgSelActivity.startActivity(this, config, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this screen's picker request with an OK result and non-null data; a
        // cancelled pick does nothing.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            // The selected paths come back as a string list under "result", and the whole list is
            // handed to the upload.
            List<String> tempList = data.getStringArrayListExtra("result");
            updatePhoto(tempList);
        }
    }

    /**
     * 上传头像
     */
    private void updatePhoto(List<String> photoList){
        // Same loading-dialog pattern as the update check: a new dialog for this request, closed
        // by either callback.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        int userId = PreferencesUtils.getInt(SettingActivity.this, "userId");
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        // Sends userId as a form field together with the files named in photoList.
        OkHttpUtils.getInstance().okHttpPostAndFile("http://203.0.113.10:8914/imp/user/updatePhoto.do", params, photoList, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();

                Gson gson = new Gson();
                // Parsed with Object values, so photo is cast to String when it is stored.
                Map<String, Object> map = gson.fromJson(result,
                        new TypeToken<Map<String, Object>>() {
                        }.getType());
                // The null checks cover an empty reply and a reply without photo; in either case
                // only the dialog closes and the old avatar stays.
                if(map != null && map.get("photo") != null){
                    Glide.with(SettingActivity.this).load("http://203.0.113.10:8914/imp/imageManage/show.do?fileName=" + map.get("photo"))
                            .placeholder(R.drawable.placeholder).dontAnimate().centerCrop().into(mHeadImage);

                    // Saving the new name lets initView load the new avatar on later visits to
                    // this screen.
                    PreferencesUtils.putString(SettingActivity.this, "photo", (String) map.get("photo"));
                }

            }

            @Override
            public void onFail() {
                // The toast is shown before the dialog is dismissed, the reverse of the success
                // order.
                ToastUtils.showToast(SettingActivity.this, getString(R.string.network_fail));
                mWaitDialog.dismiss();
            }
        });
    }


}
