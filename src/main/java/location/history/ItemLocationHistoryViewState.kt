package location.history

/** What the location history screen shows: the item, the map's type and its choices, and the history's entries. */
interface ItemLocationHistoryViewState : app.viewmodel.BaseViewModel.ViewState {
    var hybridMapTypeVisible: Boolean
    var itemDescription: String?
    var itemDescriptionVisible: Boolean
    var itemSerialNumber: String?
    var itemSerialNumberVisible: Boolean
    var findTextVisible: Boolean
    var findItemAlpha: Float?
    var locationHistoryVisible: Boolean
    var locationHistoryEmptyStateVisible: Boolean
    var lowAccuracyButtonVisible: Boolean
    var mapType: Int
    var mapTypeSelected: Boolean
    var satelliteMapTypeVisible: Boolean
    var standardMapTypeVisible: Boolean
    var selectEntryReturnToTopVisible: Boolean
    var selectedMapTypeResId: Int
    var selectedPosition: Int
}
