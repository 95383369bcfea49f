package com.torroria.publish.model;

/**
 * 货主高速费结算方式 上传上来的参数格式
 */
public class SettlementModel {
}
