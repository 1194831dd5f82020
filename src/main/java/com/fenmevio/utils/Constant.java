package com.fenmevio.utils;

/**
 * Used only through its static fields. No constructor is declared, so Java supplies a public
 * default one, but an instance would carry nothing because every member is static.
 */
public class Constant {

    //服务器地址
    public static final String ADDRESS = "203.0.113.10:8914/imp";

    /**
     * ADDRESS has no scheme and no trailing slash, and each path added after it starts with "/",
     * so the two pieces join with exactly one separator. Adding a trailing slash to ADDRESS would
     * double the slash in every endpoint below.
     */
    public static final String WORK_TYPE = "http://" + ADDRESS + "/workType/show.do";//获取工种列表
    /**
     * WORK_TYPE_ID and WORK_TYPE_NAME are plain key strings, not URLs, and the TEAM_TYPE pair
     * follows the same pattern, so none of them should be joined to ADDRESS.
     */
    public static final String WORK_TYPE_ID = "workTypeId";
    public static final String WORK_TYPE_NAME = "workTypeName";
    public static final String TEAM_TYPE = "http://" + ADDRESS + "/constructionTeam/getTeam.do";//获取班组列表
    public static final String TEAM_TYPE_ID = "teamTypeId";
    public static final String TEAM_TYPE_NAME = "teamTypeName";

    /**
     * The server location is fixed when the app is built, because nothing here reads configuration
     * at run time; moving servers means editing ADDRESS and rebuilding.
     */
    public static final String LOGIN = "http://" + ADDRESS + "/android/loginForTF.do";//登录
    public static final String KAO_QIN_JOB = "http://" + ADDRESS + "/AtteMonthStaff/selectUserTypesByOrgId.do";//考勤岗位信息列表
    public static final String KAO_QIN_MONTH_LIST = "http://" + ADDRESS + "/AtteMonthStaff/findPerformancePersonsOnManagementForandroid.do";//考勤月度记录列表
    public static final String KAO_QIN_DAY_PERSON = "http://" + ADDRESS + "/attendacePush/attendanceCount.do";//考勤人数统计
    /**
     * Carries the same comment as KAO_QIN_DAY_PERSON, but its path ends in attendanceCountByOrgId
     * rather than attendanceCount. Choose between the two by path, not by comment.
     */
    public static final String KAO_QIN_DAY_LIST = "http://" + ADDRESS + "/attendacePush/attendanceCountByOrgId.do";//考勤人数统计
    /**
     * The only attendance-related field here that sits under the org controller rather than the
     * AtteMonthStaff or attendacePush paths.
     */
    public static final String KAO_QIN_ORG = "http://" + ADDRESS + "/org/selectSomeTypeByModelApp.do";
    public static final String ATTENDANCE_SELECT = "http://" + ADDRESS + "/AppAtteInfo/selectCurrentUserAtteRecord.do";//获取当日考勤记录
    public static final String ATTENDANCE_ADD = "http://" + ADDRESS + "/AppAtteInfo/workAtteByAtteInfo.do";//添加当日考勤记录
    public static final String ATTENDANCE_DETAILS = "http://" + ADDRESS + "/AtteMonthStaff/findPerformancePersonsOnManagementByUserId.do";//月度考勤详情
    public static final String USER_DEPT = "http://" + ADDRESS + "/user/appSelectById.do";//获取用户信息（包括部门名称）
    public static final String CHANGE_PASSWORD = "http://" + ADDRESS + "/user/appUpdatePWD.do";//修改密码
    public static final String UPDATE_PHOTO = "http://" + ADDRESS + "/user/updatePhoto.do";//更换头像
    /**
     * Ends with the query key and an equals sign, so the caller appends only the file name:
     * USER_PHOTO + "a.png" gives ".../imageManage/show.do?fileName=a.png". Nothing here
     * URL-encodes the name, so a name with spaces or reserved characters has to be encoded before
     * it is appended.
     */
    public static final String USER_PHOTO = "http://" + ADDRESS + "/imageManage/show.do?fileName=";//头像地址
    /**
     * A permission flag, not a URL. Its text "mixingQuery" differs from SP_PERMISSION_QUERY
     * ("query") further down, so the two cannot stand in for each other in string comparisons.
     */
    public static final String QUERY_PERMISSION = "mixingQuery";//混凝土查询权限标识
    public static final String DOWNLOAD_QR_CODE = "http://" + ADDRESS + "/appUpdate/byQrcodeLoadApp.do";//获取软件下载二维码
    public static final String GET_VERSION_CODE = "http://" + ADDRESS + "/appUpdate/appVersionMsg.do";//获取软件版本信息
    public static final String COUNT_LEAVE_DAY = "http://" + ADDRESS + "/askLeave/getUserAskLeave.do";//计算请假天数
    public static final String ADD_LEAVE_JUDGE = "http://" + ADDRESS + "/askLeave/isAskLeaveApp.do";//判断是否能够请假
    public static final String ADD_LEAVE = "http://" + ADDRESS + "/askLeave/insertAskLeave.do";//添加请假
    public static final String LEAVE_DETAILS = "http://" + ADDRESS + "/askLeave/getBusinessDetail.do";//請假詳情
    public static final String DELETE_LEAVE = "http://" + ADDRESS + "/askLeave/deleteBusiness.do"; //请假删除
    public static final String LEAVE_LIST = "http://" + ADDRESS + "/askLeave/startByCurrentUserTask.do"; //我发起的请假申请流水
    /**
     * The only endpoint whose text ends with a question mark, so parameters such as "userId=7" are
     * appended straight after it to form the query string. Adding another "?" would put a second
     * one into the URL.
     */
    public static final String LEAVE_MSG_COUNT = "http://" + ADDRESS + "/askLeave/waitForCurrentUserTask.do?";  //请假消息
    public static final String LEAVE_FAKE = "http://" + ADDRESS + "/askLeave/appSalesLeave.do";       //销假申请
    public static final String LEAVE_CLIENT = "http://" + ADDRESS + "/askLeave/getAPPUserListByUserId.do"; //请假发起人
    public static final String LEAVE_ORG = "http://" + ADDRESS + "/org/getChildrenOrgs.do"; //机构树
    public static final String APPROVAL_LIST = "http://" + ADDRESS + "/askLeave/relatedToApproval.do"; //我审批的
    public static final String APPROVAL_AGREED = "http://" + ADDRESS + "/askLeave/agreed.do"; //同意
    public static final String APPROVAL_REJECT = "http://" + ADDRESS + "/askLeave/reject.do"; //驳回
    public static final String APPROVAL_LIST_AND_ORG = "http://" + ADDRESS + "/askLeave/getAskLeaveOrg.do";

