package J4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Kotlin's listOf(element), under the name that ItemClickHandler calls, and Compose's Spacer in the form that the
 * compiled composables call it (the typography screen's gaps), with an explicit composer.
 */
object Z2_2 {
    fun <T> x(element: T): List<T> = listOf(element)

    fun b(modifier: Modifier, composer: Composer) {
        val spacer: @Composable () -> Unit = { Spacer(modifier) }
        @Suppress("UNCHECKED_CAST")
        (spacer as Function2<Composer, Int, Unit>)(composer, 0)
    }
}
