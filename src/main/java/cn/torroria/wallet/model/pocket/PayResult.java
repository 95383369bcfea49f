/*
 * Reply bean with an int state, a message and a gateway_url string. Because state is an int, it
 * reads 0 when never set.
 */
package cn.torroria.wallet.model.pocket;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class PayResult {
    private int state;
    private String message;
    private String gateway_url;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGateway_url() {
        return gateway_url;
    }

    public void setGateway_url(String gateway_url) {
        this.gateway_url = gateway_url;
    }

    /**
     * True only for state 0; any other value, such as 1 or -1, gives false.
     */
    public boolean isSuccess() {
    return state == 0;
    }
}
