package app.core

interface DataLoader {
    suspend fun load(): DecodeResult?

    interface Factory {
        // A null return means this factory yields no loader.
        fun create(componentRegistry: ComponentRegistry, options: Options, imageLoader: ImageLoader2): DataLoader?
    }
}
