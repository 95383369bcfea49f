/*
 * Marker event with no fields, built through the base event's no-argument constructor.
 */
package com.torroria.common.event;

import cn.torroria.constants.event.BaseEvent;

public class ConfirmToReceiveGoodsEvent extends BaseEvent {
    public ConfirmToReceiveGoodsEvent() {
    }
}
