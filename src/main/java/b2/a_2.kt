/*
 * Reads the current ViewModelStoreOwner composition local by running a composable lambda with a
 * composer passed in from outside a composable call.
 */
package b2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** LocalViewModelStoreOwner.current as the compiled composables read it with their composer. */
object a_2 {
    fun a(composer: Composer): ViewModelStoreOwner? {
        var owner: ViewModelStoreOwner? = null
        val read: @Composable () -> Unit = { owner = LocalViewModelStoreOwner.current }
        @Suppress("UNCHECKED_CAST")
        (read as Function2<Composer, Int, Unit>)(composer, 0)
        // Stays null if the lambda did not set it.
        return owner
    }
}
