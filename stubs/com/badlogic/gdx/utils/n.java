// Stand-in for libGDX's Json under its obfuscated name: relaxed JSON read and written by Gson.
package com.badlogic.gdx.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class n {
    static final Gson gson = new GsonBuilder().setStrictness(Strictness.LENIENT).registerTypeAdapterFactory(new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (!Array.class.isAssignableFrom(type.getRawType())) return null;
            Type t = type.getType();
            final TypeAdapter<Object> items = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(
                t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class));
            final Class<? super T> raw = type.getRawType();
            return new TypeAdapter<T>() {
                public void write(JsonWriter out, T value) throws IOException {
                    if (value == null) { out.nullValue(); return; }
                    out.beginArray();
                    for (Object item : (Array<?>) value) items.write(out, item);
                    out.endArray();
                }

                public T read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) { in.nextNull(); return null; }
                    Array<Object> array;
                    try { array = (Array<Object>) raw.getDeclaredConstructor().newInstance(); }
                    catch (ReflectiveOperationException e) { throw new IOException(e); }
                    in.beginArray();
                    while (in.hasNext()) array.add(items.read(in));
                    in.endArray();
                    return (T) array;
                }
            };
        }
    }).create();

    public n() { }

    @SuppressWarnings("unchecked")
    <T> T read(Class<T> type, String json) {
        if (type != ArrayList.class) return gson.fromJson(json, type);
        ArrayList<JsonValue> list = new ArrayList<JsonValue>();
        for (JsonElement item : gson.fromJson(json, com.google.gson.JsonArray.class)) list.add(new JsonValue(item));
        return (T) list;
    }

    public <T> T a(Class<T> type, com.badlogic.gdx.c.a file) { return read(type, new String(file.o(), StandardCharsets.UTF_8)); }

    public <T> T a(Class<T> type, JsonValue json) { return gson.fromJson(json.value, type); }
}
