/*
 * Small working replacement for the Bmob cloud database's query (cn.bmob.v3): findObjects reads the
 * local table of the listener's row class (see BmobObject) and hands the rows that match every
 * where-clause to the listener on the main thread.
 */
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.FindListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each query takes its row class from the listener's generic superclass, so the listener must be a
 * subclass that names a concrete type. Each stored row becomes a new object made with a
 * no-argument constructor, its fields set by name. A where-clause matches when both values read
 * the same as text, so 5 equals "5".
 */
public class BmobQuery<T> {
    private final Map<String, Object> whereEqual = new LinkedHashMap<String, Object>();

    public void addWhereEqualTo(String key, Object value) {
        whereEqual.put(key, value);
    }

    /** No results are cached, so there is nothing to clear. */
    public static void clearAllCachedResults(Context context) {
    }

    @SuppressWarnings("unchecked")
    public void findObjects(Context context, final FindListener<T> listener) {
        Runnable report;
        try {
            Class<T> type = (Class<T>) ((ParameterizedType) listener.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
            JSONArray rows = BmobObject.readRows(BmobObject.tableOf(context, type));
            final List<T> found = new ArrayList<T>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                T object = type.getDeclaredConstructor().newInstance();
                for (Field field : BmobObject.fieldsOf(type)) {
                    Object value = row.opt(field.getName());
                    if (value != null && value != JSONObject.NULL) {
                        field.set(object, toFieldType(field.getType(), value));
                    }
                }
                if (matches(type, object)) {
                    found.add(object);
                }
            }
            report = new Runnable() {
                public void run() {
                    listener.onSuccess(found);
                }
            };
        } catch (final Exception e) {
            report = new Runnable() {
                public void run() {
                    listener.onError(-1, e.toString());
                }
            };
        }
        new Handler(Looper.getMainLooper()).post(report);
    }

    private boolean matches(Class<T> type, T object) throws Exception {
        for (Map.Entry<String, Object> where : whereEqual.entrySet()) {
            Field field = null;
            for (Field f : BmobObject.fieldsOf(type)) {
                if (f.getName().equals(where.getKey())) {
                    field = f;
                }
            }
            if (field == null || !String.valueOf(field.get(object)).equals(String.valueOf(where.getValue()))) {
                return false;
            }
        }
        return true;
    }

    private static Object toFieldType(Class<?> fieldType, Object value) {
        if (fieldType == int.class || fieldType == Integer.class) {
            return ((Number) value).intValue();
        } else if (fieldType == long.class || fieldType == Long.class) {
            return ((Number) value).longValue();
        } else if (fieldType == double.class || fieldType == Double.class) {
            return ((Number) value).doubleValue();
        }
        return value;
    }
}
