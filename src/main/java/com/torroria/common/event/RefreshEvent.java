/*
 * Event with no payload whose constructors pass an optional type and description to the base
 * event.
 */
package com.torroria.common.event;

import cn.torroria.constants.event.BaseEvent;

public class RefreshEvent extends BaseEvent {
    public RefreshEvent() {
    }

    public RefreshEvent(String type) {
        super(type);
    }

    public RefreshEvent(String type, String des) {
        super(type, des);
    }
}
