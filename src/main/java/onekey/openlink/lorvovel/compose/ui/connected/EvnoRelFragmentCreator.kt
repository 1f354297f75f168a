package onekey.openlink.lorvovel.compose.ui.connected

import androidx.core.os.bundleOf

class EvnoRelFragmentCreator(
  private val factory: EvnoRelFragmentFactory
) : EvnoRelFragment.Factory {
  override fun create(suppressToolInfo: Boolean): EvnoRelFragment {
    // This key must match the one EvnoRelFragment reads, or its lazy lookup throws.
    val args = bundleOf("suppress_tool_info" to suppressToolInfo)
    return factory.get().apply {
      arguments = args
    }
  }
}
