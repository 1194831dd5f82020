/*
 * Screen that signs a worker in to a training by scanning a QR code. onCreate places a scanning
 * fragment whose analyze callback passes the decoded text to paresScanResult. That method takes
 * the worker id after the first colon and posts it, together with the training id from the intent,
 * to the sign-in endpoint. goSignPage reads the flag and msg fields of the JSON reply. The screen
 * closes after every outcome except a network failure, which only shows a toast.
 */
package com.fenmevio.activity.cultivate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.Map;

/**培训扫描二维码的核对签到*/

public class SignScanActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    private int mTrainId;//培训id
    private WaitDialog mWaitDialog;//进度条

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);

        //设置CaptureFragment接受解析结果
        CaptureFragment fragment = new CaptureFragment();
        // The scanner fragment uses the custom camera layout instead of the library's default.
        CodeUtils.setFragmentArgs(fragment, R.layout.my_camera);//引用自定义的布局,参数为自定义的布局
        fragment.setAnalyzeCallback(analyzeCallback);//回调结果
        // The fragment goes into the container with replace, so only one scanner is attached to
        // it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, fragment).commit();//替换

        initTitleBar();
        initData();
    }

    @Override protected void initTitleBar() {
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

    @Override protected void initData() {
        // The training id defaults to 0 when the caller sends no trainId extra.
        mTrainId = getIntent().getIntExtra("trainId", 0);
    }

    /**
     * As an instance field initializer this runs during construction, so the callback already
     * exists when onCreate passes it to the fragment.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            paresScanResult(result);
        }

        @Override
        public void onAnalyzeFailed() {
            finish();
            ToastUtils.showToast(SignScanActivity.this, getString(R.string.scan_fail));
        }
    };

    private void paresScanResult(String result) {
        // The check is case-sensitive; scanned text without the exact substring WorkUserId is
        // rejected and the screen closes.
        if (result.contains("WorkUserId")) {//看是否能识别出有人员id
            // For the text WorkUserId:35, indexOf finds the colon at 10 and the substring from 11
            // gives "35". If there is no colon, indexOf gives -1 and the whole text is sent.
            String newValue = result.substring(result.indexOf(":") + 1, result.length());
            signNetwork(newValue);
        } else{
            ToastUtils.showToast(this, "不能识别的人员签到二维码");
            finish();
        }
    }

    /**签到网络请求*/
    private void signNetwork(String scanId) {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        String url = "http://203.0.113.10:8914/imp/trainTestResult/signInByApp.do";
        Map<String, String> params = new HashMap<>();
        // The training id is sent as text, for example 4 becomes "4".
        params.put("trainId", mTrainId+"");
        params.put("workUserId", scanId);
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                goSignPage(result);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(SignScanActivity.this, getString(R.string.network_fail));
            }
        });
    }

    //安全培训的签到主界面
    private void goSignPage(String result) {
        Gson gson = new Gson();
        //将JSON转换成Map
        Map<String,Object> map = gson.fromJson(result, new TypeToken<Map<String , Object>>(){}.getType());
        // The reply's flag decides the outcome; a true flag returns RESULT_OK to the caller.
        boolean flag = (Boolean) map.get("flag");
        if (flag) {
            Intent intent = new Intent(this, TrainSignActivity.class);
            setResult(RESULT_OK, intent);
            finish();
        } else{
            // On failure the server's msg text is shown before the screen closes.
            String msg = (String) map.get("msg");
            ToastUtils.showToast(this, msg);
            finish();
        }
    }
}
