/*
 * Runs a QR scanner and opens a screen chosen from the decoded text, then closes itself. onCreate
 * adds a CaptureFragment with a custom camera layout and analyzeCallback. The torch image toggles
 * the camera light, and isLight tracks its current state. On a successful decode paresScanResult
 * picks the target activity; on failure the screen closes with a toast.
 */
package com.fenmevio.activity.bridgetask;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevio.R;
import com.fenmevio.activity.filebrowse.FileBrowsePdfActivity;
import com.fenmevio.activity.material.MaterialInstallActivity;
import com.fenmevio.activity.sampling.SamplingScanDetailsActivity;
import com.fenmevio.activity.sampling.SamplingUndefineActivity;
import com.fenmevio.activity.sampling.SamplingWebViewActivity;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanActivity extends BaseActivity {

    /**
     * Starts false with the light off. onClick flips it after each toggle, so each tap alternates
     * between on and off.
     */
    private boolean isLight;

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.light)
    ImageView mLightImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        ButterKnife.bind(this);

        // The fragment needs its custom layout arguments and the callback before the transaction
        // replaces the container with it.
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle(R.string.scan);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.light)
    public void onClick() {
        // The call passes the opposite of the current state, and the icon is swapped to match. The
        // flag is flipped only afterwards.
        if (!isLight) {
            CodeUtils.isLightEnable(true);
            mLightImage.setImageResource(R.drawable.light_on);
        } else {
            CodeUtils.isLightEnable(false);
            mLightImage.setImageResource(R.drawable.light_off);
        }
        isLight = !isLight;
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            paresScanResult(result);
        }

        @Override
        public void onAnalyzeFailed() {
            // The activity is finishing, but the toast still shows on its context.
            finish();
            ToastUtils.showToast(ScanActivity.this, getString(R.string.scan_fail));
        }
    };

    /**
     * 解析扫描结果
     *
     * @param result
     */
    private void paresScanResult(String result) {
        // The checks run in order and the first match wins. For example, text that starts with
        // http and ends in pdf opens the PDF viewer, not the web view. Ids are taken from after
        // the first ':' or '=' in the whole text, so "WorkUserId:57" yields "57". Any text that
        // matches no rule goes to the undefined-result screen.
        if (result.contains("WorkUserId")) {
            String scanId = result.substring(result.indexOf(":") + 1, result.length());
            Intent intent = new Intent(this, SamplingScanDetailsActivity.class);
            intent.putExtra("scanId", scanId);
            startActivity(intent);
            finish();
        } else if (result.contains("beamStanding/showBeamProducer.do?id=")) {
            String bridgeTaskId = result.substring(result.indexOf("=") + 1, result.length());
            Intent intent = new Intent(this, BridgeTaskActivity.class);
            intent.putExtra("bridgeTAskId", bridgeTaskId);
            startActivity(intent);
            finish();
        } else if (result.contains("showDetailMaterialListInfo")) {
            String materialId = result.substring(result.indexOf("=") + 1, result.length());
            Intent intent = new Intent(this, MaterialInstallActivity.class);
            intent.putExtra("materialId", materialId);
            startActivity(intent);
            finish();
        } else if (result.endsWith("pdf")) {
            Intent intent = new Intent(this, FileBrowsePdfActivity.class);
            intent.putExtra("filePath", result);
            startActivity(intent);
            finish();
        } else if (result.startsWith("http")) {
            Intent intent = new Intent(this, SamplingWebViewActivity.class);
            intent.putExtra("url", result);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, SamplingUndefineActivity.class);
            intent.putExtra("undefine", result);
            startActivity(intent);
            finish();
        }
    }

}
