// Stand-in for the Sprinkles ORM library (not served by any registry): reads and writes a class's @Column fields.
package se.emilsjolander.sprinkles;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import se.emilsjolander.sprinkles.annotations.Column;

final class ColumnFields {

    private static final Map<Class<?>, Map<String, Field>> CACHE = new HashMap<Class<?>, Map<String, Field>>();

    private ColumnFields() {
    }

    // Lower-cased column name -> field, over the class and its superclasses.
    static synchronized Map<String, Field> of(Class<?> clazz) {
        Map<String, Field> fields = CACHE.get(clazz);
        if (fields == null) {
            fields = new LinkedHashMap<String, Field>();
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    if (column != null) {
                        String name = column.value().toLowerCase(Locale.US);
                        if (!fields.containsKey(name)) {
                            field.setAccessible(true);
                            fields.put(name, field);
                        }
                    }
                }
            }
            CACHE.put(clazz, fields);
        }
        return fields;
    }

    static ContentValues toValues(Object object) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : of(object.getClass()).values()) {
                String name = field.getAnnotation(Column.class).value();
                Object value = field.get(object);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value);
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    static <T> T fromCursor(Class<T> clazz, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            Map<String, Field> fields = of(clazz);
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Field field = fields.get(cursor.getColumnName(i).toLowerCase(Locale.US));
                if (field != null) {
                    setField(object, field, cursor, i);
                }
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException("Cannot read " + clazz.getName() + " from the query", e);
        }
    }

    private static void setField(Object object, Field field, Cursor cursor, int i)
            throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(i)) {
            if (!type.isPrimitive()) {
                field.set(object, null);
            }
        } else if (type == String.class) {
            field.set(object, cursor.getString(i));
        } else if (type == long.class || type == Long.class) {
            field.set(object, cursor.getLong(i));
        } else if (type == int.class || type == Integer.class) {
            field.set(object, cursor.getInt(i));
        } else if (type == double.class || type == Double.class) {
            field.set(object, cursor.getDouble(i));
        } else if (type == float.class || type == Float.class) {
            field.set(object, cursor.getFloat(i));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(object, cursor.getInt(i) != 0);
        } else {
            // Any other field type, java.util.Date among them, fails here, while Sprinkles maps
            // Date fields and any type whose TypeSerializer was registered with Sprinkles.
            throw new IllegalArgumentException("Unsupported column field type " + type.getName());
        }
    }
}
