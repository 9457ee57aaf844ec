package app.util

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** Picks the JSON found at a dot-separated path ("data.list") out of a document. */
object JsonPathHelper {

    /** The JSON text at path, or null when the document has nothing there. */
    @JvmStatic
    fun extract(json: String, path: String): String? {
        var node: JsonElement? = JsonParser.parseString(json)
        for (key in path.split('.')) {
            // A missing key or a non-object node makes the rest of the path null: "data.list" on
            // {"data":1} gives null.
            node = if (node != null && node.isJsonObject) node.asJsonObject.get(key) else null
        }
        return node?.toString()
    }
}
