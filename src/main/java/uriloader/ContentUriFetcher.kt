package uriloader

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import loader.LoadData
import loader.ModelLoader
import options.Options
import java.io.File
import java.io.FileNotFoundException

/**
 * The fetcher of ContentUriLoaderFactory (Glide's Android Q media-store loader): with legacy
 * external storage the uri's file path is loaded through [fileLoader], else the uri itself
 * (its original, when media locations may be read) through [uriLoader].
 */
class ContentUriFetcher(
    private val context: Context,
    private val fileLoader: ModelLoader<Any, Any>,
    private val uriLoader: ModelLoader<Any, Any>,
    private val uri: Uri,
    private val width: Int,
    private val height: Int,
    private val options: Options,
    private val dataClass: Class<*>,
) : DataFetcher<Any> {
    /**
     * Volatile because cancel may come from a thread other than the one running loadData.
     */
    @Volatile private var isCancelled = false
    @Volatile private var delegate: DataFetcher<Any>? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) {
        try {
            val local = buildDelegateData()?.fetcher
            if (local == null) {
                callback.onLoadFailed(IllegalArgumentException("Failed to build fetcher for: $uri"))
                return
            }
            // The delegate is stored before the cancel check, so a cancel arriving from now on
            // reaches it.
            delegate = local
            // A cancel that came before the delegate existed is passed on here instead of loading.
            if (isCancelled) cancel() else local.loadData(priority, callback)
        } catch (e: FileNotFoundException) {
            callback.onLoadFailed(e)
        }
    }

    /**
     * Null when the chosen loader cannot handle the model; loadData turns that into a failure.
     */
    private fun buildDelegateData(): LoadData<Any>? =
        if (Environment.isExternalStorageLegacy()) {
            fileLoader.buildLoadData(queryForFilePath(), width, height, options)
        } else {
            val granted = context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED
            // setRequireOriginal asks for the unredacted original, which needs
            // ACCESS_MEDIA_LOCATION; without it the plain uri is loaded.
            uriLoader.buildLoadData(if (granted) MediaStore.setRequireOriginal(uri) else uri, width, height, options)
        }

    private fun queryForFilePath(): File {
        // use closes the cursor on every path, including the throws below.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null).use { cursor ->
            if (cursor == null || !cursor.moveToFirst()) throw FileNotFoundException("Failed to media store entry for: $uri")
            val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
            if (path.isNullOrEmpty()) throw FileNotFoundException("File path was empty in media store for: $uri")
            return File(path)
        }
    }

    override fun cleanup() {
        delegate?.cleanup()
    }

    override fun cancel() {
        isCancelled = true
        delegate?.cancel()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDataClass(): Class<Any> = dataClass as Class<Any>

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