    public static final String ADD_QUALITY_CHANGE_ORDER = "http://" + ADDRESS + "/qualityRectifiOrder/appAddRectifiOrder.do";   //添加质量隐患整改单
    /**
     * SELECT_PHOTO_CODE is 1, SELECT_WORK_TYPE_CODE 2, SELECT_TEAM_TYPE_CODE 3 and
     * SELECT_PHOTO_LIST_CODE 4, and SCANNER_ID_CARD further down takes 5. All five values are
     * distinct, so a new code in this family needs a value outside 1 to 5.
     */
    public static final int SELECT_WORK_TYPE_CODE = 2;
    public static final int SELECT_TEAM_TYPE_CODE = 3;
    public static final int SELECT_PHOTO_CODE = 1;
    public static final int SELECT_PHOTO_LIST_CODE = 4;
    /**
     * The safety paths fall under five controllers: safetyCheck for listing, filtering and adding
     * checks, checkType and checkItem for the pick lists, and rectifiOrder and rectificationRecord
     * for orders and review records.
     */
    public static final String REQUEST_FILTER_SAFE_CHANGE_LIST = "http://" + ADDRESS + "/safetyCheck/findDate.do";//筛选安全检查需整改单
    public static final String REQUEST_PROJECT_INFO = "http://" + ADDRESS + "/safetyCheck/selectOrgByParentId.do";
    public static final String REQUEST_SAFE_CHECK_LIST = "http://" + ADDRESS + "/safetyCheck/showSafetyCheckList.do";
    public static final String SAFETY_CHECK_TYPE = "http://" + ADDRESS + "/checkType/show.do";
    public static final String SAFETY_CHECK_ITEM = "http://" + ADDRESS + "/checkItem/show.do";
    public static final String ADD_SAFE_CHECK_ORDER = "http://" + ADDRESS + "/safetyCheck/appAddSafetyCheck.do";
    public static final String REQUEST_SAFE_CHANGE_LIST = "http://" + ADDRESS + "/rectifiOrder/showRectifiOrderList.do";//安全需整改单
    public static final String ADD_SAFE_REVIEW = "http://" + ADDRESS + "/rectificationRecord/addRecordFromAndroid.do";//添加复查记录
    public static final String ADD_SAFE_CHANGE_ORDER = "http://" + ADDRESS + "/rectifiOrder/appAddRectifiOrder.do";//安全检查添加安全整改单
    /**
     * Only the scheme and ADDRESS, with no trailing slash, so an image path joined to it must
     * begin with "/". For example, base + "/img/a.jpg" works, while "img/a.jpg" would run straight
     * into the context path. APK_DOWNLOAD, DOWNLOAD_PATH and PDF_PATH hold exactly the same text.
     */
    public static final String SAFETY_IMAGE_PATH = "http://" + ADDRESS;
    /**
     * Mirrors the safety set, but its type and item lists come from the qualityPunishType and
     * qualityPunishItem controllers rather than checkType and checkItem. Its order and review
     * paths use the qualityRectifiOrder and qualityRectifiRecord controllers.
     */
    public static final String REQUEST_QUALITY_CHECK_LIST = "http://" + ADDRESS + "/qualityCheck/showQualityCheckList.do";   //质量检查
    public static final String QUALITY_CHECK_TYPE = "http://" + ADDRESS + "/qualityPunishType/show.do";
    public static final String QUALITY_CHECK_ITEM = "http://" + ADDRESS + "/qualityPunishItem/show.do";
    public static final String ADD_QUALITY_CHECK_ORDER = "http://" + ADDRESS + "/qualityCheck/appAddQualityCheck.do";
    public static final String REQUEST_QUALITY_CHANGE_LIST = "http://" + ADDRESS + "/qualityRectifiOrder/showRectifiOrderList.do";  //质量整改单
    public static final String ADD_QUALITY_REVIEW = "http://" + ADDRESS + "/qualityRectifiRecord/addRecordFromAndroid.do"; //质量复查添加
    /**
     * Ends with a slash, so only the bare file name is appended: REGISTER_IMAGE_PATH + "p1.jpg"
     * gives ".../upload/p1.jpg". A leading slash on the name would double the separator.
     */
    public static final String REGISTER_IMAGE_PATH = "http://" + ADDRESS + "/upload/"; //入场登记图片URL
    public static final String REGISTER_UPLOAD_LOCFILE = "http://" + ADDRESS + "/entryRegister/uploadFiles.do"; //入场登记上传文件
    public static final String REGISTER_LIST = "http://" + ADDRESS + "/entryRegister/getWorkUsersByTeamId.do";  //获取班组人员列表
    public static final String REGISTER_SCAN_SUCCESS = "http://" + ADDRESS + "/entryRegister/selectById.do"; //扫描结果后的结果
    /**
     * Saves the register records, while REGISTER_UPLOAD_LOCFILE sends files; the two paths differ
     * only in uploadEntryRegisters versus uploadFiles.
     */
    public static final String REGISTER_UPLOAD = "http://" + ADDRESS + "/entryRegister/uploadEntryRegisters.do"; //入场登记保存按钮
    public static final String REGISTER_DELETE = "http://" + ADDRESS + "/entryRegister/deleteAttachment.do"; //登记页面删除图片
    public static final String SELECT_JOB_NUM = "http://" + ADDRESS + "/entryRegister/selectEmpNumberByTeamIdForApp.do"; //根据班组id获取施工人员数

