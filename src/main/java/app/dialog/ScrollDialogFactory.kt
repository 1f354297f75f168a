/*
 * Supplies a new ScrollDialogFragment on every get call, never a shared instance.
 */
package app.dialog

import provider.Factory

object ScrollDialogFactory : Factory<ScrollDialogFragment> {
    override fun get(): ScrollDialogFragment = ScrollDialogFragment()
}
