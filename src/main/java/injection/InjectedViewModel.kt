package injection

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

/** The screen's view model, made by the app graph through its owner's default factory. */
@Composable
inline fun <reified VM : ViewModel> injectedViewModel(): VM = viewModel()
