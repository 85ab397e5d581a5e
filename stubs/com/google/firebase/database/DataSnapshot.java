/*
 * Stand-in for the Firebase Realtime Database DataSnapshot (firebase-database is not served by
 * the registry here): an immutable copy of the data at one location of the in-memory store,
 * handed to the child listeners.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

/** The data of one child at the time of an event. */
public class DataSnapshot {

    private final String key;
    private final Object value; // a stored object, a Map<String, Object> of children, or null

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The data as an instance of {@code valueType}: the stored object itself when it is one;
     * numbers and strings are converted; children (a Map) are copied into a new {@code valueType}
     * through its no-argument constructor, by setter or field name. Null when there is no data.
     *
     * @throws IllegalArgumentException when the data cannot be turned into {@code valueType}
     */
    public <T> T getValue(Class<T> valueType) {
        return convert(value, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object raw, Class<T> type) {
        if (raw == null) {
            return null;
        }
        Class<?> boxed = box(type);
        if (boxed.isInstance(raw)) {
            return (T) raw;
        }
        if (boxed == String.class && !(raw instanceof Map)) {
            return (T) raw.toString();
        }
        if (raw instanceof Number) {
            Number n = (Number) raw;
            if (boxed == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (boxed == Long.class) return (T) Long.valueOf(n.longValue());
            if (boxed == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (boxed == Float.class) return (T) Float.valueOf(n.floatValue());
            if (boxed == Short.class) return (T) Short.valueOf(n.shortValue());
            if (boxed == Byte.class) return (T) Byte.valueOf(n.byteValue());
        }
        if (raw instanceof Map && !type.isPrimitive() && !type.isInterface()
                && !Modifier.isAbstract(type.getModifiers())) {
            return toBean((Map<String, Object>) raw, type);
        }
        throw new IllegalArgumentException("Can't convert " + raw.getClass().getName() + " to " + type.getName());
    }

    private static <T> T toBean(Map<String, Object> map, Class<T> type) {
        T bean;
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a no-argument constructor", e);
        }
        for (Map.Entry<String, Object> e : map.entrySet()) {
            String name = e.getKey();
            if (name.isEmpty()) {
                continue;
            }
            String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            boolean done = false;
            for (Method m : type.getMethods()) {
                if (m.getName().equals(setterName) && m.getParameterCount() == 1) {
                    try {
                        m.invoke(bean, convert(e.getValue(), m.getParameterTypes()[0]));
                        done = true;
                        break;
                    } catch (ReflectiveOperationException ex) {
                        throw new IllegalArgumentException("Can't set " + name + " on " + type.getName(), ex);
                    }
                }
            }
            for (Class<?> c = type; !done && c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    if (Modifier.isStatic(f.getModifiers())) {
                        break;
                    }
                    f.setAccessible(true);
                    f.set(bean, convert(e.getValue(), f.getType()));
                    done = true;
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                } catch (IllegalAccessException ex) {
                    throw new IllegalArgumentException("Can't set " + name + " on " + type.getName(), ex);
                }
            }
            // Data without a matching property is ignored.
        }
        return bean;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }
}
