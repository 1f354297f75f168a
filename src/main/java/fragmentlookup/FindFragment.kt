package fragmentlookup

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner

/** The fragment whose arguments a composed screen's view model starts from ([di.compose.findFragment]), under the name that the compose screen imports. */
@Composable
fun findFragment(owner: ViewModelStoreOwner) = di.compose.findFragment(owner)
