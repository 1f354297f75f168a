package ui.screen

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import scope.ScreenScope

/**
 * Implementers must be a Fragment or an AppCompatActivity, or screenLifecycleOwner fails its cast.
 */
interface ScreenHost {
    val coroutineScope: ScreenScope

    /**
     * A fragment's view lifecycle owner, otherwise the screen itself as an [AppCompatActivity].
     */
    val screenLifecycleOwner: LifecycleOwner
        get() = (this as? Fragment)?.let {
            it.viewLifecycleOwner
        } ?: (this as AppCompatActivity)
}
