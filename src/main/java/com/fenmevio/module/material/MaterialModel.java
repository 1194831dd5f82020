package com.fenmevio.module.material;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 产品 (材料) 一行: 材料信息 (id, 名称, 规格) 及入库 / 出库明细的各列 (见 MaterialInfoAllModel);
 * 在选择器中显示为 "名称(规格)"
 */
public class MaterialModel extends MaterialInfoAllModel implements IPickerViewData {
    private static final long serialVersionUID = 1L;

    private int materialId;//出库时为所选库存 (试验表) id
    private long inStoreFlowNo;//入库流水号

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public long getInStoreFlowNo() {
        return inStoreFlowNo;
    }

    public void setInStoreFlowNo(long inStoreFlowNo) {
        this.inStoreFlowNo = inStoreFlowNo;
    }

    @Override
    public String getPickerViewText() {
        return getName() + "(" + getSpecifications() + ")";
    }
}
