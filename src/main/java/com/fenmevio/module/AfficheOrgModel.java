package com.fenmevio.module;

/**
 * 发公告时可选的项目 (getProjectByUserId.do), 即一条机构记录
 */
public class AfficheOrgModel extends ConstructionModule {
}
