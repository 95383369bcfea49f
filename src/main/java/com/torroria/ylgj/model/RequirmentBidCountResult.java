/*
 * Exposes a state, a message and one data object of four int counts as public fields that callers
 * read directly, without getters.
 */
package com.torroria.ylgj.model;

/**
 * 确认承运点击竞价后行单统计数据结果
 */
public class RequirmentBidCountResult {

    public DataBean data;
    public String message;
    public int state;

    public static class DataBean {

        public int totalBidCount;//总的竞价人数
        public int newBidCount;//新买人数
        public int wonBidCount;//竞价成功人数
        public int ignoreBidCount;//放弃出价人数
    }
}
