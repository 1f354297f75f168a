package dialogtext

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/** The text of a sheet's action button, its colour and what a tap on it runs. */
sealed class ResourceTextRef {
    @get:ColorRes
    abstract val color: Int?
    abstract val action: (() -> Unit)?

    data class Literal(val text: String, override val color: Int? = null, override val action: (() -> Unit)? = null) : ResourceTextRef()

    data class Resource(@StringRes val resId: Int, override val color: Int? = null, override val action: (() -> Unit)? = null) : ResourceTextRef()
}
