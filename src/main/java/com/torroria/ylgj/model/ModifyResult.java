package com.torroria.ylgj.model;

/**
 * Description:修改实名信息    和发布实体一致
 */
public class ModifyResult extends PublishResult {
}
