/*
 * Lets the user pick one photo from a gallery picker and copies it into a per-user folder on
 * external storage, named after an ID card number typed into the form. onCreate binds the views
 * and builds the title bar, whose text action opens the list of saved photos. Tapping the photo
 * starts the picker with request code 1, and onActivityResult stores the chosen path in
 * personImgPath and shows it. The save button runs saveFile, which validates the input, copies the
 * bytes and resets the form. personImgPath is the state that links the picker result to the save
 * step.
 */
package com.fenmevio.activity.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.ImageLoader;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 照片录入页面
 */
public class InputPhotoActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.photo)
    ImageView photo;
    @Bind(R.id.idCard)
    EditText idCard;

    /**
     * Absolute path of the picked image; null means nothing has been picked yet, and saveFile sets
     * it back to null after each successful copy.
     */
    private String personImgPath;
    private WaitDialog mWaitDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_photo);
        ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("照片采集");
        mTitleBar.setTitleColor(Color.WHITE);

        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setActionTextColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.TextAction("列表") {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent(InputPhotoActivity.this, PhotoListActivity.class);
                startActivity(intent);
            }
        });

        // Shows the placeholder image until a photo is picked; saveFile loads the same placeholder
        // again after a save.
        Glide.with(this).load(R.drawable.add_pic).into(photo);

        // The wait dialog is only built here, so initTitleBar must have run before saveFile can
        // show it.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在保存");
    }

    public void goPictureSelector() {
        //调用图库选择
        ImageLoader imageloader = new ImageLoader();
        // Single selection with the camera offered first and no cropping, so the result list holds
        // the one chosen path that onActivityResult reads at index 0.
        ImgSelConfig config = new ImgSelConfig.Builder(this, imageloader)
                // 是否多选
                .multiSelect(false)
                .rememberSelected(false)
                // 确定按钮背景色
                .btnBgColor(Color.GRAY)
                // 确定按钮文字颜色
                .btnTextColor(Color.BLACK)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#64b4ff"))
                // 返回图标ResId
                .backResId(R.drawable.ic_back)
                // 标题
                .title("图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#64b4ff"))
                //设置裁剪大小
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9)
                .build();
        // 跳转到图片选择器
        ImgSelActivity.startActivity(this, config, 1);
    }

    @OnClick({R.id.photo, R.id.saveBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo:
                goPictureSelector();
                break;
            case R.id.saveBtn:
                saveFile();
                break;
        }
    }

    private void saveFile() {
        // Checks run in order: a picked photo, then a non-empty trimmed ID number, then the format
        // check in Utils.isIdCardNum; the first failure shows a toast and nothing is written.
        if (personImgPath == null) {
            ToastUtils.showToast(this, "请选择照片");
        } else if (idCard.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "请输入身份证号码");
        } else if (!Utils.isIdCardNum(idCard.getText().toString().trim())) {
            ToastUtils.showToast(this, "身份证号码格式不正确");
        } else {
            mWaitDialog.show();
            int userId = PreferencesUtils.getInt(this, "userId");
            // The target folder is the external storage root plus zhgd/register/ plus the stored
            // userId, e.g. userId 7 gives .../zhgd/register/7/; PhotoListActivity lists this same
            // folder.
            String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zhgd/register/" + userId + "/";
            File file = new File(fileName);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name is the trimmed ID number plus .jpg, so saving again with the same
            // number overwrites the earlier copy.
            File targetImage = new File(file, idCard.getText().toString().trim() + ".jpg");
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                //字节流
                inputStream = new FileInputStream(new File(personImgPath));
                outputStream = new FileOutputStream(targetImage);
                // Copies in 1024-byte chunks until read returns -1; the last chunk can be shorter
                // than the buffer, so only len bytes are written each time.
                byte[] bytes = new byte[1024];
                int len;
                while ((len = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, len);
                    outputStream.flush();
                }
                // The form is reset only after the whole copy finished without an exception.
                Glide.with(this).load(R.drawable.add_pic).into(photo);
                personImgPath = null;
                idCard.setText("");
                ToastUtils.showToast(this, "保存成功");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastUtils.showToast(this, "保存失败");
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showToast(this, "保存失败");
            } finally {
                // The finally block runs on both success and failure, so the wait dialog is
                // dismissed and each opened stream is closed in its own try, where a failing close
                // does not stop the other.
                mWaitDialog.dismiss();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with an OK result and data; a cancelled pick keeps the
        // previous path and image.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            personImgPath = pathList.get(0);
            Glide.with(this).load(personImgPath).centerCrop().into(photo);
        }
    }
}
