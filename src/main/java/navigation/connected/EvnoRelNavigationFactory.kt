/*
 * Assembles EvnoRelNavigationImpl from injected providers. Five dependencies stay providers inside
 * the impl, and six are resolved to instances when it is built. Three of those six come from fixed
 * objects held in fields rather than from the constructor. The companion's create only stores the
 * providers, so nothing is resolved until get runs.
 */
package navigation.connected

import advancedsettings.AdvancedSettingsFragment
import alertdialog.SupportNavigation
import app.ui.security.RefreshDialog
import util.TransferKitItemsNavigator
import app.ui.UiScreen
import evnorel.alerts.AlertsScreen
import dagger.internal.Factory
import datalogger.DataLoggerFragment
import education.modal.EducationModalFragment
import education.modal.EducationModalFragmentFactoryProvider
import education.modal.EducationModalScreen
import education.modal.ModalDependencyProvider
import modeedit.ModeEditFragment
import modelibrary.ModeLibrary
import javax.inject.Provider
import onekey.application.navigation.connected.lorvovel.compose.connected.EvnoRelNavigationImpl
import onekey.openlink.debug.LogScreen

class EvnoRelNavigationFactory(
    val modeLibraryProvider: Provider<ModeLibrary>,
    val nextGenDataLoggerDetailsFactory: Provider<DataLoggerFragment.Factory>,
    val bluetoothLogFragmentProvider: Provider<LogScreen>,
    val activeAlertsProvider: Provider<AlertsScreen>,
    val modeEditFragmentFactory: Provider<ModeEditFragment.Factory>,
    val toolDetailsProvider: Provider<UiScreen>,
    val advancedSettingsFragment: Provider<AdvancedSettingsFragment>,
    val supportNavigation: Provider<SupportNavigation>
) : Factory<EvnoRelNavigationImpl> {

    /**
     * These three providers are bound to fixed objects instead of constructor arguments, so create
     * cannot substitute them; each one is still resolved through get on every factory call.
     */
    val alertFormatter: Provider<TransferKitItemsNavigator.Factory> =
        RefreshDialog

    val unitFormatter: Provider<EducationModalFragment.EducationModalFragmentFactory> =
        EducationModalFragmentFactoryProvider

    val statusFormatter: Provider<EducationModalScreen.ScreenFactory> =
        ModalDependencyProvider

    /**
     * Each call resolves the six providers again and builds a separate impl; nothing is cached
     * between calls.
     */
    override fun get(): EvnoRelNavigationImpl {
        // Factories are resolved up front; the remaining dependencies are handed over as providers
        val dataLoggerFactory = nextGenDataLoggerDetailsFactory.get()
        // The dialog factory and both modal factories come from the fixed fields above, not from
        // the constructor arguments.
        val dialogFactory = alertFormatter.get()
        val modeEditFactory = modeEditFragmentFactory.get()
        val modalFragmentFactory = unitFormatter.get()
        val modalScreenFactory = statusFormatter.get()
        // SupportNavigation is also resolved here, not passed on as a provider.
        val navigation = supportNavigation.get()
        // Handed in the order of the impl's parameters: the ModeLibrary provider fills its
        // mainProvider, the UiScreen provider its pendingProvider and the LogScreen provider its
        // openLinkProvider.
        return EvnoRelNavigationImpl(
            modeLibraryProvider,
            dataLoggerFactory,
            bluetoothLogFragmentProvider,
            activeAlertsProvider,
            dialogFactory,
            modeEditFactory,
            modalFragmentFactory,
            modalScreenFactory,
            toolDetailsProvider,
            advancedSettingsFragment,
            navigation
        )
    }

    companion object {
        /**
         * This is a static constructor wrapper that Java can call; its argument order matches the
         * primary constructor, so each provider lands in the field of the same name.
         */
        @JvmStatic
        fun create(
            modeLibraryProvider: Provider<ModeLibrary>,
            nextGenDataLoggerDetailsFactory: Provider<DataLoggerFragment.Factory>,
            bluetoothLogFragmentProvider: Provider<LogScreen>,
            activeAlertsProvider: Provider<AlertsScreen>,
            modeEditFragmentFactory: Provider<ModeEditFragment.Factory>,
            toolDetailsProvider: Provider<UiScreen>,
            advancedSettingsFragment: Provider<AdvancedSettingsFragment>,
            supportNavigation: Provider<SupportNavigation>
        ): EvnoRelNavigationFactory {
            return EvnoRelNavigationFactory(
                modeLibraryProvider,
                nextGenDataLoggerDetailsFactory,
                bluetoothLogFragmentProvider,
                activeAlertsProvider,
                modeEditFragmentFactory,
                toolDetailsProvider,
                advancedSettingsFragment,
                supportNavigation
            )
        }
    }
}
