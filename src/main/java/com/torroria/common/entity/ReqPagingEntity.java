/*
 * Serializable paging request holding a page number and a page size that defaults to 20 rows.
 */
package com.torroria.common.entity;

public class ReqPagingEntity extends ReqBaseEntity {
    public int rows = 20;
    public int page;

    /**
     * Leaves page at 0 and rows at 20.
     */
    public ReqPagingEntity() {

    }

    public ReqPagingEntity(int page) {
        this(page, 20);
    }

    public ReqPagingEntity(int page, int rows) {
        this.page = page;
        this.rows = rows;
    }
}
