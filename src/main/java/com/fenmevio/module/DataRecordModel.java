/*
 * Holds one record of concrete mixing data: identifiers and times, production details such as
 * project, truck and mix level, and, for each material, a measured amount plus three companion
 * values kept in the _p, _c and _w fields. All fields are filled and read through plain getters
 * and setters, and the class computes none of the values it stores. Its only logic is toList,
 * which turns the material fields into a list of maps with the same five keys. That list gets one
 * map for each material whose measured amount is non-null, always in the same order. The class
 * implements Serializable with a fixed version id.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 使用数据统计列表
 *
 */
public class DataRecordModel implements Serializable {
    /**
     * Fixed at 1L so that Java serialization does not derive an id from the class shape. Changing
     * this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Both identifiers are boxed Integers and stay null until their setters are called. Nothing in
     * this class validates them or uses them.
     */
    private Integer id;
    private Integer operateId;
    /**
     * Every time value in this class is kept as a String and is never parsed or compared here. Its
     * format is whatever the caller stores.
     */
    private String time;//operateTime
    private String upload;//上传时间
    /**
     * The mixer fields are stored for display only. toList ignores them, and mixingTime is an
     * Integer whose unit this class does not fix.
     */
    private Integer mixingMachineId;//混凝土搅拌编号
    private String mixingMachineName;//混凝土搅拌名称
    private Integer mixingTime;//混凝土搅拌时间
    private String mixingStartTime;//混凝土搅拌开始时间
    private String mixingEndTime;//混凝土搅拌结束时间

    // 生产参数
    private String projectName;//工程名称
    /**
     * The production parameters are free text or numbers copied in by the caller. No method here
     * checks or combines them.
     */
    private String location;//浇筑部位
    private String driver;//司机
    private String truckNo;//车号
    /**
     * Kept as BigDecimal like the material quantities, so decimal volumes survive without binary
     * rounding.
     */
    private BigDecimal truckVol;//车方量
    private Integer ratioId;//配比id

    /**
     * amount is stored but never exported by toList. mineral, agent1 and agent2, by contrast, are
     * measured amounts, and each one decides whether its material appears in toList.
     */
    private BigDecimal amount;//盘次
    private BigDecimal mineral;//矿粉
    private BigDecimal agent1;//外加剂m1
    private BigDecimal agent2;//外加剂m2

    /**
     * Both levels are opaque strings and nothing here compares them.
     */
    private String level;//级别
    private String execLevel;//混凝土执行级别
    /**
     * These production times are separate from mixingStartTime and mixingEndTime. The class does
     * not relate the two pairs.
     */
    private String startTime;//开始生产时间
    private String endTime;//结束生产时间
    private String siteNo;//现场编号

    /**
     * Measured amounts for the first group. In toList a null here drops the whole entry for that
     * material, even when its _p, _c or _w companions are set.
     */
    private BigDecimal water1;//m1水
    private BigDecimal sand1;//m1砂
    private BigDecimal macadam1;//m1碎石1
    private BigDecimal macadam2;//m1碎石2
    private BigDecimal macadam3;//m1碎石3
    private BigDecimal cement1;//m1水泥1
    private BigDecimal cement2;//m1水泥2
    private BigDecimal cement3;//m1水泥3
    private BigDecimal coom1;//m1煤灰1
    private BigDecimal coom2;//m1煤灰2
    private BigDecimal coom3;//m1煤灰混合

    // 偏差
    private BigDecimal water1_c;//m1水用量偏差
    private BigDecimal sand1_c;//m1砂用量偏差
    private BigDecimal macadam1_c;//m1碎石1用量偏差
    private BigDecimal macadam2_c;//m1碎石2用量偏差
    private BigDecimal macadam3_c;//m1碎石3用量偏差
    private BigDecimal cement1_c;//m1水泥1用量偏差
    private BigDecimal cement2_c;//m1水泥2用量偏差
    private BigDecimal cement3_c;//m1水泥3用量偏差
    private BigDecimal coom1_c;//m1煤灰1用量偏差
    private BigDecimal coom2_c;//m1煤灰2用量偏差
    private BigDecimal coom3_c;//m1煤灰12用量偏差
    private BigDecimal mineral_c;//矿粉用量偏差
    private BigDecimal agent1_c;//外加剂3液m1用量偏差
    private BigDecimal agent2_c;//外加剂5液m1用量偏差


