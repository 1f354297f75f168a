package app.dialogs

import inject.Factory

/**
 * Returns a new FullScreenHelpFragment, with no arguments set, on each get.
 */
object FullScreenHelpFragmentProvider : Factory<FullScreenHelpFragment> {
    override fun get() = FullScreenHelpFragment()
}
