package com.chaos.library;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The plugins the page can call, by service name. A call names a public method (the action) of the plugin;
 * the JSON arguments fill its parameters in order, and a last parameter of an interface type receives a
 * callback whose call is sent back to the page as the call's result.
 */
public class PluginManager {
    private final Map<String, Object> plugins = new ConcurrentHashMap<>();
    private NativeToEngineQueue queue;

    public void addPlugin(String service, Object plugin) {
        plugins.put(service, plugin);
    }

    public Object getPlugin(String service) {
        return plugins.get(service);
    }

    public void setNativeToEngineQueue(NativeToEngineQueue queue) {
        this.queue = queue;
    }

    public NativeToEngineQueue getQueue() {
        return queue;
    }

    public String exec(String service, String action, String callbackId, String rawArgs) {
        CallbackContext callback = new CallbackContext(callbackId, queue);
        Object plugin = plugins.get(service);
        if (plugin == null) {
            callback.error("no service: " + service);
            return "";
        }
        JSONArray args;
        try {
            args = rawArgs == null || rawArgs.isEmpty() ? new JSONArray() : new JSONArray(rawArgs);
        } catch (JSONException e) {
            callback.error("bad arguments: " + e.getMessage());
            return "";
        }
        for (Method method : plugin.getClass().getMethods()) {
            if (!method.getName().equals(action)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            boolean withCallback = types.length == args.length() + 1 && types[types.length - 1].isInterface();
            if (!withCallback && types.length != args.length()) {
                continue;
            }
            try {
                Object[] values = new Object[types.length];
                for (int i = 0; i < args.length(); i++) {
                    values[i] = convert(args, i, types[i]);
                }
                if (withCallback) {
                    values[types.length - 1] = callbackFor(types[types.length - 1], callback);
                }
                method.setAccessible(true);
                Object result = method.invoke(plugin, values);
                return result == null ? "" : String.valueOf(result);
            } catch (InvocationTargetException e) {
                callback.error(String.valueOf(e.getCause()));
                return "";
            } catch (Exception e) {
                callback.error(String.valueOf(e));
                return "";
            }
        }
        callback.error("no action: " + action);
        return "";
    }

    private static Object convert(JSONArray args, int index, Class<?> type) throws JSONException {
        if (type == int.class || type == Integer.class) return args.getInt(index);
        if (type == long.class || type == Long.class) return args.getLong(index);
        if (type == double.class || type == Double.class) return args.getDouble(index);
        if (type == boolean.class || type == Boolean.class) return args.getBoolean(index);
        if (type == String.class) return args.isNull(index) ? null : args.getString(index);
        if (type == JSONObject.class) return args.isNull(index) ? null : args.getJSONObject(index);
        if (type == JSONArray.class) return args.isNull(index) ? null : args.getJSONArray(index);
        return args.get(index);
    }

    private static Object callbackFor(Class<?> type, final CallbackContext callback) {
        if (type.isInstance(callback)) {
            return callback;
        }
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] values) {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals": return proxy == values[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        default: return "callback " + callback.callbackId;
                    }
                }
                if (values == null || values.length == 0) {
                    callback.success(null);
                } else if (values.length == 1) {
                    callback.success(values[0]);
                } else {
                    JSONArray all = new JSONArray();
                    for (Object value : values) {
                        all.put(value);
                    }
                    callback.success(all);
                }
                return null;
            }
        };
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
