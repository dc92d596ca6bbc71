/*
 * Reading goes through convert, which recurses into lists and maps and passes a plain value
 * through when its type already fits. It narrows numbers with range checks and matches enums by
 * name. Maps bound for app classes go to toBean, which applies setters before public fields.
 * Writing goes through convertToPlainJavaTypes, which turns getters and then public fields into
 * maps.
 */
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for firebase-database's CustomClassMapper (the library is not served, see README): turns the
 * plain values of the tree (Map, List, String, Long, Double, Boolean) into app classes and back. A class
 * needs a no-argument constructor; its properties are its public fields and its bean setters/getters,
 * named by {@link PropertyName} where given, skipped where marked {@link Exclude}. Stored keys that
 * match no property are ignored.
 */
public final class CustomClassMapper {
    private CustomClassMapper() {
    }

    /** Converts a plain value to an instance of clazz (convertToCustomClass in the library). */
    @SuppressWarnings("unchecked")
    public static <T> T b(Object value, Class<T> clazz) {
        return (T) convert(value, clazz);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] args = parameterized.getActualTypeArguments();
            if (List.class.isAssignableFrom(raw) && value instanceof List) {
                List result = new ArrayList();
                for (Object item : (List) value) {
                    result.add(convert(item, args[0]));
                }
                return result;
            }
            // Map keys are copied unchanged, so a target type such as Map<Integer, X> is filled
            // here, unlike the library, which accepts only maps with String keys and throws for
            // others.
            if (Map.class.isAssignableFrom(raw) && value instanceof Map) {
                Map result = new HashMap();
                for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                    result.put(entry.getKey(), convert(entry.getValue(), args[1]));
                }
                return result;
            }
            return convert(value, raw);
        }
        if (!(type instanceof Class)) {
            return value;
        }
        Class<?> clazz = (Class<?>) type;
        if (clazz == Object.class) {
            return value;
        }
        if (clazz == String.class) {
            if (value instanceof String) {
                return value;
            }
            throw failed(value, clazz);
        }
        if (clazz == Boolean.class || clazz == boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            throw failed(value, clazz);
        }
        if (clazz == Long.class || clazz == long.class) {
            if (value instanceof Long || value instanceof Integer) {
                return ((Number) value).longValue();
            }
            if (value instanceof Double && (Double) value >= Long.MIN_VALUE && (Double) value <= Long.MAX_VALUE) {
                return ((Double) value).longValue();
            }
            throw failed(value, clazz);
        }
        if (clazz == Integer.class || clazz == int.class) {
            if (value instanceof Number && ((Number) value).doubleValue() >= Integer.MIN_VALUE
                    && ((Number) value).doubleValue() <= Integer.MAX_VALUE) {
                return ((Number) value).intValue();
            }
            throw failed(value, clazz);
        }
        if (clazz == Double.class || clazz == double.class) {
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
            throw failed(value, clazz);
        }
        if (clazz == Float.class || clazz == float.class) {
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            }
            throw failed(value, clazz);
        }
        if (clazz.isEnum()) {
            if (value instanceof String) {
                for (Object constant : clazz.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(value)) {
                        return constant;
                    }
                }
                throw new DatabaseException("Could not find enum value of " + clazz.getName() + " for value \"" + value + "\"");
            }
            throw failed(value, clazz);
        }
        if (clazz.isInstance(value)) {
            return value;
        }
        if (!(value instanceof Map)) {
            throw failed(value, clazz);
        }
        return toBean((Map<?, ?>) value, clazz);
    }

    private static DatabaseException failed(Object value, Class<?> clazz) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + clazz.getName());
    }

    private static Object toBean(Map<?, ?> map, Class<?> clazz) {
        Object instance;
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            instance = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + clazz.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + clazz.getName(), e);
        }
        Map<String, Method> setters = new HashMap<>();
        Map<String, Field> fields = new HashMap<>();
        for (Method method : clazz.getMethods()) {
            if (method.getName().startsWith("set") && method.getName().length() > 3 && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())
                    && !excluded(clazz, method, decapitalize(method.getName().substring(3)))) {
                setters.put(propertyName(clazz, method, decapitalize(method.getName().substring(3))), method);
            }
        }
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !Modifier.isFinal(modifiers) && !field.isAnnotationPresent(Exclude.class)) {
                    String name = field.isAnnotationPresent(PropertyName.class)
                            ? field.getAnnotation(PropertyName.class).value() : field.getName();
                    if (!fields.containsKey(name)) {
                        fields.put(name, field);
                    }
                }
            }
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String key = String.valueOf(entry.getKey());
            try {
                Method setter = setters.get(key);
                if (setter != null) {
                    setter.invoke(instance, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                // A key with neither a setter nor a field is dropped silently, where the library
                // logs a warning for it.
                Field field = fields.get(key);
                if (field != null) {
                    Object converted = convert(entry.getValue(), field.getGenericType());
                    if (converted != null || !field.getType().isPrimitive()) {
                        field.set(instance, converted);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not set property " + key + " of " + clazz.getName(), e);
            }
        }
        return instance;
    }

    /** The stored name of a bean property: @PropertyName on the method, else on the field of that name. */
    private static String propertyName(Class<?> clazz, Method method, String bean) {
        PropertyName name = method.getAnnotation(PropertyName.class);
        if (name != null) {
            return name.value();
        }
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(bean);
                PropertyName fieldName = field.getAnnotation(PropertyName.class);
                return fieldName != null ? fieldName.value() : bean;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return bean;
    }

    /** Whether a getter or setter is excluded, by @Exclude on itself or on the field of that name. */
    private static boolean excluded(Class<?> clazz, Method method, String bean) {
        if (method.isAnnotationPresent(Exclude.class)) {
            return true;
        }
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(bean).isAnnotationPresent(Exclude.class);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return false;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * Turns a value into the plain types the tree stores: maps, lists, strings, numbers, booleans, and
     * app objects as maps of their properties.
     */
    public static Object convertToPlainJavaTypes(Object value) {
        // Any Number passes through here, while the library accepts only int, long, float and
        // double values and throws for other Number types such as BigDecimal.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        // A Character becomes a one-letter String here, whereas the library throws for Characters
        // and asks for Strings.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                result.put((String) entry.getKey(), convertToPlainJavaTypes(entry.getValue()));
            }
            return result;
        }
        // Any Collection becomes a list here, where the library serializes only Lists and throws
        // for other Collections such as Sets.
        if (value instanceof Collection) {
            List<Object> result = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                result.add(convertToPlainJavaTypes(item));
            }
            return result;
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        Class<?> clazz = value.getClass();
        try {
            for (Method method : clazz.getMethods()) {
                String name = method.getName();
                if (method.getParameterTypes().length != 0 || Modifier.isStatic(method.getModifiers())
                                || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String bean;
                if (name.startsWith("get") && name.length() > 3) {
                    bean = decapitalize(name.substring(3));
                } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
                    bean = decapitalize(name.substring(2));
                } else {
                    continue;
                }
                if (excluded(clazz, method, bean)) {
                    continue;
                }
                result.put(propertyName(clazz, method, bean), convertToPlainJavaTypes(method.invoke(value)));
            }
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isAnnotationPresent(Exclude.class)) {
                        String name = field.isAnnotationPresent(PropertyName.class)
                                ? field.getAnnotation(PropertyName.class).value() : field.getName();
                        if (!result.containsKey(name)) {
                            result.put(name, convertToPlainJavaTypes(field.get(value)));
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not serialize " + clazz.getName(), e);
        }
        return result;
    }
}
