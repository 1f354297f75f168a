package app.viewmodel.fragment

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner

/** [di.compose.findFragment] under the package that the serial number scanner imports. */
@Composable
fun findFragment(owner: ViewModelStoreOwner) = di.compose.findFragment(owner)
