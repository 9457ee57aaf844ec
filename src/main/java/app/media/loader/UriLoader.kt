package app.media.loader

import android.content.Context
import android.net.Uri
import app.media.decoder.DurationOption
import app.media.key.UriKey
import app.media.option.LoaderOptions
import app.media.thumbnail.ContentResolverAccessor
import app.media.thumbnail.ContentResolverOwner
import app.media.thumbnail.ThumbnailFetcher
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil

/**
 * Media store uri loader; [dataSource] selects the variant:
 * 0 = any media store uri, 1 = thumbnail of a non-video uri, 2 = thumbnail of a video uri.
 */
class UriLoader(context: Context, @JvmField val dataSource: Int) : ModelLoader<Uri, Any> {
    /**
     * Variants 1 and 2 keep the application context, so the fetchers they build never hold an
     * activity; variant 0 keeps the context as given.
     */
    @JvmField
    val context: Context = if (dataSource == 1 || dataSource == 2) context.applicationContext else context

    override fun handles(model: Uri): Boolean {
        return isSupported(model)
    }

    override fun buildLoadData(model: Uri, width: Int, height: Int, options: LoaderOptions): LoadData<Any>? {
        return createLoadData(model, width, height, options)
    }

    /**
     * Returns null when the variant declines the request, leaving the uri to other loaders.
     */
    fun createLoadData(uri: Uri, width: Int, height: Int, options: LoaderOptions): LoadData<Any>? {
        return when (dataSource) {
            0 ->
                LoadData(
                    UriKey(uri),
                    UriFetcher(
                        context,
                        uri
                    )
                )

            1 -> {
                // Thumbnails are only served for explicit target sizes up to 512x384
                if (width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384) {
                    LoadData(
                        UriKey(uri),
                        ThumbnailFetcher.create(
                            context,
                            uri,
                            ContentResolverAccessor(context.contentResolver)
                        )
                    )
                } else {
                    null
                }
            }

            else -> {
                // The same 512x384 size limit as variant 1 applies before the duration option is
                // checked.
                if (width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384) {
                    // Only handled when the option holds -1
                    val duration = options.get(DurationOption.KEY) as Long?
                    if (duration != null && duration == -1L) {
                        LoadData(
                            UriKey(uri),
                            ThumbnailFetcher.create(
                                context,
                                uri,
                                ContentResolverOwner(context.contentResolver)
                            )
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
    }

    /**
     * The variant chooses the check: 0 accepts every media store uri, 1 accepts only those
     * without a "video" path segment, and 2 only those with one.
     */
    fun isSupported(uri: Uri): Boolean {
        return when (dataSource) {
            0 -> MediaStoreUtil.isMediaStoreUri(uri)
            // Variants 1 and 2 split on a "video" path segment, so a uri is never accepted by
            // both.
            1 -> MediaStoreUtil.isMediaStoreUri(uri) && !uri.pathSegments.contains("video")
            else -> MediaStoreUtil.isMediaStoreUri(uri) && uri.pathSegments.contains("video")
        }
    }
}