    //安全检查权限标识
    public static final String Safety_Check_Permission = "safetyCheck";//安全检查添加权限
    /**
     * Safety_Check_Permission above has the same text, "safetyCheck", as SP_PERMISSION_SAFETY
     * further down. Both therefore match the same granted flag, and changing one without the other
     * would make checks against them disagree.
     */
    public static final String Safety_Rectify_Permission = "safetyRectify";//安全整改添加权限

    //质量检查权限标识
    public static final String Quality_Check_Permission = "qualityCheck";//质量检查添加权限
    /**
     * Quality_Check_Permission above and SP_PERMISSION_QUALITY both hold "qualityCheck".
     * Quality_Rectify_Permission, by contrast, matches none of the SP_ keys, which use the longer
     * "qualityRectify_..." forms.
     */
    public static final String Quality_Rectify_Permission = "qualityRectify";//质量整改添加权限

    //任务单
    public static final String Task_Assignment_Permission = "taskAssignment"; //任务下达
    /**
     * Task_Assignment_Permission above equals SP_PERMISSION_TASK_ASSIGNMENT ("taskAssignment").
     * This field's "taskWorkLog", however, differs from the SP_ keys for the work log, which use
     * "taskLog_page" and "taskLog_insert".
     */
    public static final String Task_Work_Log_Permission = "taskWorkLog"; //任务日志
    /**
     * TASK_ID and IS_COMPLETE are key strings for passing values, not endpoints.
     */
    public static final String TASK_ID = "taskId";
    public static final String IS_COMPLETE = "isComplete";
    public static final String TASK_LIST = "http://" + ADDRESS + "/taskAssignment/getTaskAssignmentList.do";  //任务单列表
    public static final String TASK_SITE = "http://" + ADDRESS + "/tfInventory/selectInventoryTreeByOrgId.do"; //任务单获取分部分项信息
    public static final String TASK_ADD = "http://" + ADDRESS + "/taskAssignment/addTaskFromAndroid.do";  //增加任务单
    public static final String TASK_DAILY = "http://" + ADDRESS + "/taskWorkLog/getWorkLogByTaskId.do"; //获取日志记录
    public static final String TASK_WRITE_LOG = "http://" + ADDRESS + "/taskWorkLog/addTaskWorkLog.do"; //填写日志记录
    public static final String TASK_SEND = "http://" + ADDRESS + "/taskAssignment/appTaskSendPush.do"; // 发布任务单
    public static final String TASK_COMPLETE = "http://" + ADDRESS + "/taskAssignment/updateComplete.do"; // 任务单验收

    /**
     * Has the same text as SP_PERMISSION_ENTRY_REGISTER, so either can be used in an equals check
     * against the granted flag.
     */
    public static final String Entry_Register_Permission = "entryRegister"; //入场登记权限

    //混凝土模块
    public static final String MIXING_UPDATE_APPLY = "http://" + ADDRESS + "/mixBusiness/updateBusById.do"; //混凝土申請修改（不能用于在办理的任务修改）
    public static final String MIXING_SITE_TREE = "http://" + ADDRESS + "/tfInventory/selectDataForApp.do"; //根据orgid获取施工现场分部分项树
    public static final String MIXING_TEMPLATE_TYPE = "http://" + ADDRESS + "/mixTemp/getTempByOrgId.do"; //根据orgid获取配比单类型
    public static final String MIXING_TEMPLATE_INFO = "http://" + ADDRESS + "/mixLabDetTemp/getTempDetilforApp.do"; //根据配比单类型获取配比单详细信息
    public static final String MIXING_APPLY_TYPE = "http://" + ADDRESS + "/mixBusiness/getConcreteSpecies.do"; //根据orgid获取混凝土种类
    public static final String MIXING_APPLY_NUM = "http://" + ADDRESS + "/concreteNo/showAll.do";
    public static final String MIXING_ORDER_LEVEL = "http://" + ADDRESS + "/concreteStrong/getStrongInfo.do"; //根据orgid获取混凝土强度等级信息
    public static final String MIXING_ADD_APPLY = "http://" + ADDRESS + "/mixBusiness/insertApp.do"; //添加混凝土申請（需设置流程信息）
    /**
     * Unlike its neighbours, which sit under mixBusiness, this completion endpoint sits under the
     * flowable path. MIXING_PROCESS_NEXT at the end of the block is a separate completion endpoint
     * under mixBusiness.
     */
    public static final String MIXING_PROCESS_COMPLETE = "http://" + ADDRESS + "/flowable/appCompleteTaskByUser.do"; //完成任务
    public static final String MIXING_LIST = "http://" + ADDRESS + "/mixBusiness/process.do"; //获取混凝土状态列表
    public static final String MIXING_LIST_DETAILS = "http://" + ADDRESS + "/mixBusiness/querydataByID.do"; //根据business获取混凝土详细信息
    /**
     * Claim, un-claim, undo, turn back and the head's complete-and-assign step each have their own
     * mixBusiness path, so each process action is a separate request.
     */
    public static final String MIXING_PROCESS_CLAIM = "http://" + ADDRESS + "/mixBusiness/appClaimTask.do"; //根据orgid获取终端用户拿取任务并付给自己
    public static final String MIXING_PROCESS_UN_CLAIM = "http://" + ADDRESS + "/mixBusiness/unClaimTask.do"; //放弃任务
    public static final String MIXING_PROCESS_REPEAL = "http://" + ADDRESS + "/mixBusiness/undoTask.do"; //撤销任务
    public static final String MIXING_PROCESS_BACK = "http://" + ADDRESS + "/mixBusiness/turnbackTask.do"; //退回任务
    public static final String MIXING_PROCESS_HEAD_NEXT = "http://" + ADDRESS + "/mixBusiness/appCompleteAndSetAssignee.do"; //技术负责人分配任务并退送下一步流程
    /**
     * The mixMixing paths handle machines, operators and mixing tasks, while the mixCarry paths
     * from MIXING_TECH_LIST onward handle transport records and the technician's confirmation.
     */
    public static final String MIXING_MACHINE_NAME = "http://" + ADDRESS + "/mixMixing/appSelectMixMachineByOrgId.do"; //列出搅拌机（技术员填写条目）
    public static final String MIXING_OPERATOR_NAME = "http://" + ADDRESS + "/mixMixing/appSelectMixUser.do"; //选取搅拌机操作手（技术员填写条目）
    public static final String MIXING_START_PLAN = "http://" + ADDRESS + "/mixMixing/appStartCarry.do"; //开始运输
    public static final String MIXING_COMMIT_ORDER = "http://" + ADDRESS + "/mixLabDetail/insertApp.do";//技术员添加混凝土配比单
    public static final String MIXING_TECH_LIST = "http://" + ADDRESS + "/mixCarry/appSelectByMixingId.do"; // 技术员内容列表
    public static final String MIXING_UPDATE_TRANSPORT = "http://" + ADDRESS + "/mixCarry/appUpdate.do"; //修改运输
    public static final String MIXING_ADD_TRANSPORT = "http://" + ADDRESS + "/mixCarry/appInsertCarry.do"; //添加运输
    public static final String MIXING_DELETE_TRANSPORT = "http://" + ADDRESS + "/mixCarry/appDelete.do"; //删除运输
    public static final String MIXING_DELETE_TASK = "http://" + ADDRESS + "/mixMixing/appDelete.do"; //删除搅拌任务
    public static final String MIXING_ADD_TASK = "http://" + ADDRESS + "/mixMixing/appInsert.do"; //添加搅拌任务
    public static final String MIXING_UPDATE_TASK = "http://" + ADDRESS + "/mixMixing/appUpdate.do"; //修改搅拌任务
    /**
     * Posts to appUpdateRealNum, the actual-quantity update named in its comment. The
     * appStartCarry path belongs to MIXING_START_PLAN above.
     */
    public static final String MIXING_START_TRANSPORT = "http://" + ADDRESS + "/mixMixing/appUpdateRealNum.do"; //更新实际数量
    public static final String MIXING_TECH_CONFIRM = "http://" + ADDRESS + "/mixCarry/appTechnicianUpdate.do"; //技术员完成任务
    public static final String MIXING_PROCESS_NEXT = "http://" + ADDRESS + "/mixBusiness/completeTask.do"; //流程推送

