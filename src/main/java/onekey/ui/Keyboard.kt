package onekey.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

/** Whether the soft keyboard is shown. */
enum class Keyboard { Opened, Closed }

/** The keyboard's state, from the window's IME insets: opened while they take up room at the bottom. */
@Composable
fun keyboardAsState(): State<Keyboard> {
    val opened = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    return rememberUpdatedState(if (opened) Keyboard.Opened else Keyboard.Closed)
}
