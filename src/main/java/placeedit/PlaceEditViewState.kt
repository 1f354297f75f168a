package placeedit

import app.viewmodel.BaseViewModel

/**
 * What the place edit screen shows. The view model sets the number and four more fields (sub1 to sub4, each with
 * its hint, placeholder and length); the screen shows them in its make, model, year and licence plate entries.
 */
interface PlaceEditViewState : BaseViewModel.ViewState {
    var deleteButtonVisibility: Boolean
    var imageButtonEditTextId: Int
    var placeImageId: Int
    var placeImageUrl: String?
    var placeNameText: String
    var jobNumberText: String
    var numberHintId: Int
    var numberPlaceHolderId: Int
    var placeNumberMaxLength: Int
    var sub1Text: String
    var sub1HintId: Int
    var sub1PlaceHolderId: Int
    var sub1MaxLength: Int
    var sub2Text: String
    var sub2HintId: Int
    var sub2PlaceHolderId: Int
    var sub2MaxLength: Int
    var sub3Text: String
    var sub3HintId: Int
    var sub3PlaceHolderId: Int
    var sub3MaxLength: Int
    var sub4Text: String
    var sub4HintId: Int
    var sub4PlaceHolderId: Int
    var sub4MaxLength: Int
    var shouldShowSub2: Boolean
    var shouldShowSub3: Boolean
    var shouldShowSub4: Boolean
    var shouldShowDateRange: Boolean
    var startDateText: String
    var endDateText: String
    var divisionNameText: String
    var rentalRateInfoSpannedString: String
    var rentalRateInfoVisible: Boolean

    /** The view model sets no type text. */
    val placeTypeText: String get() = ""
    val jobNumberMaxLength: Int get() = placeNumberMaxLength
    val makeText: String get() = sub1Text
    val makeHintId: Int get() = sub1HintId
    val makePlaceHolderId: Int get() = sub1PlaceHolderId
    val makeMaxLength: Int get() = sub1MaxLength
    val modelText: String get() = sub2Text
    val modelHintId: Int get() = sub2HintId
    val modelPlaceHolderId: Int get() = sub2PlaceHolderId
    val modelMaxLength: Int get() = sub2MaxLength
    val yearText: String get() = sub3Text
    val yearHintId: Int get() = sub3HintId
    val yearPlaceHolderId: Int get() = sub3PlaceHolderId
    val yearMaxLength: Int get() = sub3MaxLength
    val shouldShowYear: Boolean get() = shouldShowSub3
    val licensePlateText: String get() = sub4Text
    val licensePlateHintId: Int get() = sub4HintId
    val licensePlatePlaceHolderId: Int get() = sub4PlaceHolderId
    val licensePlateMaxLength: Int get() = sub4MaxLength
    val shouldShowLicensePlate: Boolean get() = shouldShowSub4
    val rentalRateInfoHtml: String get() = rentalRateInfoSpannedString
}

/** [PlaceEditViewState], under the name that the view model's state implements. */
typealias EditViewStateContract = PlaceEditViewState
