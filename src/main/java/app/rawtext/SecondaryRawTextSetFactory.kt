/*
 * Reads eight raw resources into a set of UTF-8 strings, the same way as RawTextSetFactory but
 * over its own list of IDs, resolving the application context on each get.
 */
package app.rawtext

import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory
import dagger.internal.Factory
import java.io.BufferedReader
import java.io.InputStreamReader

internal class SecondaryRawTextSetFactory(
    private val applicationContext: ApplicationModule_ProvideApplicationContextFactory
) : Factory<Set<String>> {
    override fun `get`(): Set<String> {
        val applicationContext = applicationContext.get()
        // The set keeps this list's order, not numeric order, and equal texts leave one entry.
        return listOf(
            2131820568,
            2131820570,
            2131820567,
            2131820569,
            2131820571,
            2131820572,
            2131820573,
            2131820574,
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
