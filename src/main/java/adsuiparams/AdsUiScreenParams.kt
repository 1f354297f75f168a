package adsuiparams

/** The ads pages' flags ([tracking.PathToPurchaseFlags]) under the name that the browser screen imports. */
typealias AdsUiScreenParams = tracking.PathToPurchaseFlags
