package editor

import androidx.compose.runtime.Composable
import scope.ScreenScope
import velreTra.VelreTraScreen

/** The multi-item add's screen ([velreTra.VelreTraScreen]), by the name that its fragment calls. */
@Composable
fun ScreenScope.AddEditItemsScreen(viewModel: AddEditItemsViewModel) = VelreTraScreen(viewModel)
