package app.ui.components

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
public fun BackHandler(onBackPressed: () -> Unit) {
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Holds the latest lambda, so the callback remembered once never calls a stale one after
    // recomposition.
    val currentOnBackPressed = rememberUpdatedState(onBackPressed)
    val backCallback =
        remember {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    currentOnBackPressed.value()
                }
            }
        }
    // Re-registers when the dispatcher changes. With no owner, nothing is added and back presses
    // are not intercepted.
    DisposableEffect(onBackPressedDispatcher) {
        onBackPressedDispatcher?.addCallback(backCallback)
        BackCallbackDisposable(backCallback)
    }
}
