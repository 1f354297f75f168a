package app.fragment

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import di.compose.findFragment

/** The fragment whose arguments a composed screen's view model starts from ([findFragment]). */
@Composable
fun findHostFragment(owner: ViewModelStoreOwner) = findFragment(owner)
