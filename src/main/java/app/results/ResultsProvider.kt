/*
 * Factory that builds a new Results on every get call.
 */
package app.results

import inject.Factory
import modules.ResultsModule

class ResultsProvider(val module: ResultsModule): Factory<Results> {

    override fun get(): Results {
        return Results()
    }
}
