package cn.torroria.constants.event;

import java.io.Serializable;

/**
 * Base of the events posted on the EventBus. The type string tells receivers what happened;
 * des and data carry an optional description and payload.
 * Subclasses that are Serializable keep type and des; the payload is not serialized.
 */
public class BaseEvent implements Serializable {
    private String type;
    private String des;
    private transient Object data;

    public BaseEvent() {
    }

    public BaseEvent(String type) {
        this.type = type;
    }

    public BaseEvent(String type, String des) {
        this.type = type;
        this.des = des;
    }

    public BaseEvent(String type, String des, Object data) {
        this.type = type;
        this.des = des;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * The payload, typed as the receiver expects it (e.g. the String of ids an "appoint_cars"
     * event carries); a wrong expectation fails with ClassCastException at the receiver.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type='" + type + "', des='" + des + "', data=" + data + "}";
    }
}
