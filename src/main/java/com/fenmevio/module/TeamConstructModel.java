/*
 * Serializable, read-only set of three project-level names. Subclasses such as
 * TeamQueryAboutMixingMachineModel inherit these getters and add their own fields.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 施工部位: 单位工程, 分部工程, 分项工程的名称
 */
public class TeamConstructModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String engineeringUnitsName;
    private String branchWorksName;
    private String subItemProjectName;

    public String getEngineeringUnitsName() {
        return engineeringUnitsName;
    }

    public String getBranchWorksName() {
        return branchWorksName;
    }

    public String getSubItemProjectName() {
        return subItemProjectName;
    }
}
