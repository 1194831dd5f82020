/*
 * Decides and opens the material screens. allowed turns the stored view flags into indexes into
 * LABELS. MainActivity uses that result to decide whether to show the entry. choose rebuilds the
 * same list to label a dialog and map the picked row back to a screen.
 */
package com.fenmevio.activity.material;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.fenmevio.module.material.HasMaterial;
import com.fenmevio.utils.Constant;
import com.fenmevio.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料管理入口: 登录时保存的 hasMaterial 的四个查看权限决定可进入的界面
 * (产品入库, 外委试验, 产品出库 为 MaterialInputListActivity 的 type 1, 2, 3; 库存统计),
 * 以列表对话框选择
 */
public class MaterialEntry {
    /**
     * The order must match the shows array in allowed, since screen indexes point into both.
     */
    private static final String[] LABELS = {"产品入库", "外委试验", "产品出库", "库存统计"};

    /**
     * 可进入的界面在 LABELS 中的序号; 没有权限时为空
     */
    public static List<Integer> allowed(Activity activity) {
        List<Integer> screens = new ArrayList<>();
        // When no object is stored, the list stays empty.
        HasMaterial has = (HasMaterial) PreferencesUtils.getObject(activity, Constant.SP_PERMISSION_MATERIAL);
        if (has != null) {
            boolean[] shows = {has.isMaterialInStoreShow(), has.isMaterialTestShow(), has.isMaterialOutStoreShow(), has.isMaterialCountShow()};
            // For example, flags {true, false, true, false} give [0, 2].
            for (int i = 0; i < shows.length; i++) {
                if (shows[i]) {
                    screens.add(i);
                }
            }
        }
        return screens;
    }

    public static void choose(final Activity activity) {
        final List<Integer> screens = allowed(activity);
        // items[i] is the label of screens.get(i), so the dialog's which maps back through
        // screens; with [0, 2], picking the second row gives screen 2 and type 3.
        String[] items = new String[screens.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = LABELS[screens.get(i)];
        }
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int screen = screens.get(which);
                Intent intent;
                if (screen < 3) {
                    intent = new Intent(activity, MaterialInputListActivity.class);
                    intent.putExtra("type", screen + 1);
                } else {
                    intent = new Intent(activity, MaterialCountActivity.class);
                }
                activity.startActivity(intent);
            }
        }).show();
    }
}
