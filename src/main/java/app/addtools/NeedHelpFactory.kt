/*
 * Supplies a new AddToolsDialog on every get call, so no dialog instance is shared between
 * injections.
 */
package app.addtools

import dagger.internal.Factory

object NeedHelpFactory: Factory<AddToolsDialog> {
    override fun get(): AddToolsDialog {
        return AddToolsDialog()
    }
}
