/*
 * Keeps each store's values in a HashMap and, on every write, serializes the whole map with Java
 * object serialization into a file named by the store id under the root folder, unlike MMKV, whose
 * native library keeps memory-mapped files in its own format; the same id gives back the same
 * cached instance until initialize runs again.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Tencent's MMKV, whose store lives in a native library (libmmkv.so) that no JVM can load.
 * A real key-value store with the members the app calls: each instance keeps its values in memory and writes
 * them to a file named by its id under the root folder, so they survive a restart of the app.
 */
public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String id;
    private final File file;
    private final HashMap<String, Serializable> values;

    public static String initialize(Context context) {
        return initialize(new File(context.getFilesDir(), "mmkv").getAbsolutePath());
    }

    public static synchronized String initialize(String dir) {
        instances.clear(); // a new app process: stores load again from their files
        rootDir = dir;
        new File(dir).mkdirs();
        return dir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        return mmkvWithID(id, SINGLE_PROCESS_MODE);
    }

    /**
     * This stub ignores the mode argument, unlike MMKV, where MULTI_PROCESS_MODE lets several
     * processes share one store under cross-process locking.
     */
    public static synchronized MMKV mmkvWithID(String id, int mode) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = instances.get(id);
        if (kv == null) {
            kv = new MMKV(id, new File(rootDir, id));
            instances.put(id, kv);
        }
        return kv;
    }

    @SuppressWarnings("unchecked")
    private MMKV(String id, File file) {
        this.id = id;
        this.file = file;
        HashMap<String, Serializable> loaded = new HashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                loaded = (HashMap<String, Serializable>) in.readObject();
            } catch (Exception e) {
                throw new IllegalStateException("MMKV file " + file + " is unreadable", e);
            }
        }
        values = loaded;
    }

    public String mmapID() {
        return id;
    }

    private synchronized boolean put(String key, Serializable value) {
        values.put(key, value);
        return save();
    }

    private boolean save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T get(String key, T defaultValue) {
        Object v = values.get(key);
        return v == null ? defaultValue : (T) v;
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) save();
    }

    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value); }
    public boolean encode(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key) { return get(key, null); }
    public String decodeString(String key, String defaultValue) { return get(key, defaultValue); }
    public int decodeInt(String key) { return get(key, 0); }
    public int decodeInt(String key, int defaultValue) { return get(key, defaultValue); }
    public long decodeLong(String key) { return get(key, 0L); }
    public long decodeLong(String key, long defaultValue) { return get(key, defaultValue); }
    public boolean decodeBool(String key) { return get(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return get(key, defaultValue); }
    public float decodeFloat(String key) { return get(key, 0f); }
    public float decodeFloat(String key, float defaultValue) { return get(key, defaultValue); }
    public double decodeDouble(String key) { return get(key, 0d); }
    public double decodeDouble(String key, double defaultValue) { return get(key, defaultValue); }
    public byte[] decodeBytes(String key) { return get(key, null); }
    public Set<String> decodeStringSet(String key) { return get(key, null); }
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) { return get(key, defaultValue); }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) return defaultValue;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }
}
