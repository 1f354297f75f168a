/*
 * Builds a set of strings from nineteen raw resources, each read in full as UTF-8 text. It is a
 * Dagger factory that gets the application context from another provider factory on each get call.
 */
package app.rawtext

import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory
import dagger.internal.Factory
import java.io.BufferedReader
import java.io.InputStreamReader

internal class RawTextSetFactory(
    private val applicationContext: ApplicationModule_ProvideApplicationContextFactory
) : Factory<Set<String>> {
    override fun `get`(): Set<String> {
        val applicationContext = applicationContext.get()
        // Each resource is a raw resource ID. use closes each stream even if reading fails. A
        // missing ID throws Resources.NotFoundException. Resources with identical text become one
        // set entry, and the set keeps list order.
        return listOf(
            2131820551,
            2131820552,
            2131820553,
            2131820554,
            2131820555,
            2131820545,
            2131820546,
            2131820547,
            2131820548,
            2131820549,
            2131820550,
            2131820561,
            2131820562,
            2131820563,
            2131820564,
            2131820565,
            2131820557,
            2131820558,
            2131820559,
        ).map { resId: Int ->
            BufferedReader(
                InputStreamReader(
                    applicationContext.getResources().openRawResource(resId),
                    Charsets.UTF_8,
                ),
                8192,
            ).use { bufferedReader -> bufferedReader.readText() }
        }.toSet()
    }
}
