/*
 * Event carrying a type string; isSaveType and isDeleteType compare getType() with the two
 * constants, so any other value, null included, answers false to both.
 */
package com.torroria.shiporder.event;

import cn.torroria.constants.event.BaseEvent;

public class SaveOrDelOftenGoodsEvent extends BaseEvent {

    //保存常发货物类型额eventType
    public static final String TYPE_SAVE = "TYPE_SAVE";
    //删除常法货物类型的eventType
    public static final String TYPE_DELETE = "TYPE_DELETE";

    public SaveOrDelOftenGoodsEvent(String eventType) {
        super(eventType);
    }

    public boolean isSaveType(){
        return TYPE_SAVE.equals(getType());
    }

    public boolean isDeleteType(){
        return TYPE_DELETE.equals(getType());
    }
}
