/*
 * Holds one material stock-out record: the header fields (issuing department, recipient, time,
 * reporting organisation, creator), the lines issued in detailList and a list of material entries,
 * all serializable. Setters only store values, except that userName and creatUser are trimmed
 * first. equals, hashCode and toString all work over the same six header fields: id, useOrg,
 * userName, outStroreTime, orgId and creatUser. Two records that differ only in quantity,
 * department name, keyword or lists therefore compare equal and hash alike.
 */
package com.fenmevio.module.material;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MaterialOutStoreModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 出库主表
     */

    private int outNumber;   //出库数量
    private Integer id;   //出库单ID、出库流水号（前台不可见）

    private Integer useOrg;//领用部门

    private String userName;   //领取人

    private Date outStroreTime;   //出库时间

    private Integer orgId;   //填报单位

    private String creatUser;   //填报人

    /**
     * Neither this name nor the keyword below is trimmed, compared in equals or printed by
     * toString.
     */
    private String useOrgName;
    private String useOrgKeyword;

    /**
     * 出库详情表
     */

    List<MaterialOutStoreDetailModel> detailList;   //出库信息


    /**
     * Both lists are held by reference and left out of equality, so changing their contents never
     * changes equals or hashCode.
     */
    List<MaterialModel> materialList;


    public int getOutNumber() {
        return outNumber;
    }

    public void setOutNumber(int outNumber) {
        this.outNumber = outNumber;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        // Trimming here means names that differ only in surrounding whitespace compare equal in
        // equals(); null stays null and never becomes an empty string.
        this.userName = userName == null ? null : userName.trim();
    }

    public Date getOutStroreTime() {
        return outStroreTime;
    }

    public void setOutStroreTime(Date outStroreTime) {
        this.outStroreTime = outStroreTime;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public String getCreatUser() {
        return creatUser;
    }

    public void setCreatUser(String creatUser) {
        // Trimmed for the same reason as userName, since creatUser also takes part in equals and
        // hashCode.
        this.creatUser = creatUser == null ? null : creatUser.trim();
    }

    public List<MaterialOutStoreDetailModel> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<MaterialOutStoreDetailModel> detailList) {
        this.detailList = detailList;
    }

    public List<MaterialModel> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialModel> materialList) {
        this.materialList = materialList;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // The printed hash comes from the same six fields, so two equal records print the same
        // value.
        sb.append("Hash = ").append(hashCode());
        sb.append(", id=").append(id);
        sb.append(", useOrg=").append(useOrg);
        sb.append(", userName=").append(userName);
        sb.append(", outStroreTime=").append(outStroreTime);
        sb.append(", orgId=").append(orgId);
        sb.append(", creatUser=").append(creatUser);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // An exact class match, not instanceof, means a subclass instance never equals a base
        // instance, which keeps equality symmetric.
        if (getClass() != that.getClass()) {
            return false;
        }
        MaterialOutStoreModel other = (MaterialOutStoreModel) that;
        // Each field is compared null-safely: two nulls match, while a null against a non-null
        // does not; Date values match when they hold the same millisecond instant.
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()))
                && (this.getUseOrg() == null ? other.getUseOrg() == null : this.getUseOrg().equals(other.getUseOrg()))
                && (this.getUserName() == null ? other.getUserName() == null : this.getUserName().equals(other.getUserName()))
                && (this.getOutStroreTime() == null ? other.getOutStroreTime() == null : this.getOutStroreTime().equals(other.getOutStroreTime()))
                && (this.getOrgId() == null ? other.getOrgId() == null : this.getOrgId().equals(other.getOrgId()))
                && (this.getCreatUser() == null ? other.getCreatUser() == null : this.getCreatUser().equals(other.getCreatUser()));
    }

    @Override
    public int hashCode() {
        // Example with only id = 5 set and the rest null: 31*1+5 = 36, then five more steps each
        // multiply by 31 and add 0, giving 36*31^5 = 1,030,649,436; larger inputs wrap silently in
        // int arithmetic.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
        result = prime * result + ((getUseOrg() == null) ? 0 : getUseOrg().hashCode());
        result = prime * result + ((getUserName() == null) ? 0 : getUserName().hashCode());
        result = prime * result + ((getOutStroreTime() == null) ? 0 : getOutStroreTime().hashCode());
        result = prime * result + ((getOrgId() == null) ? 0 : getOrgId().hashCode());
        result = prime * result + ((getCreatUser() == null) ? 0 : getCreatUser().hashCode());
        return result;
    }

    /**
     * Read through the getter by equals and hashCode, like the other compared fields.
     */
    public Integer getUseOrg() {
        return useOrg;
    }

    public void setUseOrg(Integer useOrg) {
        this.useOrg = useOrg;
    }

    public String getUseOrgName() {
        return useOrgName;
    }

    public void setUseOrgName(String useOrgName) {
        this.useOrgName = useOrgName;
    }

    public String getUseOrgKeyword() {
        return useOrgKeyword;
    }

    public void setUseOrgKeyword(String useOrgKeyword) {
        this.useOrgKeyword = useOrgKeyword;
    }
}
