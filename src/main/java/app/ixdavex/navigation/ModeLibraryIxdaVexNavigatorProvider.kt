package app.ixdavex.navigation

import app.ui.UiScreen
import dagger.internal.Factory
import L9.a_2
import modelibrary.ModeLibraryScreen

class ModeLibraryIxdaVexNavigatorProvider(
    private val newModeLibraryProvider: a_2<ModeLibraryScreen>,
    private val localToolDetailsProvider: a_2<UiScreen>
) : Factory<ModeLibraryIxdaVexNavigator> {
    /**
     * Each get() returns a new navigator. The navigator calls the two providers' get() only when
     * one of its effects runs.
     */
    override fun get() =
        ModeLibraryIxdaVexNavigator(
            newModeLibraryProvider,
            localToolDetailsProvider
        )
}
