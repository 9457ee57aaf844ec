/*
 * Loader for media-store content Uris on API 29 and above, using two delegate loaders. handles
 * accepts a model only when both conditions hold. buildLoadData pairs a UriFetcher key with a
 * ContentUriFetcher, which receives both delegates, the requested size, the options and the data
 * class.
 */
package uriloader

import android.content.Context
import android.net.Uri
import android.os.Build
import key.UriFetcher
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil
import loader.LoadData
import loader.ModelLoader
import options.Options

/**
 * Loads [android.net.Uri]s on Android Q (API 29) and above through two delegate loaders.
 */
class ContentUriLoaderFactory(context: Context, firstLoader: ModelLoader<Any, Any>, secondLoader: ModelLoader<Any, Any>, dataClass: Class<*>) : ModelLoader<Any, Any> {
    val context: Context
    val firstLoader: ModelLoader<Any, Any>
    val secondLoader: ModelLoader<Any, Any>
    val dataClass: Class<*>
    override fun handles(model: Any): Boolean {
        // The model must be a Uri; any other type throws ClassCastException instead of returning
        // false.
        val uri = model as Uri
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri)
    }

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): LoadData<Any> {
        val uri = model as Uri
        return LoadData(UriFetcher(uri), ContentUriFetcher(context, firstLoader, secondLoader, uri, width, height, options, dataClass))
    }

    init {
        // The application context is kept rather than the given one, so the loader never holds on
        // to an Activity.
        this.context = context.getApplicationContext()
        this.firstLoader = firstLoader
        this.secondLoader = secondLoader
        this.dataClass = dataClass
    }
}
