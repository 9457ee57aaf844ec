package key

/** Glide's cache key for a model (ObjectKey), as ContentUriLoaderFactory names it. */
typealias UriFetcher = com.bumptech.glide.signature.ObjectKey
