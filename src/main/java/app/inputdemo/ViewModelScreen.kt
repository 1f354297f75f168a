/*
 * Draws a full-screen surface whose column holds a top app bar with the app name and a back
 * button. Back clicks are forwarded to the view model.
 */
package app.inputdemo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun ViewModelScreen(viewModel: ScreenViewModel = hiltViewModel()) {
    Surface {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            TopAppBar(
                title = {
                    Text(stringResource(R.string.app_name))
                },
                navigationIcon = {
                    IconButton(onClick = { viewModel.onBackClicked() }) {
                        // A null content description gives the icon no accessibility label of its
                        // own.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
            Surface {
            }
        }
    }
}
