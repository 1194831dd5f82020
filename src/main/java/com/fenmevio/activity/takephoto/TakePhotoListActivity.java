/*
 * Lists snapshot records, filters them by location as the user types, and opens details or starts
 * a new submission. The list is fetched on every onResume, parsed from JSON into mInfoList and
 * shown through mAdapter. Typing rebuilds the adapter's data from mInfoList without another
 * request. At creation, a permission request decides whether a camera action is added to the title
 * bar. That action opens a multi-select image picker, and its result, capped at nine paths, is
 * passed on to TakePhotoActivity.
 */
package com.fenmevio.activity.takephoto;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.adapter.TakePhotoAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.SnapshotModel;
import com.fenmevio.utils.ImageLoader;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakePhotoListActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.take_photo_et_search)
    EditText mSearchEt;
    @Bind(R.id.take_photo_lv)
    PullToRefreshListView mListView;
    /**
     * mAdapter and mInfoList stay null until the first successful fetch, and searchList checks
     * both before filtering.
     */
    private TakePhotoAdapter mAdapter;
    private WaitDialog mWaitDialog;
    private List<String> mImgPath; // 图片路径list
    private List<SnapshotModel> mInfoList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_list);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        getAddPermission();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.take_photo_title);
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is refetched each time the screen returns to the foreground, and mAdapter is
        // replaced on every successful fetch.
        getListFromNet();
    }

    @Override
    protected void initView() {
        super.initView();
        mSearchEt.addTextChangedListener(new TextWatcher() {
            // temp holds the text as it was before the change, and editStart and editEnd hold the
            // cursor range afterwards; afterTextChanged reads all three.
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchList(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = mSearchEt.getSelectionStart();
                editEnd = mSearchEt.getSelectionEnd();
                // The check uses temp, the text before this edit, so it fires once that earlier
                // text is over 10 characters. It then deletes from one character before the cursor
                // to the selection end and writes the text back, which runs this watcher and
                // searchList again.
                if (temp.length() > 10) {
                    Toast.makeText(TakePhotoListActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    mSearchEt.setText(editable);
                    mSearchEt.setSelection(tempSelection);
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped record is passed whole as a serializable extra under "DetailData",
                // the key that TakePhotoDetailActivity reads.
                SnapshotModel data = (SnapshotModel) adapterView.getItemAtPosition(i);
                Intent intent = new Intent(TakePhotoListActivity.this, TakePhotoDetailActivity.class);
                intent.putExtra("DetailData", data);
                startActivity(intent);
            }
        });
    }

    /**
     * Filtering always starts from mInfoList, the full fetched list, so clearing the search
     * restores the records. An empty string is contained in every location name, but records with
     * a null location are left out either way.
     */
    private void searchList(String searchStr) {
        if (mInfoList == null || mAdapter == null) {
            return;
        }
        ArrayList<SnapshotModel> changeData = new ArrayList<SnapshotModel>();
        for (int i = 0; i < mInfoList.size(); i++) {
            if (mInfoList.get(i).getLocationName() != null && mInfoList.get(i).getLocationName().contains(searchStr)) {
                changeData.add(mInfoList.get(i));
            }
        }
        mAdapter.setData(changeData);
    }

    private void getAddPermission() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(PreferencesUtils.getInt(this, "userId")));
        map.put("module", "snapshot");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/android/getAuthority.do", map, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The answer is the text between the first colon and the last character, so a body
                // of {"a":true} yields "true". Boolean.parseBoolean returns false for anything
                // else, so an unexpected body leaves the camera action off.
                boolean canAdd = Boolean.parseBoolean(result.substring(result.indexOf(":") + 1, result.length() - 1));
                if (canAdd) {
                    mTitleBar.addAction(new TitleBar.ImageAction(R.mipmap.pat_carmer_icon) {
                        @Override
                        public void performAction(View view) {
                            selectPhoto();
                        }
                    });
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(TakePhotoListActivity.this, "数据获取失败");
            }
        });
    }

    private void getListFromNet() {
        // A dialog left from an earlier call is dismissed first, so repeated resumes do not stack
        // loading dialogs.
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
        }
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
        mWaitDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + PreferencesUtils.getInt(this, "userId"));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/snapshot/showAll.do", map, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The dialog closes on both outcomes. An empty body leaves the previous mInfoList
                // and adapter in place.
                mWaitDialog.dismiss();
                if (!"".equals(result)) {
                    mInfoList = parseSnapshotModel(result);
                    // A new adapter is built from the full parsed list, so any filter applied to
                    // the old adapter no longer shows, even if search text remains.
                    mAdapter = new TakePhotoAdapter(TakePhotoListActivity.this, mInfoList);
                    mListView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(TakePhotoListActivity.this, "数据请求失败");
            }
        });
    }

    /**
     * Parses a JSON array into SnapshotModel objects with Gson. On a parse error it shows a toast
     * and returns the empty list created at the start instead of throwing.
     */
    private List<SnapshotModel> parseSnapshotModel(String json) {
        List<SnapshotModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<SnapshotModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(TakePhotoListActivity.this, "数据请求失败");
        }
        return list;
    }

    private void selectPhoto() {
        // mImgPath is reset on each pick, so every submission starts from a fresh path list.
        mImgPath = new ArrayList<>();
        ImageLoader loader = new ImageLoader();
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中的图片
                .rememberSelected(false)
                // 确定按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#64b4ff"))
                // 返回图标ResId
                .backResId(R.drawable.ic_back)
                // 标题
                .title("图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#64b4ff"))
                // 裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 200, 200)
                // 是否裁剪
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9)
                .build();
        // 跳转到图片选择器
        ImgSelActivity.startActivity(this, config, 0x04);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with the 0x04 request code passed in selectPhoto is handled; any other
        // result is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0x04:
                        if (data == null) {
                            break;
                        }
                        // 图片选择结果回调
                        List<String> pathList = data.getStringArrayListExtra("result");
                        if (pathList == null) {
                            break;
                        }
                        if (mImgPath == null) {
                            mImgPath = new ArrayList<>();
                        }
                        // Paths are added only until mImgPath holds nine, the same limit as maxNum
                        // in the picker config. If 12 paths arrived, the last three would be
                        // dropped.
                        for (String p : pathList) {
                            if (mImgPath.size() >= 9) {
                                break;
                            }
                            mImgPath.add(p);
                        }
                        Intent intent = new Intent(this, TakePhotoActivity.class);
                        // The cast holds because mImgPath is always created as an ArrayList in
                        // this class.
                        intent.putStringArrayListExtra("ImgList", (ArrayList<String>) mImgPath);
                        startActivity(intent);
                        break;
                }
                break;
        }
    }
}
