/*
 * Shows one announcement that AfficheActivity passes under the detailsAffiche extra: its title,
 * its content and a clickable row for each attached PDF. initData fills the bound views, so it
 * must run after binding. Tapping an attachment opens FileBrowsePdfActivity with the server prefix
 * joined to the stored PDF path.
 */
package com.fenmevio.activity.affiche;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.activity.filebrowse.FileBrowsePdfActivity;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.AfficheModule;
import com.fenmevio.module.AnnouncementPDFModel;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.TitleBar;

import java.util.List;

/**
 * Description: Affiche 详情页
 */

public class AfficheDetailsActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.title)
    TextView mTvTitle;
    @Bind(R.id.content)
    TextView mTvContent;
    @Bind(R.id.fileLinear)
    LinearLayout mFileLinear;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_affichedetails);

        ButterKnife.bind(this);

        initTitleBar();

        initData();

    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("公告查看");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        mTitleBar.setActionTextColor(Color.WHITE);
    }

    @Override
    protected void initData() {

        /**
         * Description: 通过传入的 model，填充界面的属性信息 Title，Content，FileLinear(在调用文件预览时候，需要重新加上路径信息）
         */

        //获取 意图 model
        AfficheModule mes = (AfficheModule) getIntent().getSerializableExtra("detailsAffiche");

        //标题
        mTvTitle.setText(mes.getTitle());

        //内容
        mTvContent.setText(mes.getContent());

        //附件
        final List<AnnouncementPDFModel> list = mes.getPdfList();

        // One row per attachment, in list order; an empty list leaves the container empty.
        for (int i = 0; i < list.size(); i++) {

            //添加textView
            final TextView textView = new TextView(this);

            //LinearLayoutParams,设置 distance
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 20 dp top margin, passed through Utils.dip2px, spaces the rows apart.
            params.setMargins(0, Utils.dip2px(this, 20.0F), 0, 0);
            textView.setLayoutParams(params);

            textView.setText(list.get(i).getPdfName());
            // 0xff0000ff is opaque blue, which sets the attachment names apart from the body text.
            textView.setTextColor(0xff0000ff);

            mFileLinear.addView(textView);

            // The loop index is copied into a final local so the click listener can capture it and
            // open its own row's attachment.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //点击后进入 pdf view
                    Intent intent = new Intent(AfficheDetailsActivity.this, FileBrowsePdfActivity.class);
                    //在前面 URL 加上 路径信息
                    String path = "http://203.0.113.10:8914/imp/announcement/pdfFile/" + list.get(finalI).getPdfPath();
                    // The stored PDF path gets the server's pdfFile prefix before it is sent under
                    // filePath.
                    intent.putExtra("filePath",path);
                    startActivity(intent);

                }
            });



        }

    }
}