    /**
     * Exported by toList under the key recipe. They are not derived from ratioId or any other
     * field in this class.
     */
    private BigDecimal water1_p;//m1水配比用量
    private BigDecimal sand1_p;//m1砂配比用量
    private BigDecimal macadam1_p;//m1碎石1配比用量
    private BigDecimal macadam2_p;//m1碎石2配比用量
    private BigDecimal macadam3_p;//m1碎石3配比用量
    private BigDecimal cement1_p;//m1水泥1配比用量
    private BigDecimal cement2_p;//m1水泥2配比用量
    private BigDecimal cement3_p;//m1水泥3配比用量
    private BigDecimal coom1_p;//m1煤灰1配比用量
    private BigDecimal coom2_p;//m1煤灰2配比用量
    private BigDecimal coom3_p;//m1煤灰12配比用量
    private BigDecimal mineral_p;//矿粉配比用量
    private BigDecimal agent1_p;//外加剂3液m1配比用量
    private BigDecimal agent2_p;//外加剂5液m1配比用量


    /**
     * The second group has only water and sand. toList emits 水2 and 砂2 right after 水1 and 砂1
     * respectively.
     */
    private BigDecimal water2;//m2水
    private BigDecimal sand2;//m2砂

    // 偏差
    private BigDecimal water2_c;//m2水用量偏差
    private BigDecimal sand2_c;//m2砂用量偏差


    /**
     * Used as recipe for the water 2 and sand 2 entries.
     */
    private BigDecimal water2_p;//m2水配比用量
    private BigDecimal sand2_p;//m2砂配比用量


    /**
     * Exported by toList under the key errorRatio. Nothing here computes or scales them, so a
     * stored 2.5 is passed on as 2.5, not 0.025.
     */
    private BigDecimal water1_w;//m1水偏差百分比
    private BigDecimal sand1_w;//m1砂偏差百分比
    private BigDecimal macadam1_w;//m1碎石1偏差百分比
    private BigDecimal macadam2_w;//m1碎石2偏差百分比
    private BigDecimal macadam3_w;//m1碎石3偏差百分比
    private BigDecimal cement1_w;//m1水泥1偏差百分比
    private BigDecimal cement2_w;//m1水泥2偏差百分比
    private BigDecimal cement3_w;//m1水泥3偏差百分比
    private BigDecimal coom1_w;//m1煤灰1偏差百分比
    private BigDecimal coom2_w;//m1煤灰2偏差百分比
    private BigDecimal coom3_w;//m1煤灰12偏差百分比
    private BigDecimal mineral_w;//矿粉偏差百分比
    private BigDecimal agent1_w;//外加剂3液m1偏差百分比
    private BigDecimal agent2_w;//外加剂5液m1偏差百分比

    /**
     * Second-group ratios, sent as errorRatio in the 水2 and 砂2 entries.
     */
    private BigDecimal water2_w;//m2水偏差百分比
    private BigDecimal sand2_w;//m2砂偏差百分比


    /**
     * Stored only. toList does not export either time.
     */
    private String firstTime; //首盘时间
    private String latestTime; //最近一盘时间

