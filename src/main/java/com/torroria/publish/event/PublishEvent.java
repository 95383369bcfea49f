/*
 * Adds nothing to BaseEvent, so only its type tells it apart.
 */
package com.torroria.publish.event;

import cn.torroria.constants.event.BaseEvent;

public class PublishEvent extends BaseEvent {
}
