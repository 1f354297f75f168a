package xu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner

/** di.compose.findFragment as the screens call it with their composer: the owner itself, or the fragment whose view shows the composition. */
object a_2 {
    @OptIn(InternalComposeApi::class)
    fun a(owner: ViewModelStoreOwner, composer: Composer): Fragment? =
        owner as? Fragment ?: runCatching { FragmentManager.findFragment<Fragment>(composer.consume(LocalView)) }.getOrNull()

    /** The same without a composer (the new feature's sheet calls it so, in its composition): [di.compose.findFragment]. */
    @Composable
    fun a(owner: ViewModelStoreOwner): Fragment? = di.compose.findFragment(owner)
}
