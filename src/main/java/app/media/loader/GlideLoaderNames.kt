package app.media.loader

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.MediaStoreFileLoader

// Glide's model-loader types under the names UriLoader (Glide's media-store loaders merged) calls them.
typealias ModelLoader<Model, Data> = com.bumptech.glide.load.model.ModelLoader<Model, Data>
/**
 * Aliases, not wrappers: values pass to and from Glide unchanged, and the alias and Glide names
 * mix freely.
 */
typealias LoadData<Data> = com.bumptech.glide.load.model.ModelLoader.LoadData<Data>

/** The file-path fetcher of Glide's MediaStoreFileLoader (a private class there), taken from that loader. */
@Suppress("UNCHECKED_CAST")
fun UriFetcher(context: Context, uri: Uri): DataFetcher<Any> =
    MediaStoreFileLoader(context).buildLoadData(uri, 0, 0, com.bumptech.glide.load.Options())!!.fetcher as DataFetcher<Any>
