/*
 * Shows the installed and server version numbers with release notes, downloads the new APK at once
 * and hands it to the system package installer. onCreate binds the views and styles the title bar,
 * then initData reads the intent extras and starts downloadApkNetwork. Its callback moves
 * mProgress and, on success, calls installApp. installApp launches the installer only after
 * hasInstalledAppSignature confirms that the archive has this app's package name and the same
 * signature set. A failed download or a failed check shows a toast and leaves the screen open.
 */
package com.fenmevio.activity.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestDownloadCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.TitleBar;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * desc:App更新
 */

public class AppUpdateActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.locVersion)
    TextView mTvLocVersion;
    @Bind(R.id.webVersion)
    TextView mTvWebVersion;
    @Bind(R.id.versionInfo)
    TextView mTvVersionInfo;
    @Bind(R.id.progress)
    ProgressBar mProgress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appupdate);
        // Must follow setContentView so the ids exist, and must precede initTitleBar and initData,
        // which both dereference bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("版本更新");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setDividerColor(Color.GRAY);          //底部分割线
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUpdateActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Falls back to 0 when the caller passes no version, so the screen then shows 0.0.
        double webVersionCode = intent.getDoubleExtra("webVersionCode",0);
        double locVersionCode = Utils.getVersionCode(this);
        String downloadPath = intent.getStringExtra("downloadPath");
        String versionInfo = intent.getStringExtra("versionInfo");
        mTvVersionInfo.setText(versionInfo);                            //更新内容介绍
        // Concatenating a double always prints a decimal part, so a version code of 12 appears as
        // 12.0.
        mTvLocVersion.setText(""+locVersionCode);
        mTvWebVersion.setText(""+webVersionCode);
        //下载apk
        downloadApkNetwork(downloadPath);
    }

    /**
     *  下载APK数据
     * @param path
     */
    private void downloadApkNetwork(String path) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/zhgd/";
        File fileSD = new File(sdPath);
        if(!fileSD.exists()){
            fileSD.mkdir();
        }
        // The APK path is fixed, so the File handed to the download is the same one installApp
        // checks and installs afterwards.
        final File apkFile = new File(sdPath,"zhgd.apk");
        // Each download request sends the saved user id along with two constant flags.
        int userId = PreferencesUtils.getInt(this,"userId");
        Map<String,String> params = new HashMap<>();
        params.put("userId",String.valueOf(userId));
        params.put("type","1");
        params.put("appLogo","1");

        // The path from the intent is appended directly after the base prefix, so a path of /x.apk
        // yields .../imp/x.apk; no separator is added here.
        OkHttpUtils.getInstance().okHttpUpdateAPP("http://203.0.113.10:8914/imp"+path, params, apkFile, new RequestDownloadCallBack() {
            @Override
            public void onDownloadSuccess() {
                installApp(apkFile);
            }

            @Override
            public void onDownloading(int progress) {
                // The reported value is applied to the bar unchanged; no scaling to the bar's
                // maximum happens in this class.
                mProgress.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                ToastUtils.showToast(AppUpdateActivity.this,"新版本下载失败");
            }
        });
    }

    /**
     * 安装下载app
     * @param file
     */
    private void installApp(File file){
        // Both conditions must hold; otherwise the user gets the damaged-file toast and stays on
        // this screen with the downloaded file left in place.
        if(file.exists() && hasInstalledAppSignature(file)){
            PreferencesUtils.putBoolean(this,"logined",false);
            Intent intent = new Intent();
            // NEW_TASK lets the installer run in its own task, since this activity finishes
            // immediately after starting it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri data = Uri.fromFile(file);
            // The standard APK MIME type is what routes this VIEW intent to the package installer.
            String type = "application/vnd.android.package-archive";
            intent.setDataAndType(data,type);
            startActivity(intent);
            finish();
        }else{
            ToastUtils.showToast(this,"下载文件损坏");
        }

    }

    /**
     * 校验安装包与当前应用的包名及签名是否一致
     * @param file
     */
    private boolean hasInstalledAppSignature(File file){
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Rejects an archive the PackageManager cannot parse, one without signatures, or one whose
        // package name differs from this app's, before the installed package is queried.
        if(archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)){
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if(installed.signatures == null || installed.signatures.length == 0){
                return false;
            }
            // Compares the signatures as sets, so their order is ignored: installed {A,B} matches
            // archive {B,A}, but {A} does not match {A,B}.
            return new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure for this app's own package counts as a mismatch instead of
            // propagating.
            return false;
        }
    }

}
