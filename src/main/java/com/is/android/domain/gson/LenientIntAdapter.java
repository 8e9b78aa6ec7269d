/*
 * Converts loosely typed JSON values to an Integer for Gson. Booleans, numbers, numeric text and
 * null all come out as an int and never as null, and write sends a null out as 0.
 */
package com.is.android.domain.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a flag the services send either as a number (0/1) or as a boolean, as an int: true gives 1.
 */
public class LenientIntAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value == null ? 0 : value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BOOLEAN:
                // For example, true gives 1 and false gives 0, and a JSON null is consumed and
                // gives 0. "TRUE" gives 1, and " 7 " gives 7 after trimming, while "false" or
                // "abc" fail to parse and give 0.
                return in.nextBoolean() ? 1 : 0;
            case NULL:
                in.nextNull();
                return 0;
            case STRING:
                String s = in.nextString();
                if ("true".equalsIgnoreCase(s)) return 1;
                try {
                    return Integer.parseInt(s.trim());
                } catch (NumberFormatException e) {
                    return 0;
                }
            default:
                // Numbers are read as doubles and cut toward zero, so 2.9 gives 2.
                return (int) in.nextDouble();
        }
    }
}
