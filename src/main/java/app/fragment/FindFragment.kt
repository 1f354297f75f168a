package app.fragment

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner

/** The fragment whose arguments a composed screen's view model starts from, under the name that the transfer education imports. */
@Composable
fun findFragment(owner: ViewModelStoreOwner) = di.compose.findFragment(owner)
