/*
 * Supplies two identifiers by reading string resources from the given Context. The primary uses
 * the same resource as AppInfoImpl.getAppId, and the secondary uses the one behind getUserAgent.
 */
package app.core.common.config.rating;

import android.content.Context;

import app.login.core.IdentifierProvider;

import com.melrodex.sxbj.R;

public final class AppConfigDefault implements IdentifierProvider {

    public static final AppConfigDefault INSTANCE = new AppConfigDefault();

    @Override
    public String getPrimaryIdentifier(Context context) {
        return context.getString(R.string.pa);
    }

    @Override
    public String getSecondaryIdentifier(Context context) {
        return context.getString(R.string.py);
    }
}
