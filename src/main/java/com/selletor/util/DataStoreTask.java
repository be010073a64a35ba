/*
 * Saves a list of FileInfo entries to a fixed file in external storage with Java serialization, or
 * loads it back, on a background thread. params[0] picks the operation: 1 saves the list in
 * params[1] and yields a Boolean, and 2 loads and yields the list or null. The result goes to the
 * listener on the main thread if one was given.
 */
package com.selletor.util;

import android.os.AsyncTask;
import android.os.Environment;

import com.selletor.entity.FileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.List;

/**
 * 类的作用 : 基于Java的二进制文件IO
 */
public final class DataStoreTask extends AsyncTask<Object, Void, Object> {
    /**
     * Evaluated once when the class loads; it ends with "/" so the file name can be appended.
     */
    public static final String
            DATA_DIR = Environment.getExternalStorageDirectory() + "/MX应用管理/appdata/";
    private static String DATA_FILE_NAME = "appdata_list.toshiba"; // 列表数据文件名

    private ResultListener listener; // 结果监听器

    public DataStoreTask(ResultListener listener) {
        this.listener = listener;
    }

    public static boolean dataFileExists() {
        File file = new File(DATA_DIR + DATA_FILE_NAME);
        return file.exists();
    }

    /**
     * Clears every entry's selection before writing, which changes the passed list and makes
     * loaded lists start unselected. Returns false if any step throws.
     */
    private static boolean saveList(List<FileInfo> list) {
        for (FileInfo obj : list) obj.setSelected(false);
        boolean ok = false;
        try {
            String filePath = DATA_DIR + DATA_FILE_NAME;
            File file = new File(DATA_DIR);
            // Creates the directory on the first save; otherwise it deletes the old file before
            // writing it anew.
            if (!file.exists()) {
                file.mkdirs();
            } else {
                new File(filePath).delete();
            }
            FileOutputStream fos = new FileOutputStream(filePath);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(list);
            oos.flush();
            oos.close();
            fos.close();
            ok = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ok;
    }

    /**
     * Returns null when the file is missing, when reading fails for any reason, or when the stored
     * object is not an ArrayList.
     */
    private static List<FileInfo> loadList() {
        if (dataFileExists()) {
            List<FileInfo> list = null;
            try {
                FileInputStream fis = new FileInputStream(DATA_DIR + DATA_FILE_NAME);
                ObjectInputStream ois = new ObjectInputStream(fis) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc)
                            throws IOException, ClassNotFoundException {
                        // A class outside the allowed set aborts the read with
                        // InvalidClassException, which the outer catch turns into a null result.
                        if (!isListDataClass(desc.getName())) {
                            throw new InvalidClassException(desc.getName(), "unexpected class in list data");
                        }
                        return super.resolveClass(desc);
                    }

                    @Override
                    protected Class<?> resolveProxyClass(String[] interfaces)
                            throws IOException, ClassNotFoundException {
                        throw new InvalidClassException("proxy", "unexpected class in list data");
                    }
                };
                Object obj = ois.readObject();
                ois.close();
                fis.close();
                if (obj instanceof ArrayList<?>) {
                    list = (List<FileInfo>) obj;
                }
            } catch (Exception ex) {
            }
            return list;
        } else return null;
    }

    // 列表数据文件中允许出现的类型
    private static boolean isListDataClass(String name) {
        // Array names are reduced to their element type. "[[I" leaves "I", a one-letter primitive
        // code, which is admitted. "[Ljava.lang.String;" leaves java.lang.String, which is then
        // checked like a plain name.
        if (name.startsWith("[")) {
            String component = name.replaceFirst("^\\[+", "");
            if (component.length() == 1) {
                return true;
            }
            if (!component.startsWith("L") || !component.endsWith(";")) {
                return false;
            }
            name = component.substring(1, component.length() - 1);
        }
        // The java.lang test admits only classes directly in that package: for java.lang.Integer
        // the last dot is at index 9, the length of "java.lang", while java.lang.reflect.Proxy
        // fails.
        return "java.util.ArrayList".equals(name)
                || name.startsWith("com.selletor.entity.")
                || (name.startsWith("java.lang.") && name.lastIndexOf('.') == "java.lang".length());
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // params[0] must be an Integer; any value other than 1 or 2 does nothing and yields null.
        int type = (Integer) params[0];
        Object result = null;
        if (1 == type) {
            result = saveList((List<FileInfo>) params[1]);
        } else if (2 == type) {
            result = loadList();
        }
        return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (null != listener) {
            listener.onResult(result);
        }
        super.onPostExecute(result);
    }
}