    /**
     * The accessors neither copy nor validate. This is enough because Integer, String and
     * BigDecimal values are immutable, so sharing a reference cannot change this record.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOperateId() {
        return operateId;
    }

    public void setOperateId(Integer operateId) {
        this.operateId = operateId;
    }

    /**
     * upload and time are independent strings. Setting one leaves the other untouched.
     */
    public String getUpload() {
        return upload;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The machine id and name are set separately, and nothing keeps them consistent with each
     * other.
     */
    public Integer getMixingMachineId() {
        return mixingMachineId;
    }

    public void setMixingMachineId(Integer mixingMachineId) {
        this.mixingMachineId = mixingMachineId;
    }

    public String getMixingMachineName() {
        return mixingMachineName;
    }

    public void setMixingMachineName(String mixingMachineName) {
        this.mixingMachineName = mixingMachineName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public Integer getMixingTime() {
        return mixingTime;
    }

    public void setMixingTime(Integer mixingTime) {
        this.mixingTime = mixingTime;
    }

    public String getMixingStartTime() {
        return mixingStartTime;
    }

    public void setMixingStartTime(String mixingStartTime) {
        this.mixingStartTime = mixingStartTime;
    }

    public String getMixingEndTime() {
        return mixingEndTime;
    }

    public void setMixingEndTime(String mixingEndTime) {
        this.mixingEndTime = mixingEndTime;
    }

    /**
     * Not read by toList, so the amount never appears in the exported list.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * The null check in toList is made on this getter. A non-null value makes 水1 the first entry.
     */
    public BigDecimal getWater1() {
        return water1;
    }

    public void setWater1(BigDecimal water1) {
        this.water1 = water1;
    }

    /**
     * Returned as recipe in the 水1 map. It may be null, and the map then holds a null value.
     */
    public BigDecimal getWater1_p() {
        return water1_p;
    }

    public void setWater1_p(BigDecimal water1_p) {
        this.water1_p = water1_p;
    }

    /**
     * Returned as errorRatio in the 水1 map.
     */
    public BigDecimal getWater1_w() {
        return water1_w;
    }

    public void setWater1_w(BigDecimal water1_w) {
        this.water1_w = water1_w;
    }

    /**
     * Returned as errorNum in the 水1 map.
     */
    public BigDecimal getWater1_c() {
        return water1_c;
    }

    public void setWater1_c(BigDecimal water1_c) {
        this.water1_c = water1_c;
    }

    /**
     * When non-null, adds the 水2 entry, placed second after 水1.
     */
    public BigDecimal getWater2() {
        return water2;
    }

    public void setWater2(BigDecimal water2) {
        this.water2 = water2;
    }

    public BigDecimal getWater2_p() {
        return water2_p;
    }

    public void setWater2_p(BigDecimal water2_p) {
        this.water2_p = water2_p;
    }

    public BigDecimal getWater2_w() {
        return water2_w;
    }

    public void setWater2_w(BigDecimal water2_w) {
        this.water2_w = water2_w;
    }

    public BigDecimal getWater2_c() {
        return water2_c;
    }

    public void setWater2_c(BigDecimal water2_c) {
        this.water2_c = water2_c;
    }

    /**
     * When non-null, adds the 砂1 entry, which comes after both water entries.
     */
    public BigDecimal getSand1() {
        return sand1;
    }

    public void setSand1(BigDecimal sand1) {
        this.sand1 = sand1;
    }

    public BigDecimal getSand1_p() {
        return sand1_p;
    }

    public void setSand1_p(BigDecimal sand1_p) {
        this.sand1_p = sand1_p;
    }

    public BigDecimal getSand1_w() {
        return sand1_w;
    }

    public void setSand1_w(BigDecimal sand1_w) {
        this.sand1_w = sand1_w;
    }

    public BigDecimal getSand1_c() {
        return sand1_c;
    }

    public void setSand1_c(BigDecimal sand1_c) {
        this.sand1_c = sand1_c;
    }

    /**
     * When non-null, adds the 砂2 entry, right after 砂1.
     */
    public BigDecimal getSand2() {
        return sand2;
    }

    public void setSand2(BigDecimal sand2) {
        this.sand2 = sand2;
    }

    public BigDecimal getSand2_p() {
        return sand2_p;
    }

    public void setSand2_p(BigDecimal sand2_p) {
        this.sand2_p = sand2_p;
    }

    public BigDecimal getSand2_w() {
        return sand2_w;
    }

    public void setSand2_w(BigDecimal sand2_w) {
        this.sand2_w = sand2_w;
    }

    public BigDecimal getSand2_c() {
        return sand2_c;
    }

    public void setSand2_c(BigDecimal sand2_c) {
        this.sand2_c = sand2_c;
    }

    /**
     * When non-null, adds the 碎石1 entry. The three macadam entries follow the sand entries in
     * numeric order.
     */
    public BigDecimal getMacadam1() {
        return macadam1;
    }

    public void setMacadam1(BigDecimal macadam1) {
        this.macadam1 = macadam1;
    }

    public BigDecimal getMacadam1_p() {
        return macadam1_p;
    }

    public void setMacadam1_p(BigDecimal macadam1_p) {
        this.macadam1_p = macadam1_p;
    }

    public BigDecimal getMacadam1_w() {
        return macadam1_w;
    }

    public void setMacadam1_w(BigDecimal macadam1_w) {
        this.macadam1_w = macadam1_w;
    }

    public BigDecimal getMacadam1_c() {
        return macadam1_c;
    }

    public void setMacadam1_c(BigDecimal macadam1_c) {
        this.macadam1_c = macadam1_c;
    }

    /**
     * When non-null, adds the 碎石2 entry.
     */
    public BigDecimal getMacadam2() {
        return macadam2;
    }

    public void setMacadam2(BigDecimal macadam2) {
        this.macadam2 = macadam2;
    }

    public BigDecimal getMacadam2_p() {
        return macadam2_p;
    }

    public void setMacadam2_p(BigDecimal macadam2_p) {
        this.macadam2_p = macadam2_p;
    }

    public BigDecimal getMacadam2_w() {
        return macadam2_w;
    }

    public void setMacadam2_w(BigDecimal macadam2_w) {
        this.macadam2_w = macadam2_w;
    }

    public BigDecimal getMacadam2_c() {
        return macadam2_c;
    }

    public void setMacadam2_c(BigDecimal macadam2_c) {
        this.macadam2_c = macadam2_c;
    }

    /**
     * When non-null, adds the 碎石3 entry, the last of the aggregate entries.
     */
    public BigDecimal getMacadam3() {
        return macadam3;
    }

    public void setMacadam3(BigDecimal macadam3) {
        this.macadam3 = macadam3;
    }

    public BigDecimal getMacadam3_p() {
        return macadam3_p;
    }

    public void setMacadam3_p(BigDecimal macadam3_p) {
        this.macadam3_p = macadam3_p;
    }

    public BigDecimal getMacadam3_w() {
        return macadam3_w;
    }

    public void setMacadam3_w(BigDecimal macadam3_w) {
        this.macadam3_w = macadam3_w;
    }

    public BigDecimal getMacadam3_c() {
        return macadam3_c;
    }

    public void setMacadam3_c(BigDecimal macadam3_c) {
        this.macadam3_c = macadam3_c;
    }

    /**
     * When non-null, adds the 水泥1 entry, the first of three cement entries.
     */
    public BigDecimal getCement1() {
        return cement1;
    }

    public void setCement1(BigDecimal cement1) {
        this.cement1 = cement1;
    }

    public BigDecimal getCement1_p() {
        return cement1_p;
    }

    public void setCement1_p(BigDecimal cement1_p) {
        this.cement1_p = cement1_p;
    }

    public BigDecimal getCement1_w() {
        return cement1_w;
    }

    public void setCement1_w(BigDecimal cement1_w) {
        this.cement1_w = cement1_w;
    }

    public BigDecimal getCement1_c() {
        return cement1_c;
    }

    public void setCement1_c(BigDecimal cement1_c) {
        this.cement1_c = cement1_c;
    }

    /**
     * When non-null, adds the 水泥2 entry.
     */
    public BigDecimal getCement2() {
        return cement2;
    }

    public void setCement2(BigDecimal cement2) {
        this.cement2 = cement2;
    }

    public BigDecimal getCement2_p() {
        return cement2_p;
    }

    public void setCement2_p(BigDecimal cement2_p) {
        this.cement2_p = cement2_p;
    }

    public BigDecimal getCement2_w() {
        return cement2_w;
    }

    public void setCement2_w(BigDecimal cement2_w) {
        this.cement2_w = cement2_w;
    }

    public BigDecimal getCement2_c() {
        return cement2_c;
    }

    public void setCement2_c(BigDecimal cement2_c) {
        this.cement2_c = cement2_c;
    }

    /**
     * When non-null, adds the 水泥3 entry.
     */
    public BigDecimal getCement3() {
        return cement3;
    }

    public void setCement3(BigDecimal cement3) {
        this.cement3 = cement3;
    }

    public BigDecimal getCement3_p() {
        return cement3_p;
    }

    public void setCement3_p(BigDecimal cement3_p) {
        this.cement3_p = cement3_p;
    }

    public BigDecimal getCement3_w() {
        return cement3_w;
    }

    public void setCement3_w(BigDecimal cement3_w) {
        this.cement3_w = cement3_w;
    }

    public BigDecimal getCement3_c() {
        return cement3_c;
    }

    public void setCement3_c(BigDecimal cement3_c) {
        this.cement3_c = cement3_c;
    }

    /**
     * When non-null, adds the 矿粉 entry. It sits between the cement entries and the coom entries,
     * unlike the field order.
     */
    public BigDecimal getMineral() {
        return mineral;
    }

    public void setMineral(BigDecimal mineral) {
        this.mineral = mineral;
    }

    public BigDecimal getMineral_p() {
        return mineral_p;
    }

    public void setMineral_p(BigDecimal mineral_p) {
        this.mineral_p = mineral_p;
    }

    public BigDecimal getMineral_w() {
        return mineral_w;
    }

    public void setMineral_w(BigDecimal mineral_w) {
        this.mineral_w = mineral_w;
    }

    public BigDecimal getMineral_c() {
        return mineral_c;
    }

    public void setMineral_c(BigDecimal mineral_c) {
        this.mineral_c = mineral_c;
    }

    /**
     * When non-null, adds the 煤灰1 entry.
     */
    public BigDecimal getCoom1() {
        return coom1;
    }

    public void setCoom1(BigDecimal coom1) {
        this.coom1 = coom1;
    }

    public BigDecimal getCoom1_p() {
        return coom1_p;
    }

    public void setCoom1_p(BigDecimal coom1_p) {
        this.coom1_p = coom1_p;
    }

    public BigDecimal getCoom1_w() {
        return coom1_w;
    }

    public void setCoom1_w(BigDecimal coom1_w) {
        this.coom1_w = coom1_w;
    }

    public BigDecimal getCoom1_c() {
        return coom1_c;
    }

    public void setCoom1_c(BigDecimal coom1_c) {
        this.coom1_c = coom1_c;
    }

    /**
     * When non-null, adds the 煤灰2 entry.
     */
    public BigDecimal getCoom2() {
        return coom2;
    }

    public void setCoom2(BigDecimal coom2) {
        this.coom2 = coom2;
    }

    public BigDecimal getCoom2_p() {
        return coom2_p;
    }

    public void setCoom2_p(BigDecimal coom2_p) {
        this.coom2_p = coom2_p;
    }

    public BigDecimal getCoom2_w() {
        return coom2_w;
    }

    public void setCoom2_w(BigDecimal coom2_w) {
        this.coom2_w = coom2_w;
    }

    public BigDecimal getCoom2_c() {
        return coom2_c;
    }

    public void setCoom2_c(BigDecimal coom2_c) {
        this.coom2_c = coom2_c;
    }

    /**
     * When non-null, adds an entry whose type label in toList is 粉料.
     */
    public BigDecimal getCoom3() {
        return coom3;
    }

    public void setCoom3(BigDecimal coom3) {
        this.coom3 = coom3;
    }

    public BigDecimal getCoom3_p() {
        return coom3_p;
    }

    public void setCoom3_p(BigDecimal coom3_p) {
        this.coom3_p = coom3_p;
    }

    public BigDecimal getCoom3_w() {
        return coom3_w;
    }

    public void setCoom3_w(BigDecimal coom3_w) {
        this.coom3_w = coom3_w;
    }

    public BigDecimal getCoom3_c() {
        return coom3_c;
    }

    public void setCoom3_c(BigDecimal coom3_c) {
        this.coom3_c = coom3_c;
    }

    /**
     * When non-null, adds the 外剂1 entry, which comes second to last.
     */
    public BigDecimal getAgent1() {
        return agent1;
    }

    public void setAgent1(BigDecimal agent1) {
        this.agent1 = agent1;
    }

    public BigDecimal getAgent1_p() {
        return agent1_p;
    }

    public void setAgent1_p(BigDecimal agent1_p) {
        this.agent1_p = agent1_p;
    }

    public BigDecimal getAgent1_w() {
        return agent1_w;
    }

    public void setAgent1_w(BigDecimal agent1_w) {
        this.agent1_w = agent1_w;
    }

    public BigDecimal getAgent1_c() {
        return agent1_c;
    }

    public void setAgent1_c(BigDecimal agent1_c) {
        this.agent1_c = agent1_c;
    }

    /**
     * When non-null, adds the 外剂2 entry, which is always last in the list when present.
     */
    public BigDecimal getAgent2() {
        return agent2;
    }

    public void setAgent2(BigDecimal agent2) {
        this.agent2 = agent2;
    }

    public BigDecimal getAgent2_p() {
        return agent2_p;
    }

    public void setAgent2_p(BigDecimal agent2_p) {
        this.agent2_p = agent2_p;
    }

    public BigDecimal getAgent2_w() {
        return agent2_w;
    }

    public void setAgent2_w(BigDecimal agent2_w) {
        this.agent2_w = agent2_w;
    }

    public BigDecimal getAgent2_c() {
        return agent2_c;
    }

    public void setAgent2_c(BigDecimal agent2_c) {
        this.agent2_c = agent2_c;
    }

    /**
     * The project, location, driver and truck fields are never exported by toList.
     */
    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public BigDecimal getTruckVol() {
        return truckVol;
    }

    public void setTruckVol(BigDecimal truckVol) {
        this.truckVol = truckVol;
    }

    /**
     * Stored as a plain id. This class does no recipe lookup with it.
     */
    public Integer getRatioId() {
        return ratioId;
    }

    public void setRatioId(Integer ratioId) {
        this.ratioId = ratioId;
    }

    public String getExecLevel() {
        return execLevel;
    }

    public void setExecLevel(String execLevel) {
        this.execLevel = execLevel;
    }

    /**
     * startTime and endTime are not checked against each other, so an end earlier than the start
     * is accepted.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Plain accessors for the first and latest batch times, outside toList.
     */
    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    /**
     * Builds the exported list with up to sixteen maps, one for each material whose measured
     * amount is non-null. Each map holds type, realNum, recipe, errorRatio and errorNum. For
     * example, with only water1 = 120 and cement2 = 300 set, the result has two maps: 水1 with
     * realNum 120 first and 水泥2 with realNum 300 second. Their other three values are null.
     */
    public List<Map<String, Object>> toList() {
        // A new list is built on every call. Callers may change it without affecting this record
        // or later calls.
        List<Map<String, Object>> beyondNormal = new ArrayList<>();
        // Only the measured amount gates the entry. A recipe or deviation value without a measured
        // amount is never exported.
        if (this.getWater1() != null) {
            // A HashMap accepts the null values that unset companion fields produce. Iteration
            // over its keys has no defined order, so consumers must look values up by key.
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "水1");
            // realNum, recipe, errorRatio and errorNum take their values from the base, _p, _w and
            // _c fields respectively. Note that errorRatio is the _w field, not _c.
            warmingMap.put("realNum", this.getWater1());
            warmingMap.put("recipe", this.getWater1_p());
            warmingMap.put("errorRatio", this.getWater1_w());
            warmingMap.put("errorNum", this.getWater1_c());
            beyondNormal.add(warmingMap);
        }
        // Every block below repeats the same five-key pattern. Only the field group and the type
        // label change.
        if (this.getWater2() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "水2");
            warmingMap.put("realNum", this.getWater2());
            warmingMap.put("recipe", this.getWater2_p());
            warmingMap.put("errorRatio", this.getWater2_w());
            warmingMap.put("errorNum", this.getWater2_c());
            beyondNormal.add(warmingMap);
        }
        // The sand entries follow the water entries, so list order depends on the order of these
        // blocks, not on the field declarations.
        if (this.getSand1() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "砂1");
            warmingMap.put("realNum", this.getSand1());
            warmingMap.put("recipe", this.getSand1_p());
            warmingMap.put("errorRatio", this.getSand1_w());
            warmingMap.put("errorNum", this.getSand1_c());
            beyondNormal.add(warmingMap);
        }
        if (this.getSand2() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "砂2");
            warmingMap.put("realNum", this.getSand2());
            warmingMap.put("recipe", this.getSand2_p());
            warmingMap.put("errorRatio", this.getSand2_w());
            warmingMap.put("errorNum", this.getSand2_c());
            beyondNormal.add(warmingMap);
        }
        // The macadam blocks run 1, 2, 3. Reordering these blocks changes the list order seen by
        // consumers.
        if (this.getMacadam1() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "碎石1");
            warmingMap.put("realNum", this.getMacadam1());
            warmingMap.put("recipe", this.getMacadam1_p());
            warmingMap.put("errorRatio", this.getMacadam1_w());
            warmingMap.put("errorNum", this.getMacadam1_c());
            beyondNormal.add(warmingMap);
        }
        if (this.getMacadam2() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "碎石2");
            warmingMap.put("realNum", this.getMacadam2());
            warmingMap.put("recipe", this.getMacadam2_p());
            warmingMap.put("errorRatio", this.getMacadam2_w());
            warmingMap.put("errorNum", this.getMacadam2_c());
            beyondNormal.add(warmingMap);
        }
        if (this.getMacadam3() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "碎石3");
            warmingMap.put("realNum", this.getMacadam3());
            warmingMap.put("recipe", this.getMacadam3_p());
            warmingMap.put("errorRatio", this.getMacadam3_w());
            warmingMap.put("errorNum", this.getMacadam3_c());
            beyondNormal.add(warmingMap);
        }
        // The cement entries come next, also numbered 1 to 3.
        if (this.getCement1() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "水泥1");
            warmingMap.put("realNum", this.getCement1());
            warmingMap.put("recipe", this.getCement1_p());
            warmingMap.put("errorRatio", this.getCement1_w());
            warmingMap.put("errorNum", this.getCement1_c());
            beyondNormal.add(warmingMap);
        }
        if (this.getCement2() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "水泥2");
            warmingMap.put("realNum", this.getCement2());
            warmingMap.put("recipe", this.getCement2_p());
            warmingMap.put("errorRatio", this.getCement2_w());
            warmingMap.put("errorNum", this.getCement2_c());
            beyondNormal.add(warmingMap);
        }
        if (this.getCement3() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "水泥3");
            warmingMap.put("realNum", this.getCement3());
            warmingMap.put("recipe", this.getCement3_p());
            warmingMap.put("errorRatio", this.getCement3_w());
            warmingMap.put("errorNum", this.getCement3_c());
            beyondNormal.add(warmingMap);
        }
        // Mineral is emitted before the coom groups, matching the getter order in the class.
        if (this.getMineral() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "矿粉");
            warmingMap.put("realNum", this.getMineral());
            warmingMap.put("recipe", this.getMineral_p());
            warmingMap.put("errorRatio", this.getMineral_w());
            warmingMap.put("errorNum", this.getMineral_c());
            beyondNormal.add(warmingMap);
        }
        // The first two coom entries use the 煤灰 labels with their index.
        if (this.getCoom1() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "煤灰1");
            warmingMap.put("realNum", this.getCoom1());
            warmingMap.put("recipe", this.getCoom1_p());
            warmingMap.put("errorRatio", this.getCoom1_w());
            warmingMap.put("errorNum", this.getCoom1_c());
            beyondNormal.add(warmingMap);
        }
        if (this.getCoom2() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "煤灰2");
            warmingMap.put("realNum", this.getCoom2());
            warmingMap.put("recipe", this.getCoom2_p());
            warmingMap.put("errorRatio", this.getCoom2_w());
            warmingMap.put("errorNum", this.getCoom2_c());
            beyondNormal.add(warmingMap);
        }
        // This block differs from the other coom blocks: its type label is 粉料, not a numbered 煤灰
        // label.
        if (this.getCoom3() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "粉料");
            warmingMap.put("realNum", this.getCoom3());
            warmingMap.put("recipe", this.getCoom3_p());
            warmingMap.put("errorRatio", this.getCoom3_w());
            warmingMap.put("errorNum", this.getCoom3_c());
            beyondNormal.add(warmingMap);
        }
        // The two agent entries close the list, 外剂1 first.
        if (this.getAgent1() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "外剂1");
            warmingMap.put("realNum", this.getAgent1());
            warmingMap.put("recipe", this.getAgent1_p());
            warmingMap.put("errorRatio", this.getAgent1_w());
            warmingMap.put("errorNum", this.getAgent1_c());
            beyondNormal.add(warmingMap);
        }
        // Last block. If agent2 is null, the list ends with whatever earlier entry was present.
        if (this.getAgent2() != null) {
            Map<String, Object> warmingMap = new HashMap<>();
            warmingMap.put("type", "外剂2");
            warmingMap.put("realNum", this.getAgent2());
            warmingMap.put("recipe", this.getAgent2_p());
            warmingMap.put("errorRatio", this.getAgent2_w());
            warmingMap.put("errorNum", this.getAgent2_c());
            beyondNormal.add(warmingMap);
        }
        // Never null. When every measured amount is null, the result is an empty list.
        return beyondNormal;
    }
}
