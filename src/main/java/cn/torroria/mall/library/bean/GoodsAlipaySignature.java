package cn.torroria.mall.library.bean;

/**
 * The signed Alipay order string of a mall order (data), in the usual envelope.
 */
public class GoodsAlipaySignature extends BaseResp<String> {
}
