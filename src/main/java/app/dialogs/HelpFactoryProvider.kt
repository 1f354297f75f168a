package app.dialogs

import inject.Factory

/**
 * A factory that returns a newly built HelpFragment on every get call.
 */
object HelpFactoryProvider : Factory<HelpFragment> {
    override fun get() = HelpFragment()
}
