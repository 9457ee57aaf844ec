package app.media.option

/** Glide's load options. */
typealias LoaderOptions = com.bumptech.glide.load.Options
