/*
 * Carries one progress record: an identifier, two name strings and a type string, finished and
 * unfinished counts for pier, station and cross, and two percentage values. It is a plain mutable
 * bean with no logic, so nothing here ties the percentages to the counts, and whoever fills it
 * must set finishedPer and unfinishedPer to match. It is Serializable with no declared
 * serialVersionUID, so Java derives the stream version from the class shape, and adding or
 * renaming fields changes it.
 */
package com.fenmevio.module;

import java.io.Serializable;

public class ProgressModule implements Serializable {
    private String number;
    private String name;
    private String fbName;
    private String type;
    /**
     * The six counts are Integer, so an unset count is null, and unboxing it into an int throws
     * NullPointerException; check for null before doing arithmetic.
     */
    private Integer pierFinished;
    private Integer pierUnfinished;
    private Integer stationFinished;
    private Integer stationUnfinished;
    private Integer crossFinished;
    private Integer crossUnfinished;
    /**
     * The percentages are primitive double, so an unset one reads 0.0 rather than null and cannot
     * be told apart from a real zero.
     */
    private double finishedPer;
    private double unfinishedPer;

    public String getNumber() {
        return number;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getFbName() {
        return fbName;
    }
    public void setFbName(String fbName) {
        this.fbName = fbName;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public Integer getPierFinished() {
        return pierFinished;
    }
    public void setPierFinished(Integer pierFinished) {
        this.pierFinished = pierFinished;
    }
    public Integer getPierUnfinished() {
        return pierUnfinished;
    }
    public void setPierUnfinished(Integer pierUnfinished) {
        this.pierUnfinished = pierUnfinished;
    }
    public Integer getStationFinished() {
        return stationFinished;
    }
    public void setStationFinished(Integer stationFinished) {
        this.stationFinished = stationFinished;
    }
    public Integer getStationUnfinished() {
        return stationUnfinished;
    }
    public void setStationUnfinished(Integer stationUnfinished) {
        this.stationUnfinished = stationUnfinished;
    }
    public Integer getCrossFinished() {
        return crossFinished;
    }
    public void setCrossFinished(Integer crossFinished) {
        this.crossFinished = crossFinished;
    }
    public Integer getCrossUnfinished() {
        return crossUnfinished;
    }
    public void setCrossUnfinished(Integer crossUnfinished) {
        this.crossUnfinished = crossUnfinished;
    }
    public double getFinishedPer() {
        return finishedPer;
    }
    public void setFinishedPer(double finishedPer) {
        this.finishedPer = finishedPer;
    }
    public double getUnfinishedPer() {
        return unfinishedPer;
    }
    public void setUnfinishedPer(double unfinishedPer) {
        this.unfinishedPer = unfinishedPer;
    }


}
