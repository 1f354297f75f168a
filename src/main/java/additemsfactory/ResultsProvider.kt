package additemsfactory

/** The transfer cart's [transfercartui.ResultsProvider], under the name that the add-items screen's factory imports. */
typealias ResultsProvider = transfercartui.ResultsProvider