    //混凝土预警
    public static final String SYNTHESIZE_MIXING_WARMING = "http://" + ADDRESS + "/engineeringSiteQuery/selectMixExcessDetailInforModelsApp.do";//混凝土预警

    //混凝土综合查询
    public static final String SYNTHESIZE_SUB_PROJECT = "http://" + ADDRESS + "/engineeringSiteQuery/selectSubInventoryByInventoryIdAboutApp.do"; //分部
    /**
     * Holds exactly the same path as SYNTHESIZE_SUB_PROJECT, so the division and item levels call
     * one endpoint. They remain two fields, and moving that endpoint means editing both.
     */
    public static final String SYNTHESIZE_SUB_ITEM_PROJECT = "http://" + ADDRESS + "/engineeringSiteQuery/selectSubInventoryByInventoryIdAboutApp.do"; //分项
    public static final String SYNTHESIZE_UNIT_PROJECT = "http://" + ADDRESS + "/engineeringSiteQuery/selectEngineeringUnitsByOrgIdAboutApp.do"; //选择部位
    public static final String SYNTHESIZE_GET_MIX_LIST = "http://" + ADDRESS + "/engineeringSiteQuery/selectAllByParametersApp.do"; //获取混凝土列表
    public static final String SYNTHESIZE_MIXING_APPLY = "http://" + ADDRESS + "/engineeringSiteQuery/selectMixBusinessModelsApp.do"; //获取混凝土申请
    public static final String SYNTHESIZE_MIXING_MATCHING = "http://" + ADDRESS + "/engineeringSiteQuery/selectMixLabDetailModelsApp.do"; //获取混凝土配比单
    public static final String SYNTHESIZE_MIXING_DETAIL = "http://" + ADDRESS + "/engineeringSiteQuery/selectMixMixingDetailInforModelsApp.do"; //获取搅拌作业
    /**
     * From here the queries move from the engineeringSiteQuery controller to mixMachineQuery,
     * which serves the machine, construction and team views.
     */
    public static final String SYNTHESIZE_MIXING_MACHINE_LIST = "http://" + ADDRESS + "/mixMachineQuery/selectMixMachineModelsApp.do"; //获取混凝土搅拌机器
    public static final String SYNTHESIZE_MIXING_PART_LIST = "http://" + ADDRESS + "/mixMachineQuery/selectMixMachineConstructInforModelsApp.do"; //获取混凝土机器施工
    public static final String SYNTHESIZE_MIXING_TEAM_LIST = "http://" + ADDRESS + "/mixMachineQuery/selectTeamInforModelsApp.do"; //混凝土机器班组

    //班组综合平台
    public static final String SYNTHESIZE_TEAM_WARMING_LIST = "http://" + ADDRESS + "/teamQuery/selectMixExcessDetailInforModelsApp.do";//班组预警
    /**
     * The team platform reuses method names from the site query, such as
     * selectMixExcessDetailInforModelsApp in SYNTHESIZE_TEAM_WARMING_LIST and
     * SYNTHESIZE_MIXING_WARMING, but under the teamQuery controller, so the two fields reach
     * different handlers.
     */
    public static final String SYNTHESIZE_TEAM_WARMING_DETAIL = "http://" + ADDRESS + "/teamQuery/selectMixExcessResultModelsApp.do"; //班组预警详情
    public static final String SYNTHESIZE_TEAM_MIXING = "http://" + ADDRESS + "/teamQuery/selectAllByParametersAboutMixingApp.do"; //班组配比单 混凝土列表
    public static final String SYNTHESIZE_TEAM_MIXING_DETAIL = "http://" + ADDRESS + "/teamQuery/selectMixMixingDetailInforModelsApp.do";//混凝土搅拌
    public static final String SYNTHESIZE_TEAM_MIXING_MATCHING = "http://" + ADDRESS + "/teamQuery/selectMixLabDetailModelsApp.do";//混凝土配比单
    /**
     * Goes to the beamStanding controller, the same one BRIDGE_TASK uses, rather than to teamQuery
     * like the rest of this block.
     */
    public static final String SYNTHESIZE_TEAM_CHECK_BEAM = "http://" + ADDRESS + "/beamStanding/selectByUserIdBeamStanding.do";//班组检查并入梁台帐

