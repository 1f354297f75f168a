package app.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ralvalia.mymilwaukee.R
import icons.DefaultIcon
import table.TableScope
import tablerows.labelWithValue

/**
 * The image rows of the table demo: an image, a title and the button icon.
 */
internal val ImageRowsContent: @Composable TableScope.() -> Unit = {
    labelWithValue(
        label = "Title",
        value = "",
        rowAction = NoOpAction,
        icon = painterResource(R.drawable.table_demo_image),
        buttonIcon = DefaultIcon.icon()
    )
}
