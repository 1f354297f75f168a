package app.inventory.ui

import androidx.core.os.bundleOf
import javax.inject.Provider

/** Gives the factory of [EvnoRelScreen]: each screen it makes holds the result key and the level in its arguments. */
object EvnoRelScreenFactoryProvider : Provider<EvnoRelScreen.ToolDetailFragmentFactory> {
    override fun get(): EvnoRelScreen.ToolDetailFragmentFactory = object : EvnoRelScreen.ToolDetailFragmentFactory {
        override fun create(resultKey: onekey.base.ui.navigation.results.ResultKeyGroup<*>, level: Int?) =
            EvnoRelScreen().apply { arguments = bundleOf("resultKey" to resultKey, "level" to level) }
    }
}
