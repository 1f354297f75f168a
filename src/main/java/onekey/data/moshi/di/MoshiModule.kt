/*
 * Hilt module, installed in the singleton component, that builds the Moshi instance from every
 * contributed MoshiAdapter plus the Date and Duration adapters. @Multibinds declares the
 * Set<MoshiAdapter> so it may be empty when nothing contributes to it.
 */
package onekey.data.moshi.di

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds
import java.util.Date
import kotlin.time.Duration
import onekey.data.moshi.DurationMoshiAdapter
import onekey.data.moshi.MoshiAdapter
import onekey.data.moshi.MoshiDateAdapter

@InstallIn(SingletonComponent::class)
@Module
interface MoshiModule {
    @Multibinds
    fun bindMoshiAdapters(): Set<MoshiAdapter>

    companion object {
        @Provides
        fun provideMoshi(
            moshiAdapters: Set<MoshiAdapter>,
            moshiDateAdapter: MoshiDateAdapter,
            durationMoshiAdapter: DurationMoshiAdapter,
        ): Moshi {
            // The set's adapters are added before the Date and Duration adapters, and Moshi
            // consults adapters in the order they were added.
            return Moshi.Builder()
                .apply {
                    for (adapter in moshiAdapters) {
                        add(adapter)
                    }
                    add(Date::class.java, moshiDateAdapter)
                }.add(Duration::class.java, durationMoshiAdapter)
                .build()
        }
    }
}
