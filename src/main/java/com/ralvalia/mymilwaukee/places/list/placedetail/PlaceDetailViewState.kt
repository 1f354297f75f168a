/*
 * Defines the data the place detail screen displays on top of BaseViewModel.ViewState. Every
 * property is a var, so a holder can update single fields in place instead of rebuilding the
 * state. Hints are Int resource-style ids, while most counts are stored as preformatted display
 * strings.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail

import app.viewmodel.BaseViewModel

public interface PlaceDetailViewState : BaseViewModel.ViewState {
  public var placeImageId: Int

  public var placeImageUrl: String?

  public var placeNameText: String

  public var divisionNameText: String?

  public var address: String

  public var seenOutsideGeofenceDisplay: String

  public var seenOutsideGeofenceButtonVisible: Boolean

  public var mapVisible: Boolean

  public var locationButtonVisible: Boolean

  public var shouldShowDateRange: Boolean

  public var shouldShowSub2: Boolean

  public var dateRangeText: String

  public var detail1HintId: Int

  public var detail1Text: String

  public var detail2HintId: Int

  public var jobNumberText: String?

  public var detail2Text: String

  public var addGeofenceButtonVisible: Boolean

  public var numberHintId: Int

  public var itemCount: Int

  /**
   * These three counts are display strings. itemCount, successBannerTotal and peopleCount stay
   * Ints.
   */
  public var needsServiceCountDisplay: String

  public var missingCountDisplay: String

  public var notSeenCountDisplay: String

  public var successBannerTotal: Int

  public var peopleCount: Int

  public var torroDexText: String

  public var transferButtonEnabled: Boolean

  public var transferButtonOpacity: Float

  public var transferButtonVisible: Boolean

  public var rentalRateInfoVisible: Boolean

  public var rentalRateInfoString: String
}
