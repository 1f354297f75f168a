package transfercartui

import app.results.Results
import javax.inject.Provider

/** Where the transfer cart's screens take their [Results] from. */
class ResultsProvider(val results: Provider<Results>)
