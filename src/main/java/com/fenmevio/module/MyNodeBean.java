package com.fenmevio.module;

/**
 * 机构树的一项 (字段 orgid, parentid, name 由树按名称读取), 即一条机构记录
 */
public class MyNodeBean extends ConstructionModule {
}
