/*
 * Generic event that carries any Object payload alongside the base event's type string.
 */
package com.torroria.common.event;

import cn.torroria.constants.event.BaseEvent;

/**
 * <p>描述：存放任意对象的万能的 Event, 一般都不建议使用, 因为使用了这个 <b>不太清楚</b> 接收的人是谁和发送的人是谁<br>
 * </p>
 */
public class ObjEvent extends BaseEvent {
    /**
     * Public and mutable, so receivers must cast it back to whatever type the sender stored.
     */
    public Object value;
    /**
     * Static but not final, so these type strings can be reassigned at runtime.
     */
    public static String TYPE_CAR_TYPE_LEN = "car_type_len";
    public static String TYPE_PUBLISH_PEOPLE = "publish_people";

    public ObjEvent() {
    }

    public ObjEvent(String type) {
        super(type);
    }

    public ObjEvent(String type, Object value) {
        super(type);
        this.value = value;
    }
}
