package checkin2

/** [CheckInNavigationImpl.CheckInAction], under the name that the check-in's component declares it by. */
typealias CheckInAction = CheckInNavigationImpl.CheckInAction
