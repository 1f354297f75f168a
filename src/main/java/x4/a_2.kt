package x4

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/** Compose's string resource lookup (StringResources_androidKt) in the form that the compiled composables call it. */
object a_2 {
    @OptIn(InternalComposeApi::class)
    fun i(id: Int, composer: Composer): String = composer.consume(LocalContext).resources.getString(id)

    /** The string resource [id] of the current configuration. */
    @Composable
    fun i(id: Int): String = stringResource(id)
}
