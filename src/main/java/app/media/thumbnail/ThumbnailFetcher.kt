package app.media.thumbnail

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.mediastore.ThumbFetcher

/** The image-thumbnail query (Glide's ImageThumbnailQuery) over a content resolver. */
class ContentResolverAccessor(val contentResolver: ContentResolver)

/** The video-thumbnail query (Glide's VideoThumbnailQuery) over a content resolver. */
class ContentResolverOwner(val contentResolver: ContentResolver)

/** Glide's ThumbFetcher, built for the query given: image thumbnails or video thumbnails. */
object ThumbnailFetcher {
    /**
     * Only ContentResolverOwner selects video thumbnails; any other query object falls back to
     * image thumbnails. The cast is unchecked, and ThumbFetcher delivers an InputStream.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(context: Context, uri: Uri, query: Any): DataFetcher<Any> =
        (if (query is ContentResolverOwner) ThumbFetcher.buildVideoFetcher(context, uri)
        else ThumbFetcher.buildImageFetcher(context, uri)) as DataFetcher<Any>
}
