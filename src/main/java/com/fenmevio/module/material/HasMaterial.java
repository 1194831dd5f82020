/*
 * Carries one boolean per material operation: show, insert, update and delete for in-store and
 * out-store records, plus a few show or update flags for counts, installation and tests. It has no
 * logic, and each flag is set and read independently. Nothing enforces links between flags, so an
 * update flag can be true while its show flag is false.
 */
package com.fenmevio.module.material;

import java.io.Serializable;

public class HasMaterial implements Serializable {

    /**
     * These are primitive booleans, so every flag reads false until its setter runs, and a freshly
     * built instance has all flags false.
     */
    private boolean materialCountShow;
    private boolean materialInStoreDelete;
    private boolean materialInStoreInsert;
    private boolean materialInStoreShow;
    private boolean materialInStoreUpdate;
    /**
     * materialInstallUpdate is the only install flag; installation has no show, insert or delete
     * counterpart.
     */
    private boolean materialInstallUpdate;
    private boolean materialOutStoreDelete;
    private boolean materialOutStoreInsert;
    private boolean materialOutStoreShow;
    private boolean materialOutStoreUpdate;
    /**
     * Tests have only show and update flags and counts only a show flag; neither area has insert
     * or delete.
     */
    private boolean materialTestShow;
    private boolean materialTestUpdate;

    /**
     * Getters use the is prefix, the JavaBeans convention for boolean properties, so bean-based
     * tools see property names that match the fields, such as materialCountShow.
     */
    public boolean isMaterialCountShow() {
        return materialCountShow;
    }

    public void setMaterialCountShow(boolean materialCountShow) {
        this.materialCountShow = materialCountShow;
    }

    public boolean isMaterialInStoreDelete() {
        return materialInStoreDelete;
    }

    public void setMaterialInStoreDelete(boolean materialInStoreDelete) {
        this.materialInStoreDelete = materialInStoreDelete;
    }

    public boolean isMaterialInStoreInsert() {
        return materialInStoreInsert;
    }

    public void setMaterialInStoreInsert(boolean materialInStoreInsert) {
        this.materialInStoreInsert = materialInStoreInsert;
    }

    public boolean isMaterialInStoreShow() {
        return materialInStoreShow;
    }

    public void setMaterialInStoreShow(boolean materialInStoreShow) {
        this.materialInStoreShow = materialInStoreShow;
    }

    public boolean isMaterialInStoreUpdate() {
        return materialInStoreUpdate;
    }

    public void setMaterialInStoreUpdate(boolean materialInStoreUpdate) {
        this.materialInStoreUpdate = materialInStoreUpdate;
    }

    public boolean isMaterialInstallUpdate() {
        return materialInstallUpdate;
    }

    public void setMaterialInstallUpdate(boolean materialInstallUpdate) {
        this.materialInstallUpdate = materialInstallUpdate;
    }

    public boolean isMaterialOutStoreDelete() {
        return materialOutStoreDelete;
    }

    public void setMaterialOutStoreDelete(boolean materialOutStoreDelete) {
        this.materialOutStoreDelete = materialOutStoreDelete;
    }

    public boolean isMaterialOutStoreInsert() {
        return materialOutStoreInsert;
    }

    public void setMaterialOutStoreInsert(boolean materialOutStoreInsert) {
        this.materialOutStoreInsert = materialOutStoreInsert;
    }

    public boolean isMaterialOutStoreShow() {
        return materialOutStoreShow;
    }

    public void setMaterialOutStoreShow(boolean materialOutStoreShow) {
        this.materialOutStoreShow = materialOutStoreShow;
    }

    public boolean isMaterialOutStoreUpdate() {
        return materialOutStoreUpdate;
    }

    public void setMaterialOutStoreUpdate(boolean materialOutStoreUpdate) {
        this.materialOutStoreUpdate = materialOutStoreUpdate;
    }

    /**
     * The test accessors are declared update before show, unlike the fields; declaration order has
     * no effect on behaviour.
     */
    public boolean isMaterialTestUpdate() {
        return materialTestUpdate;
    }

    public void setMaterialTestUpdate(boolean materialTestUpdate) {
        this.materialTestUpdate = materialTestUpdate;
    }

    public boolean isMaterialTestShow() {
        return materialTestShow;
    }

    public void setMaterialTestShow(boolean materialTestShow) {
        this.materialTestShow = materialTestShow;
    }
}
