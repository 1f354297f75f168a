package app.dialogs

import inject.Factory
import inject.FactoryProvider

/**
 * Supplies FullScreenHelpFragment.Factory by wrapping a new FullScreenHelpFactory with
 * FactoryProvider.provide on every get.
 */
object FullScreenHelpFactoryHolder : Factory<FullScreenHelpFragment.Factory> {
    override fun get(): FullScreenHelpFragment.Factory =
        FactoryProvider.provide(FullScreenHelpFactory())
            .get()
}
