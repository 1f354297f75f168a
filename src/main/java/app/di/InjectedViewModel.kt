package app.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

/** [injection.injectedViewModel] under the package that the kit's items in a transfer import. */
@Composable
inline fun <reified VM : ViewModel> injectedViewModel(): VM = injection.injectedViewModel()
