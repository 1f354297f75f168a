package transfersummary

/** The transfer summary's navigation, as its view model factory names it. */
typealias Navigation = TransferSummaryNavigator
