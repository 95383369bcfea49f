package cn.torroria.mall.library.model;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.bean.WechatPayData;

/**
 * The WeChat pay parameters of a points-mall exchange, in the usual envelope.
 */
public class MallWxPayResult extends BaseResp<WechatPayData> {
}
