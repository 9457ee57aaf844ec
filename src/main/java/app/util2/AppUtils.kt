/*
 * Builds and parses result strings made of "key={value}" pairs joined by semicolons, checks list
 * indexes with descriptive messages, puts hostnames and IPv6 literals into a canonical form, and
 * loads drawables through a chain of fallbacks. normalizeHost sends any host containing a colon to
 * parseIpv6, then rebuilds the text from the returned address bytes. The position checks build
 * their messages through formatIndexMessage. loadDrawable reads and clears the shared
 * useAppCompatResources flag. The coroutine helpers only wait on jobs or deferreds they are given.
 */
package app.util2

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Environment
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.alipay.sdk.app.ResultStatus
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import okhttp3.internal.parseHexDigit
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import okio.Buffer
import report.ReportContext

object AppUtils {
    @JvmField
    var enabled = false

    @JvmField
    var defaultName: String? = null

    /**
     * Once loadDrawable sets this to false after a NoClassDefFoundError, it stays false, so every
     * later call goes straight to ResourcesCompat.
     */
    @Volatile
    @JvmField
    var useAppCompatResources = true

    @JvmStatic
    fun defaultResultString(): String {
        val status = ResultStatus.getResultState(6001)
        return toStatusAndReturn(status.status, status.memo, "")
    }

    /**
     * Each part is wrapped in braces after its key; status 1, memo "a" and result "b" give
     * resultStatus={1};memo={a};result={b}, and a null memo or result appears as the text null.
     */
    @JvmStatic
    fun toStatusAndReturn(status: Int, memo: String?, result: String?): String =
        "resultStatus={" + status + "};" + "memo={" + memo + "};" + "result={" + result + "}"

    @JvmStatic
    fun extractValue(text: String, key: String): String? {
        try {
            // The pattern is built from key, so key is read as a regular expression, and the value
            // returned is its second capture group.
            val matcher = Pattern.compile("" + key + "").matcher(text)
            if (matcher.find()) {
                return matcher.group(2)
            }
        } catch (e: Throwable) {
            SdkLogger.dumpStackTrace(e)
        }
        // Reached when nothing matches or when compiling or grouping throws, for example when the
        // pattern has fewer than two groups.
        return "?"
    }

    @JvmStatic
    fun parseResultMap(context: ReportContext?, result: String): HashMap<String, String> {
        // Defaults come first so that a parse failure still returns all three keys, built from
        // status 6001 and an empty result.
        val status = ResultStatus.getResultState(6001)
        var map = HashMap<String, String>()
        map["resultStatus"] = status.status.toString()
        map["memo"] = status.memo
        map["result"] = ""
        try {
            // On success the map is replaced whole, so it holds only the keys found in result,
            // with no defaults merged in.
            map = result.splitResultMap()
        } catch (e: Throwable) {
            SdkHelper.recordException(context, "", "FormatResultEx", e)
        }
        return map
    }

    @JvmStatic
    fun String.splitResultMap(): HashMap<String, String> {
        // Same splitting rules as java.lang.String.split(";")
        val entries = Pattern.compile(";").split(this)
        val map = HashMap<String, String>()
        for (entry in entries) {
            // The key is the text before the first "={"; an entry without it, such as the empty
            // piece between ";;", makes indexOf return -1 and substring throw, which
            // parseResultMap catches.
            val key = entry.substring(0, entry.indexOf("={"))
            val prefix = key + ""
            val start = entry.indexOf(prefix)
            // The value ends at the last "}" in the entry, and a repeated key overwrites the
            // earlier value.
            map[key] = entry.substring(prefix.length + start, entry.lastIndexOf("}"))
        }
        return map
    }

    @JvmStatic
    fun isExternalStorageReady(): Boolean {
        // Only the mounted and mounted-read-only states count, and a storage directory must also
        // be reported; any other state, including a null or empty one, gives false.
        val state: String? = Environment.getExternalStorageState()
        return state != null && state.length > 0 &&
                (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY) &&
                Environment.getExternalStorageDirectory() != null
    }

    /**
     * With no arguments this returns an empty list at once; otherwise it suspends until every
     * deferred completes and returns their results in argument order, failing when any one fails.
     */
    @JvmStatic
    suspend fun awaitAll(vararg deferreds: Deferred<*>): Any? {
        // kotlinx's own awaitAll (its nodes and disposers are internal to kotlinx.coroutines)
        if (deferreds.isEmpty()) return emptyList<Any?>()
        return kotlinx.coroutines.awaitAll(*deferreds)
    }

