/*
 * Retrofit request converter that serializes a value to JSON with the given TypeAdapter, using
 * Gson only to create the JsonWriter. It sends the UTF-8 bytes as an application/json RequestBody.
 * The output is written fully into an in-memory okio Buffer before the body is created.
 */
package app.json;

import com.bumptech.glide.c;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import kotlin.text.Charsets;

import retrofit2.Converter;

public final class GsonRequestConverter implements Converter {
    public static final MediaType JSON_MEDIA_TYPE;
    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonRequestConverter(Gson gson, TypeAdapter adapter) {
        c.l(gson, "gson");
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8);
        JsonWriter newJsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(newJsonWriter, value);
        // Closing flushes the OutputStreamWriter's pending characters into the buffer; reading the
        // bytes before this could drop the tail of the JSON.
        newJsonWriter.close();
        return RequestBody.create(buffer.readByteString(), JSON_MEDIA_TYPE);
    }

    static {
        MediaType.Companion companion = MediaType.Companion;
        JSON_MEDIA_TYPE = companion.get("application/json; charset=UTF-8");
    }
}
