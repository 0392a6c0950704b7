package sdk.account.lib.core.model;

import android.content.ContentValues;
import android.content.Context;

import org.n.account.core.data.DbProvider;

import sp.sdk.api.account.network.JsonSettingsLoader;
import sp.sdk.core.account.request.RequestFactory;
import sp.sdk.api.account.network.RequestSigner;
import sp.is9.eu.request.core.RequestBuilder;
import sp.is9.eu.request.core.RequestCallback;
import app.config.BytesHelper;

public class RemoteRequest
{

    public RemoteRequest(Context context)
    {
        this.context = context;
    }

    public static void deleteAll(Context context)
    {
        context.getContentResolver().delete(DbProvider.getItemsUri(context), null, null);
    }

    public static void resetFlags(Context context)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), Integer.valueOf(0));
        context.getContentResolver().update(DbProvider.getItemsUri(context), contentvalues, BytesHelper.concat(new byte[]{}, new byte[]{}), null);
    }

    public void requestWithCallback(int i, String s, String s1, String s2, String s3, String s4, String s5, RequestCallback<Item> requestcallback)
    {
        sendRequest(i, s, s1, s2, s3, s4, s5, false, requestcallback);
    }

    public void sendRequest(int i, String s, String s1, String s2, String s3, String s4, String s5, boolean flag, RequestCallback<Item> requestcallback)
    {
        RequestBuilder request = sp.is9.eu.net.RequestFactory.create(context).toBuilder();
        request.setUrl(RequestFactory.getBaseUrl(context));
        request.setRetryCount(17);
        String body = RequestFactory.buildSessionRequest(context, i, s, s1, s2, s3, s4, s5, flag);
        request.setBody(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"), body));
        request.setCallback(requestcallback);
        JsonSettingsLoader settings = new JsonSettingsLoader(context);
        request.setResponseParser(settings);
        request.setTransformer(new RequestSigner(context));

        request.build()
            .execute();
    }

    public Context context;
}
