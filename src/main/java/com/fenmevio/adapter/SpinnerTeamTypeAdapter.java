/*
 * Spinner of work teams. Each row is labelled with the team name, not a generic name, and getItem
 * returns the TeamTypeModule.
 */
package com.fenmevio.adapter;

import android.content.Context;

import com.fenmevio.module.TeamTypeModule;

import java.util.List;

/**
 * 班组下拉框, getItem 返回 TeamTypeModule
 */
public class SpinnerTeamTypeAdapter extends SpinnerNameAdapter<TeamTypeModule> {

    public SpinnerTeamTypeAdapter(Context context, List<TeamTypeModule> list) {
        super(context, list);
    }

    @Override
    protected String getName(TeamTypeModule item) {
        return item.getTeamName();
    }
}
