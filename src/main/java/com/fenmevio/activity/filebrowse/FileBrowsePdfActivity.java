/*
 * Shows a PDF fetched over the network. onCreate inflates the layout, binds the views, styles the
 * title bar and then reads the "filePath" extra to start the download. A wait dialog covers the
 * fetch. The stream callback either hands the InputStream to the PDF viewer, opening at the first
 * page with vertical swiping, or shows a network-failure toast; both branches first dismiss the
 * same dialog.
 */
package com.fenmevio.activity.filebrowse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestStreamCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.InputStream;

public class FileBrowsePdfActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.pdfView)
    PDFView mPdfView;

    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // Binding has to come before initTitleBar and initData, since both use the bound fields.
        ButterKnife.bind(this);

        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("文件预览");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // If the extra is missing, this is null and is passed on to the download unchanged.
        String filePath = intent.getStringExtra("filePath");
        getPdfViewNetwork(filePath);
    }

    private void getPdfViewNetwork(String filePath) {
        // The dialog is kept in a field so that both callback branches, which run after this
        // method returns, can dismiss it.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        OkHttpUtils.getInstance().okHttpGetInputStream(filePath, new RequestStreamCallBack() {
            @Override
            public void onSuccess(InputStream is) {
                mWaitDialog.dismiss();
                // The viewer reads the stream directly, with no copy to a file first;
                // swipeHorizontal(false) makes the pages scroll vertically.
                mPdfView.fromStream(is)
                        .defaultPage(0)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableAnnotationRendering(true)
                        .load();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                // The outer-class reference is needed because a bare this here would be the
                // callback object, not a Context.
                ToastUtils.showToast(FileBrowsePdfActivity.this, getString(R.string.network_fail));
            }
        });
    }
}
