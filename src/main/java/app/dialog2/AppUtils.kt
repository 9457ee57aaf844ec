package app.dialog2

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.landeno.rjyczj.hidden.R

import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern

object AppUtils {
    fun getAppInfo(
        context: Context,
        packageName: String
    ): ApplicationInfo? {
        // Returns null when the package is not installed, because the lookup throws and the
        // exception is caught.
        try {
            val verpackname = context.packageManager
            return verpackname.getApplicationInfo(packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    fun getAppIcon(context: Context, packageName: String): Drawable? {
        var drawable: Drawable? = null
        try {
            val verpackname = context.packageManager
            // A missing package yields null instead of a default icon.
            val info = getAppInfo(context, packageName) ?: return null
            drawable = verpackname.getApplicationIcon(info)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return drawable
    }

    /**
     * 获取所有可启动的用户应用，排除系统应用和本应用
     */
    fun getLaunchableUserApps(activity: Activity): ArrayList<ApplicationInfo> {
        val launchableApps = ArrayList<ApplicationInfo>()
        try {
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val verpackname = activity.packageManager
            val resolveInfoList = verpackname.queryIntentActivities(intent, 0)
            for (appInfo in resolveInfoList) {
                val appPkgName = appInfo.activityInfo.packageName
                val info = getAppInfo(activity, appPkgName)
                // Apps with FLAG_SYSTEM set and this app itself are excluded. An app with several
                // launcher activities is added once per activity.
                if (info != null &&
                    (info.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                    activity.packageName != info.packageName
                ) {
                    launchableApps.add(info)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return launchableApps
    }

    /**
     * 保存 drawable 图片到相册
     * @param activity 调用该方法的activity
     */
    fun saveBitmapToGallery(activity: FragmentActivity) {

        val bitmap =
            BitmapFactory.decodeResource(activity.resources, R.drawable.server)!!

        // Android 10+（API 29+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "image_${System.currentTimeMillis()}.jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // IS_PENDING=1 hides the new entry from other apps until the bytes are written.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val resolver = activity.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            uri?.let {
                try {
                    resolver.openOutputStream(it)?.use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }

                    // The values are cleared so the update changes only IS_PENDING. Setting it to
                    // 0 then publishes the image to the gallery.
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(it, contentValues, null, null)

                    Toast.makeText(activity, "图片已保存", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show()
                }
            }

        } else {
            // Android 10 以下（传统方式）
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val imageFile = File(storageDir, "Image_${System.currentTimeMillis()}.jpg")

            try {
                FileOutputStream(imageFile).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

                    // 通知相册更新
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    // The media scanner expects a file URI that points at the written image.
                    val uri = Uri.fromFile(imageFile)
                    intent.setData(uri)
                    // Before API 29 the media scanner is not told of new files automatically. This
                    // broadcast is what makes the image appear in the gallery.
                    activity.sendBroadcast(intent)

                    Toast.makeText(activity, "图片已保存", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    val instance = PrivacyImageEngine
    var lastResult = ""

    // 按从左到右的顺序计算只含加减运算的表达式
    fun evaluate(num1: String): Double {
        // Splitting before and after every + or - keeps each sign as its own token. "3+4-1"
        // becomes ["3","+","4","-","1"]: numbers sit at even indices and operators at odd ones.
        // The result is 6.0.
        // A leading minus (a negative result going on into the next calculation) reads as 0 minus it.
        val input: List<String?> = (if (num1.startsWith("-")) "0$num1" else num1).split(Pattern.compile("(?=[+-])|(?<=[+-])"))
            .dropLastWhile { it.isEmpty() }
        val doubleArray1 = input.toTypedArray()
        val expressionArray = doubleArray1
        var result = expressionArray[0]!!.toDouble()
        var i = 1
        // Walks operator and operand pairs strictly left to right, two tokens at a time. Tokens
        // other than "+" or "-" in an operator slot change nothing.
        while (i < expressionArray.size) {
            val op = expressionArray[i]
            val operand = expressionArray[i+1]!!.toDouble()

            when (op) {
                "+" -> result += operand
                "-" -> result -= operand
            }
            i += 2
        }
        return result
    }

    // 先计算乘、除和百分号，结果写入右操作数的位置，左操作数和运算符置空
    fun resolveMulDivPercent(num1: String): String {
        // ×, ÷, % and also + and - are split out, so a number beside + or - is its own token. The
        // + and - are left for evaluate, so this must run before it.
        val doubles = num1.split(Pattern.compile("(?=[×÷%+-])|(?<=[×÷%+-])"))
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        for (i in doubles.indices) {
            val op = doubles[i]

            when (op) {
                "×" -> {
                    val num2 = doubles[i-1].toDouble()
                    val num3 = doubles[i+1].toDouble()
                    // The product replaces the right operand, and the left operand and operator
                    // become empty, so a next × or ÷ reads it. ["6","÷","3"] become ["","","2.0"].
                    doubles[i+1] = (num2*num3).toString()
                    doubles[i] = ""
                    doubles[i-1] = ""
                }
                "÷" -> {
                    val num2 = doubles[i-1].toDouble()
                    val num3 = doubles[i+1].toDouble()
                    doubles[i+1] = (num2/num3).toString()
                    doubles[i] = ""
                    doubles[i-1] = ""
                }
                "%" -> {
                    val num2 = doubles[i-1].toDouble()
                    // % takes only a left operand and scales it by 0.01, so "50%" becomes "0.5".
                    // The result moves into the operator slot and the left operand is cleared.
                    doubles[i] = (num2*0.01).toString()
                    doubles[i-1] = ""
                }
            }
        }
        // Joining with no separator drops the emptied slots, leaving only the surviving numbers
        // and any +/- text.
        return TextUtils.join("", doubles)
    }
}
