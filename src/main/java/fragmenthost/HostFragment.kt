package fragmenthost

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner

/** The fragment whose arguments a composed screen's view model starts from, under the name that the item's screen imports. */
@Composable
fun findHostFragment(owner: ViewModelStoreOwner) = di.compose.findFragment(owner)
