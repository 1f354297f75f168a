package ixdavex

import app.results.Results
import javax.inject.Provider

/** The app's results, which the legacy tool management's results read. */
class ResultsBinding(val results: Provider<Results>)
