package images

/** The image loader ([y9.r_2]), under the names that the transfer's scan calls. */
object ImageLoader {
    fun get() = this

    fun load(url: String?) = y9.r_2.f(url)
}
