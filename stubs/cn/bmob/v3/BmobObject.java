/*
 * Small working replacement for the Bmob cloud database (cn.bmob.v3), whose service can't be reached
 * here: save() stores the object's fields as a row of a local table of its class, a JSON file under
 * the app's files folder, and reports on the main thread.
 */
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.SaveListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class BmobObject {

    public void save(Context context, final SaveListener listener) {
        Runnable report;
        try {
            File table = tableOf(context, getClass());
            JSONArray rows = readRows(table);
            JSONObject row = new JSONObject();
            for (Field field : fieldsOf(getClass())) {
                row.put(field.getName(), JSONObject.wrap(field.get(this)));
            }
            rows.put(row);
            table.getParentFile().mkdirs();
            Files.write(table.toPath(), rows.toString().getBytes(StandardCharsets.UTF_8));
            report = new Runnable() {
                public void run() {
                    listener.onSuccess();
                }
            };
        } catch (final Exception e) {
            report = new Runnable() {
                public void run() {
                    listener.onFailure(-1, e.toString());
                }
            };
        }
        new Handler(Looper.getMainLooper()).post(report);
    }

    static File tableOf(Context context, Class<?> type) {
        return new File(context.getFilesDir(), "bmob/" + type.getSimpleName() + ".json");
    }

    static JSONArray readRows(File table) throws Exception {
        if (!table.exists()) {
            return new JSONArray();
        }
        return new JSONArray(new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8));
    }

    /** The stored fields: every instance field of the class and its superclasses below BmobObject. */
    static List<Field> fieldsOf(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != BmobObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
