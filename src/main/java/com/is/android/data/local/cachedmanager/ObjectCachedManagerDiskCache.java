/*
 * Stores a list of objects as one JSON file in the app's private files directory. load and save
 * both rebuild the file path from the app context and the filename, so they always use the same
 * file. Failures are logged and never rethrown, so callers cannot tell a failed read from an empty
 * store.
 */
package com.is.android.data.local.cachedmanager;

import com.calberio.log.Timber;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.is.android.ISApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the objects as a JSON list in a file of the app's private files directory.
 *
 * @param <T> the type of the objects kept
 */
public class ObjectCachedManagerDiskCache<T> implements ObjectCachedManagerBaseDiskCache<T> {

    private final String filename;

    private final Gson gson = new Gson();

    public ObjectCachedManagerDiskCache(String filename) {
        this.filename = filename;
    }

    /**
     * The app context's files directory is looked up again on every call.
     */
    private File file() {
        return new File(ISApp.getAppContext().getFilesDir(), filename);
    }

    @Override
    public List<T> load(Class<T> type) {
        File file = file();
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // T is erased at runtime, so the List-of-T type is built from the class passed in. The
            // result is copied into an ArrayList so the caller can add and remove items, and a
            // null from Gson, as for an empty file, becomes an empty list.
            List<T> objects = gson.fromJson(reader, TypeToken.getParameterized(List.class, type).getType());
            return objects == null ? new ArrayList<>() : new ArrayList<>(objects);
        } catch (Exception e) {
            // Any read or parse failure gives an empty list, the same as a missing file.
            Timber.w(e, "Unable to read " + filename);
            return new ArrayList<>();
        }
    }

    @Override
    public void save(List<T> objects) {
        // FileOutputStream truncates the file, so every save rewrites the whole list.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file()), StandardCharsets.UTF_8)) {
            gson.toJson(objects, writer);
        } catch (Exception e) {
            Timber.w(e, "Unable to write " + filename);
        }
    }
}