    /**
     * The index is assumed to be out of range already. A negative index is reported first, even if
     * size is negative too; index 7, size 5 and "end index" give "end index (7) must not be
     * greater than size (5)".
     */
    @JvmStatic
    fun formatIndexMessage(index: Int, size: Int, desc: String): String {
        if (index < 0) return SdkHelper.lenientFormat("%s (%s) must not be negative", desc, index)
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        return SdkHelper.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Valid indexes run from 0 up to size, exclusive, so index 5 with size 5 throws "index (5)
        // must be less than size (5)".
        if (0>index || index>=size) {
            throw IndexOutOfBoundsException(if (0>index) SdkHelper.lenientFormat("%s (%s) must not be negative", "index", index) else {
                if (size<0) throw IllegalArgumentException("negative size: $size")
                SdkHelper.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            })
        }
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // A position may equal size, as an end bound, so size 0 accepts only 0.
        if (index !in 0..size)
            throw IndexOutOfBoundsException(formatIndexMessage(index, size, "index"))
    }

    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // The message names the first bad bound: start outside 0..size, then end outside it, then
        // end before start; start 3, end 1, size 5 give "end index (1) must not be less than start
        // index (3)".
        if (start<0 || end<start || end>size) {
            throw IndexOutOfBoundsException(if (start in 0..size)
                if (end in 0..size)
                    SdkHelper.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                else formatIndexMessage(
                    end,
                    size,
                    "end index"
                ) else formatIndexMessage(start, size, "start index"))
        }
    }

    /**
     * Parses [input] between [pos] and [limit] as an IPv6 address, also accepting a trailing
     * dotted IPv4 part. Returns null if the text is not a valid address.
     */
    @JvmStatic
    fun parseIpv6(pos: Int, limit: Int, input: String): InetAddress? {
        var i = pos
        val address = ByteArray(16)
        // b is the next byte to fill, compress is the byte offset where the "::" zeros start, and
        // groupOffset is the start of the group about to be read.
        var b = 0
        var compress = -1
        var groupOffset = -1

        while (i < limit) {
            // Sixteen bytes are already filled but input remains, so there are too many groups.
            if (b == 16) return null

            if (i + 2 <= limit && input.startsWith("::", i)) {
                // Only one "::" is allowed.
                if (compress != -1) return null
                // Advancing b before recording compress leaves at least one zero group, even when
                // the groups around "::" fill the rest.
                b += 2
                if (i + 2 == limit) {
                    compress = b
                    break
                }
                compress = b
                groupOffset = i + 2
            } else {
                // After the first group, each group must follow exactly one colon, which i++ below
                // skips.
                if (b != 0) {
                    if (!input.startsWith(":", i)) {
                        if (input.startsWith(".", i)) {
                            // Dotted IPv4 part replacing the last two groups.
                            val start = b - 2
                            var addressOffset = start
                            var offset = groupOffset
                            while (offset < limit) {
                                if (addressOffset == 16) return null
                                if (addressOffset != start) {
                                    if (input[offset] != '.') return null
                                    offset++
                                }
                                var value = 0
                                var end = offset
                                while (end < limit) {
                                    val c = input[end]
                                    if (c < '0' || c > '9') break
                                    // No leading zeros.
                                    if (value == 0 && offset != end) return null
                                    value = value * 10 + c.code - '0'.code
                                    if (value > 255) return null
                                    end++
                                }
                                if (end - offset == 0) return null
                                address[addressOffset] = value.toByte()
                                addressOffset++
                                offset = end
                            }
                            if (addressOffset == b + 2) {
                                b += 2
                                break
                            }
                        }
                        return null
                    }
                    i++
                }
                groupOffset = i
            }

            // Parse the hex group at this position.
            i = groupOffset
            var value = 0
            while (i < limit) {
                val hexDigit = input[i].parseHexDigit()
                if (hexDigit == -1) break
                value = (value shl 4) + hexDigit
                i++
            }
            val groupLength = i - groupOffset
            // Empty groups, as after a trailing single colon, and groups longer than four hex
            // digits are rejected.
            if (groupLength == 0 || groupLength > 4) return null

            address[b++] = (value ushr 8 and 0xff).toByte()
            address[b++] = (value and 0xff).toByte()
        }

        // Fewer than 16 bytes are valid only with "::". For "1::2", the bytes 00 01 00 00 00 02
        // become 00 01, twelve zero bytes, then 00 02.
        if (b != 16) {
            if (compress == -1) return null
            val count = b - compress
            System.arraycopy(address, compress, address, 16 - count, count)
            Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
        }
        return InetAddress.getByAddress(address)
    }

    @JvmStatic
    fun loadDrawable(context: Context, targetContext: Context, id: Int, theme: Resources.Theme?): Drawable? {
        try {
            if (useAppCompatResources)
                return AppCompatResources.getDrawable((if (theme != null) ContextThemeWrapper(targetContext, theme) else targetContext), id)
        } catch (e: NoClassDefFoundError) {
            useAppCompatResources = false
        } catch(e: IllegalStateException) {
            if (context.packageName == targetContext.packageName)
                throw e
            else
                return ContextCompat.getDrawable(targetContext, id)
        } catch (ignore: Resources.NotFoundException) {
        }
        return ResourcesCompat.getDrawable(targetContext.resources, id, theme ?: targetContext.theme)
    }

    /**
     * The list is a view backed by the array, so a write through either one shows in the other.
     */
    @JvmStatic
    fun <T> asList(array: Array<out T>): List<T> = array.asList()

    @JvmStatic
    suspend fun <T : Job> invokeEach(jobs: ArrayList<T>) {
        // Jobs are joined one at a time in list order, so the wait lasts until the slowest job
        // finishes.
        for (job in jobs) {
            job.join()
        }
    }

    @JvmStatic
    fun String.normalizeHost(): String? {
        var i = 0
        val containsColon = contains(":")
        var result: String? = null
        var longestRunOffset = -1
        if (containsColon) {
            // Brackets, as in "[::1]", are left out of the parsed range, and a host with a colon
            // that is not valid IPv6 gives null.
            val address = (if (startsWith("[") && endsWith("]")) {
                parseIpv6(1, length - 1, this)
            } else {
                parseIpv6(0, length, this)
            }) ?: return null
            val bytes = address.address
            if (bytes.size == 16) {
                // Find the longest run of zero groups to shorten with "::".
                var longestRunLength = 0
                // Only runs of at least two zero groups qualify, and a later run replaces an
                // earlier one only if it is strictly longer, so the first of equal runs wins.
                var runStart = 0
                while (runStart < bytes.size) {
                    var runEnd = runStart
                    while (runEnd < 16 && bytes[runEnd].toInt() == 0 && bytes[runEnd + 1].toInt() == 0) {
                        runEnd += 2
                    }
                    val runLength = runEnd - runStart
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunOffset = runStart
                        longestRunLength = runLength
                    }
                    runStart = runEnd + 2
                }
                val buffer = Buffer()
                while (i < bytes.size) {
                    // The run shrinks to "::": this colon plus the next group's separator, or a
                    // second colon when the run reaches the end, so all zeros give "::".
                    if (i == longestRunOffset) {
                        buffer.writeByte(':'.code)
                        i += longestRunLength
                        if (i == 16) {
                            buffer.writeByte(':'.code)
                        }
                        continue
                    }
                    if (i > 0) {
                        buffer.writeByte(':'.code)
                    }
                    val group = (bytes[i].toInt() and 0xff shl 8) or (bytes[i + 1].toInt() and 0xff)
                    // Groups are written in hex without leading zeros, so 00 0a becomes "a".
                    buffer.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
                return buffer.readUtf8()
            }
            // For an IPv4-mapped address, getByAddress returns four bytes, and the dotted IPv4
            // text is returned.
            if (bytes.size != 4) {
                throw AssertionError("Invalid IPv6 address: '$this'")
            }
            return address.hostAddress
        }
        try {
            val ascii = IDN.toASCII(this)
            // Lowercasing uses a fixed locale, so the result does not change with the device
            // language.
            val lower = ascii.lowercase(Locale.US)
            if (lower.length == 0) {
                return null
            }
            // Reject control characters, non-ASCII and forbidden characters.
            for (c in lower) {
                // Any control character, or any character at or above code 127, makes the host
                // invalid, and null is returned because result is still unset.
                if (c.code <= 31 || c.code >= 127 || "".indexOf(c) != -1) {
                    return result
                }
            }
            result = lower
        } catch (e: IllegalArgumentException) {
        }
        // IDN.toASCII throws IllegalArgumentException for malformed labels, so they also end here
        // with null.
        return result
    }
}
