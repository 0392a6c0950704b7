package sp.core.device;

import android.content.Context;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.CRC32;

import app.config.BytesHelper;

import sp.eaN.encode.MessageEncoder;
import app.net.packet.DeviceRequest;
import app.net.packet.VersionedRecord;
import sp.io.base.util.IoUtils;
import app.util2.AppPackage;
import app.util2.OperatorCountry;

public class DeviceUtils {

   // The format used depends on whether the key contains '?' and where it is
   public static String buildKey(Context context, String str) {
      String packageName = context.getPackageName();
      int versionCode = AppPackage.getVersionCode(context);
      CRC32 crc32 = new CRC32();
      crc32.update(packageName.getBytes());
      int indexOf = str.indexOf(63);
      return indexOf == str.length() - 1 ? String.format(Locale.US, BytesHelper.concat(new byte[]{}, new byte[]{}), str, Long.valueOf(crc32.getValue()), Integer.valueOf(versionCode)) : indexOf > 0 ? String.format(Locale.US, BytesHelper.concat(new byte[]{}, new byte[]{}), str, Long.valueOf(crc32.getValue()), Integer.valueOf(versionCode)) : String.format(Locale.US, BytesHelper.concat(new byte[]{}, new byte[]{}), str, Long.valueOf(crc32.getValue()), Integer.valueOf(versionCode));
   }

   public static int encodeString(com.google.flatbuffers.FlatBufferBuilder builder, String str) {
      if (str == null) {
         return 0;
      }
      return builder.createString(str);
   }

   public static byte[] readBytes(com.google.flatbuffers.FlatBufferBuilder builder) {
      ByteBuffer at5e = builder.dataBuffer();
      byte[] array = at5e.array();
      int position = at5e.position();
      int N29uNe2s9 = builder.offset();
      byte[] bArr = new byte[N29uNe2s9];
      System.arraycopy(array, position, bArr, 0, N29uNe2s9);
      return bArr;
   }

   public static String findInterfaceName(InetAddress inetAddress) {
      try {
         Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
         while (networkInterfaces.hasMoreElements()) {
            NetworkInterface nextElement = networkInterfaces.nextElement();
            Enumeration<InetAddress> inetAddresses = nextElement.getInetAddresses();
            while (inetAddresses.hasMoreElements()) {
               if (inetAddress.equals(inetAddresses.nextElement())) {
                  return nextElement.getDisplayName();
               }
            }
         }
         return null;
      } catch (Exception e) {
         return null;
      }
   }

   // The first byte of the file is the stored version; the record is returned only when it is newer than limit
   public static VersionedRecord readCachedRecord(Context context, String str, byte limit) {
      InputStream openFileInput = null;
      ByteArrayOutputStream byteArrayOutputStream = null;
      try {
         openFileInput = context.openFileInput(str);
         byteArrayOutputStream = new ByteArrayOutputStream();
         if (openFileInput == null) {
            return null;
         }
         byte read = (byte) openFileInput.read();
         if (limit >= read) {
            return null;
         }
         byte[] bArr = new byte[1024];
         while (true) {
            int read2 = openFileInput.read(bArr);
            if (read2 < 0) {
               break;
            }
            byteArrayOutputStream.write(bArr, 0, read2);
         }
         byte[] byteArray = byteArrayOutputStream.toByteArray();
         VersionedRecord versionedRecord = new VersionedRecord(read, byteArray);
         return versionedRecord;
      } catch (IOException e) {
         return null;
      } finally {
         IoUtils.closeInput(openFileInput);
         IoUtils.closeOutput(byteArrayOutputStream);
      }
   }

   public static String getAndroidId(Context context) {
      try {
         return Settings.Secure.getString(context.getContentResolver(), new String(new byte[]{}, Charset.defaultCharset()));
      } catch (Exception unused) {
         return null;
      }
   }

   public static byte[] buildPayload(DeviceRequest deviceRequest) {
      deviceRequest.getContext();
      com.google.flatbuffers.FlatBufferBuilder builder = new com.google.flatbuffers.FlatBufferBuilder(0);
      String networkOperator = OperatorCountry.getCachedNetworkOperator();
      String simOperator = OperatorCountry.getCachedSimOperator();
      int encodeString = encodeString(builder, networkOperator);
      int encodeString2 = encodeString(builder, simOperator);
      builder.finish(MessageEncoder.encodeQuad(builder, 0, 0, encodeString, encodeString2));
      ByteBuffer at5e = builder.dataBuffer();
      int N29uNe2s9 = builder.offset();
      byte[] bArr = new byte[N29uNe2s9];
      System.arraycopy(at5e.array(), at5e.position(), bArr, 0, N29uNe2s9);
      return bArr;
   }
}
