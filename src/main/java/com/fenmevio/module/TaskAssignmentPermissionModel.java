/*
 * Read-only set of four permission flags for the task module. Each is a primitive boolean, so a
 * flag never filled stays false and denies that action. The field names keep their underscore
 * form, as do the getters.
 */
package com.fenmevio.module;

/**
 * 任务单模块的权限 (android/getAuthority.do, module taskAssignment)
 */
public class TaskAssignmentPermissionModel {
    private boolean taskAssignment_insert;
    private boolean taskWorkLog_page;
    private boolean taskWorkLog_insert;
    private boolean taskAssignment_sendPush;

    public boolean isTaskAssignment_insert() {
        return taskAssignment_insert;
    }

    public boolean isTaskWorkLog_page() {
        return taskWorkLog_page;
    }

    public boolean isTaskWorkLog_insert() {
        return taskWorkLog_insert;
    }

    public boolean isTaskAssignment_sendPush() {
        return taskAssignment_sendPush;
    }
}
