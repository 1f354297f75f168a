package app.vehicle.ui

import app.dialogs.CheckInDialogFragment
import dagger.internal.Factory

/** The check-in dialog's factory, which the item detail's navigator opens. */
object VehicleFactoryProvider : Factory<CheckInDialogFragment.CheckInDialogFactory> {
    override fun get() = CheckInDialogFragment.CheckInDialogFactory { CheckInDialogFragment(it) }
}
