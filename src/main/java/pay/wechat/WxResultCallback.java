/*
 * Receives a later payment result, as a code or an error, through the callback WxPayer stores.
 */
package pay.wechat;

public interface WxResultCallback {

    void onResult(String code);

    void onError();
}
