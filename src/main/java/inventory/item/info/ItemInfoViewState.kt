package inventory.item.info

import app.viewmodel.BaseViewModel
import java.util.Date

/** What the item info screen shows: the coin cell and cycles sections, the coin cell's more-info dropdown and the last sync. */
interface ItemInfoViewState : BaseViewModel.ViewState {
    var dropdownVisible: Boolean
    var lastSeen: Date?
    var coinCellScreenState: CoinCellScreenState
    var cyclesScreenState: CyclesScreenState
}
