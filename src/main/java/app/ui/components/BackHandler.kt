package app.ui.components

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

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
    // are not intercepted. Added again at each start of the screen, above the fragment manager's.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(onBackPressedDispatcher, lifecycleOwner) {
        onBackPressedDispatcher?.addCallback(lifecycleOwner, backCallback)
        BackCallbackDisposable(backCallback)
    }
}
