package com.torroria.ylgj.model;

/**
 * Describe: 发布中心
 */
public class PublishBody extends ModifyBody {

}
