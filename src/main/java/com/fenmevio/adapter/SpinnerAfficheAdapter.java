/*
 * Reuses the organisation spinner for AfficheOrgModel items. This compiles only because
 * AfficheOrgModel is a kind of ConstructionModule.
 */
package com.fenmevio.adapter;

import android.content.Context;

import com.fenmevio.module.AfficheOrgModel;
import com.fenmevio.module.ConstructionModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目下拉框, getItem 返回 AfficheOrgModel
 */
public class SpinnerAfficheAdapter extends SpinnerConstructionTypeAdapter {

    public SpinnerAfficheAdapter(Context context, List<AfficheOrgModel> list) {
        // The items are copied into a new list, so later changes to the caller's list do not reach
        // this spinner.
        super(context, new ArrayList<ConstructionModule>(list));
    }
}
