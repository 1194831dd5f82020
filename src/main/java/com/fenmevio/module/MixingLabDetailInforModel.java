/*
 * Read-only pair of a request and its mix-ratio detail rows; the list stays null if it was never
 * filled.
 */
package com.fenmevio.module;

import java.util.List;

/**
 * 申请单及其配比单明细
 */
public class MixingLabDetailInforModel {
    private MixBusinessModel mixBusinessModel;
    private List<MixLabDetailModel> mixLabDetailModels;

    public MixBusinessModel getMixBusinessModel() {
        return mixBusinessModel;
    }

    public List<MixLabDetailModel> getMixLabDetailModels() {
        return mixLabDetailModels;
    }
}
