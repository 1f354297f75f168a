/*
 * Dagger factory for the Moshi binding from MoshiModule's companion. create only stores the three
 * providers; nothing is resolved until get. get then reads each provider and passes the values to
 * provideMoshi. provideMoshi forwards them to MoshiModule.provideMoshi and checks that the result
 * is not null.
 */
package onekey.data.moshi.di

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import onekey.data.moshi.DurationMoshiAdapter
import onekey.data.moshi.MoshiAdapter
import onekey.data.moshi.MoshiDateAdapter

class MoshiModule_Companion_ProvideMoshiFactory(
        private val moshiAdapters: Provider<Set<MoshiAdapter>>,
        private val moshiDateAdapter: Provider<MoshiDateAdapter>,
        private val durationMoshiAdapter: Provider<DurationMoshiAdapter>,
) : Factory<Moshi> {
    override fun get(): Moshi {
        // Every get reads all three providers again and calls MoshiModule.provideMoshi, which
        // builds a new Moshi each time.
        return Companion.provideMoshi(
                moshiAdapters.get(),
                moshiDateAdapter.get(),
                durationMoshiAdapter.get())
    }

    companion object {
        @JvmStatic
        fun create(
            moshiAdapters: Provider<Set<MoshiAdapter>>,
            moshiDateAdapter: Provider<MoshiDateAdapter>,
            durationMoshiAdapter: Provider<DurationMoshiAdapter>,
        ): MoshiModule_Companion_ProvideMoshiFactory {
            return MoshiModule_Companion_ProvideMoshiFactory(
                    moshiAdapters,
                    moshiDateAdapter,
                    durationMoshiAdapter)
        }

        @JvmStatic
        fun provideMoshi(
            moshiAdapters: Set<MoshiAdapter>,
            moshiDateAdapter: MoshiDateAdapter,
            durationMoshiAdapter: DurationMoshiAdapter,
        ): Moshi {
            // checkNotNull throws a NullPointerException with this message if the result is null;
            // otherwise the Moshi is returned unchanged.
            return Preconditions.checkNotNull(
                    MoshiModule.provideMoshi(
                            moshiAdapters,
                            moshiDateAdapter,
                            durationMoshiAdapter),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
