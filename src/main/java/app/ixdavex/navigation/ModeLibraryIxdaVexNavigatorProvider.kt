/*
 * Dagger factory that builds a new ModeLibraryIxdaVexNavigator on each get. It passes both
 * providers through unchanged, and neither is called until the navigator's effects run.
 */
package app.ixdavex.navigation

import app.ui.UiScreen
import dagger.internal.Factory
import javax.inject.Provider
import modelibrary.ModeLibraryScreen

class ModeLibraryIxdaVexNavigatorProvider(
    private val newModeLibraryProvider: Provider<ModeLibraryScreen>,
    private val localToolDetailsProvider: Provider<UiScreen>
) : Factory<ModeLibraryIxdaVexNavigator> {
    override fun get() =
        ModeLibraryIxdaVexNavigator(
            newModeLibraryProvider,
            localToolDetailsProvider
        )
}
