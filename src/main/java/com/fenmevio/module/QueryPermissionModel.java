/*
 * Holds three independent query permission switches as primitive booleans, each with an is/set
 * pair and all false until set. Unlike the other permission models it does not implement
 * Serializable, so it cannot be written with Java object serialization as it stands.
 */
package com.fenmevio.module;

public class QueryPermissionModel {
    private boolean engineeringSiteQuery_select;
    private boolean mixingStationQuery_select;
    private boolean teamQuery_select;

    public boolean isEngineeringSiteQuery_select() {
        return engineeringSiteQuery_select;
    }

    public void setEngineeringSiteQuery_select(boolean engineeringSiteQuery_select) {
        this.engineeringSiteQuery_select = engineeringSiteQuery_select;
    }

    public boolean isMixingStationQuery_select() {
        return mixingStationQuery_select;
    }

    public void setMixingStationQuery_select(boolean mixingStationQuery_select) {
        this.mixingStationQuery_select = mixingStationQuery_select;
    }

    public boolean isTeamQuery_select() {
        return teamQuery_select;
    }

    public void setTeamQuery_select(boolean teamQuery_select) {
        this.teamQuery_select = teamQuery_select;
    }
}
