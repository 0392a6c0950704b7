/*
 * Static holder of the pluggable services that AppFacade forwards to. Each slot is a volatile
 * field with a plain setter and getter, so a value set on one thread is seen by later reads on
 * other threads. Setters replace the value without checks and accept null. Only the secondary
 * bridge has a fallback: while none is set, the AppInfoImpl singleton answers. Receivers collect
 * in a copy-on-write list that ignores null and duplicates.
 */
package app.legacy;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AppFacade;
import app.info.AppInfoImpl;

/**
 * Holds what AppFacade forwards to: the app-info bridge, the optional property/subscription bridge, the event
 * listener and the receivers.
 */
public final class ServiceRegistry {

    /** Answers the app-info queries of AppFacade. */
    public interface SecondaryBridge {
        Application getApplication();

        boolean isDebug();

        boolean isTestBuild();

        boolean isEmulator();

        boolean isSignatureMatched();

        boolean isInitialized();

        Context getContext();

        String getDeviceId();

        String getExtraId();

        String getLabel();

        String getAppId();

        String getProcessName();

        String getSdkConfig();

        String getVersionName();

        String getChannelName();

        String getOsVersion();

        String getChannel();

        int getVersionCode();

        int getBuildNumber();

        long getAvailableStorage();

        long getInstallTime();

        long getTotalMemory();

        long getUptime();

        List<String> getTags();
    }

    /** Properties and subscriptions served by a host SDK when one is installed. */
    public interface Bridge {
        void subscribeReceiver(AppFacade.ResultCallback callback, String... tags);

        String getProperty(String key, String defaultValue);

        void subscribeCallback(AppFacade.EventCallback callback, String... events);

        String resolve(String assetPath, String key, String defaultValue);
    }

    public interface EventListener {
        void onEvent(String event, int code, Bundle bundle);
    }

    public interface Receiver {
        void onReceive(String tag, Bundle data);
    }

    private static volatile SecondaryBridge secondaryBridge;
    private static volatile Bridge bridge;
    private static volatile EventListener eventListener;
    /**
     * Copy-on-write lets callers iterate the receivers while other threads add to the list.
     */
    private static final List<Receiver> receivers = new CopyOnWriteArrayList<>();

    public static SecondaryBridge getSecondaryBridge() {
        // The volatile is read once into a local, so a concurrent set between the null check and
        // the return cannot produce null.
        SecondaryBridge current = secondaryBridge;
        return current != null ? current : AppInfoImpl.getInstance();
    }

    public static void setSecondaryBridge(SecondaryBridge bridge) {
        secondaryBridge = bridge;
    }

    public static Bridge getBridge() {
        return bridge;
    }

    /**
     * Passing null removes the bridge; getBridge then returns null, and LookupTable reports itself
     * disabled.
     */
    public static void setBridge(Bridge value) {
        bridge = value;
    }

    public static EventListener getEventListener() {
        return eventListener;
    }

    public static void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public static void addReceiver(Receiver receiver) {
        // Duplicates are judged by equals, so adding the same receiver twice leaves one entry.
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    /**
     * Hands out the live list, not a copy; each iteration walks the snapshot taken when it starts,
     * so receivers added during it are not visited.
     */
    public static List<Receiver> getReceivers() {
        return receivers;
    }
}
