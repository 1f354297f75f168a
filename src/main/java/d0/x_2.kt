package d0

import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Material's TopAppBar in the form that the compiled composables call it: its title, navigation icon
 * and actions as compiled lambdas, colours as Color's packed value, explicit composer and flags (a set bit of
 * [defaults] takes that parameter's default).
 */
object x_2 {
    @Suppress("UNCHECKED_CAST")
    fun c(
        title: Any,
        modifier: Modifier?,
        navigationIcon: Any?,
        actions: Any?,
        backgroundColor: Long,
        contentColor: Long,
        elevation: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val bar: @Composable () -> Unit = {
            val background = if (defaults and 16 != 0) MaterialTheme.colors.primarySurface else Color(backgroundColor.toULong())
            TopAppBar(
                title = { (title as Function2<Composer, Int, Unit>)(currentComposer, 0) },
                modifier = modifier ?: Modifier,
                navigationIcon = (navigationIcon as Function2<Composer, Int, Unit>?)?.let { icon -> { icon(currentComposer, 0) } },
                actions = { (actions as ComposableLambda?)?.invoke(this, currentComposer, 0) },
                backgroundColor = background,
                contentColor = if (defaults and 32 != 0) contentColorFor(background) else Color(contentColor.toULong()),
                elevation = if (defaults and 64 != 0) AppBarDefaults.TopAppBarElevation else elevation.dp,
            )
        }
        (bar as Function2<Composer, Int, Unit>)(composer, 0)
    }
}
