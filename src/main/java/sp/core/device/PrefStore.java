package sp.core.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.zip.CRC32;

import app.config.BytesHelper;

import app.core.common.prefs.CachedPreferences;
import app.util2.ProcessNameResolver;

public class PrefStore {

   public static String buildKey(String str, String str2) {
      String processName = ProcessNameResolver.getProcessName();
      CRC32 crc32 = new CRC32();
      crc32.update(str.getBytes());
      long value = crc32.getValue();
      crc32.reset();
      crc32.update(processName.getBytes());
      return str2 + "_" + value + "_" + crc32.getValue();
   }

   public static void saveInt(Context context, String str, int i) {
      SharedPreferences.Editor edit = CachedPreferences.getPreferences(context, BytesHelper.concat(new byte[]{}, new byte[]{}), 0).edit();
      edit.putInt(buildKey(str, BytesHelper.concat(new byte[]{}, new byte[]{})), i).apply();
   }

}
