/*
 * Base class for login handlers. It keeps the ContextSource and loginType that subclasses read,
 * routes prepare to the subclass's onPrepare, and gives handle a default that only runs prepare.
 */
package sdk.login.callback;

import android.os.Bundle;

import sp.account.sdk.SdkManager;

/**
 * 登录处理基类
 */
public abstract class AbstractLoginHandler implements LoginHandler {


    public ContextSource contextSource;
    public int loginType;

    public AbstractLoginHandler(ContextSource contextSource, int loginType) {
        this.contextSource = contextSource;
        this.loginType = loginType;


        if (SdkManager.getEnvironment() != null) {
            new Bundle();
        }

    }

    @Override
    public void prepare(LoginListener listener) {
        onPrepare(listener);
    }



    public abstract void onPrepare(LoginListener listener);

    /**
     * DirectLoginHandler and VerifyTokenLogin override handle without calling super, so their
     * flows never reach onPrepare.
     */
    @Override
    public void handle(Bundle bundle, LoginListener listener) {
        prepare(listener);
    }

    @Override
    public void login(String uid, LoginListener listener) {

    }

}
