package evnorel

import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel

/** Told when the connected tool's information closes: the connected screen reads the tool again. */
class ToolInfoListener(private val viewModel: EvnoRelViewModel) {
    fun onClosed() = viewModel.reloadTool()
}
