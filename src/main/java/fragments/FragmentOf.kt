package fragments

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner

/** The fragment whose arguments a composed screen's view model starts from, under the name that the item barcode scan imports. */
@Composable
fun fragmentOf(owner: ViewModelStoreOwner) = di.compose.findFragment(owner)
