/*
 * Keeps one shared limit policy, chosen by a stored mode, and five usage counters kept in the
 * default preference store. The mode comes from an app property and maps 0, 1 and 2 to AllLimits,
 * ConfiguredPolicy and NoLimits. Each policy query first calls clearStateIfChanged. That method
 * compares the value from ClockReader with the last value saved in the alternate store and, when
 * they differ, clears the default store. The counters are read there with a default of 0.
 * Construction loads the default config before it applies the stored mode.
 */
package app.limit;

import app.core.AppFacade;

import app.limit.config.ConfigStore;

import app.limit.policy.AllLimits;
import app.limit.policy.ConfiguredPolicy;
import app.limit.policy.LimitPolicy;
import app.limit.policy.NoLimits;

import app.limit.prefs.ClockReader;
import app.limit.prefs.PrefsHelper;

import guard.strings.StringCipher;

public class Sentinel
{
  /**
   * Preference keys, assigned once in the static initializer: five counter keys for the default
   * store and the clock key for the alternate store.
   */
  public static final String firstCounterKey;
  public static final String fifthCounterKey;
  public static final String fourthCounterKey;
  public static final String lastClockKey;
  public static final String secondCounterKey;
  public static final String thirdCounterKey;
  /**
   * Read by every query without a lock and replaced only inside setMode while holding modeLock; it
   * starts as AllLimits so queries work before any stored mode is applied.
   */
  public volatile LimitPolicy strategy;
  /**
   * Guards the lazy load of cachedClock and the clearing of the default store.
   */
  public final Object stateLock;
  public final Object modeLock;
  /**
   * 0 means the last clock value has not yet been loaded from the alternate store.
   */
  public volatile long cachedClock;
  public int mode;

  static
  {
    StringCipher.decrypt(new byte[]{}, new byte[]{});
    firstCounterKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    secondCounterKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    thirdCounterKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    fourthCounterKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    StringCipher.decrypt(new byte[]{}, new byte[]{});
    StringCipher.decrypt(new byte[]{}, new byte[]{});
    lastClockKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    fifthCounterKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
  }

  public Sentinel()
  {
    this.strategy=new AllLimits();
    this.stateLock = new Object();
    this.modeLock = new Object();
    this.cachedClock = 0L;
    // With mode starting at 0, a stored mode of 0 makes setMode return at once, keeping the
    // AllLimits set above.
    this.mode = 0;

    // 加载默认配置
    ConfigStore.getInstance().loadDefault();
    // 应用已存储的模式
    applyStoredMode();
  }

  /**
   * Forces the singleton to be built early, which loads the default config and applies the stored
   * mode.
   */
  public static void initialize() {
    getInstance();
  }

  public static Sentinel getInstance() {
    return StrategyManagerHolder.getInstance();
  }

