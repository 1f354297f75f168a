package onekey.tools.legacy.tool.management

import app.results.Results
import ixdavex.ResultsBinding

class LegacyIxdaVexResultsProvider(
    private val results: javax.inject.Provider<Results>
) : dagger.internal.Factory<IxdaVexResults> {
    /**
     * Each call wraps a new IxdaVexResultsImpl bound to the injected results.
     */
    override fun get(): IxdaVexResults {
        return G9.e_2.a(IxdaVexResultsImpl(ResultsBinding(results))).a as IxdaVexResults
    }
}
