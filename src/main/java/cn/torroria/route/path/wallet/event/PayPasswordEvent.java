package cn.torroria.route.path.wallet.event;

import cn.torroria.constants.event.BaseEvent;

/**
 * Posted when the pay password was set, changed or reset (type e.g. "RESET_PAY_PASSWORD_SUCCESS").
 */
public class PayPasswordEvent extends BaseEvent {
    public static final String TYPE_RESET_PAY_PASSWORD_SUCCESS = "RESET_PAY_PASSWORD_SUCCESS";

    private final boolean success;

    public PayPasswordEvent(String type, boolean success) {
        super(type);
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