    //内容推送
    public static final int CHECKPASS = 1;//质量检查和安全检查通过
    public static final int CHECKWARMING = 2;//质量检查和安全检查预警
    public static final int CHECKCHANGE = 3;//质量检查和安全检查整改
    public static final int SAFECHANGE = 4;//安全整改
    /**
     * Two code sets share the values 1 to 4: CHECKPASS through SAFECHANGE, and QUALITYCHECK
     * through ADDREVIEW. A bare 2, for instance, is CHECKWARMING in one set and SAFECHECK in the
     * other, so code reading a pushed value must know which set it came from before comparing.
     */
    public static final int QUALITYCHECK = 1;//质量检查
    public static final int SAFECHECK = 2;//安全检查
    public static final int QUALITYCHANGE = 3;//质量整改
    public static final int ADDREVIEW = 4;//添加复查

    public static final int SCANNER_ID_CARD = 5;//二维码扫描身份证
    /**
     * Values of 1001 and 1006 lie well above every other integer code in this class, so an event
     * compared against them cannot equal any request, push, choice or grid code defined here.
     */
    public static final int EVENT_BUS_LEAVE_MSG_COUNT = 1001;//EventBus通知接收消息条数
    public static final int EVENT_BUS_REGISTER_ADD_BACK = 1006;//EventBus通知登记已保存, 刷新列表

    /**
     * The DETAILS_ fields are plain key strings with distinct text, not URLs.
     */
    public static final String DETAILS_AFFICHE = "detailsAffiche";//公告详情
    public static final String DETAILS_TASK_RESPONSIBLE = "detailsTaskResponsible";//任务责任人
    public static final String DETAILS_TASK_ISSUED = "detailsTaskIssued";//任务下达
    public static final String DETAILS_REGISTER = "detailsRegister";//入场登记

    /**
     * SCAN_INTENT_FLAG is the key, and its values are SCAN_INTENT_FLAG_REGISTER (0) or
     * SCAN_INTENT_FLAG_SAMPLING (1). SCAN_ID is a separate key for the scanned identifier.
     */
    public static final String SCAN_INTENT_FLAG = "scanFlag";
    public static final String SCAN_ID = "scanId";
    public static final int SCAN_INTENT_FLAG_REGISTER = 0;
    public static final int SCAN_INTENT_FLAG_SAMPLING = 1;

    //选择类型
    public static final int CHOICECHANGEORG = 2;// 质量检查和安全检查，选择整改单位
    /**
     * Selection codes 1, 2 and 3 serve the quality and safety checks, and 5 and 6 serve the
     * concrete screens. The value 4 is not assigned in this group.
     */
    public static final int CHOICECOPYORG = 1;// 质量检查和安全检查，选择抄送人
    public static final int CHOICESENDORG = 3;// 质量检查和安全检查，选择接收人

    //    混凝土
    public static final int CHOICELOCATION = 5;// 混凝土，选择施工部位
    public static final int CHOICEPOWER = 6;// 混凝土，选择用权限


