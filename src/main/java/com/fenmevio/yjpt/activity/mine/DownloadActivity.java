/*
 * Displays a QR code image fetched from the server. initView shows a wait dialog and posts a
 * request, then parses the JSON reply into a DownloadQRCodeModel with Gson. When the reply reports
 * success, Glide loads the image at the returned path into the bound ImageView. Each branch of
 * both callbacks dismisses the dialog. initView runs after ButterKnife.bind because the callback
 * writes into mImageDownloadQrcode.
 */
package com.fenmevio.yjpt.activity.mine;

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
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.fenmevio.module.DownloadQRCodeModel;

import java.util.HashMap;
import java.util.Map;

public class DownloadActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.download_qrcode)
    ImageView mImageDownloadQrcode;
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundResource(R.drawable.title);
        mTitleBar.setTitle("下载");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        //显示正在加载
        mWaitDialog = new WaitDialog(this, R.style.waitDialog);
        mWaitDialog.setWaitText("加载中");
        mWaitDialog.show();

        Map<String, String> params = new HashMap();
        params.put("userId", "1");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8890/imp/android/byQrcodeLoadApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // This default instance is replaced by the parse result; Gson returns null for an
                // empty body, which the null check below covers.
                DownloadQRCodeModel model = new DownloadQRCodeModel();
                Gson gson = new Gson();
                try {
                    model = gson.fromJson(result, new TypeToken<DownloadQRCodeModel>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(DownloadActivity.this, "请求未正确执行");
                    return;
                }

                // isSuccess is compared through its string form with "true", so only a true result
                // loads the image; a false result closes the dialog with no message.
                if (model != null && String.valueOf(true).equals(String.valueOf(model.isSuccess()))) {
                    // The returned path is appended to the server base address to form the image
                    // URL, and Glide loads it into the view asynchronously.
                    Glide.with(DownloadActivity.this).load("http://203.0.113.10:8890/imp/" + model.getPath()).into(mImageDownloadQrcode);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onFail() {
                // A failed request shows the same toast as a parse error.
                mWaitDialog.dismiss();
                ToastUtils.showToast(DownloadActivity.this, "请求未正确执行");

            }
        });
    }
}
