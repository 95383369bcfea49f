package cn.torroria.route.path.pay.event;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.constants.pay.PayWay;

/**
 * Posted on the EventBus when a payment has finished, successfully or not. The message is the
 * failure reason (or the channel's text); extraData is whatever the pay way returned (a
 * PayResultModel, a LianLian result, an order id ...).
 */
public class PayResultEvent extends BaseEvent {
    public static final String TYPE = "PAY_RESULT";

    private final boolean success;
    private final PayWay payWay;
    private final String message;
    private final Object extraData;

    public PayResultEvent(boolean success) {
        this(success, null, null, null);
    }

    public PayResultEvent(boolean success, PayWay payWay) {
        this(success, payWay, null, null);
    }

    public PayResultEvent(boolean success, PayWay payWay, String message) {
        this(success, payWay, message, null);
    }

    public PayResultEvent(boolean success, PayWay payWay, String message, Object extraData) {
        super(TYPE, message);
        this.success = success;
        this.payWay = payWay;
        this.message = message;
        this.extraData = extraData;
        setData(extraData);
    }

    public boolean isSuccess() {
        return success;
    }

    public PayWay getPayWay() {
        return payWay;
    }

    public String getMessage() {
        return message;
    }

    public Object getExtraData() {
        return extraData;
    }
}
