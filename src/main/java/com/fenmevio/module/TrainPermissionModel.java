/*
 * Read-only set of four permission flags: one for updating test results and three for creating,
 * editing and deleting trainings. Each is a primitive boolean, so a flag never filled stays false
 * and denies that action.
 */
package com.fenmevio.module;

/**
 * 培训管理模块的权限 (android/getAuthority.do, module trainingManagement)
 */
public class TrainPermissionModel {
    private boolean trainTestResult_update;
    private boolean trainingManagement_insert;
    private boolean trainingManagement_update;
    private boolean trainingManagement_delete;

    public boolean isTrainTestResult_update() {
        return trainTestResult_update;
    }

    public boolean isTrainingManagement_insert() {
        return trainingManagement_insert;
    }

    public boolean isTrainingManagement_update() {
        return trainingManagement_update;
    }

    public boolean isTrainingManagement_delete() {
        return trainingManagement_delete;
    }
}
