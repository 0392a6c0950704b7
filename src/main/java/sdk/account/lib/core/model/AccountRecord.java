package sdk.account.lib.core.model;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import org.n.account.core.data.DbProvider;

import app.accounts.AccountHelper;
import sp.is9.eu.eu.database.PackageBroadcastSender;
import sp.is9.eu.eu.database.ProviderClient;
import sp.sdk.api.account.network.SessionStore;
import app.events.EventLogger;
import app.config.BytesHelper;

public class AccountRecord
{

    public AccountRecord()
    {
        id = -1L;
        userId = null;
        userName = null;
        type = -1;
        authToken = null;
        accessToken = null;
        email = null;
        syncState = 0;
        status = 2;
        extraData = null;
        extraData2 = null;
        timestamp = -1L;
        key = null;
        url = null;
        source = null;
    }

    public static void clearAll(Context context)
    {
        if (context == null)
            return;
        try
        {
            DbProvider.sInitialized = null;
            SessionStore.getInstance().clear();
            ProviderClient.setValue(context, "");
            RemoteRequest.deleteAll(context);
            context.getApplicationContext().getContentResolver().delete(DbProvider.getAccountsUri(context), null, null);
            PackageBroadcastSender.sendToOwnPackage(context, BytesHelper.concat(new byte[]{}, new byte[]{}));
            if (context.getDatabasePath(BytesHelper.concat(new byte[]{}, new byte[]{})).exists())
            {
                Uri uri = Uri.parse((new StringBuilder()).append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(context.getPackageName()).append(BytesHelper.concat(new byte[]{}, new byte[]{})).toString());
                context.getContentResolver().delete(Uri.withAppendedPath(uri, BytesHelper.concat(new byte[]{}, new byte[]{})), null, null);
                context.getContentResolver().delete(Uri.withAppendedPath(uri, BytesHelper.concat(new byte[]{}, new byte[]{})), null, null);
            }
        }
        catch (Exception exception) { }
    }

    public static void resetAll(Context context)
    {
        try
        {
            DbProvider.sInitialized = null;
            RemoteRequest.resetFlags(context);
            SessionStore.getInstance().clear();
            ProviderClient.setValue(context, "");
            ContentValues contentvalues = new ContentValues();
            contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), Integer.valueOf(0));
            context.getApplicationContext().getContentResolver().update(DbProvider.getAccountsUri(context), contentvalues, BytesHelper.concat(new byte[]{}, new byte[]{}), null);
        }
        catch (Exception exception) { }
        PackageBroadcastSender.sendToOwnPackage(context, BytesHelper.concat(new byte[]{}, new byte[]{}));
    }

    public static AccountRecord fromCursor(Cursor cursor)
    {
        AccountRecord accountrecord = new AccountRecord();
        accountrecord.userId = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.userName = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.type = cursor.getInt(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.authToken = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.accessToken = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.url = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.email = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.syncState = cursor.getInt(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.status = cursor.getInt(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.extraData = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.id = cursor.getLong(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.source = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.extraData2 = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.timestamp = cursor.getLong(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.key = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        accountrecord.packageName = cursor.getString(cursor.getColumnIndex(BytesHelper.concat(new byte[]{}, new byte[]{})));
        return accountrecord;
    }

    public boolean updateState(Context context, int i, int j)
    {
        if (id < 0L)
            return false;
        if (i == 0 || i == 4)
        {
            ContentValues contentvalues = new ContentValues();
            contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), Integer.valueOf(i));
            if (j >= 0)
            {
                context.getContentResolver().update(DbProvider.getAccountsUri(context), contentvalues, (new StringBuilder()).append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(id).append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(j).toString(), null);
            } else
            {
                context.getContentResolver().update(DbProvider.getAccountsUri(context), contentvalues, (new StringBuilder()).append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(id).toString(), null);
            }
        }
        return false;
    }

    public boolean updatePackage(Context context)
    {
        int i = 0;
        if (id < 0L)
            return false;
        ContentValues contentvalues = new ContentValues();
        if (!TextUtils.isEmpty(packageName))
            contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), packageName);
        if (contentvalues.size() > 0)
            i = context.getContentResolver().update(DbProvider.getAccountsUri(context), contentvalues, (new StringBuilder()).append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(id).toString(), null);
        return i > 0;
    }

    public boolean save(Context context, AccountRecord accountRecord)
    {
        resetAll(context);
        AccountRecord accountRecord1 = AccountHelper.queryAccount(context);
        if (accountRecord1 != null && accountRecord1.syncState == 4)
            accountRecord1.updateState(context, 0, accountRecord1.syncState);
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), userId);
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), userName);
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), Integer.valueOf(type));
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), authToken);
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), accessToken);
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), url);
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), email);
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), Integer.valueOf(syncState));
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), Integer.valueOf(status));
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), extraData);
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), extraData2);
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), Long.valueOf(timestamp));
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), key);
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), TextUtils.isEmpty(source) ? context.getPackageName() : source);
        contentvalues.put(BytesHelper.concat(new byte[]{}, new byte[]{}), packageName);
        Uri uri = null;
        try
        {
            uri = context.getContentResolver().insert(DbProvider.getAccountsUri(context), contentvalues);
        }
        catch (Exception exception) { }
        if (uri != null)
        {
            DbProvider.sInitialized = Boolean.valueOf(true);
            ProviderClient.setValue(context, userId);
            // The new row id is the second segment of the returned uri.
            List<String> list2 = uri.getPathSegments();
            if (list2 != null && list2.size() >= 2)
            {
                id = Long.parseLong(list2.get(1));
                EventLogger.INSTANCE.logAccountEvent(type, accountRecord);
                return true;
            } else
            {
                return false;
            }
        } else
        {
            return false;
        }
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(id).append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(userId).append("'").append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(type).append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(authToken).append("'").append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(accessToken).append("'").append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(email).append("'").append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(syncState).append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(status).append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(extraData).append("'").append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(extraData2).append("'").append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(timestamp).append(BytesHelper.concat(new byte[]{}, new byte[]{})).append(key).append("'").append(BytesHelper.concat(new byte[]{}, new byte[]{})).append("}").toString();
    }

    public boolean isSpecialType()
    {
        return type == 11;
    }

    public long id;
    public String userId;
    public String userName;
    @SuppressLint("WrongConstant")
    public int type;
    public String authToken;
    public String accessToken;
    public String email;
    public int syncState;
    public int status;
    public String extraData;
    public String extraData2;
    public long timestamp;
    public String key;
    public String url;
    public String source;
    public String packageName;
}
