package K3

import com.bumptech.glide.request.RequestOptions

/** Glide's [RequestOptions] under its shrunk name: [v] makes new options, [k] sets the placeholder and [g] the error image. */
class f_2 : RequestOptions() {
    fun k(resourceId: Int): f_2 = placeholder(resourceId) as f_2

    fun g(resourceId: Int): f_2 = error(resourceId) as f_2

    companion object {
        @JvmStatic
        fun v(): f_2 = f_2()
    }
}
