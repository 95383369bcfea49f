/*
 * Stand-in for the Apollo event bus (lsxiao Apollo 1.x, renamed to com.lorsalix): the serializer of
 * this stand-in uses plain java.io serialization (the library used Kryo). Payloads that are not
 * java.io.Serializable give null, so such events are simply not broadcast.
 */
package com.lorsalix.apollo.core.serialize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class JavaSerializer implements Serializable {
    @Override
    public byte[] serialize(Object obj) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(obj);
            out.close();
            return bos.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public <T> T deserialize(byte[] data, Class<T> clazz) {
        if (data == null) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            Object o = in.readObject();
            in.close();
            return clazz.cast(o);
        } catch (Exception e) {
            return null;
        }
    }
}