    //APK下载地址
    public static final String APK_DOWNLOAD = "http://" + ADDRESS;
    /**
     * Same text as APK_DOWNLOAD, SAFETY_IMAGE_PATH and PDF_PATH; any path appended to it needs a
     * leading "/".
     */
    public static final String DOWNLOAD_PATH = "http://" + ADDRESS;
    //文件浏览
    public static final String File_BROWSE_TREE = "http://" + ADDRESS + "/org/selectOrgUserListByOrgIdForAPP.do";
    public static final String File_BROWSE_ORG_ID = "http://" + ADDRESS + "/org/selectTenderOrgByOrgIdForAndroid.do";
    public static final String File_BROWSE_UPDATE = "http://" + ADDRESS + "/docSpread/updateForApp.do";
    public static final String File_BROWSE_LIST = "http://" + ADDRESS + "/docSpread/show.do";
    public static final String File_BROWSE_READ = "http://" + ADDRESS + "/docUser/fileCheck.do";
    /**
     * Ends with a slash, like AFFICHE_PDF, TAKE_PHOTO_IMAGE_PATH, BRIDGE_PIC_SHOW, TRAIN_SHOW_PIC
     * and BANKROLL_SHOW_PIC. File names appended to these must not start with "/".
     */
    public static final String File_BROWSE_PDF = "http://" + ADDRESS + "/documentSpread/";
    //公告添加
    public static final String AFFICHE_GET_PROJECT = "http://" + ADDRESS + "/org/getProjectByUserId.do";
    public static final String AFFICHE_SELECT_TREE = "http://" + ADDRESS + "/org/selectOrgByUserIdForAPP.do";
    public static final String AFFICHE_ADD = "http://" + ADDRESS + "/announcement/insertFromApp.do";
    public static final String AFFICHE_PDF = "http://" + ADDRESS + "/announcement/pdfFile/";
    public static final String AFFICHE_LIST = "http://" + ADDRESS + "/announcement/getAnnouncementList.do";
    /**
     * An endpoint, not a permission flag. Besides LOGIN, it is the only path here under the
     * android controller.
     */
    public static final String Get_Permission = "http://" + ADDRESS + "/android/getAuthority.do";
    //    网站新闻
    public static final String NEWS_LIST = "http://" + ADDRESS + "/news/showTitle.do";
    /**
     * Differs from NEWS_LIST by one letter in its name but calls the paged variant,
     * showTitleByPage, instead of showTitle.
     */
    public static final String NEWS_LISTS = "http://" + ADDRESS + "/news/showTitleByPage.do";
    //    进度统计
    public static final String PROGRESS_PROJECT = "http://" + ADDRESS + "/org/getDxfOrgForApp.do";
    public static final String PROGRESS_COUNT = "http://" + ADDRESS + "/dxfInventory/selectTree.do";
    //    材料管理——台账管理
    public static final String MATERIAL_TAI_ZHANG = "http://" + ADDRESS + "/materialStanding/show.do";
    //    材料管理——规格型号
    public static final String MATERIAL_SPEC = "http://" + ADDRESS + "/materialInfo/show.do";
    //    材料管理——试验
    public static final String MATERIAL_TEST_LIST = "http://" + ADDRESS + "/materialTest/show.do";
    public static final String MATERIAL_TEST_COMMIT = "http://" + ADDRESS + "/materialTest/update.do";
    public static final String MATERIAL_TEST_ORG = "http://" + ADDRESS + "/org/selectLaboratoryForApp.do";
    //    材料管理——入库
    public static final String MATERIAL_INPUT_LIST = "http://" + ADDRESS + "/materialInStore/appShow.do";
    public static final String MATERIAL_INPUT_ADD = "http://" + ADDRESS + "/materialInStore/appInsert.do";
    public static final String MATERIAL_INPUT_UPDATE = "http://" + ADDRESS + "/materialInStore/appUpdate.do";
    //    材料管理 -- 出库
    public static final String MATERIAL_OUTPUT_LIST = "http://" + ADDRESS + "/materialOutStore/show.do";
    public static final String MATERIAL_OUTPUT_ORG = "http://" + ADDRESS + "/org/selectSectionAndLaboratoryForApp.do";
    /**
     * The outbound specification list comes from the materialTest controller's getStoreList, not
     * from materialOutStore like the other outbound fields.
     */
    public static final String MATERIAL_OUTPUT_SPEC = "http://" + ADDRESS + "/materialTest/getStoreList.do";
    public static final String MATERIAL_OUTPUT_ADD = "http://" + ADDRESS + "/materialOutStore/create.do";
    //    材料管理--领用
    public static final String MATERIAL_INSTALL = "http://" + ADDRESS + "/materialOutStoreParts/updateMaterialOutStorePartsApp.do";
    public static final String MATERIAL_INSTALL_DETAILS = "http://" + ADDRESS + "/materialOutStoreParts/showDetailMaterialListInfoApp.do";
    //    材料管理 --报表
    public static final String MATERIAL_COUNT = "http://" + ADDRESS + "/mterialCount/appCount.do";
    public static final String MATERIAL_COUNT_DETAILS = "http://" + ADDRESS + "/mterialCount/selectDetailByOutStoreIdApp.do";
    //    图片上传
    public static final String MATERIAL_PIC_ADD = "http://" + ADDRESS + "/uploadFile/uploadFiles.do";
    /**
     * Both picture fields use the general uploadFile controller rather than a material-specific
     * one.
     */
    public static final String MATERIAL_PIC_DEL = "http://" + ADDRESS + "/uploadFile/deleteByIds.do";
    //资金计划
    public static final String BANKROLL_STATUS = "http://" + ADDRESS + "/moneyPlanContent/appSelectByMonPlanId.do";
    public static final String BANKROLL_ESTIMATE = "http://" + ADDRESS + "/moneyPlan/appProcessStatus.do";
    public static final String BANKROLL_DETAILS = "http://" + ADDRESS + "/moneyPlan/appSelectById.do";
    /**
     * Same text as LOAN_CONSTRUCTION and SALARY_CONSTRUCTION. The three are separate fields, so a
     * change to this path has to be made in each of them.
     */
    public static final String BANKROLL_CONSTRUCTION = "http://" + ADDRESS + "/org/selectOrgByOrgIdForAndroId.do";
    public static final String BANKROLL_INSET = "http://" + ADDRESS + "/moneyPlanContent/appInsert.do";
    public static final String BANKROLL_LIST = "http://" + ADDRESS + "/moneyPlan/appSelectMoneyPlans.do";
    public static final String BANKROLL_SHOW_PIC = "http://" + ADDRESS + "/";
    /**
     * Differs from BANKROLL_CONSTRUCTION only in the case of one letter near the end of the path
     * ("ForAndroid" against "ForAndroId"), so the two strings are not equal and are not
     * interchangeable.
     */
    public static final String CONSTRUCTION = "http://" + ADDRESS + "/org/selectOrgByOrgIdForAndroid.do";
    //    借款审批
    public static final String LOAN_CONSTRUCTION = "http://" + ADDRESS + "/org/selectOrgByOrgIdForAndroId.do";
    public static final String LOAN_DETAILS = "http://" + ADDRESS + "/overnightMoney/appSelectById.do";
    public static final String LOAN_INSET = "http://" + ADDRESS + "/overnightMoneyAudit/auditInsert.do";
    public static final String LOAN_LIST = "http://" + ADDRESS + "/overnightMoney/appShow.do";
    public static final String LOAN_MESSAGE = "http://" + ADDRESS + "/overnightMoneyAudit/appSelectByOverId.do";
    public static final String LOAN_SIGER = "http://" + ADDRESS + "/overnightMoneyAudit/appShow.do";
    public static final String LOAN_SIGER_LIST = "http://" + ADDRESS + "/org/selectOrgUserListOverMoneyApp.do";
    public static final String LOAN_SUBMIT = "http://" + ADDRESS + "/overnightMoney/appUpdate.do";

    //拍照发布
    public static final String TAKE_PHOTO_BRANCH_LIST = "http://" + ADDRESS + "/snapshot/selectDivision.do";
    public static final String TAKE_PHOTO_DELETE = "http://" + ADDRESS + "/snapshot/deleteApp.do";
    public static final String TAKE_PHOTO_DELETE_IMAGE = "http://" + ADDRESS + "/snapshot/deleteImg.do";
    public static final String TAKE_PHOTO_IMAGE_PATH = "http://" + ADDRESS + "/snapshot/imageShow/";
    public static final String TAKE_PHOTO_RELEASE = "http://" + ADDRESS + "/snapshot/insert.do";
    public static final String TAKE_PHOTO_RELEASE_LIST = "http://" + ADDRESS + "/snapshot/showAll.do";

