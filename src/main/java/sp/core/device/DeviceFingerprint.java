package sp.core.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Random;
import java.util.zip.CRC32;

import app.config.BytesHelper;

import app.core.AppFacade;

public class DeviceFingerprint {
   public static String cachedFingerprint = "";
   public static Random random = new Random(System.currentTimeMillis());

   public static String getFingerprint(Context context) {
      StringBuilder sb = new StringBuilder();
      if (!TextUtils.isEmpty(cachedFingerprint)) {
         sb.append(cachedFingerprint);
      } else {
         sb.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
         String str = Build.VERSION.RELEASE;
         if (TextUtils.isEmpty(str)) {
            str = BytesHelper.concat(new byte[]{}, new byte[]{});
         }
         sb.append(str);
         sb.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
         sb.append(androidx.core.os.LocaleListCompat.getDefault().get(0).toString());
         sb.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
         String str2 = Build.MODEL;
         if (!TextUtils.isEmpty(str2)) {
            sb.append(str2);
         }
         sb.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
         sb.append(Build.ID);
         String packageName = context.getPackageName();
         CRC32 crc32 = new CRC32();
         crc32.update(packageName.getBytes());
         sb.append(crc32.getValue());
         sb.append(AppFacade.getVersionCode());
         sb.append('M');
         cachedFingerprint = sb.toString();
      }
      sb.append(random.nextLong());
      return stripNonPrintable(sb.toString());
   }

   public static String stripNonPrintable(String str) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < str.length(); i++) {
         char charAt = str.charAt(i);
         if (charAt >= ' ' && charAt <= '~') {
            sb.append(charAt);
         }
      }
      return sb.toString();
   }
}
