/*
 * Supplies a HelpFragment.Factory by handing a fresh HelpFactoryImpl to FactoryProvider.provide on
 * every get or create call.
 */
package app.dialogs

import inject.Factory
import inject.FactoryProvider

object FullScreenHelpFactoryProvider : Factory<HelpFragment.Factory> {
    override fun get() = create()

    @JvmStatic
    fun create(): HelpFragment.Factory = FactoryProvider.provide(HelpFactoryImpl()).get()
}