    /**
     * GRID_SAO_MA through CAI_LIAO_GUAN_LI run from 0 to 20 with no gap and no repeat; the last
     * six lack the GRID_ prefix. A new entry at 21 keeps the run unbroken, while reusing a number
     * would make two entries compare equal.
     */
    public static final int GRID_SAO_MA = 0;
    public static final int GRID_JIN_CHANG = 1;
    public static final int GRID_REN_WU_XIA_FA = 2;
    public static final int GRID_ZHI_LIANG = 3;
    public static final int GRID_AN_QUAN = 4;
    public static final int GRID_XING_XIANG_JIN_DU = 5;
    public static final int GRID_GONG_WEN_CHUAN_YUE = 6;
    public static final int GRID_TONG_ZHI = 7;
    public static final int GRID_NEWS = 8;
    public static final int GRID_SYNTHESIZE = 9;
    public static final int GRID_MIXING = 10;
    public static final int GRID_PEI_XUN = 11;
    public static final int GRID_TAKE_PHOTO = 12;
    public static final int GRID_SHE_ZHI = 13;
    public static final int GRID_ZI_JIN_JI_HUA = 14;
    public static final int NONG_MIN_GONG_GONG_ZI = 15;
    public static final int JIE_KUAN_SHEN_PI_BIAO = 16;
    public static final int JIAN_KONG_LIANG_CE = 17;
    public static final int ZHI_NENG_GAO_JING = 18;
    public static final int ZHI_NENG_KAO_QIN = 19;
    public static final int CAI_LIAO_GUAN_LI = 20;


    /**
     * Keys for stored values, not URLs. SP_USERNAME ("username") and SP_USERNAME_STR
     * ("usernameStr") are distinct keys, so they name two separate stored entries.
     */
    public static final String SP_ORG_TYPE = "orgType";
    public static final String SP_ORG_ID = "orgId";
    public static final String SP_LOGINED = "logined";
    public static final String SP_REMEMBER = "remember";
    public static final String SP_USERNAME = "username";
    public static final String SP_USERNAME_STR = "usernameStr";
    public static final String SP_PASSWORD = "password";
    public static final String SP_IMEI = "imei";
    public static final String SP_USER_ID = "userId";
    public static final String SP_TEAM_ID = "teamId";
    //主页设置
    public static final String SP_PERMISSION_QUERY = "query";//查询
    public static final String SP_PERMISSION_SAFETY = "safetyCheck";//安全
    public static final String SP_PERMISSION_QUALITY = "qualityCheck";//质量
    public static final String SP_PERMISSION_TASK_ASSIGNMENT = "taskAssignment";//任务单
    public static final String SP_PERMISSION_TASK_ASSIGNMENT_INSERT = "taskAssignment_insert";//添加任务单
    public static final String SP_PERMISSION_TASK_ASSIGNMENT_SEND_PUSH = "taskAssignment_sendPush";//任务单发布
    public static final String SP_PERMISSION_TASK_WORK_LOG_PAGE = "taskLog_page";//任务单工作日志列表页面
    public static final String SP_PERMISSION_TASK_WORK_LOG_INSERT = "taskLog_insert";//任务单工作日志填报
    public static final String SP_PERMISSION_SAFETYCHECK_ADD = "safetyCheck_add";//安全检查添加
    public static final String SP_PERMISSION_SAFETYCHECK_PRODUCE = "safetyCheck_produceRectifi";//发起安全整改单
    public static final String SP_PERMISSION_SAFETYRECTIFY_RECHECK = "safetyRectify_recheck";//安全复查
    public static final String SP_PERMISSION_SAFETYRECTIFY_RECTIFY = "safetyRectify_rectifyReply";//安全整改
    public static final String SP_PERMISSION_QUALITYCHECK_ADD = "qualityCheck_add";//质量检查添加
    public static final String SP_PERMISSION_QUALITYCHECK_PRODUCE = "qualityCheck_produceRectifi";//发起质量整改单
    public static final String SP_PERMISSION_QUALITYRECTIFY_RECHECK = "qualityRectify_reCheckReply";//质量复查
    public static final String SP_PERMISSION_QUALITYRECTIFY_RECTIFY = "qualityRectify_rectifyReply";//质量整改
    public static final String SP_PERMISSION_TRAINING = "trainingManagement";//培训管理
    public static final String SP_PERMISSION_TRAINING_ADD = "training_add";//培训添加
    public static final String SP_PERMISSION_TRAINING_UPDATE = "training_update";//培训修改
    public static final String SP_PERMISSION_TRAINING_DELETE = "training_delete";//培训删除
    public static final String SP_PERMISSION_TRAINING_GRADE = "training_grade";//培训考核录分/查看
    public static final String SP_PERMISSION_PROGRESS = "progress";//进度
    public static final String SP_PERMISSION_ANNOUNCEMENT = "announcement";//公告
    public static final String SP_PERMISSION_MONEY_PLAN = "moneyPlan";//资金计划
    public static final String SP_PERMISSION_ENTRY_REGISTER = "entryRegister"; //入场登记
    public static final String SP_PERMISSION_TAKE_PHOTO = "snapshot"; //拍照发布
    /**
     * Shares its comment with SP_PERMISSION_TAKE_PHOTO, but the text differs ("snapshot_insert"
     * against "snapshot"), so the two flags are checked separately.
     */
    public static final String SP_PERMISSION_TAKE_PHOTO_INSERT = "snapshot_insert"; //拍照发布
    public static final String SP_PERMISSION_DOC_SPREAD = "docSpread";//文件浏览
    public static final String SP_PERMISSION_MATERIAL = "hasMaterial";//材料管理
    public static final String SP_PERMISSION_LABOURER_SALARY = "labourerSalary";  //农民工工资
    /**
     * This key is the mixed-case "overnightMoney", while the submit and approval keys below are
     * all lower case. String.equals is case-sensitive, so neither of them matches this key.
     */
    public static final String SP_PERMISSION_OVER_NIGHT_MONEY = "overnightMoney"; //借款审批表
    public static final String SP_PERMISSION_ATTENDANCE = "hasAppAtte"; //移动考勤权限标识
    public static final String SP_PERMISSION_DAY_COUNT = "countAtteday"; //移动考勤权限实时统计日考勤
    //提交申请
    public static final String SP_PERMISSION_OVER_NIGHT_MONEY_SUBMIN = "overnightmoneysubmin";
    // 流程审批
    public static final String SP_PERMISSION_OVER_NIGHT_MONEY_BACK = "overnightmoneyback";
    //请假
    public static final String SP_PERMISSION_LEAVE_PAGE = "askLeavePage";       //查看浏览
    /**
     * The leave keys are camel case ("askLeavePage", "askLeaveInsert"), not the underscore form
     * used by the task and training keys, so copying the underscore pattern here would produce
     * keys that never match.
     */
    public static final String SP_PERMISSION_LEAVE_ADD = "askLeaveInsert";         //添加
    //获取头像
    public static final String SP_PHOTO = "photo";
    /**
     * SP_MIX_HEAD, SP_MIX_LAB, SP_MIX_TECH and SP_MIX_OPERATOR are four distinct lower-case key
     * strings with a "mix_" prefix.
     */
    public static final String SP_MIX_HEAD = "mix_head";
    public static final String SP_MIX_LAB = "mix_lab";
    public static final String SP_MIX_TECH = "mix_tech";
    public static final String SP_MIX_OPERATOR = "mix_operator";
    //桥梁施工工序
    public static final String[] BRIDGE_TASK_TASK_STR = {"模板打磨与拼装", "钢筋加工及安装", "浇筑混凝土", "拆除模板", "养生", "预应力张拉与压浆"};

