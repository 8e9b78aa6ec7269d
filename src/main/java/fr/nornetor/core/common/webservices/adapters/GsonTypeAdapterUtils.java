/*
 * Reads one JSON value at a time for hand-written type adapters, and turns a JSON null into null,
 * 0 or false instead of failing. Each getter first checks the next token through skipNull, which
 * consumes a null so that the reader moves on either way.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads single values for the SDK's type adapters; a JSON null is consumed and gives null, 0 or
 * false.
 */
public final class GsonTypeAdapterUtils {

    private GsonTypeAdapterUtils() {
    }

    /**
     * Returns true, with the null consumed, only when the next token is a JSON null; otherwise it
     * reads nothing.
     */
    private static boolean skipNull(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return true;
        }
        return false;
    }

    public static String getString(JsonReader in) throws IOException {
        return skipNull(in) ? null : in.nextString();
    }

    public static int getInt(JsonReader in) throws IOException {
        // Reads the value as a double and rounds it, so 12.6 gives 13 and an integer value passes
        // unchanged.
        return skipNull(in) ? 0 : (int) Math.round(in.nextDouble());
    }

    public static long getLong(JsonReader in) throws IOException {
        return skipNull(in) ? 0L : in.nextLong();
    }

    public static double getDouble(JsonReader in) throws IOException {
        return skipNull(in) ? 0d : in.nextDouble();
    }

    public static boolean getBoolean(JsonReader in) throws IOException {
        return !skipNull(in) && in.nextBoolean();
    }

    public static long[] getLongArray(JsonReader in) throws IOException {
        if (skipNull(in)) {
            return null;
        }
        List<Long> values = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            // Each element goes through getLong, so a null inside the array becomes 0 rather than
            // an error.
            values.add(getLong(in));
        }
        in.endArray();
        long[] result = new long[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }
}
