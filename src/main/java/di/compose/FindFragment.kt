package di.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** The fragment that owns a screen's view models, when the owner is one. */
fun findFragment(owner: ViewModelStoreOwner): Fragment? = owner as? Fragment
