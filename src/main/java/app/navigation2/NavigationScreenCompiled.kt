package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** [NavigationScreen] in the form that the compiled screens call it: explicit composer and flags. */
@JvmName("NavigationScreenCompiled")
fun NavigationScreen(viewModel: MaterialViewModel, composer: Composer, changed: Int, defaults: Int) {
    val screen: @Composable () -> Unit = { NavigationScreen(viewModel) }
    @Suppress("UNCHECKED_CAST")
    (screen as Function2<Composer, Int, Unit>)(composer, 0)
}
