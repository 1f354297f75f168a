package app.addtracker.addflow

import addtracker.TrackingTagExistingItemFragment

/** The name under which the item detail's navigator provider takes the trackable item choice's factory. */
object CreateTransferViewModel {
    fun interface Factory : TrackingTagExistingItemFragment.FragmentFactory
}
