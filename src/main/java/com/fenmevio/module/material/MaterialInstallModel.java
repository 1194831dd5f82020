/*
 * Bundles the models that make up one material record, from ledger and in-store data through test
 * photos to out-store header and detail and the owning organization, plus an editable flag. It
 * only stores references. Nothing here loads, copies or checks them, so any part left unset is
 * null.
 */
package com.fenmevio.module.material;

import com.fenmevio.module.OrganizationModel;

import java.io.Serializable;
import java.util.List;

/**
 * @Description (材料信息)
 */
public class MaterialInstallModel implements Serializable {

    /**
     * 是否可以修改
     */
    private boolean editable;
    /**
     * 材料台账列表
     */
    private List<MaterialLedgerModel> materialStandingModel;
    /**
     * 材料入库基本信息
     */
    private MaterialInStoreModel materialInStoreModel;
    /**
     * 材料规格型号
     */
    private MaterialModel materialModel;
    /**
     * 材料进场试验拍照
     */
    private List<UploadFileModel> materialTestPhotoModels;
    /**
     * 材料出库列表
     */
    private MaterialOutStoreModel materialOutStoreModels;
    /**
     * 材料出库明细
     */
    private MaterialOutStoreDetailModel materialOutStorePartsModel;

    /**
     * 组织信息
     */
    private OrganizationModel organizationModel;

    /**
     * Primitive, so it stays false until setEditable(true) is called.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The ledger list and the photo list are stored and returned as the same references, so
     * changes made through either side are shared.
     */
    public List<MaterialLedgerModel> getMaterialStandingModel() {
        return materialStandingModel;
    }

    public void setMaterialStandingModel(List<MaterialLedgerModel> materialStandingModel) {
        this.materialStandingModel = materialStandingModel;
    }

    public MaterialInStoreModel getMaterialInStoreModel() {
        return materialInStoreModel;
    }

    public void setMaterialInStoreModel(MaterialInStoreModel materialInStoreModel) {
        this.materialInStoreModel = materialInStoreModel;
    }

    public List<UploadFileModel> getMaterialTestPhotoModels() {
        return materialTestPhotoModels;
    }

    public void setMaterialTestPhotoModels(List<UploadFileModel> materialTestPhotoModels) {
        this.materialTestPhotoModels = materialTestPhotoModels;
    }

    /**
     * Despite the plural name, this holds a single MaterialOutStoreModel, not a list.
     */
    public MaterialOutStoreModel getMaterialOutStoreModels() {
        return materialOutStoreModels;
    }

    public void setMaterialOutStoreModels(MaterialOutStoreModel materialOutStoreModels) {
        this.materialOutStoreModels = materialOutStoreModels;
    }

    public MaterialModel getMaterialModel() {
        return materialModel;
    }

    public void setMaterialModel(MaterialModel materialModel) {
        this.materialModel = materialModel;
    }

    /**
     * Returns a MaterialOutStoreDetailModel, whose equals ignores restNum.
     */
    public MaterialOutStoreDetailModel getMaterialOutStorePartsModel() {
        return materialOutStorePartsModel;
    }

    public void setMaterialOutStorePartsModel(MaterialOutStoreDetailModel materialOutStorePartsModel) {
        this.materialOutStorePartsModel = materialOutStorePartsModel;
    }

    /**
     * OrganizationModel comes from the parent module package rather than the material package.
     */
    public OrganizationModel getOrganizationModel() {
        return organizationModel;
    }

    public void setOrganizationModel(OrganizationModel organizationModel) {
        this.organizationModel = organizationModel;
    }
}
