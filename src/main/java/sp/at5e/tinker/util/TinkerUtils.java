package sp.at5e.tinker.util;

import android.content.Context;

import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import app.config.BytesHelper;
import app.core.AppFacade;

public class TinkerUtils {

    public static String removeTinkerIdPrefix(String tinkerId) {

        if (tinkerId == null) {
            return "";
        }
        final String fullPrefix = BytesHelper.concat(new byte[]{}, new byte[]{});
        if (tinkerId.startsWith(fullPrefix) && tinkerId.length() > 10) {
            return tinkerId.substring(10);
        } else return tinkerId;
    }

    public static String getCurrentTinkerId() {

        final Context context = AppFacade.getContext2();
        final String tinkerId = removeTinkerIdPrefix(ShareTinkerInternals.getManifestTinkerID(context));

        return tinkerId;

    }


}
