/*
 * Stand-in for the Apollo event bus (lsxiao Apollo 1.x, renamed to com.lorsalix): one posted event,
 * its tag, its payload and whether it is sticky.
 */
package com.lorsalix.apollo.core.entity;

import java.io.Serializable;

public class Event implements Serializable {
    private final String tag;
    private final Object data;
    private final boolean sticky;

    public Event(String tag, Object data, boolean sticky) {
        this.tag = tag;
        this.data = data;
        this.sticky = sticky;
    }

    public String getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }

    public boolean isSticky() {
        return sticky;
    }

    @Override
    public String toString() {
        return "Event{tag='" + tag + "', data=" + data + ", sticky=" + sticky + '}';
    }
}
