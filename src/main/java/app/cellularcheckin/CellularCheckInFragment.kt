package app.cellularcheckin

import androidx.fragment.app.Fragment

/**
 * The cellular check-in screen that the item detail's navigator opens when the cell enhancements
 * switch is on (CellularGateWayCheckInAction); no file holds its content, so it shows nothing.
 */
class CellularCheckInFragment : Fragment() {
    fun interface CellularCheckInFactory {
        fun create(): CellularCheckInFragment
    }
}
