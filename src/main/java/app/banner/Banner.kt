package app.banner

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.table.Item
import app.table.Table

/** A banner over the item's details: its [text], whether it shows, and what tapping it does. */
data class BannerState(val visible: Boolean = false, val text: String = "", val onAction: (() -> Unit)? = null)

@Composable
fun Banner(banner: BannerState) {
    Table { Item { Text(banner.text, Modifier.clickable(enabled = banner.onAction != null) { banner.onAction?.invoke() }) } }
}
