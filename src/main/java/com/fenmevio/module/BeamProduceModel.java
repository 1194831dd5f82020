/*
 * Tracks one production record of a prefabricated beam: the crew lead, technician, line checker,
 * quality and supervisor people involved, planned completion and check times, a status, a rework
 * flag with its round, and the names of image files. Times are plain strings, and the extra *Str
 * fields for formatted copies are not filled in by anything here, so a caller must set both forms
 * itself. Only the three person-name setters trim their input, keeping null as null; every other
 * setter stores its value unchanged.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.util.List;

/**
 * 预制梁厂进行实时跟踪
 */
public class BeamProduceModel implements Serializable {
    /**
     * Fixed serialization version, so serialized forms stay readable across compatible changes to
     * the field set.
     */
    private static final long serialVersionUID = 1L;
    //主键
    private Integer id;
    //梁id
    private Integer beamId;
    //工班负责人
    private String workProducerName;
    //技术员
    private String technologyPerson;
    //预计完成时间
    private String completeTime;
    //中线员
    private String checkPerson;
    //检查时间
    private String checkTime;
    // 可不创建 临时字段，时间格式转化
    private String completeTimeStr;

    // 可不创建 临时字段，时间格式转化
    private String checkTimeStr;

    //只限于预预制梁加工管理时使用  状态: 未开始,生产中,改制 CX_WL
    private Integer status;

    //是否改制
    private boolean isGone;
    //第几次改制
    private String numStr;
    //存放图片的文件名称list
    private List<String> fileNameList;

    //质量员
    private int checkPersonId;
    //监理员
    private String supervisorName;
    //监理检查时间
    private String supervisorTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getWorkProducerName() {
        return workProducerName;
    }

    /**
     * Trims surrounding whitespace, so "  crew A  " is stored as "crew A", while null is kept as
     * null instead of throwing on trim().
     */
    public void setWorkProducerName(String workProducerName) {
        this.workProducerName = workProducerName == null ? null : workProducerName.trim();
    }

    public String getTechnologyPerson() {
        return technologyPerson;
    }

    public void setTechnologyPerson(String technologyPerson) {
        this.technologyPerson = technologyPerson == null ? null : technologyPerson.trim();
    }

    public String getCompleteTime() {
        return completeTime;
    }

    /**
     * Stored untrimmed and unparsed, unlike the name setters; whatever date format the caller
     * supplies is kept as is.
     */
    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson == null ? null : checkPerson.trim();
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public Integer getBeamId() {
        return beamId;
    }

    public void setBeamId(Integer beamId) {
        this.beamId = beamId;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Nullable Integer, so an unset status reads as null and unboxing it to int would throw.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCompleteTimeStr() {
        return completeTimeStr;
    }

    public void setCompleteTimeStr(String completeTimeStr) {
        this.completeTimeStr = completeTimeStr;
    }

    public String getCheckTimeStr() {
        return checkTimeStr;
    }

    public void setCheckTimeStr(String checkTimeStr) {
        this.checkTimeStr = checkTimeStr;
    }

    /**
     * Because the field is named isGone, the accessors are isGone and setGone, which bean tools
     * read as a boolean property named "gone".
     */
    public boolean isGone() {
        return isGone;
    }

    public void setGone(boolean gone) {
        isGone = gone;
    }

    public String getNumStr() {
        return numStr;
    }

    public void setNumStr(String numStr) {
        this.numStr = numStr;
    }

    /**
     * Returns the stored list itself, null until set, so edits to it show through this object.
     */
    public List<String> getFileNameList() {
        return fileNameList;
    }

    public void setFileNameList(List<String> fileNameList) {
        this.fileNameList = fileNameList;
    }


    /**
     * Primitive int, so a record with no quality person set reads as 0, not null.
     */
    public int getCheckPersonId() {
        return checkPersonId;
    }

    public void setCheckPersonId(int checkPersonId) {
        this.checkPersonId = checkPersonId;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public String getSupervisorTime() {
        return supervisorTime;
    }

    public void setSupervisorTime(String supervisorTime) {
        this.supervisorTime = supervisorTime;
    }
}
