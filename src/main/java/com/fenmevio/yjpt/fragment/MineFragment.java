/*
 * Shows the user page: two names and the organisation from preferences, the installed version, and
 * rows for changing the password, checking for a new version, downloading, an info screen and
 * exiting. The version check posts to NEW_VERSION and reads the reply as a JSON string. It then
 * asks the user to confirm, and only on confirmation compares that string with the displayed
 * version and downloads if they differ. The downloaded file goes to the system installer only
 * after its package name and signatures match the installed app. Both exit and switch-user set the
 * "logined" preference to false.
 */
package com.fenmevio.yjpt.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenmevio.R;
import com.fenmevio.activity.LoginActivity;
import com.fenmevio.base.BaseFragment;
import com.fenmevio.utils.AppManager;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.RequestDownloadCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.yjpt.activity.mine.ChangePasswordActivity;
import com.fenmevio.yjpt.activity.mine.ConcerningActivity;
import com.fenmevio.yjpt.activity.mine.DownloadActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static com.fenmevio.yjpt.api.API.NEW_VERSION;
import static com.fenmevio.yjpt.api.API.VERSION;

public class MineFragment extends BaseFragment {
    @Bind(R.id.ztTestBtn)
    Button mButton;
    @Bind(R.id.mine_concerning)
    LinearLayout mLinearMineConcerning;
    @Bind(R.id.mine_download)
    LinearLayout mLinearMineDownload;
    @Bind(R.id.mine_password)
    LinearLayout mLinearMinePassword;
    @Bind(R.id.mine_version_number)
    TextView mTextMineVersionNumber;
    @Bind(R.id.mine_version)
    LinearLayout mLinearMineVersion;
    @Bind(R.id.mine_organization)
    TextView mTextOrganization;
    @Bind(R.id.mine_accountName)
    TextView mTextAccountName;
    @Bind(R.id.mine_username)
    TextView mTextUserName;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * Installed versionName, read once in initView; it stays null if the package lookup fails.
     */
    private String versionNumber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Binding must come first, because initTitleBar and initView use the bound fields.
        ButterKnife.bind(this, view);
        initTitleBar();
        initView();
        return view;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundResource(R.drawable.title);
        mTitleBar.setTitle("我的信息");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initView() {
        // String.valueOf turns a null version into the text "null" instead of throwing.
        versionNumber = getLocalVersion();
        mTextMineVersionNumber.setText(String.valueOf(versionNumber));
        // The names cross over: mTextUserName shows the "accountName" preference, and
        // mTextAccountName shows "username" in parentheses, e.g. "(abc)".
        mTextUserName.setText(PreferencesUtils.getString(getContext(), "accountName"));
        mTextAccountName.setText("(" + PreferencesUtils.getString(getContext(), "username") + ")");
        mTextOrganization.setText(PreferencesUtils.getString(getContext(), "orgName"));
    }

    /**
     * 功能：获取本地 apk 的版本号
     */
    private String getLocalVersion() {
        String versionNumber = null;
        try {
            // Flag 0 asks for no extra data; versionName is part of the basic info.
            PackageInfo packageInfo = getContext().getApplicationContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            versionNumber = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionNumber;
    }

    @OnClick({R.id.ztTestBtn, R.id.mine_download, R.id.mine_concerning, R.id.mine_password, R.id.mine_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_password:
                Intent intent = new Intent(getContext(), ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_version:
                getNewVersion();
                break;
            case R.id.mine_concerning:
                Intent intent1 = new Intent(getContext(), ConcerningActivity.class);
                startActivity(intent1);
                break;
            case R.id.mine_download:
                Intent intent2 = new Intent(getContext(), DownloadActivity.class);
                startActivity(intent2);
                break;
            case R.id.ztTestBtn:
                onBackApp();
                break;
        }
    }

    /**
     * 功能：请求获取新版本的版本号
     */
    private void getNewVersion() {
        // A null params map sends the POST without form fields.
        OkHttpUtils.getInstance().okHttpPost(NEW_VERSION, null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // A null reply gets the same toast as a failed request.
                if (result != null) {
                    Gson gson = new Gson();
                    // The reply must be a JSON string or scalar: "\"1.3\"" becomes 1.3, while an
                    // object or array makes Gson throw.
                    String s = gson.fromJson(result, String.class);
                    // The dialog opens whatever the version is; the up-to-date check happens only
                    // after the user presses the confirm button.
                    showConfirmDialog(s);
                } else {
                    ToastUtils.showToast(getActivity(), "请求未正确执行");
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(getActivity(), "请求未正确执行");
            }
        });
    }

    /**
     * 功能：弹出对话框，是否进行软件更新
     */
    private void showConfirmDialog(final String version) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle("提示").setMessage("是否立即下载更新").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The server string is compared with the text on screen. For example, shown "1.2"
                // and server "1.3" differ, so the download starts; matching values only show the
                // latest-version toast.
                if (!mTextMineVersionNumber.getText().equals(version)) {
                    Toast.makeText(getContext(), "正在下载，请稍后", Toast.LENGTH_SHORT).show();
                    DownloadAPP();
                } else {
                    Toast.makeText(getContext(), "当前已经是最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * 功能：下载保存文件
     */
    private void DownloadAPP() {
        // Every download targets this one fixed path, which installApp later checks.
        final File file = new File("/mnt/sdcard/yjpt.apk");
        Map<String, String> params = new HashMap<>();
        // The single parameter is fixed and does not carry the version string returned by the
        // check.
        params.put("version", "1");
        OkHttpUtils.getInstance().okHttpUpdateAPP(VERSION, params, file, new RequestDownloadCallBack() {
            @Override
            public void onDownloadSuccess() {
                // Installation starts only from the success callback; progress and failure are
                // ignored here.
                installApp(file);
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {

            }
        });
    }

    /**
     * 功能：安装已经下载的文件
     */
    private void installApp(File file) {
        // Both checks must pass. A missing file or a package that does not match skips
        // installation without a message.
        if (file.exists() && isSignedAsThisApp(file)) {
            Intent intent = new Intent();
            // NEW_TASK lets the installer screen start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    /**
     * 功能：校验下载的安装包与当前应用包名及签名一致
     */
    private boolean isSignedAsThisApp(File file) {
        PackageManager pm = getContext().getPackageManager();
        String packageName = getContext().getPackageName();
        // GET_SIGNATURES reads the archive's signing certificates without installing it; null
        // means the file could not be parsed as a package.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !packageName.equals(archiveInfo.packageName) || archiveInfo.signatures == null) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element, so both sides need the same number of
            // signatures in the same order.
            return installedInfo.signatures != null && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the file is treated as not matching.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 功能：切换用户或者退出程序
     */
    private void onBackApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("确定要退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Exit sets the login flag to false and finishes only the hosting activity.
                PreferencesUtils.putBoolean(getContext(), "logined", false);
                getActivity().finish();
            }
        }).setNeutralButton("切换用户", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Switch user sets the flag to false, calls AppManager's exit, and then starts the
                // login screen.
                PreferencesUtils.putBoolean(getActivity(), "logined", false);
                AppManager.getInstance().exit();
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }
}
