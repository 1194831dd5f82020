/*
 * Holds everything gathered about one box beam in a single object: the project naming fields, the
 * beam name, an organization id, the beam's production records, its one check record and its
 * material list. All state sits in private fields reached only through plain getters and setters,
 * with no validation. Lists are stored and returned as the same instance, so a caller that later
 * changes a list it passed in also changes what this object returns.
 */
package com.fenmevio.module;

import java.util.List;

public class AppBeamProducer {

    private String projectName;

    private String partitionProject;

    private String subProject;

    private String projectNumber;

    private String boxBeamName;

    /**
     * Production tracking entries for the beam, stored exactly as passed to the setter; the field
     * stays null until a list is set.
     */
    private List<BeamProduceModel> beamProduceModels;

    /**
     * Despite the "situation" name, this holds a BeamCheckModel, the record of the strength, pore
     * and structure-size checks.
     */
    private BeamCheckModel beamSituationModel;

    private List<BeamMaterialModel> materialList;

    /**
     * Primitive int, so an object whose organization was never set reads as 0 rather than null.
     */
    private int orgId;


    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPartitionProject() {
        return partitionProject;
    }

    public void setPartitionProject(String partitionProject) {
        this.partitionProject = partitionProject;
    }

    public String getSubProject() {
        return subProject;
    }

    public void setSubProject(String subProject) {
        this.subProject = subProject;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public String getBoxBeamName() {
        return boxBeamName;
    }

    public void setBoxBeamName(String boxBeamName) {
        this.boxBeamName = boxBeamName;
    }

    public List<BeamProduceModel> getBeamProduceModels() {
        return beamProduceModels;
    }

    public void setBeamProduceModels(List<BeamProduceModel> beamProduceModels) {
        this.beamProduceModels = beamProduceModels;
    }

    public BeamCheckModel getBeamSituationModel() {
        return beamSituationModel;
    }

    public void setBeamSituationModel(BeamCheckModel beamSituationModel) {
        this.beamSituationModel = beamSituationModel;
    }

    public List<BeamMaterialModel> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<BeamMaterialModel> materialList) {
        this.materialList = materialList;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }
}
