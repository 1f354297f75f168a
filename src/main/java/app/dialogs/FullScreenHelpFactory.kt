/*
 * Creates full screen help fragments: each call takes a new fragment from
 * FullScreenHelpFragmentSupplier and puts the given config under "fullScreenHelpConfig" in its
 * arguments.
 */
package app.dialogs

import androidx.core.os.bundleOf

import design.FullScreenHelpConfig

class FullScreenHelpFactory : FullScreenHelpFragment.Factory {
    private val fragmentSupplier = FullScreenHelpFragmentSupplier

    override fun create(
        config: FullScreenHelpConfig
    ): FullScreenHelpFragment {
        val bundle = bundleOf(
            "fullScreenHelpConfig" to config
        )
        return fragmentSupplier.get().apply {
            arguments = bundle
        }
    }
}
