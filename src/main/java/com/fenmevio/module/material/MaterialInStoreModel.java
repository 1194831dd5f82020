/*
 * Serializable stock-in record. The form sets the receiver, receiving unit, filling organisation
 * and product list, while the flow number, stock-in time and photos have getters only. The lists
 * are kept by reference, so setMaterialList stores the caller's list itself and later changes to
 * it show here.
 */
package com.fenmevio.module.material;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 产品入库单: 接收人, 接收单位, 产品列表和图片
 */
public class MaterialInStoreModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private int orgId;//填报单位 (试验室)
    private String receiver;
    private String receiveOrg;
    /**
     * Getter only, so a form cannot set it here, unlike the per-product flow number in
     * MaterialModel.
     */
    private long inStoreFlowNo;//入库流水号
    private Date inStroreTime;
    private List<MaterialModel> materialList;
    private List<UploadFileModel> photoList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * There is no matching getter; the value is only carried out with the object.
     */
    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiveOrg() {
        return receiveOrg;
    }

    public void setReceiveOrg(String receiveOrg) {
        this.receiveOrg = receiveOrg;
    }

    public long getInStoreFlowNo() {
        return inStoreFlowNo;
    }

    public Date getInStroreTime() {
        return inStroreTime;
    }

    public List<MaterialModel> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialModel> materialList) {
        this.materialList = materialList;
    }

    public List<UploadFileModel> getPhotoList() {
        return photoList;
    }
}
