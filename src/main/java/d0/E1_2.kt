package d0

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.ProvidableCompositionLocal

/** Material's minimum touch target locals (InteractiveComponentSizeKt) under the name that the app's code reads them. */
object E1_2 {
    @Suppress("DEPRECATION")
    @OptIn(ExperimentalMaterialApi::class)
    val a_5: ProvidableCompositionLocal<Boolean> = LocalMinimumInteractiveComponentEnforcement
}
