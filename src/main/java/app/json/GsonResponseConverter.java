/*
 * Retrofit response converter that turns a ResponseBody into an object with a Gson TypeAdapter.
 * When jsonPath is non-empty, it first narrows the text to whatever JsonPathHelper.extract returns
 * for that path. Every parse must reach the end of the JSON document, or a JsonIOException is
 * thrown. The body is closed whether parsing succeeds or fails. The mode field only picks the
 * reading route: 0 parses inline, and any other value goes through readStream, which adds log
 * output.
 */
package app.json;

import android.util.Log;

import com.bumptech.glide.c;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import app.util.JsonPathHelper;

import kotlin.io.CloseableKt;

import retrofit2.Converter;

public final class GsonResponseConverter implements Converter {
    public final int mode;
    public final Gson gson;
    public final TypeAdapter adapter;
    public final String jsonPath;

    public GsonResponseConverter(Gson gson, TypeAdapter adapter, String jsonPath, int mode) {
        this.mode = mode;
        // Both branches assign the same fields, so any mode value is accepted here, and mode only
        // changes how readBody works.
        switch (mode) {
            case 1:
                c.l(gson, "gson");
                this.gson = gson;
                this.adapter = adapter;
                this.jsonPath = jsonPath;
                return;
            default:
                c.l(gson, "gson");
                this.gson = gson;
                this.adapter = adapter;
                this.jsonPath = jsonPath;
                return;
        }
    }

    public final Object readBody(ResponseBody responseBody) throws IOException {
        switch (mode) {
            case 0:
                c.l(responseBody, "value");
                try {
                    // A non-empty path forces the whole body into one String so that it can be
                    // searched; without a path the body is streamed instead.
                    if (jsonPath != null && jsonPath.length() != 0) {
                        String string = responseBody.string();
                        // Falls back to the whole body when nothing is found at the path
                        String extracted = JsonPathHelper.extract(string, jsonPath);
                        if (extracted == null || extracted.length() == 0) {
                            extracted = string;
                        }
                        JsonReader newJsonReader = gson.newJsonReader(new StringReader(extracted));
                        Object read = adapter.read(newJsonReader);
                        // Anything left after the first complete value makes the call fail rather
                        // than return a partial read.
                        if (newJsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                        // Closes the body before returning; the catch below handles the failing
                        // path.
                        CloseableKt.closeFinally(responseBody, null);
                        return read;
                    }
                    JsonReader newJsonReader2 = gson.newJsonReader(responseBody.charStream());
                    Object read2 = adapter.read(newJsonReader2);
                    if (newJsonReader2.peek() == JsonToken.END_DOCUMENT) {
                        CloseableKt.closeFinally(responseBody, null);
                        return read2;
                    }
                    throw new JsonIOException("JSON document was not fully consumed.");
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(responseBody, th);
                    }
                }
            // Same as mode 0 except that parsing goes through readStream, which also logs the
            // type of the parsed result.
            default:
                c.l(responseBody, "value");
                try {
                    if (jsonPath != null && jsonPath.length() != 0) {
                        String string2 = responseBody.string();
                        String extracted2 = JsonPathHelper.extract(string2, jsonPath);
                        if (extracted2 == null || extracted2.length() == 0) {
                            extracted2 = string2;
                        }
                        // Logs the length of the JSON being parsed on every call in this mode.
                        Log.e("testrequestUrlFinalJson", "length=" + extracted2.length());
                        // readStream repeats the full-consumption check, so this route also fails
                        // on trailing content.
                        Object read3 = readStream(new StringReader(extracted2));
                        CloseableKt.closeFinally(responseBody, null);
                        return read3;
                    }
                    Object read4 = readStream(responseBody.charStream());
                    CloseableKt.closeFinally(responseBody, null);
                    return read4;
                } catch (Throwable th2) {
                    try {
                        throw th2;
                    } finally {
                        CloseableKt.closeFinally(responseBody, th2);
                    }
                }
        }
    }

    /**
     * Parses the whole reader with the adapter and requires the document to end. It logs the
     * result's class name, or null, under testrequestUrlResult before returning it.
     */
    public final Object readStream(Reader reader) throws IOException {
        JsonReader newJsonReader = gson.newJsonReader(reader);
        Object read = adapter.read(newJsonReader);
                if (newJsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw new JsonIOException("JSON document was not fully consumed.");
        }
        Log.e("testrequestUrlResult", read == null ? "null" : read.getClass().getName());
        return read;
    }

    /**
     * Both cases delegate to readBody, which branches on mode itself; a value that is not a
     * ResponseBody fails the cast with ClassCastException.
     */
    @Override
    public final Object convert(Object value) throws IOException {
        switch (mode) {
            case 0:
                return readBody((ResponseBody) value);
            default:
                return readBody((ResponseBody) value);
        }
    }
}
