/*
 * Calls a method by name through reflection, searching the class and its superclasses, including
 * private methods.
 */
package app.util2;

import java.lang.reflect.Method;

public final class ReflectionInvoker {
    // Calls className's method on target (a static one when target is null); null when it cannot be called.
    public static Object invokeMethod(Object target, String className, String methodName, Class[] parameterTypes, Object... args) {
        try {
            // An empty className uses target's own class. With a null target this throws, and the
            // catch turns that, like any exception from the called method, into null.
            Class<?> type = className == null || className.isEmpty() ? target.getClass() : Class.forName(className);
            Method method = findMethod(type, methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Method findMethod(Class<?> type, String name, Class[] parameterTypes) throws NoSuchMethodException {
        // getDeclaredMethod only searches one class, so the loop climbs the superclasses.
        // Interfaces are not searched.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException ignore) {
            }
        }
        throw new NoSuchMethodException(name);
    }
}
