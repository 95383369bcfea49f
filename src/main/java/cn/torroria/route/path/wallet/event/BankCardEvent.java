package cn.torroria.route.path.wallet.event;

import cn.torroria.constants.event.BaseEvent;

/**
 * Posted when the bound bank cards changed (a card was bound or unbound); card lists and the pay
 * center reload.
 */
public class BankCardEvent extends BaseEvent {
    public static final String TYPE_BIND_SUCCESS = "BIND_BANK_CARD_SUCCESS";
    public static final String TYPE_UNBIND_SUCCESS = "UNBIND_BANK_CARD_SUCCESS";

    private boolean success = true;

    public BankCardEvent() {
        super(TYPE_BIND_SUCCESS);
    }

    public BankCardEvent(String type) {
        super(type);
    }

    public BankCardEvent(String type, boolean success) {
        super(type);
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
