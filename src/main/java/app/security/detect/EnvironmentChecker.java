/*
 * Runs four environment checks and combines them in isCompromised. The checks look at the app's
 * files path, the Android user id, a file's lines against Blocklist.ENTRIES, and the runtime class
 * of a reflective call's result. Each check logs when it hits and returns false if it throws.
 */
package app.security.detect;

import android.content.Context;
import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import app.security.common.Blocklist;
import app.security.common.Logger;

import guard.strings.StringCipher;

public class EnvironmentChecker
{
  // 反射调用结果的类型与预期不一致时视为异常
  public final boolean hasReflectionHook() {
    try {
      // Loads a class by name, creates it with its no-arg constructor and calls a one-String
      // method on it; a missing class, a failing call or a null result all end in the catch and
      // give false.
      Class<?> targetClass = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
      Method targetMethod = targetClass.getMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}), new Class[] { String.class });
      String resultClassName = targetMethod.invoke(targetClass.newInstance(), new Object[] { StringCipher.decrypt(new byte[]{}, new byte[]{}) }).getClass().getName();
      if (!StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(resultClassName)) {
        Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}) + resultClassName);
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
  // 当前 uid 不属于 0 号用户
  public final boolean isRootUid() {
    try {
      // Integer division by 100000 gives the Android user id: uid 1010123 gives 10 and returns
      // true, while 10123 gives 0 and returns false.
      if (Process.myUid() / 100000 != 0)
      {
        Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return true;
      }
    } catch (Exception localException) {}
    return false;
  }
  public boolean isCompromised(Context paramContext)
  {
    // Short-circuit order, so once a check hits, the later checks and their logging are skipped;
    // the summary log below runs in every case.
    boolean result = (hasSuspiciousPath(paramContext)) || (isRootUid()) || (hasSuspiciousFile()) || (hasReflectionHook());

    Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}) + result);
    return result;
  }
  //suspicious file
  public final boolean hasSuspiciousFile()
  {
    BufferedReader br = null;
    try {
      br = new BufferedReader(new FileReader(StringCipher.decrypt(new byte[]{}, new byte[]{})));
      while (true) {
        String line = br.readLine();
        if (line == null)
          break;
        // Returns on the first line that contains any blocklist entry, and the finally block still
        // closes the reader on that early return.
        for (String str : Blocklist.ENTRIES) {
          if (line.contains(str)) {
            Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}) + str);
            return true;
          }
        }
      }
    }
    catch (Exception ex)
    {

    }
    finally {
      try {
        if (br != null)
          br.close();
      }
      catch (IOException localIOException2) {
      }
    }

    return false;
  }

  public final boolean hasSuspiciousPath(Context paramContext)
  {
    try {
      // Checks the app's private files path for any blocklist entry; a context that throws yields
      // false.
      String filesPath = paramContext.getFilesDir().getPath();
      // check path
      for (String data : Blocklist.ENTRIES) {
        if (filesPath.contains(data)) {
          Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}));
          return true;
        }
      }
    }
    catch (Exception localException)
    {

    }
    return false;
  }
}
