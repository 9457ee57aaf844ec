package app.ads

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads ad creatives (Glide): a bitmap off the main thread, and shows it in an ImageView. */
class ImageLoader {
    /**
     * Runs on the IO dispatcher because submit().get() blocks until Glide has the bitmap.
     */
    suspend fun loadBitmap(context: Context, url: String?): Bitmap? = withContext(Dispatchers.IO) {
        if (url.isNullOrEmpty()) return@withContext null
        try {
            // Any load failure returns null, the same as a null or empty url.
            Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null bitmap leaves the view showing whatever it had.
     */
    fun display(bitmap: Bitmap?, imageView: ImageView, isGif: Boolean) {
        if (bitmap != null) imageView.setImageBitmap(bitmap)
    }
}
