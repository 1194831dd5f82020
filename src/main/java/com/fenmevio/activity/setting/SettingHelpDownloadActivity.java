/*
 * Shows a download QR code image, fetched from the server as soon as the screen opens. initView
 * shows a loading dialog and posts the stored user id. The reply is parsed into
 * DownloadQRCodeModel, and on success its path is appended to the server base and loaded into
 * mQrcodeImage. Malformed JSON and network failure both close the dialog and show the network
 * error toast.
 */
package com.fenmevio.activity.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.DownloadQRCodeModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载二维码
 */
public class SettingHelpDownloadActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.setting_help_download_qrcode)
    ImageView mQrcodeImage;

    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_help_download);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {

        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("下载");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setDividerColor(Color.GRAY);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The dialog stays up until the reply is handled, through either callback.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        int userId = PreferencesUtils.getInt(this, "userId");
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        OkHttpUtils.getInstance().okHttpPost( "http://203.0.113.10:8914/imp/appUpdate/byQrcodeLoadApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {

                // This default instance is replaced by the parsed one; it survives only if parsing
                // throws, and that branch returns early.
                DownloadQRCodeModel downloadQRCodeModel = new DownloadQRCodeModel();
                Gson gson = new Gson();
                try {
                    downloadQRCodeModel = gson.fromJson(result,
                            new TypeToken<DownloadQRCodeModel>() {
                            }.getType());
                } catch (JsonSyntaxException e) {
                    // On malformed JSON the dialog must be closed here, because the early return
                    // skips the dismiss at the end.
                    e.printStackTrace();
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(SettingHelpDownloadActivity.this, getString(R.string.network_fail));
                    return;
                }
                // Comparing the string forms of the flag means only a true isSuccess() loads the
                // image. A false result just closes the dialog with no message.
                if(String.valueOf(true).equals(String.valueOf(downloadQRCodeModel.isSuccess()))){
                    // The returned path is appended straight after the base URL with no separator
                    // added, so its exact form decides the image address.
                    Glide.with(SettingHelpDownloadActivity.this).load("http://203.0.113.10:8914/imp" + downloadQRCodeModel.getPath()).into(mQrcodeImage);
                }
                // Reached on both the success and the false branch once the JSON has parsed.
                mWaitDialog.dismiss();
            }

            @Override
            public void onFail() {
                // Network failure closes the dialog and shows the same toast as malformed JSON.
                mWaitDialog.dismiss();
                ToastUtils.showToast(SettingHelpDownloadActivity.this, getString(R.string.network_fail));
            }
        });

    }

}
