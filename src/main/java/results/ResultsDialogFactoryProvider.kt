package results

import javax.inject.Provider

/** What the transfer list's navigator factory takes for [ResultsDialog]s (the placeholder reads no result key). */
class ResultsDialogFactoryProvider : Provider<ResultsDialog.Factory> {
    override fun get() = ResultsDialog.Factory { ResultsDialog() }
}
