package screens

import androidx.fragment.app.Fragment

/** The screens that the item detail's navigators open by their index. */
object ScreenFactories {
    /** Makes the screen at [index]. */
    fun interface Factory {
        fun create(index: Int): Fragment
    }
}
