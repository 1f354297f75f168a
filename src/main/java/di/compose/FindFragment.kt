package di.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner

/** The fragment that owns a screen's view models: the owner itself, or the fragment whose view shows this composition. */
@Composable
fun findFragment(owner: ViewModelStoreOwner): Fragment? {
    val view = LocalView.current
    return owner as? Fragment ?: runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull()
}
