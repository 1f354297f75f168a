package app.util2

object Utils {
    /** An empty space of [modifier]'s size, as a list puts between its rows. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun surfaceLayout(modifier: androidx.compose.ui.Modifier) = androidx.compose.foundation.layout.Spacer(modifier)

    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> = java.util.Collections.singletonList(element)

    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.toList()
}
