/*
 * Fetches the operation manual as a PDF in two network steps and displays it in a PDFView.
 * getPdfViewPath posts the stored user id and parses the reply into a PDFPathModel. When its
 * success flag is true, it appends the returned path to the server address to form a download
 * location, and getPDFView streams that into the viewer. Both steps share one wait dialog field,
 * and each failure path dismisses the dialog and shows a network toast.
 */
package com.fenmevio.activity.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.PDFPathModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.RequestStreamCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class SettingHelpOperateActivity extends BaseActivity{
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.pdfView)
    PDFView mPdfView;
    private WaitDialog mWaitDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_help_operate);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("操作手册");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                SettingHelpOperateActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        // All loading goes through getPdfViewPath, which in turn starts the stream download only
        // after a successful path reply.
        getPdfViewPath();
    }

    private void getPdfViewPath(){
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        int userId = PreferencesUtils.getInt(this, "userId");
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", String.valueOf(userId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/operationManual/appShowOperationManual.do", params, new RequestCallBack(){
            @Override
            public void onSuccess(String response) {
                if(response != null){
                    PDFPathModel temp = new PDFPathModel();
                    Gson json = new Gson();
                    // A malformed reply ends the callback here, after closing the dialog and
                    // toasting, so the success check below never runs on the placeholder model.
                    try{
                        temp = json.fromJson(response, new TypeToken<PDFPathModel>(){}.getType());
                    } catch(JsonSyntaxException e){
                        e.printStackTrace();
                        mWaitDialog.dismiss();
                        ToastUtils.showToast(SettingHelpOperateActivity.this,
                                getString(R.string.network_fail));
                        return;
                    }
                    // Comparing the string forms passes only when isSuccess() yields true. A false
                    // flag skips the download, and only the dialog is closed.
                    if(String.valueOf(true).equals(String.valueOf(temp.isSuccess()))){
                        // The returned path is appended directly after the /imp segment, so it has
                        // to start with a slash. For example, /doc/a.pdf gives an address ending
                        // in /imp/doc/a.pdf.
                        String url = "http://203.0.113.10:8914/imp" + temp.getPath();
                        getPDFView(url);
                    }
                }
                // This dismissal runs as soon as the path reply is handled, even while the stream
                // request started above may still be pending.
                mWaitDialog.dismiss();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(SettingHelpOperateActivity.this,
                        getString(R.string.network_fail));
            }
        });

    }

    private void getPDFView(String path){
        // Both stream callbacks dismiss the shared dialog again. On success, the stream goes
        // straight to the viewer, which opens on page 0 with vertical swiping and annotation
        // rendering.
        OkHttpUtils.getInstance().okHttpGetInputStream(path, new RequestStreamCallBack(){
            @Override
            public void onSuccess(InputStream inputStream) {
                mWaitDialog.dismiss();
                mPdfView.fromStream(inputStream)
                        .defaultPage(0)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableAnnotationRendering(true)
                        .load();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(SettingHelpOperateActivity.this,
                        getString(R.string.network_fail));
            }
        });
    }
}
