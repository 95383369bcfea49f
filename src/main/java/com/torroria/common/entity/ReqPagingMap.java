/*
 * Request map seeded with boxed "page" and "rows" entries, where rows defaults to 20.
 */
package com.torroria.common.entity;

public class ReqPagingMap extends ReqBaseMap {

    public ReqPagingMap(int page) {
        this(page, 20);
    }

    public ReqPagingMap(int page, int rows) {
        put("page", page);
        put("rows", rows);
    }
}
