package app.util2

object Utils {
    /** An empty space of [modifier]'s size, as a list puts between its rows. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun surfaceLayout(modifier: androidx.compose.ui.Modifier) = androidx.compose.foundation.layout.Spacer(modifier)

    /** A switch's colours: its thumb [checked] and [unchecked], each with its colour where it is disabled. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun resolveColors(
        checked: androidx.compose.ui.graphics.Color,
        disabledChecked: androidx.compose.ui.graphics.Color,
        unchecked: androidx.compose.ui.graphics.Color,
        disabledUnchecked: androidx.compose.ui.graphics.Color,
    ): androidx.compose.material.SwitchColors = androidx.compose.material.SwitchDefaults.colors(
        checkedThumbColor = checked,
        disabledCheckedThumbColor = disabledChecked,
        uncheckedThumbColor = unchecked,
        disabledUncheckedThumbColor = disabledUnchecked,
    )

    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> = java.util.Collections.singletonList(element)

    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.toList()
}
