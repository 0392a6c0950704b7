package app.events;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.config.BytesHelper;

public class ReflectUtil {

    /**
     * Invokes a static method using the given parameter types
     * @param className class holding the method
     * @param method method name
     * @param types parameter types
     * @param parameters arguments, or null for a method without parameters
     */
    public static Object invokeStaticWithTypes(String className, String method,
                                     Class[] types,
                                     Object... parameters)
            throws ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        Class clz = Class.forName(className);

        if(parameters == null) {
            Method m = clz.getMethod(method);
            return m.invoke(null);
        }

        Method m = clz.getMethod(method, types);
        return m.invoke(null, parameters);
    }

    /**
     * Invokes a static method, deriving the parameter types from the arguments
     * (wrapper objects map to their primitive types, e.g. Integer to int)
     * @param className class holding the method
     * @param method method name
     * @param parameters arguments, or null for a method without parameters
     */
    public static Object invokeStatic(String className, String method,
                                     Object... parameters)
            throws ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        Class clz = Class.forName(className);

        if(parameters == null) {
            Method m = clz.getMethod(method);
            return m.invoke(null);
        }

        Class[] types = null;
        int i=0;
        if(parameters != null && parameters.length>0) {
            types = new Class[parameters.length];
            for(Object object : parameters) {
                if(isPrimitiveField(object)) {
                    types[i] = toPrimitiveClass(object);
                } else {
                    types[i] = object.getClass();
                }
                i++;
            }
        }

        Method m = clz.getMethod(method, types);
        return m.invoke(null, parameters);
    }

    /**
     * Checks whether the static field looked up on the class of obj holds a primitive class
     * @param obj object to inspect
     * @return false if the field is missing or not a primitive class
     */
    public static boolean isPrimitiveField(Object obj) {
        try {
            Field Field = obj.getClass().getField(BytesHelper.concat(new byte[] {},
                new byte[] {}));
            Class Clazz = (Class) Field.get(null);
            return Clazz.isPrimitive();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     *
     * @param obj ex: Integer
     * @return ex: int.class
     */
    public static Class toPrimitiveClass(Object obj) {
        if(obj instanceof Integer) {
            return int.class;
        } else if(obj instanceof Float) {
            return float.class;
        } else if(obj instanceof Double) {
            return double.class;
        } else if(obj instanceof Long) {
            return long.class;
        } else if(obj instanceof Short) {
            return short.class;
        } else if(obj instanceof Boolean) {
            return boolean.class;
        } else if(obj instanceof Byte) {
            return byte.class;
        } else if(obj instanceof Character) {
            return char.class;
        }

        return obj.getClass();
    }


}
