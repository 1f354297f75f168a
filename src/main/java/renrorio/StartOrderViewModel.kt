package renrorio

/** [RenroRioViewModel], under the name that the transfer education's fragment gives its view model. */
typealias StartOrderViewModel = RenroRioViewModel
