package loader

// Glide's model-loader types, as ContentUriLoaderFactory names them.
typealias ModelLoader<Model, Data> = com.bumptech.glide.load.model.ModelLoader<Model, Data>
/**
 * LoadData pairs a cache key with the fetcher that ContentUriFetcher delegates to.
 */
typealias LoadData<Data> = com.bumptech.glide.load.model.ModelLoader.LoadData<Data>
