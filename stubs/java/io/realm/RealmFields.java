// Stand-in for Realm Java (io.realm): reads and writes the persisted fields of model objects by
// reflection, as Realm's generated proxies would. Helper of the in-memory store.
package io.realm;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

final class RealmFields {
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Optional<Field>> PRIMARY_KEYS = new ConcurrentHashMap<>();

    private RealmFields() {
    }

    /** The persisted fields: every non-static, non-transient field below RealmObject. */
    static List<Field> of(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            return Collections.unmodifiableList(fields);
        });
    }

    static Field named(Class<?> type, String name) {
        for (Field f : of(type)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
    }

    /** The field marked with Realm's @PrimaryKey (looked up by name, so no annotation jar is needed here), or null. */
    static Field primaryKey(Class<?> type) {
        return PRIMARY_KEYS.computeIfAbsent(type, t -> {
            for (Field f : of(t)) {
                for (Annotation a : f.getAnnotations()) {
                    if (a.annotationType().getName().equals("io.realm.annotations.PrimaryKey")) {
                        return Optional.of(f);
                    }
                }
            }
            return Optional.empty();
        }).orElse(null);
    }

    /** Index key of a primary key value: integral numbers of any width compare as one long. */
    static Object key(Object value) {
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> type) {
        try {
            Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + type.getName(), e);
        }
    }

    /** A new unmanaged object of the same class holding the same field values. */
    @SuppressWarnings("unchecked")
    static <E> E copy(E from) {
        E to = newInstance((Class<E>) from.getClass());
        copyInto(from, to);
        return to;
    }

    static void copyInto(Object from, Object to) {
        for (Field f : of(from.getClass())) {
            set(f, to, get(f, from));
        }
    }

    static Object[] values(Object o) {
        List<Field> fields = of(o.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = get(fields.get(i), o);
        }
        return values;
    }

    static void restore(Object o, Object[] values) {
        List<Field> fields = of(o.getClass());
        for (int i = 0; i < values.length; i++) {
            set(fields.get(i), o, values[i]);
        }
    }
}
