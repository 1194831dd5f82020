/*
 * Read-only holder that pairs one request with its machine-and-operator text.
 */
package com.fenmevio.module;

/**
 * 拌合生产: 申请单的实拌数量与负责人, mixMachinePersons 为 ";" 分隔的 "拌合机: 拌合员"
 */
public class MixMixingDetailInforModel {
    private MixBusinessModel mixBusinessModel;
    /**
     * For two machines the value reads like "1#: A;2#: B"; this class returns the raw string and
     * callers split it themselves.
     */
    private String mixMachinePersons;

    public MixBusinessModel getMixBusinessModel() {
        return mixBusinessModel;
    }

    public String getMixMachinePersons() {
        return mixMachinePersons;
    }
}
