package app.ui.security

import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.R
import d0.C1_2

/** What the connected tool's info row shows: its [title], and whether it leads to the tool's details ([hasInfo]). */
data class ItemState(val title: String, val hasInfo: Boolean)

/** The connected tool's info row: its title. */
class ItemInfoRowContent(private val state: ItemState) {
    @Composable
    fun Content() = Text(state.title, Modifier.testTag("item_info_title"))
}

object BlinkSingletons {
    /** The blink button's icon. */
    val blinkButtonLambda: @Composable () -> Unit = { C1_2.b(Icons.Filled.Star, x4.a_2.i(R.string.blink_button)) }
}
