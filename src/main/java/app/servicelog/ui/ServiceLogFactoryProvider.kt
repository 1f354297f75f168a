package app.servicelog.ui

import app.cellularcheckin.CellularCheckInFragment
import dagger.internal.Factory

/** The cellular check-in screen's factory, which the item detail's navigator opens. */
object ServiceLogFactoryProvider : Factory<CellularCheckInFragment.CellularCheckInFactory> {
    override fun get() = CellularCheckInFragment.CellularCheckInFactory { CellularCheckInFragment() }
}
