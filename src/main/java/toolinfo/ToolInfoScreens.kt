package toolinfo

import alertdialog.DialogButton
import alertdialog.DialogState
import com.ralvalia.onekey.core.CoreApplication
import evnorel.ToolInfoListener
import onekey.data.primitive.ProductId

/** A connected tool's information, as its screen shows it over the connected tool's screen. */
object ToolInfoScreens {
    /** The information of the tool of [productId] and [serialNumber]; closing it tells [listener]. */
    fun create(source: ToolInfoCache, productId: ProductId, serialNumber: String, listener: ToolInfoListener): DialogState {
        val resources = CoreApplication.instance.resources
        return DialogState(
            title = resources.getString(R.string.connected_tool_product) + " " + productId.toHexString(4),
            message = resources.getString(R.string.connected_tool_serial_number) + " " + serialNumber,
            buttons = listOf(DialogButton(resources.getString(R.string.ok))),
            onConfirm = listener::onClosed,
        )
    }
}
