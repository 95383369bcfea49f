package cn.torroria.mall.library.bean;

import java.util.List;

/**
 * A page of job posts.
 */
public class MallJobListResult extends BaseResp<List<JobResult>> {
}
