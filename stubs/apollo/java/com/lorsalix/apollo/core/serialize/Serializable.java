/*
 * Stand-in for the Apollo event bus (lsxiao Apollo 1.x, renamed to com.lorsalix): turns an event
 * into bytes for the cross-process broadcast and back.
 */
package com.lorsalix.apollo.core.serialize;

public interface Serializable {
    byte[] serialize(Object obj);

    <T> T deserialize(byte[] data, Class<T> clazz);
}
