/*
 * Lists the photo files saved under the current user's register folder, lets the user rename or
 * delete each one, and uploads the whole list while a progress dialog shows. onCreate binds the
 * views and builds the title bar, whose text action calls upload; initView then sets up the dialog
 * and adapter and fills data through getFileList. data is the one list shared by the adapter, the
 * item dialog and upload. After a successful upload, files whose names are in the returned list
 * are kept and the rest are deleted before the folder is read again.
 */
package com.fenmevio.activity.register;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.RegisterPhotoListAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.ProgressRequestBody;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.TitleBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 照片列表界面
 */
public class PhotoListActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.photoList)
    ListView photoList;

    /**
     * Backing list for the adapter; it is refilled in place, so the adapter keeps working on the
     * same list object.
     */
    private List<File> data = new ArrayList<>();
    private RegisterPhotoListAdapter adapter;
    ProgressDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_photo_list);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("未上传图片");
        mTitleBar.setTitleColor(Color.WHITE);

        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setActionTextColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.TextAction("上传") {
            @Override
            public void performAction(View view) {
                upload();
            }
        });
    }

    @Override
    protected void initView() {
        // A horizontal progress dialog running from 0 to 100 that the user cannot dismiss, so it
        // stays open until upload closes it.
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setTitle("当前进度");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        adapter = new RegisterPhotoListAdapter(this, data);
        photoList.setAdapter(adapter);
        photoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showDialog(data.get(i));
            }
        });
        // getFileList runs last because it calls adapter.notifyDataSetChanged and needs the
        // adapter created above.
        getFileList();
    }

    private void showDialog(final File file) {
        final EditText fileNameEt = new EditText(this);
        // The text before the first dot becomes the editable name, e.g. 1234.jpg gives 1234.
        final String oldFileName = file.getName().split("\\.")[0];
        fileNameEt.setText(oldFileName);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改/删除");
        builder.setView(fileNameEt);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String newFileName = fileNameEt.getText().toString().trim();
                // A name that fails Utils.isIdCardNum shows a toast, and no rename happens.
                if (!Utils.isIdCardNum(newFileName)) {
                    ToastUtils.showToast(PhotoListActivity.this, "身份证号码格式不正确");
                } else {
                    // Renames only when the name changed, keeping the parent folder and adding a
                    // .jpg extension; the list is reloaded only if renameTo reports success.
                    if (!oldFileName.equals(newFileName)) {
                        String parentPath = file.getParent();
                        File destFile = new File(parentPath + "/" + newFileName + ".jpg");
                        if (file.renameTo(destFile)) {
                            getFileList();
                        }
                    }
                    dialogInterface.dismiss();
                }
            }
        });
        builder.setNegativeButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The entry leaves the list only when delete returns true; otherwise both the list
                // and the folder stay unchanged.
                if (file.delete()) {
                    data.remove(file);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        builder.show();
    }

    private void getFileList() {
        // Clearing data first keeps repeated calls from adding duplicates; the folder path is
        // built from the stored userId in the same way InputPhotoActivity builds it.
        data.clear();
        int userId = PreferencesUtils.getInt(this, "userId");
        String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zhgd/register/" + userId + "/";
        File file = new File(fileName);
        if (file.exists() && file.isDirectory()) {
            // listFiles returns every entry in the folder, not only .jpg files.
            data.addAll(Arrays.asList(file.listFiles()));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传录入的人员照片
     */
    private void upload() {
        // With an empty list a toast is shown and no request is sent.
        if (data.size() == 0) {
            ToastUtils.showToast(this, "列表无内容");
        } else {
            dialog.show();
            try {
                OkHttpUtils.getInstance().upload("http://203.0.113.10:8914/imp/entryRegister/uploadFiles.do", data, new ProgressRequestBody.ProgressListener() {
                    @Override
                    public void onProgress(long hasWrittenLen, long totalLen) {
                        // Turns bytes written into a percentage for the 0 to 100 dialog, e.g. 512
                        // of 2048 bytes gives 25; multiplying before dividing keeps the long
                        // division from rounding down to 0.
                        dialog.setProgress((int) ((hasWrittenLen * 100) / totalLen));
                    }
                }, new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        dialog.dismiss();
                        // The reply is processed only when GsonUtils.isSuccess accepts it;
                        // otherwise the list stays as it is and no message appears.
                        if (GsonUtils.isSuccess(result)) {
                            List<String> nameList = GsonUtils.getListFromResult(result, new TypeToken<List<String>>() {
                            }.getType());
                            // Files whose names are in the returned list are kept and all others
                            // are deleted, then getFileList reads the folder again.
                            for (File file : data) {
                                if (!nameList.contains(file.getName())) {
                                    file.delete();
                                }
                            }
                            getFileList();
                        }
                    }

                    @Override
                    public void onFail() {
                        dialog.dismiss();
                        ToastUtils.showToast(PhotoListActivity.this, "请求未正确执行");
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                dialog.dismiss();
                ToastUtils.showToast(PhotoListActivity.this, "请求未正确执行");
            }
        }
    }

}
