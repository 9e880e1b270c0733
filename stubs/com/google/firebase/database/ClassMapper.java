// Stands in for the class mapping inside firebase-database: turns app values (maps, lists,
// numbers, model objects read through their public getters and fields) into the tree's plain
// values, and tree values back into the class asked for, converting and refusing types the way
// the Realtime Database does.
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

final class ClassMapper {
    /** A key valid in a database path: no '.', '#', '$', '[', ']', '/' or control characters. */
    static String checkKey(String key) {
        for (char c : key.toCharArray()) {
            if (".#$[]/".indexOf(c) >= 0 || c < 32 || c == 127) {
                throw new DatabaseException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
            }
        }
        return key;
    }

    /** App value -> tree value: String, Boolean, Long, Double or a key-ordered map; null for nothing. */
    static Object serialize(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean) {
            return o;
        }
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
            return ((Number) o).longValue();
        }
        if (o instanceof Double || o instanceof Float) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        Map<String, Object> node = Repo.newNode();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                put(node, checkKey((String) e.getKey()), serialize(e.getValue()));
            }
        } else if (o instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) o) {
                put(node, String.valueOf(i++), serialize(item));
            }
        } else if (o.getClass().isArray() || o instanceof Character) {
            throw new DatabaseException("Serializing " + o.getClass().getSimpleName() + " is not supported");
        } else {
            // The @Exclude and @PropertyName annotations are not read here, unlike Firebase's
            // mapper, so every public getter and field is written under its derived name.
            for (Method m : o.getClass().getMethods()) {
                String name = getterProperty(m);
                if (name != null) {
                    put(node, name, serialize(invoke(m, o)));
                }
            }
            for (Field f : o.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    try {
                        put(node, f.getName(), serialize(f.get(o)));
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException(e.toString());
                    }
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        if (value != null) {
            node.put(key, value);
        }
    }

    /** Tree value -> a copy of plain Java values (HashMap for nodes). */
    static Object toPlain(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        // Nodes always come back as a HashMap here, while Firebase returns a List for a node whose
        // keys are mostly consecutive indexes from 0.
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            copy.put((String) e.getKey(), toPlain(e.getValue()));
        }
        return copy;
    }

    /** Tree value -> the class asked for; null stays null. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        String from = value.getClass().getName();
        if (type == String.class) {
            if (value instanceof String) {
                return (T) value;
            }
            throw new DatabaseException("Failed to convert value of type " + from + " to String");
        }
        if (type == Boolean.class || type == boolean.class) {
            if (value instanceof Boolean) {
                return (T) value;
            }
            throw new DatabaseException("Failed to convert value of type " + from + " to boolean");
        }
        if (type == Integer.class || type == int.class || type == Long.class || type == long.class
                || type == Double.class || type == double.class || type == Float.class || type == float.class) {
            if (!(value instanceof Number)) {
                throw new DatabaseException("Failed to convert a value of type " + from + " to " + type.getSimpleName());
            }
            double d = ((Number) value).doubleValue();
            if (type == Integer.class || type == int.class) {
                if (d < Integer.MIN_VALUE || d > Integer.MAX_VALUE) {
                    throw new DatabaseException("Numeric value out of 32-bit integer range: " + d + ". Did you mean to use a long or double instead of an int?");
                }
                return (T) Integer.valueOf(((Number) value).intValue());
            }
            if (type == Long.class || type == long.class) {
                if (d < Long.MIN_VALUE || d > Long.MAX_VALUE) {
                    throw new DatabaseException("Numeric value out of 64-bit long range: " + d + ". Did you mean to use a double instead of a long?");
                }
                return (T) Long.valueOf(((Number) value).longValue());
            }
            return type == Double.class || type == double.class ? (T) Double.valueOf(d) : (T) Float.valueOf((float) d);
        }
        if (type == Object.class || Map.class.isAssignableFrom(type)) {
            return (T) toPlain(value);
        }
        if (type.isEnum()) {
            if (value instanceof String) {
                return (T) Enum.valueOf((Class<? extends Enum>) type, (String) value);
            }
            throw new DatabaseException("Failed to convert value of type " + from + " to enum " + type.getName());
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + from + " to type " + type.getName());
        }
        return toBean((Map<String, Object>) value, type);
    }

    private static <T> T toBean(Map<String, Object> node, Class<T> type) {
        T bean;
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            bean = c.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException(e.toString());
        }
        Map<String, Method> setters = new HashMap<>();
        Map<String, Boolean> known = new HashMap<>();
        for (Method m : type.getMethods()) {
            String getter = getterProperty(m);
            if (getter != null) {
                known.put(getter, true);
            } else if (m.getName().startsWith("set") && m.getName().length() > 3 && m.getParameterCount() == 1
                    && !Modifier.isStatic(m.getModifiers())) {
                String name = property(m.getName().substring(3));
                setters.put(name, m);
                known.put(name, true);
            }
        }
        for (Map.Entry<String, Object> e : node.entrySet()) {
            String key = e.getKey();
            try {
                Method setter = setters.get(key);
                if (setter != null) {
                    setter.invoke(bean, convert(e.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                Field field = field(type, key);
                if (field != null && (Modifier.isPublic(field.getModifiers()) || known.containsKey(key))) {
                    field.setAccessible(true);
                    field.set(bean, convert(e.getValue(), field.getType()));
                } else {
                    Log.w("ClassMapper", "No setter/field for " + key + " found on class " + type.getName());
                }
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException(ex.toString());
            }
        }
        return bean;
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers())) {
                    return f;
                }
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static String getterProperty(Method m) {
        String n = m.getName();
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getReturnType() == void.class
                || m.getDeclaringClass() == Object.class) {
            return null;
        }
        if (n.startsWith("get") && n.length() > 3) {
            return property(n.substring(3));
        }
        if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            return property(n.substring(2));
        }
        return null;
    }

    /** "Name" -> "name", "URLValue" -> "urlvalue": the leading capitals go to lower case. */
    private static String property(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static Object invoke(Method m, Object o) {
        try {
            return m.invoke(o);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException(e.toString());
        }
    }
}
