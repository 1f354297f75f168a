package imagecache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Glide's disk cache strategies that the image views choose from. */
object ImageCacheStrategies {
    @JvmField val ALL: DiskCacheStrategy = DiskCacheStrategy.ALL
}
