/*
 * Holds one record as a flat JavaBean. It has sixteen material groups (agent, cement, coom,
 * macadam, mineral, sand and water slots), and each group is a base double plus _c, _p and _w
 * doubles. Beside them sit identity, time, site, truck and status fields, and an optional nested
 * OverweightOperateModel. No method computes anything: every accessor reads or writes one field
 * with no validation, so any rule about values has to be kept by whoever fills the object.
 * Primitive fields start at 0 and reference fields at null until a setter runs. The class and its
 * inner class are Serializable with no serialVersionUID declared, so the runtime derives one from
 * the class shape and any field change makes previously serialized objects unreadable.
 */
package com.fenmevio.yjpt.module;

import java.io.Serializable;

/**
 * 拌和机数据模块
 */

public class MixModule implements Serializable {

    /**
     * agent1 and its _c, _p and _w companions set the layout that every material group below
     * repeats: four independent doubles with no link enforced between them, so setting agent1
     * leaves the other three unchanged. As primitives, all four read back as 0.0 until set, so an
     * unset value cannot be told apart from a recorded zero.
     */
    private double agent1;
    private double agent1_c;
    private double agent1_p;
    private double agent1_w;
    private double agent2;
    private double agent2_c;
    private double agent2_p;
    private double agent2_w;
    /**
     * amount is a stand-alone double outside the material groups; nothing in this class derives it
     * from them, so it keeps whatever the caller stored, or 0.0 by default.
     */
    private double amount;
    /**
     * Numbered slots are separate fields rather than an array. Code that walks cement1 to cement3,
     * or any other numbered group, must call each getter by name. Adding a fourth slot means
     * adding four fields and eight accessors.
     */
    private double cement1;
    private double cement1_c;
    private double cement1_p;
    private double cement1_w;
    private double cement2;
    private double cement2_c;
    private double cement2_p;
    private double cement2_w;
    private double cement3;
    private double cement3_c;
    private double cement3_p;
    private double cement3_w;
    /**
     * coom1 to coom3 repeat the three-slot, four-field layout of the cement group exactly.
     */
    private double coom1;
    private double coom1_c;
    private double coom1_p;
    private double coom1_w;
    private double coom2;
    private double coom2_c;
    private double coom2_p;
    private double coom2_w;
    private double coom3;
    private double coom3_c;
    private double coom3_p;
    private double coom3_w;
    /**
     * driver, like the other Object-typed fields, accepts any value. Serializing a MixModule with
     * ObjectOutputStream throws NotSerializableException if any of these fields holds an object
     * whose class is not Serializable. Readers must also cast what the getter returns.
     */
    private Object driver;
    /**
     * endTime and startTime are kept as plain strings; no parsing or format check happens here, so
     * their format is whatever the producer supplied.
     */
    private String endTime;
    private String execLevel;
    /**
     * execMessage is stored as an untyped Object, unlike the String execLevel above it; nothing
     * here relates the two.
     */
    private Object execMessage;
    /**
     * firstTime and latestTime are Object rather than String or Date, so their runtime type
     * depends entirely on what the caller passes to the setter.
     */
    private Object firstTime;
    /**
     * id is a primitive int, so a record that never had setId called reports 0 rather than null.
     */
    private int id;
    private Object latestTime;
    private String level;
    private Object location;
    /**
     * macadam1 to macadam3 follow the same three-slot layout as cement and coom.
     */
    private double macadam1;
    private double macadam1_c;
    private double macadam1_p;
    private double macadam1_w;
    private double macadam2;
    private double macadam2_c;
    private double macadam2_p;
    private double macadam2_w;
    private double macadam3;
    private double macadam3_c;
    private double macadam3_p;
    private double macadam3_w;
    /**
     * mineral has one unnumbered slot instead of numbered ones, but keeps the same base, _c, _p
     * and _w quartet.
     */
    private double mineral;
    private double mineral_c;
    private double mineral_p;
    private double mineral_w;
    /**
     * mixingEndTime is a double, while mixingStartTime is an Object and endTime a String, so the
     * three time fields need different handling. When unset, this one reads 0.0 and the others
     * read null.
     */
    private double mixingEndTime;
    /**
     * mixingMachineId and mixingMachineName are set independently; nothing keeps the name
     * consistent with the id.
     */
    private int mixingMachineId;
    private String mixingMachineName;
    private Object mixingStartTime;
    /**
     * mixingTime is an int, so a caller with a fractional value must round or truncate it before
     * calling setMixingTime.
     */
    private int mixingTime;
    /**
     * operateId and ratioId are untyped Objects, not ints like id. Comparing them needs equals,
     * because == on Objects compares identity.
     */
    private Object operateId;
    private String projectName;
    private Object ratioId;
    /**
     * sand1 and sand2 give the sand group two slots, as water1 and water2 do below.
     */
    private double sand1;
    private double sand1_c;
    private double sand1_p;
    private double sand1_w;
    private double sand2;
    private double sand2_c;
    private double sand2_p;
    private double sand2_w;
    private String siteNo;
    private String startTime;
    private String time;
    /**
     * truckNo and truckVol are both Object and may hold values of any type, so callers must check
     * the type before using them.
     */
    private Object truckNo;
    private Object truckVol;
    /**
     * upload is a String, not a boolean, so whatever marker it holds is compared as text.
     */
    private String upload;
    private double water1;
    private double water1_c;
    private double water1_p;
    private double water1_w;
    private double water2;
    private double water2_c;
    private double water2_p;
    private double water2_w;
    /**
     * zhijianjuStatus is a primitive int defaulting to 0; no constants or checks in this class
     * limit its range.
     */
    private int zhijianjuStatus;
    /**
     * 超重标记
     */
    OverweightOperateModel overweightOperateModel;

