package fragment

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner

/** [findFragment] under the name that the add-tools sheet calls. */
@Composable
fun currentFragment(owner: ViewModelStoreOwner) = findFragment(owner)
