package app.infosection

import androidx.compose.runtime.Composable
import app.devicedetail.ProductInfo
import app.devicedetail.showInfoWithImage
import app.table.Item
import app.table.Table

/** An information row of the item detail: the product [info], once there is one. */
data class InfoSectionState(val info: ProductInfo?) {
    val visible: Boolean get() = info != null
}

/** The product's picture and information in a table; editing is offered only while [enabled]. */
@Composable
fun InfoSection(state: InfoSectionState, enabled: Boolean) {
    val info = state.info ?: return
    Table {
        Item { showInfoWithImage(if (enabled) info else info.copy(onEdit = null, canAddSerial = false)) }
    }
}
