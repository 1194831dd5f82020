/*
 * Adds a request id, a machine id and a machine name to the three inherited names. All are
 * read-only, and the ids default to 0.
 */
package com.fenmevio.module;

/**
 * 班组用料的一个施工部位与供料的拌合机, 及其申请单
 */
public class TeamQueryAboutMixingMachineModel extends TeamConstructModel {
    private int mixBusinessId;
    private int machineId;
    private String machineName;

    public int getMixBusinessId() {
        return mixBusinessId;
    }

    public int getMachineId() {
        return machineId;
    }

    public String getMachineName() {
        return machineName;
    }
}
