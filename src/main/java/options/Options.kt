package options

/** Glide's load options, as ContentUriLoaderFactory names them. */
typealias Options = com.bumptech.glide.load.Options
