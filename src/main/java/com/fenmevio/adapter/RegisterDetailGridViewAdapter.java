/*
 * Reuses SafetyImgsAdapter, passing the server's upload folder as the base along with the
 * attachment file names.
 */
package com.fenmevio.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 登记详情的附件网格: 服务器 upload/ 下的图片, 只看不删
 */
public class RegisterDetailGridViewAdapter extends SafetyImgsAdapter {

    public RegisterDetailGridViewAdapter(Context context, ArrayList<String> filePaths) {
        super(context, filePaths, "http://203.0.113.10:8914/imp/upload/");
    }
}
