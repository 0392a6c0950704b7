package app.crash2;

public interface CrashCallback {
  boolean handleCrash(Thread thread, Throwable throwable);

  void onCrashHandled();
}