    //桥树快报
    public static final String Bridge_Add_Permission = "beamWork";//桥树快报添加权限
    /**
     * The add permission for this block is "beamWork", while its endpoints sit under the
     * beamSituation, beamStanding, beamProduce and beamProduceImage controllers.
     * BRIDGE_TASK_TASK_STR above is one shared array of six entries in a fixed order, and since
     * only the reference is final, writing an element changes it for every reader.
     */
    public static final String BRIDGE_ADD_CHECK = "http://" + ADDRESS + "/beamSituation/insertFromApp.do";
    public static final String BRIDGE_TASK = "http://" + ADDRESS + "/beamStanding/showBeamProducerForApp.do"; //桥树快报监理查看任务单
    public static final String BRIDGE_SUPERVISION = "http://" + ADDRESS + "/beamProduce/setSupervisorCheck.do";//桥树快报监理点击"已检查"按钮
    public static final String BRIDGE_CHECK_PERSON = "http://" + ADDRESS + "/beamProduce/getBeamProduceLeaderByOrgId.do";
    public static final String BRIDGE_TASK_CONFIRM = "http://" + ADDRESS + "/beamProduce/insert.do"; //桥树快报完成任务并下发任务单
    public static final String BRIDGE_PIC_SHOW = "http://" + ADDRESS + "/beamProduceImage/imageShow/";//桥树快报
    /**
     * A key, not a URL. Its text, including the capital A, must match exactly wherever the value
     * is read back.
     */
    public static final String BRIDGE_TASK_ID = "bridgeTAskId";

    //注意事项
    public static final String NOTICE_MATTER = "http://" + ADDRESS + "/operationManual/appShowNoticeMatters.do";
    //操作手册
    public static final String PDF_PATH = "http://" + ADDRESS;
    /**
     * Fetches the manual list, whereas PDF_PATH is only the bare base; a file path joined to
     * PDF_PATH needs a leading "/".
     */
    public static final String PDF_PATH_GET = "http://" + ADDRESS + "/operationManual/appShowOperationManual.do";


    //培训管理
    public static final String TRAINING_PERMISSION = "trainingManagement";

    /**
     * TRAINING_PERMISSION above holds "trainingManagement", the same text as
     * SP_PERMISSION_TRAINING.
     */
    public static final String TRAIN_ADD_UPDATE = "http://" + ADDRESS + "/trainingManagement/insertTrainByApp.do";
    public static final String TRAIN_ADD_PIC = "http://" + ADDRESS + "/trainingManagement/attachmentUpload.do";
    public static final String TRAIN_DELETE_PIC = "http://" + ADDRESS + "/trainingManagement/deleteAttachment.do";
    public static final String TRAIN_SHOW_PIC = "http://" + ADDRESS + "/trainingManagement/fileShow/";

    public static final String TRAIN_LIST = "http://" + ADDRESS + "/trainingManagement/getTrainListByStatus.do";
    public static final String TRAIN_DELETE = "http://" + ADDRESS + "/trainingManagement/deleteTrainByApp.do";
    public static final String TRAIN_DETAILS = "http://" + ADDRESS + "/trainingManagement/getTrainByTrainId.do";
    public static final String TRAIN_NEXT = "http://" + ADDRESS + "/trainingManagement/updateTrainStatus.do";
    /**
     * Sign-in listing, scan sign-in and score entry use the trainTestResult controller, while the
     * fields above use trainingManagement.
     */
    public static final String TRAIN_SIGN_LIST = "http://" + ADDRESS + "/trainTestResult/getTrainSignList.do";
    public static final String TRAIN_SCAN = "http://" + ADDRESS + "/trainTestResult/signInByApp.do";
    public static final String TRAIN_GRADE = "http://" + ADDRESS + "/trainTestResult/inputScoreByApp.do";

    //农民工工资
    public static final String SALARY_LIST = "http://" + ADDRESS + "/labourerSalary/appSelectLabourerSalarys.do";
    public static final String SALARY_STATUS = "http://" + ADDRESS + "/labourerSalary/appProcessStatus.do";
    public static final String SALARY_DETAILS = "http://" + ADDRESS + "/labourerSalaryDetail/appLaSalaryDetails.do";
    /**
     * Shares its text with BANKROLL_CONSTRUCTION and LOAN_CONSTRUCTION, so all three request the
     * same organisation path.
     */
    public static final String SALARY_CONSTRUCTION = "http://" + ADDRESS + "/org/selectOrgByOrgIdForAndroId.do";
    public static final String SALARY_FLOW = "http://" + ADDRESS + "/labourerSalaryContent/appLaSalaryAudit.do";
    public static final String SALARY_ROSTER = "http://" + ADDRESS + "/labourerSalaryContent/appInsert.do";

}