  // 只接受 0、1、2，其余一律按 0 处理
  public static int getStoredState() {
    String storedValue = AppFacade.getProperty(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{95}, new byte[]{}));
    int state = 0;
    try {
      // A missing or non-numeric value throws here and leaves state at 0; "3" parses but is then
      // mapped to 0 below.
      state = Integer.parseInt(storedValue);
    } catch (Exception e) {
    }
    return state == 0 || state == 1 || state == 2 ? state : 0;
  }
  public void storeState(int state) {
    ConfigStore.getInstance().loadConfig(state);
  }

  /**
   * Like the other policy queries, this first clears the counters if the clock value moved, then
   * returns the current strategy's answer.
   */
  public boolean isTampered() {
    clearStateIfChanged();
    return strategy.isSizeLimited();
  }

  public int getSecondCounter() {
    return PrefsHelper.getDefaultPrefs().getInt(secondCounterKey, 0);
  }

  public int getThirdCounter() {
    return PrefsHelper.getDefaultPrefs().getInt(thirdCounterKey, 0);
  }

  public boolean isSessionLimited() {
    clearStateIfChanged();
    return strategy.isSessionLimited();
  }

  public boolean isRooted() {
    clearStateIfChanged();
    return strategy.isUnlimited();
  }

  public boolean isHookFramework() {
    clearStateIfChanged();
    return strategy.isCountLimited();
  }

  public boolean isPageLimited() {
    clearStateIfChanged();
    return strategy.isPageLimited();
  }

  /**
   * If ClockReader throws, this reports no change, so nothing is cleared. Example: the saved value
   * is 5 and the reader returns 6, so 6 is saved and true is returned; the next call with 6
   * returns false.
   */
  public final boolean checkClockChanged() {
    long currentClock;
    try {
      currentClock = ClockReader.read();
    } catch (Exception e) {
      return false;
    }
    // Double-checked so only one thread loads the saved value, while later calls skip the lock
    // once the cache is non-zero.
    if (cachedClock == 0L) {
      synchronized (stateLock) {
        if (cachedClock == 0L) {
          cachedClock = PrefsHelper.getAltPrefs().getLong(lastClockKey, 0L);
        }
      }
    }
    boolean changed = currentClock != cachedClock;
    if (changed) {
      // The new value is saved and cached, so each change is reported only once.
      PrefsHelper.getAltEditor().putLong(lastClockKey, currentClock).apply();
      cachedClock = currentClock;
    }
    return changed;
  }

  public void incrementFourthCounter() {
    // Read-then-write of the current value plus one; a missing key counts as 0, so the first call
    // stores 1.
    PrefsHelper.getDefaultEditor().putInt(fourthCounterKey, getFourthCounter() + 1).apply();
  }

  public int getFifthCounter() {
    return PrefsHelper.getDefaultPrefs().getInt(fifthCounterKey, 0);
  }

  public void incrementSecondCounter() {
    PrefsHelper.getDefaultEditor().putInt(secondCounterKey, getSecondCounter() + 1).apply();
  }

  public int getFirstCounter() {
    return PrefsHelper.getDefaultPrefs().getInt(firstCounterKey, 0);
  }

  public int getFourthCounter() {
    return PrefsHelper.getDefaultPrefs().getInt(fourthCounterKey, 0);
  }

  public void applyStoredMode()
  {
    setMode(getStoredState());
  }

  /**
   * The unlocked check skips the lock for repeated calls with the current mode; the check inside
   * the lock covers a concurrent caller that set the same mode first.
   */
  public void setMode(int newMode)
  {
    if (mode == newMode) {
      return;
    }
    synchronized (modeLock)
    {
      if (mode == newMode) {
        return;
      }
      mode = newMode;
      LimitPolicy newPolicy;
      // 0 selects AllLimits, 1 selects ConfiguredPolicy and 2 selects NoLimits, each built fresh
      // on every mode change.
      if (newMode == 0) {
        newPolicy = new AllLimits();
      } else {
        if (newMode == 1)
        {
          newPolicy = new ConfiguredPolicy();
        } else {
          if (newMode != 2)
          {
            return;
          }
          newPolicy = new NoLimits();
        }
      }
      strategy = newPolicy;
    }
  }
  public boolean isCompromised() {
    clearStateIfChanged();
    return strategy.isTimeLimited();
  }

  public void incrementFifthCounter() {
    PrefsHelper.getDefaultEditor().putInt(fifthCounterKey, getFifthCounter() + 1).apply();
  }

  public void incrementThirdCounter() {
    PrefsHelper.getDefaultEditor().putInt(thirdCounterKey, getThirdCounter() + 1).apply();
  }

  public void incrementFirstCounter() {
    PrefsHelper.getDefaultEditor().putInt(firstCounterKey, getFirstCounter() + 1).apply();
  }

  /**
   * Clearing drops every key in the default store, so all five counters read 0 afterwards.
   */
  public final void clearStateIfChanged() {
    if (checkClockChanged())
      synchronized (stateLock) {
        PrefsHelper.getDefaultEditor().clear().apply();
      }
  }

  public static class StrategyManagerHolder
  {
    /**
     * Created on the first getInstance call; class initialization guarantees it is built only once
     * across threads.
     */
    public static final Sentinel INSTANCE = new Sentinel();

    public static Sentinel getInstance()
    {
      return INSTANCE;
    }
  }
}
