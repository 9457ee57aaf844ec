/*
 * Builds a new yyyy-MM-dd formatter in Locale.CHINA on every call.
 */
package app.dialog

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.functions.Function0

class DateFormatProvider : Function0<SimpleDateFormat> {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }
}
