package sp.sdk.api.account.network;

import android.content.Context;

import app.accounts.AccountHelper;
import okhttp3.Request;
import okhttp3.Response;
import sdk.account.core.auth.session.impl.SignedRequestBuilder;
import sdk.account.lib.core.model.AccountRecord;
import sp.is9.eu.request.core.Transformer;

/**
 * Signs an account request with the given account's tokens, or with the stored account's, as
 * {@link SignedRequestBuilder} does; the response passes unchanged.
 */
public class RequestSigner implements Transformer<Request, Response> {
    public final SignedRequestBuilder signer;

    public RequestSigner(Context context) {
        this(context, AccountHelper.queryAccount(context));
    }

    public RequestSigner(Context context, AccountRecord account) {
        signer = new SignedRequestBuilder(context, account);
    }

    @Override
    public Request transformRequest(Request request) {
        return signer.transformRequest(request);
    }

    @Override
    public Response transformResponse(Response response) {
        return response;
    }
}
