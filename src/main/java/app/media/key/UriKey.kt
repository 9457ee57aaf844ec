package app.media.key

/** Glide's cache key for a model (ObjectKey). */
typealias UriKey = com.bumptech.glide.signature.ObjectKey