    /**
     * Accessors copy nothing and check nothing: each getter returns the field as stored, and each
     * setter overwrites it unconditionally.
     */
    public double getAgent1() {
        return agent1;
    }

    public void setAgent1(double agent1) {
        this.agent1 = agent1;
    }

    public double getAgent1_c() {
        return agent1_c;
    }

    public void setAgent1_c(double agent1_c) {
        this.agent1_c = agent1_c;
    }

    public double getAgent1_p() {
        return agent1_p;
    }

    public void setAgent1_p(double agent1_p) {
        this.agent1_p = agent1_p;
    }

    public double getAgent1_w() {
        return agent1_w;
    }

    public void setAgent1_w(double agent1_w) {
        this.agent1_w = agent1_w;
    }

    public double getAgent2() {
        return agent2;
    }

    public void setAgent2(double agent2) {
        this.agent2 = agent2;
    }

    public double getAgent2_c() {
        return agent2_c;
    }

    public void setAgent2_c(double agent2_c) {
        this.agent2_c = agent2_c;
    }

    public double getAgent2_p() {
        return agent2_p;
    }

    public void setAgent2_p(double agent2_p) {
        this.agent2_p = agent2_p;
    }

    public double getAgent2_w() {
        return agent2_w;
    }

    public void setAgent2_w(double agent2_w) {
        this.agent2_w = agent2_w;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getCement1() {
        return cement1;
    }

    public void setCement1(double cement1) {
        this.cement1 = cement1;
    }

    public double getCement1_c() {
        return cement1_c;
    }

    public void setCement1_c(double cement1_c) {
        this.cement1_c = cement1_c;
    }

    public double getCement1_p() {
        return cement1_p;
    }

    public void setCement1_p(double cement1_p) {
        this.cement1_p = cement1_p;
    }

    public double getCement1_w() {
        return cement1_w;
    }

    public void setCement1_w(double cement1_w) {
        this.cement1_w = cement1_w;
    }

    public double getCement2() {
        return cement2;
    }

    public void setCement2(double cement2) {
        this.cement2 = cement2;
    }

    public double getCement2_c() {
        return cement2_c;
    }

    public void setCement2_c(double cement2_c) {
        this.cement2_c = cement2_c;
    }

    public double getCement2_p() {
        return cement2_p;
    }

    public void setCement2_p(double cement2_p) {
        this.cement2_p = cement2_p;
    }

    public double getCement2_w() {
        return cement2_w;
    }

    public void setCement2_w(double cement2_w) {
        this.cement2_w = cement2_w;
    }

    public double getCement3() {
        return cement3;
    }

    public void setCement3(double cement3) {
        this.cement3 = cement3;
    }

    public double getCement3_c() {
        return cement3_c;
    }

    public void setCement3_c(double cement3_c) {
        this.cement3_c = cement3_c;
    }

    public double getCement3_p() {
        return cement3_p;
    }

    public void setCement3_p(double cement3_p) {
        this.cement3_p = cement3_p;
    }

    public double getCement3_w() {
        return cement3_w;
    }

    public void setCement3_w(double cement3_w) {
        this.cement3_w = cement3_w;
    }

    public double getCoom1() {
        return coom1;
    }

    public void setCoom1(double coom1) {
        this.coom1 = coom1;
    }

    public double getCoom1_c() {
        return coom1_c;
    }

    public void setCoom1_c(double coom1_c) {
        this.coom1_c = coom1_c;
    }

    public double getCoom1_p() {
        return coom1_p;
    }

    public void setCoom1_p(double coom1_p) {
        this.coom1_p = coom1_p;
    }

    public double getCoom1_w() {
        return coom1_w;
    }

    public void setCoom1_w(double coom1_w) {
        this.coom1_w = coom1_w;
    }

    public double getCoom2() {
        return coom2;
    }

    public void setCoom2(double coom2) {
        this.coom2 = coom2;
    }

    public double getCoom2_c() {
        return coom2_c;
    }

    public void setCoom2_c(double coom2_c) {
        this.coom2_c = coom2_c;
    }

    public double getCoom2_p() {
        return coom2_p;
    }

    public void setCoom2_p(double coom2_p) {
        this.coom2_p = coom2_p;
    }

    public double getCoom2_w() {
        return coom2_w;
    }

    public void setCoom2_w(double coom2_w) {
        this.coom2_w = coom2_w;
    }

    public double getCoom3() {
        return coom3;
    }

    public void setCoom3(double coom3) {
        this.coom3 = coom3;
    }

    public double getCoom3_c() {
        return coom3_c;
    }

    public void setCoom3_c(double coom3_c) {
        this.coom3_c = coom3_c;
    }

    public double getCoom3_p() {
        return coom3_p;
    }

    public void setCoom3_p(double coom3_p) {
        this.coom3_p = coom3_p;
    }

    public double getCoom3_w() {
        return coom3_w;
    }

    public void setCoom3_w(double coom3_w) {
        this.coom3_w = coom3_w;
    }

    public Object getDriver() {
        return driver;
    }

    public void setDriver(Object driver) {
        this.driver = driver;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExecLevel() {
        return execLevel;
    }

    public void setExecLevel(String execLevel) {
        this.execLevel = execLevel;
    }

    public Object getExecMessage() {
        return execMessage;
    }

    public void setExecMessage(Object execMessage) {
        this.execMessage = execMessage;
    }

    public Object getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(Object firstTime) {
        this.firstTime = firstTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(Object latestTime) {
        this.latestTime = latestTime;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public double getMacadam1() {
        return macadam1;
    }

    public void setMacadam1(double macadam1) {
        this.macadam1 = macadam1;
    }

    public double getMacadam1_c() {
        return macadam1_c;
    }

    public void setMacadam1_c(double macadam1_c) {
        this.macadam1_c = macadam1_c;
    }

    public double getMacadam1_p() {
        return macadam1_p;
    }

    public void setMacadam1_p(double macadam1_p) {
        this.macadam1_p = macadam1_p;
    }

    public double getMacadam1_w() {
        return macadam1_w;
    }

    public void setMacadam1_w(double macadam1_w) {
        this.macadam1_w = macadam1_w;
    }

    public double getMacadam2() {
        return macadam2;
    }

    public void setMacadam2(double macadam2) {
        this.macadam2 = macadam2;
    }

    public double getMacadam2_c() {
        return macadam2_c;
    }

    public void setMacadam2_c(double macadam2_c) {
        this.macadam2_c = macadam2_c;
    }

    public double getMacadam2_p() {
        return macadam2_p;
    }

    public void setMacadam2_p(double macadam2_p) {
        this.macadam2_p = macadam2_p;
    }

    public double getMacadam2_w() {
        return macadam2_w;
    }

    public void setMacadam2_w(double macadam2_w) {
        this.macadam2_w = macadam2_w;
    }

    public double getMacadam3() {
        return macadam3;
    }

    public void setMacadam3(double macadam3) {
        this.macadam3 = macadam3;
    }

    public double getMacadam3_c() {
        return macadam3_c;
    }

    public void setMacadam3_c(double macadam3_c) {
        this.macadam3_c = macadam3_c;
    }

    public double getMacadam3_p() {
        return macadam3_p;
    }

    public void setMacadam3_p(double macadam3_p) {
        this.macadam3_p = macadam3_p;
    }

    public double getMacadam3_w() {
        return macadam3_w;
    }

    public void setMacadam3_w(double macadam3_w) {
        this.macadam3_w = macadam3_w;
    }

    public double getMineral() {
        return mineral;
    }

    public void setMineral(double mineral) {
        this.mineral = mineral;
    }

    public double getMineral_c() {
        return mineral_c;
    }

    public void setMineral_c(double mineral_c) {
        this.mineral_c = mineral_c;
    }

    public double getMineral_p() {
        return mineral_p;
    }

    public void setMineral_p(double mineral_p) {
        this.mineral_p = mineral_p;
    }

    public double getMineral_w() {
        return mineral_w;
    }

    public void setMineral_w(double mineral_w) {
        this.mineral_w = mineral_w;
    }

    /**
     * Returns 0.0 both when no end time was set and when 0.0 was stored explicitly.
     */
    public double getMixingEndTime() {
        return mixingEndTime;
    }

    public void setMixingEndTime(double mixingEndTime) {
        this.mixingEndTime = mixingEndTime;
    }

    public int getMixingMachineId() {
        return mixingMachineId;
    }

    public void setMixingMachineId(int mixingMachineId) {
        this.mixingMachineId = mixingMachineId;
    }

    public String getMixingMachineName() {
        return mixingMachineName;
    }

    public void setMixingMachineName(String mixingMachineName) {
        this.mixingMachineName = mixingMachineName;
    }

    public Object getMixingStartTime() {
        return mixingStartTime;
    }

    public void setMixingStartTime(Object mixingStartTime) {
        this.mixingStartTime = mixingStartTime;
    }

    public int getMixingTime() {
        return mixingTime;
    }

    public void setMixingTime(int mixingTime) {
        this.mixingTime = mixingTime;
    }

    public Object getOperateId() {
        return operateId;
    }

    public void setOperateId(Object operateId) {
        this.operateId = operateId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Object getRatioId() {
        return ratioId;
    }

    public void setRatioId(Object ratioId) {
        this.ratioId = ratioId;
    }

    public double getSand1() {
        return sand1;
    }

    public void setSand1(double sand1) {
        this.sand1 = sand1;
    }

    public double getSand1_c() {
        return sand1_c;
    }

    public void setSand1_c(double sand1_c) {
        this.sand1_c = sand1_c;
    }

    public double getSand1_p() {
        return sand1_p;
    }

    public void setSand1_p(double sand1_p) {
        this.sand1_p = sand1_p;
    }

    public double getSand1_w() {
        return sand1_w;
    }

    public void setSand1_w(double sand1_w) {
        this.sand1_w = sand1_w;
    }

    public double getSand2() {
        return sand2;
    }

    public void setSand2(double sand2) {
        this.sand2 = sand2;
    }

    public double getSand2_c() {
        return sand2_c;
    }

    public void setSand2_c(double sand2_c) {
        this.sand2_c = sand2_c;
    }

    public double getSand2_p() {
        return sand2_p;
    }

    public void setSand2_p(double sand2_p) {
        this.sand2_p = sand2_p;
    }

    public double getSand2_w() {
        return sand2_w;
    }

    public void setSand2_w(double sand2_w) {
        this.sand2_w = sand2_w;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Object getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(Object truckNo) {
        this.truckNo = truckNo;
    }

    public Object getTruckVol() {
        return truckVol;
    }

    public void setTruckVol(Object truckVol) {
        this.truckVol = truckVol;
    }

    public String getUpload() {
        return upload;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    public double getWater1() {
        return water1;
    }

    public void setWater1(double water1) {
        this.water1 = water1;
    }

    public double getWater1_c() {
        return water1_c;
    }

    public void setWater1_c(double water1_c) {
        this.water1_c = water1_c;
    }

    public double getWater1_p() {
        return water1_p;
    }

    public void setWater1_p(double water1_p) {
        this.water1_p = water1_p;
    }

    public double getWater1_w() {
        return water1_w;
    }

    public void setWater1_w(double water1_w) {
        this.water1_w = water1_w;
    }

    public double getWater2() {
        return water2;
    }

    public void setWater2(double water2) {
        this.water2 = water2;
    }

    public double getWater2_c() {
        return water2_c;
    }

    public void setWater2_c(double water2_c) {
        this.water2_c = water2_c;
    }

    public double getWater2_p() {
        return water2_p;
    }

    public void setWater2_p(double water2_p) {
        this.water2_p = water2_p;
    }

    public double getWater2_w() {
        return water2_w;
    }

    public void setWater2_w(double water2_w) {
        this.water2_w = water2_w;
    }

    public int getZhijianjuStatus() {
        return zhijianjuStatus;
    }

    public void setZhijianjuStatus(int zhijianjuStatus) {
        this.zhijianjuStatus = zhijianjuStatus;
    }

    /**
     * Returns null until something assigns the field. The field has package-private access, so
     * classes in this package can read or replace it without going through these accessors.
     */
    public OverweightOperateModel getOverweightOperateModel() {
        return overweightOperateModel;
    }

    /**
     * The argument may have been created inside a different MixModule, because an inner instance
     * keeps a hidden reference to the MixModule that created it. Serializing this object then also
     * writes that enclosing MixModule.
     */
    public void setOverweightOperateModel(OverweightOperateModel overweightOperateModel) {
        this.overweightOperateModel = overweightOperateModel;
    }

    /**
     * A non-static inner class: each instance is bound to an enclosing MixModule and can only be
     * created through one, as in mix.new OverweightOperateModel(). Its implicit constructor takes
     * the enclosing instance as a hidden parameter, so reflection-based code that expects a
     * no-argument constructor cannot instantiate it directly. Because it is Serializable,
     * serializing an instance also serializes its enclosing MixModule.
     */
    public class OverweightOperateModel implements Serializable {

        /**
         * cause, relevant and result are free-form strings with no format enforced here.
         */
        private String cause;
        /**
         * dataId and id are primitive ints that both read 0 until set; nothing here links dataId
         * to any MixModule id.
         */
        private int dataId;
        private int id;
        private String operateTime;
        private String relevant;
        private String result;
        /**
         * type and userName are untyped Objects while userId is an int, so this class does not tie
         * the name and the id together.
         */
        private Object type;
        private int userId;
        private Object userName;

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public String getRelevant() {
            return relevant;
        }

        public void setRelevant(String relevant) {
            this.relevant = relevant;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Returns null until setUserName runs; a non-Serializable value here makes serialization
         * of the whole enclosing record fail.
         */
        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }
    }
}
