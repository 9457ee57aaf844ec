package app.util2

import report.ReportContext

/**
 * The two SDK helpers AppUtils calls: Guava's lenient message format (each "%s" takes the next
 * argument; arguments left over are appended in brackets) and the pay SDK's error record.
 */
object SdkHelper {
    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String {
        val builder = StringBuilder()
        var start = 0
        var i = 0
        while (i < args.size) {
            val at = template.indexOf("%s", start)
            if (at == -1) break
            builder.append(template, start, at).append(args[i++])
            start = at + 2
        }
        builder.append(template, start, template.length)
        // lenientFormat("a %s b", 1, 2) gives "a 1 b [2]". With more "%s" than arguments, the
        // extra ones stay as literal text.
        if (i < args.size) builder.append(args.drop(i).joinToString(", ", " [", "]"))
        return builder.toString()
    }

    @JvmStatic
    fun recordException(context: ReportContext?, biz: String, type: String, e: Throwable) {
        // A null context drops the record without error.
        context?.recordException(biz, type, e)
    }
}
