package com.torroria.common.entity;

import com.pelvotia.base.net.ApiModel;

import java.util.HashMap;

/**
 * 更清晰的 Bean, 代表着当前 Bean 要转换成的目标为 Map , 即当前类的 Code 和 Msg 属性
 */
public class MapObjEntity extends ApiModel<HashMap<String, String>> {
}
