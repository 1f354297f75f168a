package app.dialogs

import androidx.fragment.app.Fragment
import onekey.data.CellularGateWayCheckIn

/**
 * The cellular gateway's check-in that the item detail's navigator opens (CellularGateWayCheckInAction),
 * with the check-in; no file holds its content, so it shows nothing.
 */
class CheckInDialogFragment(val checkIn: CellularGateWayCheckIn) : Fragment() {
    fun interface CheckInDialogFactory {
        fun create(checkIn: CellularGateWayCheckIn): CheckInDialogFragment
    }
}
