package app.names;

import app.model.NamedObject;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class NameRegistry {
    public static Map<NamedObject, String> names = Collections.synchronizedMap(new WeakHashMap<>());

    public static String getName(NamedObject namedObject) {
        return names.get(namedObject);
    }
}
