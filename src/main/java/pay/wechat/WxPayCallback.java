/*
 * Receives the immediate outcome of WxPayer.pay, separate from the stored result callback.
 */
package pay.wechat;

public interface WxPayCallback {

    void onSuccess();

    void onFailure();
}
