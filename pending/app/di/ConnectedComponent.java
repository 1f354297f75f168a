/*
 * Builds and holds the object graph behind a tool connection. The constructor turns AppComponent2
 * and seven modules into view-model sources, the navigations that wrap them, fragment providers,
 * per-tool components and a connection manager, and stores each in a public final field.
 * Construction follows one fixed order because most objects take earlier fields as arguments;
 * localToolDetailsProvider, baselineToolFactory and toolModesManager feed many of them. After
 * construction, createToolConnection assembles a fresh ToolConnection, two getters read stored
 * fields, and getTangleFragmentFactory builds two class-keyed registries that mix
 * application-level and component-level providers and hands both to uu.b_2.a.
 */
package app.di;

import boost.BoostViewModelSource;

import com.ralvalia.mymilwaukee.createaccount.TradesSelectorDialogFragment;
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedDialogFragment;
import com.ralvalia.mymilwaukee.inventorylist.filter.InventoryListFilterDialogFragment;
import com.ralvalia.mymilwaukee.itemdetail.assigned.AssignedToFragment;
import com.ralvalia.mymilwaukee.itemdetail.notes.NoteListFragment;
import com.ralvalia.mymilwaukee.itemdetail.notes.addedit.NoteAddEditFragment;
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment;
import com.ralvalia.mymilwaukee.itemdetail.servicedate.ServiceDateFragment;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordListFragment;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddFragment;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsFragment;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.Tangle_AppScope_Fragment_Module_Companion_Provide_ServiceRecordDetailsFragmentFactory;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditFragment;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.ServiceRecordEditNoteFragment;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.Tangle_AppScope_Fragment_Module_Companion_Provide_ServiceRecordEditNoteFragmentFactory;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype.ServiceTypeListFragment;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.ServiceRecordUploadsFragment;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail.ServiceRecordUploadDetailsFragment;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadsFragment;
import com.ralvalia.mymilwaukee.itemdetail.uploads.UploadsFragment;
import com.ralvalia.mymilwaukee.itemdetail.uploads.detail.UploadDetailFragment;
import com.ralvalia.mymilwaukee.loading.LoadingFragment;
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment;
import com.ralvalia.mymilwaukee.people.list.PeopleListFragment;
import com.ralvalia.mymilwaukee.people.list.filterandsort.PeopleListFilterDialogFragment;
import com.ralvalia.mymilwaukee.people.management.EditPersonFragment;
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment;
import com.ralvalia.mymilwaukee.places.list.addplace.basicinfo.BasicInfoFragment;
import com.ralvalia.mymilwaukee.places.list.addplace.choosetype.ChoosePlaceTypeFragment;
import com.ralvalia.mymilwaukee.places.list.addplace.homebase.HomeBaseDetailsFragment;
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsFragment;
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment;
import com.ralvalia.mymilwaukee.places.list.filterandsort.PlacesListFilterDialogFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleToPlaceFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditInventoryFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditManualBarcodeDialogFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.AuditSummaryFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.AuditSummaryItemsFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.Tangle_AppScope_Fragment_Module_Companion_Provide_AuditSummaryItemsFragmentFactory;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching.AuditInventoryCoachingFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.convertplace.ConvertPlaceFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems.PlaceInventoryListFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.TransferInventoryItemsFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode.TransferBarcodeFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching.TransferCoachingDialogFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter.TransferInventoryListFilterDialogFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search.TransferSearchItemsFragment;
import com.ralvalia.mymilwaukee.refactor.view.UploadDialogFragment;
import com.ralvalia.mymilwaukee.refactor.view.UploadDialogFragment_Factory;
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory;
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory;
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.ToolAlertProvider;
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.ToolAlertsImpl_Factory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.di.ToolAlertsModule;
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.di.ToolAlertsModule_ProvidesToolAlertsProviderFactory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools.ChainHoistAlertProvider;
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools.ChainHoistAlertProvider_Factory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools.ChainHoistAlertProvider_Factory_Impl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools.Gen4ImpactWrenchAlertProvider;
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools.Gen4ImpactWrenchAlertProvider_Factory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools.Gen4ImpactWrenchAlertProvider_Factory_Impl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools.BrateFenAlertProvider;
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools.BrateFenAlertProvider_Factory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools.BrateFenAlertProvider_Factory_Impl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.electrofusion.ElectrofusionComponent;
import com.ralvalia.onekey.openlink.connected.refactor.tool.electrofusion.ElectrofusionComponentImpl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.electrofusion.ElectrofusionComponentImpl_Factory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.electrofusion.ElectrofusionComponentImpl_Factory_Impl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.electrofusion.di.ElectrofusionModule;
import com.ralvalia.onekey.openlink.connected.refactor.tool.electrofusion.di.ElectrofusionModule_ProvideElectrofusionComponentFactory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ModedSetupFactoryImpl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ModedSetupFactoryImpl_Factory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManager;
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManagerImpl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManagerImpl_Factory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManagerImpl_Factory_Impl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.di.ToolModesModule;
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.di.ToolModesModule_ProvidesToolModesManagerFactory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.nextgendatalogger.NextGenDataLoggerComponent;
import com.ralvalia.onekey.openlink.connected.refactor.tool.nextgendatalogger.NextGenDataLoggerComponentImpl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.nextgendatalogger.NextGenDataLoggerComponentImpl_Factory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.nextgendatalogger.NextGenDataLoggerComponentImpl_Factory_Impl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.nextgendatalogger.di.NextGenDataLoggerModule;
import com.ralvalia.onekey.openlink.connected.refactor.tool.nextgendatalogger.di.NextGenDataLoggerModule_ProvidesNextGenDataLoggerComponentFactory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.powertrowel.PowerTrowelComponent;
import com.ralvalia.onekey.openlink.connected.refactor.tool.powertrowel.PowerTrowelComponentImpl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.powertrowel.PowerTrowelComponentImpl_Factory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.powertrowel.PowerTrowelComponentImpl_Factory_Impl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.powertrowel.di.PowerTrowelModule;
import com.ralvalia.onekey.openlink.connected.refactor.tool.powertrowel.di.PowerTrowelModule_ProvidesPowerTrowelManagerFactory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.supercharger.SuperChargerComponent;
import com.ralvalia.onekey.openlink.connected.refactor.tool.supercharger.SuperChargerComponentImpl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.supercharger.SuperChargerComponentImpl_Factory;
import com.ralvalia.onekey.openlink.connected.refactor.tool.supercharger.SuperChargerComponentImpl_Factory_Impl;
import com.ralvalia.onekey.openlink.connected.refactor.tool.supercharger.di.SuperChargerModule;
import com.ralvalia.onekey.openlink.connected.refactor.tool.supercharger.di.SuperChargerModule_ProvidesSuperChargerManagerFactory;
import com.ralvalia.onekey.openlink.di.ConnectedContext;
import com.ralvalia.onekey.openlink.di.ConnectedContextNavigation;
import com.ralvalia.onekey.openlink.di.ConnectedModule;
import com.ralvalia.onekey.openlink.di.ConnectedModule_ProvideBaseModedToolFactory;
import com.ralvalia.onekey.openlink.di.ConnectedModule_ProvideBaselineToolFactory;
import com.ralvalia.onekey.openlink.di.ConnectedModule_ProvideModedToolFactory;
import com.ralvalia.onekey.openlink.di.ConnectedModule_ProvidesInteractionLogFactory;

import evnorel.EvnoRelViewModelSource;

import datalogger.DataLoggerFactory;
import datalogger.DataLoggerViewModelSource;

import debugging.DebugViewModel;

import fusion.FusionViewModelSource;

import wellaren.WellaRenViewModelSource;

import fusionrecord.FusionRecordFactory;
import fusionrecord.FusionRecordFragmentProvider;
import fusionrecord.FusionRecordViewModelSource;

import fusionsetup.FusionSetupFragmentFactory;
import fusionsetup.SetupFusionDataCardReceiverFragment;

import history.HistoryViewModelSource;

import holesaw.HoleSawDetailsViewModelSource;
import holesaw.HoleSawViewModelSource;

import itemactions.ItemActionsFragmentFactory;

import java.util.Map;

import kickback.KickbackViewModelSource;

import legal.LicensesFragment;

import modelibrary.ModeLibraryViewModelSource;

import modes.ModesViewModelSource;

import modesetup.ModeSetupFragmentProvider;
import modesetup.ModeSetupScreenFactory;
import modesetup.ModeSetupViewModelSource;

import notificationcenter.NotificationFilterFragmentFactory;

import onekey.addflow.selecttracker.TrackerConfirmationFragment;
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelFactory;

import servicealerts.ServiceAlertsViewModelSource;

import lorvovel.LorvoVelViewModelSource;

import toolsession.SessionViewModelSource;

import trackerpairing.TrackerPairedFragment;
import trackerpairing.TrackerPairingFragment;

import trigger.TriggerViewModelSource;

import warranty.WarrantyFragmentFactory;

import welcome.PrivacyFragment;
import welcome.PrivacyFragment_Factory;

/**
 * The connected component that is active when a tool is connected.
 */
public final class ConnectedComponent implements ConnectedContext, toolconnection.ToolConnectionContext {

    /**
     * The application-level component that supplies most shared inputs. Its members are read in
     * two ways: as fields, such as resourceProvider, network, results and supportNavigation, and
     * through static AppComponent2 methods that take it as the argument, such as toolRegistry,
     * evnoRelRepository, toolDataStore and composeNavigator. Several static calls repeat within
     * the constructor, evnoRelRepository most of all. Whether repeated calls return one object is
     * decided inside AppComponent2, not here, so code that relies on a shared repository must
     * check there.
     */
    public final AppComponent2 appComponent;
    /**
     * The module is read in two places. The constructor passes it to four ConnectedModule create
     * calls: baseline tool, moded tool, base moded tool and interaction log. createToolConnection
     * passes it directly to provideBaselineTool and does not go through baselineToolFactory, so a
     * change to how the baseline tool is built has to cover both paths.
     */
    public final ConnectedModule connectedModule;
    /**
     * The most widely shared input in the constructor. It goes to the local tool details source,
     * the tool modes manager, the data logger, debug and advanced settings sources, the tool
     * alerts provider, each of the four per-tool components, connectionManager, the evnoRel source
     * and connectedContextNavigation. It is assigned right after the two parameter fields so that
     * every later step can read it.
     */
    public final ConnectedModule_ProvideBaselineToolFactory baselineToolFactory;
    /**
     * Wraps a LocalToolDetailsViewModelSource that is built in place, so that source can be
     * reached only through this provider. The same provider object is passed to
     * LocalToolNavigation, SessionNavigation, ServiceAlertsNavigation, ModeLibraryNavigation,
     * FusionNavigation and EvnoRelNavigation, and it is registered for LocalToolDetailsFragment.
     * All of those therefore hold this one instance.
     */
    public final tooldetails.LocalToolDetailsProvider localToolDetailsProvider;
    /**
     * A LocalToolNavigation over localToolDetailsProvider. Two sources take this one instance, the
     * tool home source and the sds summaries source. Each of the other summary sources gets a
     * navigation of its own type.
     */
    public final connectednav.LocalToolNavigation navigation;
    /**
     * The ToolHomeViewModelSource inside this provider is built inline and kept in no field,
     * unlike sessionViewModel or serviceAlertsViewModel. It can only be reached through this
     * provider.
     */
    public final toolhome.ToolHomeFragmentProvider resultsViewModel;
    /**
     * Holds a SessionNavigation, not a details navigation. SessionViewModelSource is its only
     * reader in this class.
     */
    public final detailsnav.SessionNavigation toolDetailsNavigation;
    /**
     * The session source is kept in a field, but connectedViewModel is its only reader here.
     * Compared with the tool home source it adds lanriLin and toolProfiles.
     */
    public final SessionViewModelSource sessionViewModel;
    public final toolsession.SessionFragmentProvider connectedViewModel;
    /**
     * Holds the ServiceAlertsNavigation built from localToolDetailsProvider, whatever its name
     * suggests. ServiceAlertsViewModelSource is its only reader.
     */
    public final detailsnav.ServiceAlertsNavigation toolDetailsViewModel;
    public final ServiceAlertsViewModelSource serviceAlertsViewModel;
    public final servicealerts.ServiceAlertsFragmentProvider serviceAlertsHub;
    /**
     * Maps seven ToolInformation setup keys to INSTANCE setup factories. Its content is fixed
     * during construction, and no method in this class adds to it later.
     * ModedSetupFactoryImpl_Factory.create is its only reader, so a setup key reaches the moded
     * setup path only if it is registered here.
     */
    public final G9.f_2 setupMap;
    /**
     * Shared by the moded setup factory, LorvoVelViewModelSource and ModeSetupViewModelSource.
     * ModesViewModelSource receives baseModedToolFactory instead, which is a separate
     * ConnectedModule factory.
     */
    public final ConnectedModule_ProvideModedToolFactory modedToolFactory;
    public final L9.a_2<ModedSetupFactoryImpl> modedSetupFactory;
    public final L9.a_2<ToolModesManagerImpl.Factory> toolModesManagerFactory;
    /**
     * Built in three layers. modedSetupFactory, made from setupMap, the tool mode registry and
     * modedToolFactory, feeds toolModesManagerFactory, and ToolModesModule combines that with
     * baselineToolFactory into this field. The mode library, data logger, modes, mode setup and
     * evnoRel sources each receive this same field value.
     */
    public final L9.a_2<ToolModesManager> toolModesManager;
    /**
     * A main-scope source over toolModesManager, toolProfiles and resources.
     * newModeLibraryProvider is its only wrapper.
     */
    public final ModeLibraryViewModelSource modeLibrary;
    /**
     * Read in three ways: newModeLibraryNavigation is built on it, evnoRelNavigation takes it, and
     * it is the registration for ModeLibraryFragment.
     */
    public final modelibrary.ModeLibraryFragmentProvider newModeLibraryProvider;
    /**
     * Pairs the mode library provider with localToolDetailsProvider. Its only reader is
     * LorvoVelViewModelSource, which takes it as its navigation argument instead of a
     * LorvoVel-specific navigation.
     */
    public final connectednav.ModeLibraryNavigation newModeLibraryNavigation;
    /**
     * Built from analytics, login session and network, and shared by five readers:
     * LorvoVelViewModelSource, SummaryViewModelSource, and the profile list, detail and settings
     * sources.
     */
    public final summaries.LorvoVelSummaries lorvoVelSummaries;
    public final LorvoVelViewModelSource lorvoVelViewModel;
    public final lorvovel.LorvoVelFragmentProvider lorvoVelSummaryViewModel;
    /**
     * A FusionNavigation over localToolDetailsProvider, read only by fusionViewModelSource. It is
     * a different type from fusionNavigationCmp, which holds the fusion record navigation.
     */
    public final fusionnav.FusionNavigation fusionNavigation;
    public final FusionViewModelSource fusionViewModelSource;
    public final fusion.FusionFragmentProvider fusionProvider;
    public final sds.SdsSummariesViewModelSource sdsSummariesViewModel;
    public final sds.SdsSummariesFragmentProvider sdsSummariesProvider;
    public final L9.a_2<NextGenDataLoggerComponentImpl.Factory> nextGenDataLoggerFactory;
    /**
     * Three readers take this component: DataLoggerViewModelSource, DebugViewModel and
     * EvnoRelViewModelSource. It is built like the other per-tool components: a factory, a factory
     * implementation around it, then the module provider combined with baselineToolFactory.
     */
    public final L9.a_2<NextGenDataLoggerComponent> nextGenDataLoggerComponent;
    /**
     * A main-scope source built only from appComponent.wellaRenNavigation. Unlike the summary
     * sources, it takes no navigation based on localToolDetailsProvider.
     */
    public final WellaRenViewModelSource wellaRenSource;
    public final wellaren.WellaRenFactory wellaRenFactory;
    /**
     * Holds a FusionRecordNavigation built on wellaRenFactory. It is not a FusionNavigation, so it
     * must not be confused with fusionNavigation above.
     */
    public final fusionrecordnav.FusionRecordNavigation fusionNavigationCmp;
    public final FusionRecordViewModelSource fusionRecordSource;
    public final FusionRecordFactory fusionRecordFactory;
    /**
     * Holds the DataLoggerNavigation that pairs fusionRecordFactory with
     * appComponent.supportNavigation. It is a new object, distinct from
     * appComponent.supportNavigation, even though the names match.
     */
    public final datalognav.DataLoggerNavigation supportNavigation;
    /**
     * Holds the DataLoggerViewModelSource. coachingProvider, a DataLoggerFactory, and
     * dataLoggerFragmentProvider both wrap it, so the evnoRel navigation path and the
     * DataLoggerFragment registration share this one source.
     */
    public final DataLoggerViewModelSource coachingViewModel;
    public final DataLoggerFactory coachingProvider;
    /**
     * Comes from ConnectedModule and is read only by DebugViewModel.
     */
    public final ConnectedModule_ProvidesInteractionLogFactory interactionLog;
    public final DebugViewModel debugViewModel;
    /**
     * Registered for DebugFragment and also passed to evnoRelNavigation, so both paths hold the
     * same provider.
     */
    public final onekey.openlink.debug.DebugFragmentProvider debugProvider;
    /**
     * supportNavigationX holds the alerts support navigation and supportNavigationY the advanced
     * settings one. Both wrap appComponent.supportNavigation, which ModesSupportNavigation,
     * DataLoggerNavigation, ModeSetupNavigation and EvnoRelNavigation also take.
     */
    public final alertsnav.AlertsSupportNavigation supportNavigationX;
    public final settingsnav.AdvancedSettingsSupportNavigation supportNavigationY;
    public final advancedsettings.AdvancedSettingsViewModelSource advancedSettingsViewModelSource;
    /**
     * Held by three paths: AdvancedSettingsAccess wraps it, evnoRelNavigation takes it, and it is
     * registered for AdvancedSettingsFragment.
     */
    public final advancedsettings.AdvancedSettingsFragmentProvider advancedSettingsFragmentProvider;
    /**
     * An AdvancedSettingsAccess over the fragment provider. Its only reader is the impact wrench
     * alert factory, so the advanced settings chain must be complete before the alerts chain
     * starts.
     */
    public final settingsaccess.AdvancedSettingsAccess advancedSettingsProvider;
    public final L9.a_2<Gen4ImpactWrenchAlertProvider.Factory> impactWrenchAlertFactory;
    /**
     * Holds the BrateFen alert provider factory, whatever its name suggests. It takes only a
     * default scope, account permissions and the resource provider.
     */
    public final L9.a_2<BrateFenAlertProvider.Factory> rollOnAlertFactory;
    public final L9.a_2<ChainHoistAlertProvider.Factory> chainHoistAlertFactory;
    /**
     * ToolAlertsModule combines baselineToolFactory with the three alert factories into this
     * field. toolAlertsImpl wraps it, and that wrapper is what AlertsViewModelSource and
     * EvnoRelViewModelSource receive.
     */
    public final L9.a_2<ToolAlertProvider> toolAlertsProvider;
    public final ToolAlertsImpl_Factory toolAlertsImpl;
    public final alerts.AlertsViewModelSource alertsViewModelSource;
    public final alerts.AlertsFragmentProvider alertsNavigation;
    public final modesnav.ModesSupportNavigation modesSupportNavigation;
    /**
     * A separate ConnectedModule factory from modedToolFactory, read only by ModesViewModelSource.
     */
    public final ConnectedModule_ProvideBaseModedToolFactory baseModedToolFactory;
    public final ModesViewModelSource modesViewModelSource;
    public final modes.ModesFactory modesFactory;
    /**
     * ModeSetupNavigation is created from modesFactory, and ModeSetupViewModelSource from that
     * navigation, so the modes source must exist before mode setup. modeSetupScreenFactory and
     * modeSetupFragmentProvider both wrap the one modeSetupViewModelSource.
     */
    public final modesetupnav.ModeSetupNavigation modeSetupNavigation;
    public final ModeSetupViewModelSource modeSetupViewModelSource;
    public final ModeSetupScreenFactory modeSetupScreenFactory;
    /**
     * Gathers eight inputs: the mode library, data logger, debug, alerts and advanced settings
     * providers, the mode setup screen factory, localToolDetailsProvider and
     * appComponent.supportNavigation. All of those chains must therefore be built before it.
     */
    public final toolnav.EvnoRelNavigation evnoRelNavigation;
    /**
     * The superCharger, electrofusion and powerTrowel fields follow one pattern. A _Factory is
     * built over the component's inputs, a _Factory_Impl is put around it, and the module's
     * provides method combines it with baselineToolFactory, all wrapped by G9.c_2.b. The
     * nextGenDataLogger and toolModesManager fields are built the same way.
     */
    public final L9.a_2<SuperChargerComponentImpl.Factory> superChargerFactory;
    public final L9.a_2<SuperChargerComponent> superChargerComponent;
    public final L9.a_2<ElectrofusionComponentImpl.Factory> electrofusionFactory;
    public final L9.a_2<ElectrofusionComponent> electrofusionComponent;
    /**
     * The only object in the constructor given the IO scope. connectionManager is its only reader.
     */
    public final connection.ConnectionWorkerFactory connectionWorkerFactory;
    /**
     * Built from the INSTANCE provider and then read in three places. It is passed to
     * connectionManager, returned by getDisconnectionInterceptorControl, and passed into each
     * ToolConnection that createToolConnection builds.
     */
    public final L9.a_2<disconnection.DisconnectionInterceptorControl> disconnectionInterceptorControl;
    /**
     * Takes the tool scanner and registry from AppComponent2, baselineToolFactory, the worker
     * factory, connection events, the BLE connection and the interceptor control.
     * EvnoRelViewModelSource is its only reader in this class.
     */
    public final connection.ConnectionManager connectionManager;
    public final L9.a_2<PowerTrowelComponentImpl.Factory> powerTrowelFactory;
    public final L9.a_2<PowerTrowelComponent> powerTrowelComponent;
    /**
     * Takes the widest set of inputs in the class, including toolModesManager, the four per-tool
     * components, connectionManager and toolAlertsImpl. That is why it is built after all of them.
     */
    public final EvnoRelViewModelSource evnoRelViewModelSource;
    public final EvnoRelFactory evnoRelFactory;
    /**
     * Combines baselineToolFactory, the tool registry, six fragment providers built earlier and
     * evnoRelFactory, so it is among the last things built before the screen providers.
     * getConnectedContextNavigation reads it back.
     */
    public final L9.a_2<contextnav.ConnectedContextNavigationImpl> connectedContextNavigation;
    /**
     * The providers from here to sequenceFragmentProvider are all registered in the first registry
     * of getTangleFragmentFactory. The fields between them hold sources or pairingState.
     */
    public final profiles.ProfilesFragmentProvider profilesFragmentProvider;
    public final summary.SummaryFragmentProvider summaryFragmentProvider;
    public final profileedit.ProfileEditViewModelSource profileEditViewModelSource;
    public final profileedit.ProfileEditFragmentProvider profileEditFragmentProvider;
    public final usage.UsageFragmentProvider usageFragmentProvider;
    public final history.HistoryFragmentProvider historyFragmentProvider;
    public final diagnostics.DiagnosticsFragmentProvider diagnosticsFragmentProvider;
    public final maintenance.MaintenanceFragmentProvider maintenanceFragmentProvider;
    public final reports.ReportsFragmentProvider reportsFragmentProvider;
    /**
     * Created once and given only to PairingViewModelSource. No other code in this class reads it.
     */
    public final pairing.PairingState pairingState;
    public final pairing.PairingFragmentProvider pairingFragmentProvider;
    public final dtwlog.DtwLogFragmentProvider dtwLogFragmentProvider;
    public final lanrilin.LanriLinFragmentProvider lanriLinFragmentProvider;
    public final dtwstatus.DtwStatusFragmentProvider dtwStatusFragmentProvider;
    public final profilelist.ProfileListFragmentProvider profileListFragmentProvider;
    public final profiledetail.ProfileDetailFragmentProvider profileDetailFragmentProvider;
    public final profilesettings.ProfileSettingsFragmentProvider profileSettingsFragmentProvider;
    public final startup.StartupViewModelSource startupViewModelSource;
    public final startup.StartupFragmentProvider startupFragmentProvider;
    public final lighting.LightingViewModelSource lightingViewModelSource;
    public final lighting.LightingFragmentProvider lightingFragmentProvider;
    public final speed.SpeedViewModelSource speedViewModelSource;
    public final speed.SpeedFragmentProvider speedFragmentProvider;
    public final torque.TorqueViewModelSource torqueViewModelSource;
    public final torque.TorqueFragmentProvider torqueFragmentProvider;
    public final clutch.ClutchViewModelSource clutchViewModelSource;
    public final clutch.ClutchFragmentProvider clutchFragmentProvider;
    public final BoostViewModelSource boostViewModelSource;
    public final boost.BoostFragmentProvider boostFragmentProvider;
    public final KickbackViewModelSource kickbackViewModelSource;
    public final kickback.KickbackFragmentProvider kickbackFragmentProvider;
    public final TriggerViewModelSource triggerViewModelSource;
    public final trigger.TriggerFragmentProvider triggerFragmentProvider;
    public final trigger.TriggerCoachingViewModelSource triggerCoachingViewModelSource;
    public final trigger.TriggerCoachingFragmentProvider triggerCoachingFragmentProvider;
    public final sensitivity.SensitivityViewModelSource sensitivityViewModelSource;
    public final sensitivity.SensitivityFragmentProvider sensitivityFragmentProvider;
    public final runtime.RuntimeViewModelSource runtimeViewModelSource;
    public final runtime.RuntimeFragmentProvider runtimeFragmentProvider;
    public final lockout.LockoutViewModelSource lockoutViewModelSource;
    public final lockout.LockoutFragmentProvider lockoutFragmentProvider;
    public final access.AccessViewModelSource accessViewModelSource;
    public final access.AccessFragmentProvider accessFragmentProvider;
    public final access.AccessDetailsViewModelSource accessDetailsViewModelSource;
    public final access.AccessDetailsFragmentProvider accessDetailsFragmentProvider;
    public final sharing.SharingViewModelSource sharingViewModelSource;
    public final sharing.SharingFragmentProvider sharingFragmentProvider;
    public final sharing.SharingDetailsViewModelSource sharingDetailsViewModelSource;
    public final sharing.SharingDetailsFragmentProvider sharingDetailsFragmentProvider;
    public final roles.RolesViewModelSource rolesViewModelSource;
    public final roles.RolesFragmentProvider rolesFragmentProvider;
    public final bitselect.BitSelectViewModelSource bitSelectViewModelSource;
    public final bitselect.BitSelectFragmentProvider bitSelectFragmentProvider;
    public final bitselect.BitSelectDetailsViewModelSource bitSelectDetailsViewModelSource;
    public final bitselect.BitSelectDetailsFragmentProvider bitSelectDetailsFragmentProvider;
    public final HoleSawViewModelSource holeSawViewModelSource;
    public final holesaw.HoleSawFragmentProvider holeSawFragmentProvider;
    public final HoleSawDetailsViewModelSource holeSawDetailsViewModelSource;
    public final holesaw.HoleSawDetailsFragmentProvider holeSawDetailsFragmentProvider;
    public final twistbit.TwistBitViewModelSource twistBitViewModelSource;
    public final twistbit.TwistBitFragmentProvider twistBitFragmentProvider;
    public final twistbit.TwistBitDetailsViewModelSource twistBitDetailsViewModelSource;
    public final twistbit.TwistBitDetailsFragmentProvider twistBitDetailsFragmentProvider;
    public final drivecontrol.DriveControlViewModelSource driveControlViewModelSource;
    public final drivecontrol.DriveControlFragmentProvider driveControlFragmentProvider;
    public final torquerange.TorqueRangeViewModelSource torqueRangeViewModelSource;
    public final torquerange.TorqueRangeFragmentProvider torqueRangeFragmentProvider;
    public final globalsetup.GlobalSetupViewModelSource globalSetupViewModelSource;
    public final globalsetup.GlobalSetupFragmentProvider globalSetupFragmentProvider;
    public final cdcsetup.CdcSetupViewModelSource cdcSetupViewModelSource;
    public final cdcsetup.CdcSetupFragmentProvider cdcSetupFragmentProvider;
    public final rangesetup.RangeSetupViewModelSource rangeSetupViewModelSource;
    public final rangesetup.RangeSetupFragmentProvider rangeSetupFragmentProvider;
    public final fastening.FasteningViewModelSource fasteningViewModelSource;
    public final fastening.FasteningFragmentProvider fasteningFragmentProvider;
    public final sequence.SequenceViewModelSource sequenceViewModelSource;
    public final sequence.SequenceFragmentProvider sequenceFragmentProvider;
    /**
     * The last six fields are second wrappers around sources built earlier. They are registered in
     * the second registry of getTangleFragmentFactory, not the first.
     */
    public final ModeSetupFragmentProvider modeSetupFragmentProvider;
    public final wellaren.WellaRenFragmentProvider wellaRenFragmentProvider;
    public final datalogger.DataLoggerFragmentProvider dataLoggerFragmentProvider;
    public final FusionRecordFragmentProvider fusionRecordFragmentProvider;
    public final onekey.openlink.lorvovel.compose.ui.connected.EvnoRelFragmentProvider evnoRelFragmentProvider;
    public final modes.ModesFragmentProvider modesFragmentProvider;

    /**
     * Assigns every field in one pass. Later steps read earlier fields by simple name, and Java
     * rejects reading a blank final field before it is assigned, so moving a line above something
     * it uses does not compile. Of the parameters, only appComponent and connectedModule are
     * stored. Each of the other six modules is read exactly once, by its own provides call.
     */
    public ConnectedComponent(
            final AppComponent2 appComponent,
            final ConnectedModule connectedModule,
            final NextGenDataLoggerModule nextGenDataLoggerModule,
            final ElectrofusionModule electrofusionModule,
            final ToolAlertsModule toolAlertsModule,
            final SuperChargerModule superChargerModule,
            final ToolModesModule toolModesModule,
            final PowerTrowelModule powerTrowelModule) {
        this.appComponent = appComponent;
        this.connectedModule = connectedModule;

        baselineToolFactory = ConnectedModule_ProvideBaselineToolFactory
                .create(connectedModule);
        // The details source runs on the main scope. Besides resources, item instances and the two
        // caches, the only input it takes from this component is baselineToolFactory.
        localToolDetailsProvider = new tooldetails.LocalToolDetailsProvider(
                new tooldetails.LocalToolDetailsViewModelSource(
                        CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                        appComponent.resourceProvider,
                        appComponent.itemInstances,
                        appComponent.toolInfoCache,
                        appComponent.nearbyCache,
                        baselineToolFactory));
        navigation = new connectednav.LocalToolNavigation(localToolDetailsProvider);
        // The tool home source and the session, service alerts, fusion and sds sources built after
        // it all take a default scope and a navigation built on localToolDetailsProvider. They
        // also share the same core inputs: network, notifications, inventory, item instances,
        // permissions, user account, resources and the two caches. They differ in the few extra
        // stores each takes and in argument order.
        resultsViewModel = new toolhome.ToolHomeFragmentProvider(
                appComponent.results,
                new toolhome.ToolHomeViewModelSource(
                        CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                        navigation,
                        appComponent.apiStatus,
                        appComponent.network,
                        appComponent.notifications,
                        appComponent.securitySettings,
                        appComponent.lorvoVelAnalytics,
                        appComponent.inventoryItems,
                        appComponent.itemInstances,
                        appComponent.baselineToolInformations,
                        appComponent.firebase,
                        appComponent.accountPermissions,
                        appComponent.userAccount,
                        appComponent.blePayloadExtractors,
                        appComponent.resourceProvider,
                        appComponent.nearbyCache,
                        appComponent.toolInfoCache));
        toolDetailsNavigation = new detailsnav.SessionNavigation(localToolDetailsProvider);
        sessionViewModel = new SessionViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.network,
                toolDetailsNavigation,
                appComponent.apiStatus,
                appComponent.notifications,
                appComponent.securitySettings,
                appComponent.inventoryItems,
                appComponent.itemInstances,
                appComponent.baselineToolInformations,
                appComponent.lorvoVelAnalytics,
                appComponent.lanriLin,
                appComponent.toolProfiles,
                appComponent.blePayloadExtractors,
                appComponent.firebase,
                appComponent.accountPermissions,
                appComponent.userAccount,
                appComponent.resourceProvider,
                appComponent.nearbyCache,
                appComponent.toolInfoCache);
        connectedViewModel = new toolsession.SessionFragmentProvider(
                appComponent.results,
                sessionViewModel);
        toolDetailsViewModel = new detailsnav.ServiceAlertsNavigation(localToolDetailsProvider);
        // Besides the inputs shared with the other summary sources, this source reads
        // serviceAlerts, usageHistory and eltaTiaSummaries.
        serviceAlertsViewModel = new ServiceAlertsViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                toolDetailsViewModel,
                appComponent.apiStatus,
                appComponent.network,
                appComponent.notifications,
                appComponent.securitySettings,
                appComponent.lorvoVelAnalytics,
                appComponent.inventoryItems,
                appComponent.itemInstances,
                appComponent.baselineToolInformations,
                appComponent.serviceAlerts,
                appComponent.usageHistory,
                appComponent.eltaTiaSummaries,
                appComponent.blePayloadExtractors,
                appComponent.firebase,
                appComponent.accountPermissions,
                appComponent.userAccount,
                appComponent.resourceProvider,
                appComponent.nearbyCache,
                appComponent.toolInfoCache);
        // appComponent.serviceAlerts is passed to the provider directly as well as through the
        // source. sdsSummariesProvider receives it the same way.
        serviceAlertsHub = new servicealerts.ServiceAlertsFragmentProvider(
                appComponent.results,
                appComponent.serviceAlerts,
                serviceAlertsViewModel);

        int mapFactoryConstant = G9.f_2.b;
        // The 7 passed here equals the number of a calls that follow. Adding or removing a setup
        // key without changing it breaks that match.
        G9.a_2.a_3 setupMapB = new G9.f_2.a_2<>(7);
        // Each key pairs a tool setup constant with an INSTANCE factory. There are two CPIW keys,
        // two drill keys served by quatador factories, and three MTIW keys served by dallalix
        // factories.
        setupMapB.a(toolinfo.ToolInformation.GEN_4_CPIW_TORQUE_RANGE_SETUP,
                cpiwtorque.CpiwTorqueRangeSetupFactory.INSTANCE);
        setupMapB.a(toolinfo.ToolInformation.GEN_4_CPIW_CUST_DRIVE_CONTROL_SETUP,
                cpiwdrive.CpiwDriveControlSetupFactory.INSTANCE);
        setupMapB.a(toolinfo.ToolInformation.GEN_4_DRILL_HOLE_SAW_SETUP,
                quatador.HoleSawSetupFactory.INSTANCE);
        setupMapB.a(toolinfo.ToolInformation.GEN_4_DRILL_TWIST_BIT_SETUP,
                quatador.TwistBitSetupFactory.INSTANCE);
        setupMapB.a(toolinfo.ToolInformation.GEN_4_MTIW_CDC_SETUP,
                dallalix.MtiwCdcSetupFactory.INSTANCE);
        setupMapB.a(toolinfo.ToolInformation.GEN_4_MTIW_GLOBAL_SETUP,
                dallalix.MtiwGlobalSetupFactory.INSTANCE);
        setupMapB.a(toolinfo.ToolInformation.GEN_4_MTIW_TORQUE_RANGE_SETUP,
                dallalix.MtiwTorqueRangeSetupFactory.INSTANCE);

        // The map is built before modedSetupFactory, which is its only reader.
        setupMap = new G9.f_2<>(setupMapB.a);
        modedToolFactory = ConnectedModule_ProvideModedToolFactory
                .create(connectedModule);

        modedSetupFactory = G9.c_2.b(ModedSetupFactoryImpl_Factory
                .create(
                        setupMap,
                        appComponent.toolModeRegistry,
                        modedToolFactory));
        // One ClockProvider.INSTANCE is held in a local variable and shared by the tool modes
        // manager factory, the chain hoist alert factory and the electrofusion factory.
        // createToolConnection uses a new SystemClock instead.
        clock.ClockProvider clockProvider = clock.ClockProvider.INSTANCE;
        toolModesManagerFactory = ToolModesManagerImpl_Factory_Impl
                .create(ToolModesManagerImpl_Factory.create(
                        CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                        modedSetupFactory,
                        appComponent.resourceProvider,
                        appComponent.toolProfiles,
                        appComponent.lorvoVelAnalytics,
                        appComponent.loginSession,
                        appComponent.network,
                        clockProvider));
        toolModesManager = G9.c_2.b(ToolModesModule_ProvidesToolModesManagerFactory
                .create(
                        toolModesModule,
                        baselineToolFactory,
                        toolModesManagerFactory));
        modeLibrary = new ModeLibraryViewModelSource(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                toolModesManager,
                appComponent.resourceProvider,
                appComponent.toolProfiles);
        newModeLibraryProvider = new modelibrary.ModeLibraryFragmentProvider(modeLibrary);
        newModeLibraryNavigation = new connectednav.ModeLibraryNavigation(newModeLibraryProvider,
                localToolDetailsProvider);
        lorvoVelSummaries = new summaries.LorvoVelSummaries(
                appComponent.lorvoVelAnalytics,
                appComponent.loginSession,
                appComponent.network);
        // Beyond the shared summary inputs, this source adds lorvoVelSummaries, toolProfiles, both
        // feature toggles, rowUtils and modedToolFactory. It is the only summary source that takes
        // the moded tool factory.
        lorvoVelViewModel = new LorvoVelViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                newModeLibraryNavigation,
                appComponent.apiStatus,
                appComponent.network,
                lorvoVelSummaries,
                appComponent.notifications,
                appComponent.securitySettings,
                appComponent.lorvoVelAnalytics,
                appComponent.inventoryItems,
                appComponent.itemInstances,
                appComponent.baselineToolInformations,
                appComponent.toolProfiles,
                appComponent.firebase,
                appComponent.accountPermissions,
                appComponent.userAccount,
                appComponent.blePayloadExtractors,
                appComponent.featureToggleWeb,
                appComponent.featureToggleLocal,
                appComponent.resourceProvider,
                appComponent.nearbyCache,
                appComponent.toolInfoCache,
                appComponent.rowUtils,
                modedToolFactory);
        lorvoVelSummaryViewModel = new lorvovel.LorvoVelFragmentProvider(
                appComponent.results,
                lorvoVelViewModel);
        fusionNavigation = new fusionnav.FusionNavigation(localToolDetailsProvider);
        fusionViewModelSource = new FusionViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                fusionNavigation,
                appComponent.apiStatus,
                appComponent.network,
                appComponent.notifications,
                appComponent.securitySettings,
                appComponent.lorvoVelAnalytics,
                appComponent.inventoryItems,
                appComponent.itemInstances,
                appComponent.baselineToolInformations,
                appComponent.firebase,
                appComponent.accountPermissions,
                appComponent.userAccount,
                appComponent.blePayloadExtractors,
                appComponent.resourceProvider,
                appComponent.nearbyCache,
                appComponent.toolInfoCache);
        fusionProvider = new fusion.FusionFragmentProvider(
                appComponent.results,
                fusionViewModelSource);
        // Takes the same LocalToolNavigation instance as the tool home source, plus sdsSummaries
        // and serviceAlerts.
        sdsSummariesViewModel = new sds.SdsSummariesViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                navigation,
                appComponent.apiStatus,
                appComponent.network,
                appComponent.notifications,
                appComponent.securitySettings,
                appComponent.lorvoVelAnalytics,
                appComponent.inventoryItems,
                appComponent.itemInstances,
                appComponent.baselineToolInformations,
                appComponent.sdsSummaries,
                appComponent.serviceAlerts,
                appComponent.firebase,
                appComponent.accountPermissions,
                appComponent.userAccount,
                appComponent.blePayloadExtractors,
                appComponent.resourceProvider,
                appComponent.nearbyCache,
                appComponent.toolInfoCache);
        sdsSummariesProvider = new sds.SdsSummariesFragmentProvider(
                appComponent.results,
                appComponent.serviceAlerts,
                sdsSummariesViewModel);

        // Only a default scope goes into this factory. baselineToolFactory joins at the module
        // step below.
        nextGenDataLoggerFactory = NextGenDataLoggerComponentImpl_Factory_Impl
                .create(NextGenDataLoggerComponentImpl_Factory
                        .create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
                                .create()));
        nextGenDataLoggerComponent = G9.c_2.b(
                NextGenDataLoggerModule_ProvidesNextGenDataLoggerComponentFactory.create(
                        nextGenDataLoggerModule,
                        baselineToolFactory,
                        nextGenDataLoggerFactory
                ));
        // This starts a chain that has to run in this order: fusion location source, its factory,
        // the fusion record navigation that takes that factory, the fusion record source and
        // factory, and then the data logger navigation that takes the fusion record factory. The
        // data logger source and DataLoggerFactory follow, and evnoRelNavigation takes the
        // DataLoggerFactory. The same fusion location source is also wrapped by
        // WellaRenFragmentProvider at the end of the constructor. The factory path and the
        // fragment path therefore read one source.
        wellaRenSource = new WellaRenViewModelSource(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                appComponent.wellaRenNavigation);
        wellaRenFactory = new wellaren.WellaRenFactory(wellaRenSource);
        fusionNavigationCmp = new fusionrecordnav.FusionRecordNavigation(wellaRenFactory);
        fusionRecordSource = new FusionRecordViewModelSource(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                fusionNavigationCmp,
                appComponent.resourceProvider);
        fusionRecordFactory = new FusionRecordFactory(fusionRecordSource);
        supportNavigation = new datalognav.DataLoggerNavigation(
                fusionRecordFactory,
                appComponent.supportNavigation);
        // Besides its navigation, this source depends on nextGenDataLoggerComponent and
        // toolModesManager, and both are assigned above this point. It also reads
        // baselineToolFactory and appComponent.coaching.
        coachingViewModel = new DataLoggerViewModelSource(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                nextGenDataLoggerComponent,
                toolModesManager,
                supportNavigation,
                appComponent.resourceProvider,
                baselineToolFactory,
                appComponent.coaching);
        coachingProvider = new DataLoggerFactory(coachingViewModel);
        interactionLog = ConnectedModule_ProvidesInteractionLogFactory
                .create(connectedModule);
        // The only place in this component where the application context and appComponent.moshi
        // are used. It also reads the interaction log, baselineToolFactory and the data logger
        // component.
        debugViewModel = new DebugViewModel(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                ApplicationModule_ProvideApplicationContextFactory.create(),
                interactionLog,
                baselineToolFactory,
                nextGenDataLoggerComponent,
                appComponent.moshi);
        debugProvider = new onekey.openlink.debug.DebugFragmentProvider(debugViewModel);
        supportNavigationX = new alertsnav.AlertsSupportNavigation(appComponent.supportNavigation);
        supportNavigationY = new settingsnav.AdvancedSettingsSupportNavigation(appComponent.supportNavigation);
        // Built before the alerts chain because the impact wrench alert factory needs the
        // AdvancedSettingsAccess made from this source's fragment provider two steps below.
        advancedSettingsViewModelSource = new advancedsettings.AdvancedSettingsViewModelSource(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                baselineToolFactory,
                appComponent.resourceProvider,
                appComponent.firebase,
                supportNavigationY);
        advancedSettingsFragmentProvider = new advancedsettings.AdvancedSettingsFragmentProvider(
                advancedSettingsViewModelSource);
        advancedSettingsProvider = new settingsaccess.AdvancedSettingsAccess(advancedSettingsFragmentProvider);
        impactWrenchAlertFactory = Gen4ImpactWrenchAlertProvider_Factory_Impl
                .create(Gen4ImpactWrenchAlertProvider_Factory
                        .create(
                                appComponent.resourceProvider,
                                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
                                        .create(),
                                appComponent.firebase,
                                advancedSettingsProvider));
        rollOnAlertFactory = BrateFenAlertProvider_Factory_Impl
                .create(BrateFenAlertProvider_Factory
                        .create(
                                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.
                                        create(),
                                appComponent.accountPermissions,
                                appComponent.resourceProvider));
        // The chain hoist factory takes the most inputs of the three alert factories, including
        // chainHoistSettings, the inventory and item instance stores, and the shared
        // clockProvider.
        chainHoistAlertFactory = ChainHoistAlertProvider_Factory_Impl
                .create(ChainHoistAlertProvider_Factory
                        .create(
                                clockProvider,
                                appComponent.notifications,
                                appComponent.resourceProvider,
                                appComponent.chainHoistSettings,
                                appComponent.inventoryItems,
                                appComponent.itemInstances,
                                appComponent.accountPermissions,
                                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                                appComponent.baselineToolInformations));
        toolAlertsProvider = G9.c_2.b(ToolAlertsModule_ProvidesToolAlertsProviderFactory
                .create(
                        toolAlertsModule,
                        baselineToolFactory,
                        impactWrenchAlertFactory,
                        rollOnAlertFactory,
                        chainHoistAlertFactory));
        toolAlertsImpl = ToolAlertsImpl_Factory
                .create(toolAlertsProvider);
        alertsViewModelSource = new alerts.AlertsViewModelSource(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                appComponent.rowUtils,
                supportNavigationX,
                appComponent.resourceProvider,
                toolAlertsImpl);
        alertsNavigation = new alerts.AlertsFragmentProvider(alertsViewModelSource);
        // The modes chain starts here from appComponent.supportNavigation. It runs through
        // ModesViewModelSource and modesFactory, and from there to mode setup.
        modesSupportNavigation = new modesnav.ModesSupportNavigation(appComponent.supportNavigation);
        baseModedToolFactory = ConnectedModule_ProvideBaseModedToolFactory.create(connectedModule);
        modesViewModelSource = new ModesViewModelSource(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                modesSupportNavigation,
                appComponent.resourceProvider,
                toolModesManager,
                appComponent.coaching,
                appComponent.firebase,
                baseModedToolFactory);
        modesFactory = new modes.ModesFactory(modesViewModelSource);
        modeSetupNavigation = modesetupnav.ModeSetupNavigation.create(modesFactory, appComponent.supportNavigation);
        modeSetupViewModelSource = ModeSetupViewModelSource
                .create(
                        CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                        toolModesManager,
                        modedToolFactory,
                        appComponent.resourceProvider,
                        modeSetupNavigation,
                        appComponent.accountPermissions,
                        appComponent.coaching,
                        appComponent.firebase);
        modeSetupScreenFactory = ModeSetupScreenFactory
                .create(modeSetupViewModelSource);
        evnoRelNavigation = toolnav.EvnoRelNavigation
                .create(
                        newModeLibraryProvider,
                        coachingProvider,
                        debugProvider,
                        alertsNavigation,
                        modeSetupScreenFactory,
                        localToolDetailsProvider,
                        advancedSettingsFragmentProvider,
                        appComponent.supportNavigation);
        // Takes a default scope, resources and appComponent.firebase. SuperChargerModule then
        // combines it with baselineToolFactory.
        superChargerFactory = SuperChargerComponentImpl_Factory_Impl
                .create(SuperChargerComponentImpl_Factory
                        .create(
                                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                                appComponent.resourceProvider,
                                appComponent.firebase));
        superChargerComponent = G9.c_2.b(SuperChargerModule_ProvidesSuperChargerManagerFactory
                .create(
                        superChargerModule,
                        baselineToolFactory,
                        superChargerFactory));
        // This factory also reads AppComponent2.evnoRelRepository. The evnoRel, summary, profile
        // edit, usage, history, diagnostics, maintenance, reports and pairing sources use the same
        // accessor.
        electrofusionFactory = ElectrofusionComponentImpl_Factory_Impl
                .create(ElectrofusionComponentImpl_Factory
                        .create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
                                .create(),
                                clockProvider,
                                AppComponent2.evnoRelRepository(appComponent)));
        electrofusionComponent = G9.c_2.b(ElectrofusionModule_ProvideElectrofusionComponentFactory
                .create(
                        electrofusionModule,
                        baselineToolFactory,
                        electrofusionFactory));
        connectionWorkerFactory = connection.ConnectionWorkerFactory
                .create(CoroutineScopeModule_ProvideIOCoroutineScopeFactory.create());
        disconnectionInterceptorControl = G9.c_2.b(
                disconnection.DisconnectionInterceptorControlProvider.INSTANCE);
        connectionManager = connection.ConnectionManager
                .create(
                        CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                        AppComponent2.toolScanner(appComponent),
                        AppComponent2.toolRegistry(appComponent),
                        baselineToolFactory,
                        connectionWorkerFactory,
                        appComponent.connectionEvents,
                        appComponent.bleConnection,
                        disconnectionInterceptorControl);
        // The power trowel factory takes only a default scope. Its module step adds
        // baselineToolFactory.
        powerTrowelFactory = PowerTrowelComponentImpl_Factory_Impl
                .create(PowerTrowelComponentImpl_Factory
                        .create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
                                .create()));
        powerTrowelComponent = G9.c_2.b(PowerTrowelModule_ProvidesPowerTrowelManagerFactory
                .create(
                        powerTrowelModule,
                        baselineToolFactory,
                        powerTrowelFactory));
        // Besides the objects built above, this source reads five AppComponent2 stores (status,
        // event, data, settings and location) and the tool registry, together with connection
        // events, coaching and the two caches.
        evnoRelViewModelSource = EvnoRelViewModelSource
                .create(
                        CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                        appComponent.toolProfiles,
                        evnoRelNavigation,
                        AppComponent2.evnoRelRepository(appComponent),
                        toolModesManager,
                        appComponent.eltaTiaSummaries,
                        superChargerComponent,
                        electrofusionComponent,
                        nextGenDataLoggerComponent,
                        baselineToolFactory,
                        AppComponent2.toolStatusStore(appComponent),
                        AppComponent2.toolEventStore(appComponent),
                        AppComponent2.toolDataStore(appComponent),
                        connectionManager,
                        AppComponent2.toolRegistry(appComponent),
                        AppComponent2.toolSettingsStore(appComponent),
                        appComponent.coaching,
                        appComponent.connectionEvents,
                        AppComponent2.toolLocationStore(appComponent),
                        toolAlertsImpl,
                        powerTrowelComponent,
                        appComponent.baselineToolInformations,
                        appComponent.userAccount,
                        appComponent.toolInfoCache,
                        appComponent.nearbyCache,
                        appComponent.itemInstances);
        // Entry to the connected tool through the compose navigator. It shares its view-model
        // source with EvnoRelFragmentProvider at the end of the constructor.
        evnoRelFactory = EvnoRelFactory
                .create(
                        AppComponent2.composeNavigator(appComponent),
                        evnoRelViewModelSource,
                        CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create());
        connectedContextNavigation = G9.c_2.b(contextnav.ConnectedContextNavigationFactory
                .create(
                        baselineToolFactory,
                        AppComponent2.toolRegistry(appComponent),
                        resultsViewModel,
                        connectedViewModel,
                        serviceAlertsHub,
                        lorvoVelSummaryViewModel,
                        fusionProvider,
                        sdsSummariesProvider,
                        evnoRelFactory));
        // From here to the end of the constructor, no source takes a navigation object. Up to
        // profileSettingsFragmentProvider, sources are built inline and reachable only through
        // their providers. The exception is profileEditViewModelSource, which is stored in a
        // field; its provider also receives the evnoRel repository directly.
        profilesFragmentProvider = profiles.ProfilesFragmentProvider.create(
                profiles.ProfilesViewModelSource.create(
                        CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                        appComponent.toolProfiles));
        summaryFragmentProvider = summary.SummaryFragmentProvider.create(summary.SummaryViewModelSource
                .create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                        appComponent.toolProfiles,
                        AppComponent2.evnoRelRepository(appComponent),
                        lorvoVelSummaries));
        profileEditViewModelSource = profileedit.ProfileEditViewModelSource
                .create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                        appComponent.toolProfiles,
                        AppComponent2.evnoRelRepository(appComponent));
        profileEditFragmentProvider = profileedit.ProfileEditFragmentProvider.create(
                AppComponent2.evnoRelRepository(appComponent), profileEditViewModelSource);
        // Usage, history, diagnostics, maintenance and reports share one shape. Each source is
        // created with a default scope, evnoRelRepository, toolDataStore and toolSettingsStore,
        // and is wrapped by its provider's create.
        usageFragmentProvider = usage.UsageFragmentProvider
                .create(usage.UsageViewModelSource
                        .create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                                AppComponent2.evnoRelRepository(appComponent),
                                AppComponent2.toolDataStore(appComponent),
                                AppComponent2.toolSettingsStore(appComponent)));
        historyFragmentProvider = history.HistoryFragmentProvider
                .create(HistoryViewModelSource
                        .create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                                AppComponent2.evnoRelRepository(appComponent),
                                AppComponent2.toolDataStore(appComponent),
                                AppComponent2.toolSettingsStore(appComponent)));
        diagnosticsFragmentProvider = diagnostics.DiagnosticsFragmentProvider
                .create(diagnostics.DiagnosticsViewModelSource
                        .create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                                AppComponent2.evnoRelRepository(appComponent),
                                AppComponent2.toolDataStore(appComponent),
                                AppComponent2.toolSettingsStore(appComponent)));
        maintenanceFragmentProvider = maintenance.MaintenanceFragmentProvider
                .create(maintenance.MaintenanceViewModelSource
                        .create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                                AppComponent2.evnoRelRepository(appComponent),
                                AppComponent2.toolDataStore(appComponent),
                                AppComponent2.toolSettingsStore(appComponent)));
        reportsFragmentProvider = reports.ReportsFragmentProvider
                .create(reports.ReportsViewModelSource
                        .create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                                AppComponent2.evnoRelRepository(appComponent),
                                AppComponent2.toolDataStore(appComponent),
                                AppComponent2.toolSettingsStore(appComponent)));
        pairingState = pairing.PairingState
                .create();
        pairingFragmentProvider = pairing.PairingFragmentProvider
                .create(pairing.PairingViewModelSource
                        .create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                                AppComponent2.evnoRelRepository(appComponent),
                                pairingState));
        // The three lanriLin screens take the same source inputs. Only DtwLogFragmentProvider also
        // receives resourceProvider itself, next to its source.
        dtwLogFragmentProvider = new dtwlog.DtwLogFragmentProvider(
                appComponent.resourceProvider,
                new dtwlog.DtwLogViewModelSource(
                        CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                        appComponent.lanriLin,
                        appComponent.resourceProvider));
        lanriLinFragmentProvider = new lanrilin.LanriLinFragmentProvider(
                new lanrilin.LanriLinViewModelSource(
                        CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                        appComponent.lanriLin,
                        appComponent.resourceProvider));
        dtwStatusFragmentProvider = new dtwstatus.DtwStatusFragmentProvider(
                new dtwstatus.DtwStatusViewModelSource(
                        CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                        appComponent.lanriLin,
                        appComponent.resourceProvider));
        // The profile list, detail and settings sources take the default scope last rather than
        // first. The detail source adds firebase and accountPermissions, and the settings source
        // adds appSettings.
        profileListFragmentProvider = new profilelist.ProfileListFragmentProvider(
                new profilelist.ProfileListViewModelSource(
                        appComponent.toolProfiles,
                        appComponent.resourceProvider,
                        lorvoVelSummaries,
                        CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create()));
        profileDetailFragmentProvider = new profiledetail.ProfileDetailFragmentProvider(
                new profiledetail.ProfileDetailViewModelSource(
                        appComponent.toolProfiles,
                        lorvoVelSummaries,
                        appComponent.resourceProvider,
                        CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                        appComponent.firebase,
                        appComponent.accountPermissions));
        profileSettingsFragmentProvider = new profilesettings.ProfileSettingsFragmentProvider(
                new profilesettings.ProfileSettingsViewModelSource(
                        appComponent.toolProfiles,
                        appComponent.resourceProvider,
                        lorvoVelSummaries,
                        CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                        appComponent.appSettings));
        // From startup to sequence, each screen is a default-scope source with resourceProvider,
        // kept in a field and wrapped by a provider. Each source field has that provider as its
        // only reader in this class.
        startupViewModelSource = new startup.StartupViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        startupFragmentProvider = new startup.StartupFragmentProvider(startupViewModelSource);
        lightingViewModelSource = new lighting.LightingViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        lightingFragmentProvider = new lighting.LightingFragmentProvider(lightingViewModelSource);
        speedViewModelSource = new speed.SpeedViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        speedFragmentProvider = new speed.SpeedFragmentProvider(speedViewModelSource);
        torqueViewModelSource = new torque.TorqueViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        torqueFragmentProvider = new torque.TorqueFragmentProvider(torqueViewModelSource);
        clutchViewModelSource = new clutch.ClutchViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        clutchFragmentProvider = new clutch.ClutchFragmentProvider(clutchViewModelSource);
        boostViewModelSource = new BoostViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        boostFragmentProvider = new boost.BoostFragmentProvider(boostViewModelSource);
        kickbackViewModelSource = new KickbackViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        kickbackFragmentProvider = new kickback.KickbackFragmentProvider(kickbackViewModelSource);
        triggerViewModelSource = new TriggerViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        triggerFragmentProvider = new trigger.TriggerFragmentProvider(triggerViewModelSource);
        triggerCoachingViewModelSource = new trigger.TriggerCoachingViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        triggerCoachingFragmentProvider = new trigger.TriggerCoachingFragmentProvider(triggerCoachingViewModelSource);
        sensitivityViewModelSource = new sensitivity.SensitivityViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        sensitivityFragmentProvider = new sensitivity.SensitivityFragmentProvider(sensitivityViewModelSource);
        runtimeViewModelSource = new runtime.RuntimeViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        runtimeFragmentProvider = new runtime.RuntimeFragmentProvider(runtimeViewModelSource);
        // Lockout adds accountPermissions after resourceProvider, while access, sharing and roles
        // pass accountPermissions before it. The argument order differs between these classes, and
        // the details sources take no permissions.
        lockoutViewModelSource = new lockout.LockoutViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider,
                appComponent.accountPermissions);
        lockoutFragmentProvider = new lockout.LockoutFragmentProvider(lockoutViewModelSource);
        accessViewModelSource = new access.AccessViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.accountPermissions,
                appComponent.resourceProvider);
        accessFragmentProvider = new access.AccessFragmentProvider(accessViewModelSource);
        accessDetailsViewModelSource = new access.AccessDetailsViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        accessDetailsFragmentProvider = new access.AccessDetailsFragmentProvider(accessDetailsViewModelSource);
        sharingViewModelSource = new sharing.SharingViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.accountPermissions,
                appComponent.resourceProvider);
        sharingFragmentProvider = new sharing.SharingFragmentProvider(sharingViewModelSource);
        sharingDetailsViewModelSource = new sharing.SharingDetailsViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        sharingDetailsFragmentProvider = new sharing.SharingDetailsFragmentProvider(sharingDetailsViewModelSource);
        rolesViewModelSource = new roles.RolesViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.accountPermissions,
                appComponent.resourceProvider);
        rolesFragmentProvider = new roles.RolesFragmentProvider(rolesViewModelSource);
        bitSelectViewModelSource = new bitselect.BitSelectViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        bitSelectFragmentProvider = new bitselect.BitSelectFragmentProvider(bitSelectViewModelSource);
        bitSelectDetailsViewModelSource = new bitselect.BitSelectDetailsViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        bitSelectDetailsFragmentProvider = new bitselect.BitSelectDetailsFragmentProvider(
                bitSelectDetailsViewModelSource);
        holeSawViewModelSource = new HoleSawViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        holeSawFragmentProvider = new holesaw.HoleSawFragmentProvider(holeSawViewModelSource);
        holeSawDetailsViewModelSource = new HoleSawDetailsViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        holeSawDetailsFragmentProvider = new holesaw.HoleSawDetailsFragmentProvider(holeSawDetailsViewModelSource);
        twistBitViewModelSource = new twistbit.TwistBitViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        twistBitFragmentProvider = new twistbit.TwistBitFragmentProvider(twistBitViewModelSource);
        twistBitDetailsViewModelSource = new twistbit.TwistBitDetailsViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        twistBitDetailsFragmentProvider = new twistbit.TwistBitDetailsFragmentProvider(
                twistBitDetailsViewModelSource);
        // These sources take only a scope and resourceProvider. None receives setupMap,
        // modedSetupFactory or toolModesManager.
        driveControlViewModelSource = new drivecontrol.DriveControlViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        driveControlFragmentProvider = new drivecontrol.DriveControlFragmentProvider(driveControlViewModelSource);
        torqueRangeViewModelSource = new torquerange.TorqueRangeViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        torqueRangeFragmentProvider = new torquerange.TorqueRangeFragmentProvider(torqueRangeViewModelSource);
        globalSetupViewModelSource = new globalsetup.GlobalSetupViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        globalSetupFragmentProvider = new globalsetup.GlobalSetupFragmentProvider(globalSetupViewModelSource);
        cdcSetupViewModelSource = new cdcsetup.CdcSetupViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        cdcSetupFragmentProvider = new cdcsetup.CdcSetupFragmentProvider(cdcSetupViewModelSource);
        rangeSetupViewModelSource = new rangesetup.RangeSetupViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        rangeSetupFragmentProvider = new rangesetup.RangeSetupFragmentProvider(rangeSetupViewModelSource);
        fasteningViewModelSource = new fastening.FasteningViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        fasteningFragmentProvider = new fastening.FasteningFragmentProvider(fasteningViewModelSource);
        sequenceViewModelSource = new sequence.SequenceViewModelSource(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                appComponent.resourceProvider);
        sequenceFragmentProvider = new sequence.SequenceFragmentProvider(sequenceViewModelSource);
        // These six providers reuse sources built earlier: mode setup, wellaRen, data logger,
        // fusion record, evnoRel and modes. Each of those sources is therefore wrapped twice.
        modeSetupFragmentProvider = new ModeSetupFragmentProvider(modeSetupViewModelSource);
        wellaRenFragmentProvider = new wellaren.WellaRenFragmentProvider(wellaRenSource);
        dataLoggerFragmentProvider = new datalogger.DataLoggerFragmentProvider(coachingViewModel);
        fusionRecordFragmentProvider = new FusionRecordFragmentProvider(fusionRecordSource);
        // Takes the same argument shape as EvnoRelFactory, except that appComponent.results
        // replaces the compose navigator.
        evnoRelFragmentProvider = new onekey.openlink.lorvovel.compose.ui.connected.EvnoRelFragmentProvider(
                appComponent.results,
                evnoRelViewModelSource,
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create());
        modesFragmentProvider = new modes.ModesFragmentProvider(modesViewModelSource);
    }

    /**
     * Builds a new ToolConnection on each call, using static provide methods rather than the
     * create factories the constructor uses. It gets a MessageChannel over the BLE connection with
     * a new MessageCodec, the time source, the baseline tool from connectedModule, an
     * IoScopeWorker on the IO scope, a new SystemClock, client info, the BLE connection again and
     * the interceptor control. appComponent.bleConnection.get() is called twice, once per use.
     */
    @Override
    public final connection.ToolConnection createToolConnection() {
        return new connection.ToolConnection(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.provideDefaultCoroutineScope(),
                new messaging.MessageChannel(appComponent.bleConnection.get(), new codec.MessageCodec()),
                appComponent.timeSource(),
                ConnectedModule_ProvideBaselineToolFactory.provideBaselineTool(connectedModule),
                new connection.IoScopeWorker(CoroutineScopeModule_ProvideIOCoroutineScopeFactory.provideIOCoroutineScope()),
                new clock.SystemClock(),
                appComponent.clientInfo(),
                appComponent.bleConnection.get(),
                disconnectionInterceptorControl.get());
    }

    /**
     * Builds nothing; it only calls get on the field assigned near the end of the constructor.
     */
    @Override
    public final ConnectedContextNavigation getConnectedContextNavigation() {
        return connectedContextNavigation.get();
    }

    /**
     * Returns get on the field that was also passed to connectionManager in the constructor and
     * that createToolConnection reads again.
     */
    @Override
    public final disconnection.DisconnectionInterceptorControl getDisconnectionInterceptorControl() {
        return disconnectionInterceptorControl.get();
    }

    /**
     * Rebuilds both registries on each call and stores neither in a field. The first maps 226
     * fragment classes and the second 71, and each count matches the number passed to r.b_2.i for
     * that registry. Values come from three places: appComponent provider fields, static INSTANCE
     * or create factories, and this component's own providers.
     */
    @Override
    public final uu.c_2 getTangleFragmentFactory() {
        // 226 equals the number of k calls before providers.a(). Adding or removing a registration
        // without changing it breaks that match.
        r.b_2 providers = r.b_2.i(226);
        // Up to the TransferCoachingDialogFragment entry, each value is an appComponent provider
        // field or a static factory. None of this component's fields appear before that point.
        providers.k(inventoryhome.InventoryHomeFragment.class, appComponent.inventoryHomeFragmentProvider);
        providers.k(onekey.inventory.list.InventoryListFragment.class, appComponent.inventoryListFragmentProvider);
        providers.k(itemdetails.ItemOverviewFragment.class, appComponent.itemOverviewFragmentProvider);
        providers.k(itemdetails.ItemHistoryFragment.class, appComponent.itemHistoryFragmentProvider);
        providers.k(peoplelist.PeopleHomeFragment.class, appComponent.peopleHomeFragmentProvider);
        providers.k(onekey.people.audit.AuditPeopleListFragment.class, appComponent.auditPeopleListFragmentProvider);
        providers.k(peoplelist.EditPeopleListFilterSortFragment.class,
                appComponent.editPeopleListFilterSortFragmentProvider);
        providers.k(peopleinvite.SelectCompanyDialogFragment.class, appComponent.selectCompanyDialogFragmentProvider);
        providers.k(peopleinvite.InviteByEmailDialogFragment.class, appComponent.inviteByEmailDialogFragmentProvider);
        providers.k(onekey.people.invite.Invite10DLCPhoneConfirmDialogFragment.class,
                appComponent.invite10DLCPhoneConfirmDialogFragmentProvider);
        providers.k(personupdate.UpdatePersonFragment.class, appComponent.updatePersonFragmentProvider);
        providers.k(peoplesearch.PeopleInviteSearchListFragment.class,
                appComponent.peopleInviteSearchListFragmentProvider);
        providers.k(peopleremove.RemovePeopleDialogFragment.class, appComponent.removePeopleDialogFragmentProvider);
        // Where a fragment has no appComponent provider, a static _Factory.INSTANCE is registered
        // instead. UploadDialogFragment is the only entry in this group that calls create rather
        // than reading INSTANCE.
        providers.k(peopleselect.PeopleListSelectorSingleDialogFragment.class,
                peopleselect.PeopleListSelectorSingleDialogFragment_Factory.INSTANCE);
        providers.k(kitstart.KitStartFragment.class, appComponent.kitStartFragmentProvider);
        providers.k(onekey.kits.detail.KitDetailFragment.class, appComponent.kitDetailFragmentProvider);
        providers.k(onekey.kits.create.CreateKitFragment.class, appComponent.createKitFragmentProvider);
        providers.k(onekey.kits.edit.EditKitFragment.class, appComponent.editKitFragmentProvider);
        providers.k(kitlist.KitListFragment.class, appComponent.kitListFragmentProvider);
        providers.k(onekey.kits.audit.SelectKitItemsFragment.class, appComponent.selectKitItemsFragmentProvider);
        providers.k(onekey.kits.barcode.KitTransferBarcodeFragment.class,
                appComponent.kitTransferBarcodeFragmentProvider);
        providers.k(kitactivity.KitActivityListFragment.class, appComponent.kitActivityListFragmentProvider);
        providers.k(onekey.kits.transfer.SetAlertLocationFragment.class, appComponent.setAlertLocationFragmentProvider);
        providers.k(kitselect.KitListSelectorFragment.class, appComponent.kitListSelectorFragmentProvider);
        providers.k(kitname.NewKitNameFragment.class, appComponent.newKitNameFragmentProvider);
        providers.k(kitcart.KitCartFragment.class, appComponent.kitCartFragmentProvider);
        providers.k(onekey.places.edit.EditPlaceFragment.class, appComponent.editPlaceFragmentProvider);
        providers.k(placebulk.BulkAddEditPlaceDialogFragment.class, appComponent.bulkAddEditPlaceDialogFragmentProvider);
        providers.k(onekey.places.orphantool.OrphanToolFragment.class, appComponent.orphanToolFragmentProvider);
        providers.k(onekey.places.removeperson.WhichPlacesToRemoveKitItemFragment.class,
                appComponent.whichPlacesToRemoveKitItemFragmentProvider);
        providers.k(placeaudit.PlaceAuditFragment.class, appComponent.placeAuditFragmentProvider);
        providers.k(settingsabout.AboutFragment.class, appComponent.aboutFragmentProvider);
        providers.k(onekey.settings.accountprofile.AccountProfileFragment.class,
                appComponent.accountProfileFragmentProvider);
        providers.k(accountinfo.FragmentEditingAccountInfo.class, accountinfo.FragmentEditingAccountInfo_Factory.INSTANCE);
        providers.k(onekey.settings.company.CompanySettingsFragment.class, appComponent.companySettingsFragmentProvider);
        providers.k(onekey.settings.main.MainSettingsFragment.class, appComponent.mainSettingsFragmentProvider);
        providers.k(settingsprivacy.PrivacySettingsFragment.class, appComponent.privacySettingsFragmentProvider);
        providers.k(settingshelp.HelpFragment.class, appComponent.helpFragmentProvider);
        providers.k(profile.MyProfileFragment.class, profile.MyProfileFragment_Factory.INSTANCE);
        providers.k(orders.FragmentOrdersList.class, appComponent.fragmentOrdersListProvider);
        providers.k(settingsunits.UnitsSettingsFragment.class, appComponent.unitsSettingsFragmentProvider);
        providers.k(settingslanguage.LanguageSettingsFragment.class, appComponent.languageSettingsFragmentProvider);
        providers.k(companyusers.CompanyUsersFragment.class, appComponent.companyUsersFragmentProvider);
        providers.k(companyusers.SettingsCompanyUserManagementFragment.class,
                appComponent.settingsCompanyUserManagementFragmentProvider);
        providers.k(inventoryedit.EditInventoryItemFragment.class, appComponent.editInventoryItemFragmentProvider);
        providers.k(inventorymove.MoveInventoryItemsFragment.class, appComponent.moveInventoryItemsFragmentProvider);
        providers.k(inventorydelete.DeleteInventoryItemsFragment.class,
                appComponent.deleteInventoryItemsFragmentProvider);
        providers.k(nearbyadd.AddNearbyToInventoryFragment.class, appComponent.addNearbyToInventoryFragmentProvider);
        providers.k(onekey.addflow.nearby.NearbyItemsFragment.class, appComponent.nearbyItemsFragmentProvider);
        providers.k(addflowintro.AddFlowIntroFragment.class, addflowintro.AddFlowIntroFragment_Factory.INSTANCE);
        providers.k(addflowtype.ItemTypeFragment.class, addflowtype.ItemTypeFragment_Factory.INSTANCE);
        providers.k(onekey.addflow.brivevex.BriveVexFragment.class,
                appComponent.briveVexFragmentProvider);
        providers.k(addflowdetails.ItemDetailsEntryFragment.class, appComponent.itemDetailsEntryFragmentProvider);
        providers.k(onekey.addflow.brivenex.BriveNexFragment.class,
                appComponent.briveNexFragmentProvider);
        providers.k(itemsearch.ItemSearchSelectFragment.class, appComponent.itemSearchSelectFragmentProvider);
        providers.k(addflowsummary.AddSummaryFragment.class, appComponent.addSummaryFragmentProvider);
        providers.k(onekey.addflow.barcode.CartFragment.class, appComponent.cartFragmentProvider);
        providers.k(addflowhelp.AddFlowHelpFragment.class, addflowhelp.AddFlowHelpFragment_Factory.INSTANCE);
        providers.k(surveyintro.SurveyIntroFragment.class, appComponent.surveyIntroFragmentProvider);
        providers.k(surveyquestions.SurveyQuestionsFragment.class, appComponent.surveyQuestionsFragmentProvider);
        providers.k(feedback.FeedbackFragment.class, appComponent.feedbackFragmentProvider);
        providers.k(onekey.surveys.networkuser.NetworkUserSurveyFragment.class,
                appComponent.networkUserSurveyFragmentProvider);
        providers.k(onboarding.OnboardingFragment.class, appComponent.onboardingFragmentProvider);
        providers.k(GettingStartedDialogFragment.class, appComponent.gettingStartedDialogFragmentProvider);
        providers.k(LoadingFragment.class, appComponent.loadingFragmentProvider);
        providers.k(TradesSelectorDialogFragment.class, appComponent.tradesSelectorDialogFragmentProvider);
        providers.k(notificationlist.NotificationListFragment.class, appComponent.notificationListFragmentProvider);
        providers.k(notificationdetail.NotificationDetailFragment.class,
                appComponent.notificationDetailFragmentProvider);
        providers.k(notificationsettings.NotificationSettingsFragment.class,
                appComponent.notificationSettingsFragmentProvider);
        providers.k(peoplefilter.PeopleFilterFragment.class, appComponent.peopleFilterFragmentProvider);
        providers.k(onekey.people.audit.education.AuditEducationFragment.class,
                appComponent.auditEducationFragmentProvider);
        providers.k(peopleassign.AssignPeopleFragment.class, appComponent.assignPeopleFragmentProvider);
        providers.k(onekey.people.places.list.AddPeopleHomeFragment.class, appComponent.addPeopleHomeFragmentProvider);
        providers.k(trackers.TrackerListFragment.class, appComponent.trackerListFragmentProvider);
        providers.k(welcome.WelcomeFragment.class, welcome.WelcomeFragment_Factory.INSTANCE);
        providers.k(welcome.TermsFragment.class, welcome.TermsFragment_Factory.INSTANCE);
        providers.k(PrivacyFragment.class, PrivacyFragment_Factory.INSTANCE);
        providers.k(onekey.kits.change.items.ChangeKitItemsFragment.class, appComponent.changeKitItemsFragmentProvider);
        providers.k(toolkits.ToolKitListFragment.class, appComponent.toolKitListFragmentProvider);
        providers.k(kitscan.ScanKitItemFragment.class, appComponent.scanKitItemFragmentProvider);
        providers.k(restock.ReplenishRestockFragment.class, appComponent.replenishRestockFragmentProvider);
        providers.k(devices.DevicesFragment.class, appComponent.devicesFragmentProvider);
        providers.k(reroute.StepsRerouteDevicesFragment.class, appComponent.stepsRerouteDevicesFragmentProvider);
        providers.k(locationtracking.LocationTrackingFragment.class, appComponent.locationTrackingFragmentProvider);
        providers.k(onekey.location.tracking.options.WarrantyStatusFragment.class,
                appComponent.warrantyStatusFragmentProvider);
        providers.k(battery.InventoryItemBatteryInfoFragment.class,
                appComponent.inventoryItemBatteryInfoFragmentProvider);
        providers.k(accountdetails.AccountDetailsFragment.class, appComponent.accountDetailsFragmentProvider);
        providers.k(accountsecurity.AccountSecurityFragment.class, appComponent.accountSecurityFragmentProvider);
        providers.k(appinfo.AccountAndAppInformationFragment.class,
                appComponent.accountAndAppInformationFragmentProvider);
        providers.k(team.SharedTeamMembersFragment.class, appComponent.sharedTeamMembersFragmentProvider);
        providers.k(organization.OrganizationFragment.class, appComponent.organizationFragmentProvider);
        providers.k(organizationedit.EditableOrganizationInformationFragment.class,
                appComponent.editableOrganizationInformationFragmentProvider);
        providers.k(messages.DataMessage.class, messages.DataMessage_Factory.INSTANCE);
        providers.k(announcements.OtherDividerMessage.class, announcements.OtherDividerMessage_Factory.INSTANCE);
        providers.k(announcements.AnnouncementFragment.class, appComponent.announcementFragmentProvider);
        providers.k(specials.SpecialsFragment.class, appComponent.specialsFragmentProvider);
        providers.k(search.GeneralSearchResultsFragment.class, appComponent.generalSearchResultsFragmentProvider);
        providers.k(onekey.addflow.add.item.AddItemFragment.class, appComponent.addItemFragmentProvider);
        providers.k(productdetails.ProductDetailsFragment.class, appComponent.productDetailsFragmentProvider);
        providers.k(productscan.ProductScanFragment.class, productscan.ProductScanFragment_Factory.INSTANCE);
        providers.k(onekey.addflow.product.search.ProductSearchFragment.class,
                appComponent.productSearchFragmentProvider);
        providers.k(tooltips.ToolTipsFragment.class, appComponent.toolTipsFragmentProvider);
        providers.k(signin.SignInFragment.class, appComponent.signInFragmentProvider);
        providers.k(onekey.unauthenticated.create.account.ProductSearchLandingPageFragment.class,
                appComponent.productSearchLandingPageFragmentProvider);
        providers.k(popularitems.PopularItemsResultsFragment.class, appComponent.popularItemsResultsFragmentProvider);
        providers.k(categories.Category3DetailFragment.class, appComponent.category3DetailFragmentProvider);
        providers.k(toollist.ToolListFragment.class, appComponent.toolListFragmentProvider);
        providers.k(ServiceRecordListFragment.class, appComponent.serviceRecordListFragmentProvider);
        providers.k(NoteListFragment.class, appComponent.noteListFragmentProvider);
        providers.k(SearchablePersonListFragment.class, appComponent.searchablePersonListFragmentProvider);
        providers.k(AssignedToFragment.class, appComponent.assignedToFragmentProvider);
        providers.k(InventoryListFilterDialogFragment.class, appComponent.inventoryListFilterDialogFragmentProvider);
        providers.k(UploadDialogFragment.class, UploadDialogFragment_Factory.create());
        providers.k(PeopleListFragment.class, appComponent.peopleListFragmentProvider);
        providers.k(PersonManagementFragment.class, appComponent.personManagementFragmentProvider);
        providers.k(PeopleDetailFragment.class, appComponent.peopleDetailFragmentProvider);
        providers.k(kitaudit.AuditKitListFragment.class, appComponent.auditKitListFragmentProvider);
        providers.k(orphanaudit.AuditBrateNorFragment.class, appComponent.auditBrateNorFragmentProvider);
        providers.k(placeaudits.AuditPlacesListFragment.class, appComponent.auditPlacesListFragmentProvider);
        providers.k(scanintro.ScanIntroFragment.class, scanintro.ScanIntroFragment_Factory.INSTANCE);
        providers.k(scanresults.ScanResultsFragment.class, scanresults.ScanResultsFragment_Factory.INSTANCE);
        providers.k(scanhelp.ScanHelpFragment.class, scanhelp.ScanHelpFragment_Factory.INSTANCE);
        providers.k(scanerror.ScanErrorFragment.class, scanerror.ScanErrorFragment_Factory.INSTANCE);
        providers.k(peoplelogin.PeopleLoginFragment.class, appComponent.peopleLoginFragmentProvider);
        providers.k(personalinfo.EditPersonalInformationFragment.class,
                appComponent.editPersonalInformationFragmentProvider);
        providers.k(password.ChangePasswordFragment.class, appComponent.changePasswordFragmentProvider);
        providers.k(servicealertlist.ServiceAlertsFragment.class, appComponent.serviceAlertsFragmentProvider);
        providers.k(alertinfo.AlertInfoFragment.class, alertinfo.AlertInfoFragment_Factory.INSTANCE);
        providers.k(alertinfo.AlertHelpFragment.class, alertinfo.AlertHelpFragment_Factory.INSTANCE);
        providers.k(SetupFusionDataCardReceiverFragment.class,
                appComponent.setupFusionDataCardReceiverFragmentProvider);
        providers.k(scanbarcode.BarcodeHelpFragment.class, scanbarcode.BarcodeHelpFragment_Factory.INSTANCE);
        providers.k(terms.TermsOfUseFragment.class, terms.TermsOfUseFragment_Factory.INSTANCE);
        providers.k(terms.PrivacyPolicyFragment.class, terms.PrivacyPolicyFragment_Factory.INSTANCE);
        providers.k(LicensesFragment.class, legal.LicensesFragment_Factory.INSTANCE);
        providers.k(helpcenter.HelpTopicsFragment.class, helpcenter.HelpTopicsFragment_Factory.INSTANCE);
        providers.k(helpcenter.ContactUsFragment.class, helpcenter.ContactUsFragment_Factory.INSTANCE);
        providers.k(helpcenter.FaqFragment.class, helpcenter.FaqFragment_Factory.INSTANCE);
        providers.k(fusioncard.ScanFusionDataCardFragment.class, appComponent.scanFusionDataCardFragmentProvider);
        providers.k(bluetooth.ConnectToolBluetoothFragment.class,
                bluetooth.ConnectToolBluetoothFragment_Factory.INSTANCE);
        providers.k(ServiceTypeListFragment.class, appComponent.serviceTypeListFragmentProvider);
        providers.k(ServiceRecordAddFragment.class, appComponent.serviceRecordAddFragmentProvider);
        providers.k(NoteAddEditFragment.class, appComponent.noteAddEditFragmentProvider);
        providers.k(UploadDetailFragment.class, appComponent.uploadDetailFragmentProvider);
        providers.k(PlaceDetailFragment.class, appComponent.placeDetailFragmentProvider);
        providers.k(PlacesListFilterDialogFragment.class, appComponent.placesListFilterDialogFragmentProvider);
        providers.k(PeopleListFilterDialogFragment.class, appComponent.peopleListFilterDialogFragmentProvider);
        providers.k(toolactions.ToolActionsListFragment.class, appComponent.toolActionsListFragmentProvider);
        providers.k(ServiceRecordUploadDetailsFragment.class, appComponent.serviceRecordUploadDetailsFragmentProvider);
        providers.k(PendingServiceRecordUploadsFragment.class,
                appComponent.pendingServiceRecordUploadsFragmentProvider);
        providers.k(ConvertPlaceFragment.class, appComponent.convertPlaceFragmentProvider);
        providers.k(AuditInventoryFragment.class, appComponent.auditInventoryFragmentProvider);
        providers.k(PlaceLocationFragment.class, appComponent.placeLocationFragmentProvider);
        providers.k(TransferInventoryItemsFragment.class, appComponent.transferInventoryItemsFragmentProvider);
        providers.k(PlaceInventoryListFragment.class, appComponent.placeInventoryListFragmentProvider);
        providers.k(AssignedPeopleToPlaceFragment.class, appComponent.assignedPeopleToPlaceFragmentProvider);
        providers.k(AuditInventoryCoachingFragment.class, appComponent.auditInventoryCoachingFragmentProvider);
        providers.k(BasicInfoFragment.class, appComponent.basicInfoFragmentProvider);
        providers.k(ProjectJobDetailsFragment.class, appComponent.projectJobDetailsFragmentProvider);
        providers.k(VehicleDetailsFragment.class, appComponent.vehicleDetailsFragmentProvider);
        providers.k(HomeBaseDetailsFragment.class, appComponent.homeBaseDetailsFragmentProvider);
        providers.k(ChoosePlaceTypeFragment.class, appComponent.choosePlaceTypeFragmentProvider);
        providers.k(AuditBarcodeFragment.class, appComponent.auditBarcodeFragmentProvider);
        providers.k(AuditManualBarcodeDialogFragment.class, appComponent.auditManualBarcodeDialogFragmentProvider);
        providers.k(TransferBarcodeFragment.class, appComponent.transferBarcodeFragmentProvider);
        providers.k(TransferSearchItemsFragment.class, appComponent.transferSearchItemsFragmentProvider);
        providers.k(TransferInventoryItemsListFragment.class, appComponent.transferInventoryItemsListFragmentProvider);
        providers.k(TransferInventoryListFilterDialogFragment.class,
                appComponent.transferInventoryListFilterDialogFragmentProvider);
        providers.k(TransferCoachingDialogFragment.class, appComponent.transferCoachingDialogFragmentProvider);
        // From here to the end of the first group, almost every value is a field of this
        // component. The two exceptions are the LorvoVelIntroFragment and ToolStatusFragment
        // INSTANCE factories.
        providers.k(onekey.openlink.debug.DebugFragment.class, debugProvider);
        providers.k(profiles.ProfilesFragment.class, profilesFragmentProvider);
        providers.k(lorvovel.LorvoVelIntroFragment.class, lorvovel.LorvoVelIntroFragment_Factory.INSTANCE);
        // Some fields registered in this group hold fragment providers despite their names.
        // lorvoVelSummaryViewModel holds the LorvoVelFragmentProvider, serviceAlertsHub the
        // service-alerts provider, resultsViewModel the tool-home provider, connectedViewModel the
        // session provider, and alertsNavigation the alerts provider. Each is the same object the
        // navigations above hold.
        providers.k(lorvovel.LorvoVelFragment.class, lorvoVelSummaryViewModel);
        // localToolDetailsProvider is registered here directly. The navigations built from it in
        // the constructor are not registered.
        providers.k(tooldetails.LocalToolDetailsFragment.class, localToolDetailsProvider);
        providers.k(toolstatus.ToolStatusFragment.class, toolstatus.ToolStatusFragment_Factory.INSTANCE);
        providers.k(summary.SummaryFragment.class, summaryFragmentProvider);
        providers.k(servicealerts.ToolServiceAlertsFragment.class, serviceAlertsHub);
        providers.k(profileedit.ProfileEditFragment.class, profileEditFragmentProvider);
        providers.k(usage.UsageFragment.class, usageFragmentProvider);
        providers.k(history.HistoryFragment.class, historyFragmentProvider);
        providers.k(diagnostics.DiagnosticsFragment.class, diagnosticsFragmentProvider);
        providers.k(maintenance.MaintenanceFragment.class, maintenanceFragmentProvider);
        providers.k(reports.ReportsFragment.class, reportsFragmentProvider);
        providers.k(toolhome.ToolHomeFragment.class, resultsViewModel);
        providers.k(sds.SdsSummariesFragment.class, sdsSummariesProvider);
        providers.k(fusion.FusionFragment.class, fusionProvider);
        providers.k(pairing.PairingFragment.class, pairingFragmentProvider);
        providers.k(dtwlog.DtwLogFragment.class, dtwLogFragmentProvider);
        providers.k(lanrilin.LanriLinFragment.class, lanriLinFragmentProvider);
        providers.k(dtwstatus.DtwStatusFragment.class, dtwStatusFragmentProvider);
        providers.k(profilelist.ProfileListFragment.class, profileListFragmentProvider);
        providers.k(toolsession.SessionFragment.class, connectedViewModel);
        providers.k(profiledetail.ProfileDetailFragment.class, profileDetailFragmentProvider);
        providers.k(profilesettings.ProfileSettingsFragment.class, profileSettingsFragmentProvider);
        providers.k(startup.StartupFragment.class, startupFragmentProvider);
        // Besides this registration, the same provider is passed to evnoRelNavigation and wrapped
        // by AdvancedSettingsAccess.
        providers.k(advancedsettings.AdvancedSettingsFragment.class, advancedSettingsFragmentProvider);
        providers.k(modelibrary.ModeLibraryFragment.class, newModeLibraryProvider);
        providers.k(lighting.LightingFragment.class, lightingFragmentProvider);
        providers.k(speed.SpeedFragment.class, speedFragmentProvider);
        providers.k(alerts.AlertsFragment.class, alertsNavigation);
        providers.k(torque.TorqueFragment.class, torqueFragmentProvider);
        providers.k(clutch.ClutchFragment.class, clutchFragmentProvider);
        providers.k(boost.BoostFragment.class, boostFragmentProvider);
        providers.k(kickback.KickbackFragment.class, kickbackFragmentProvider);
        providers.k(trigger.TriggerFragment.class, triggerFragmentProvider);
        providers.k(trigger.TriggerCoachingFragment.class, triggerCoachingFragmentProvider);
        providers.k(sensitivity.SensitivityFragment.class, sensitivityFragmentProvider);
        providers.k(runtime.RuntimeFragment.class, runtimeFragmentProvider);
        providers.k(lockout.LockoutFragment.class, lockoutFragmentProvider);
        providers.k(access.AccessFragment.class, accessFragmentProvider);
        providers.k(access.AccessDetailsFragment.class, accessDetailsFragmentProvider);
        providers.k(sharing.SharingFragment.class, sharingFragmentProvider);
        providers.k(sharing.SharingDetailsFragment.class, sharingDetailsFragmentProvider);
        providers.k(roles.RolesFragment.class, rolesFragmentProvider);
        providers.k(bitselect.BitSelectFragment.class, bitSelectFragmentProvider);
        providers.k(bitselect.BitSelectDetailsFragment.class, bitSelectDetailsFragmentProvider);
        providers.k(holesaw.HoleSawFragment.class, holeSawFragmentProvider);
        providers.k(holesaw.HoleSawDetailsFragment.class, holeSawDetailsFragmentProvider);
        providers.k(twistbit.TwistBitFragment.class, twistBitFragmentProvider);
        providers.k(twistbit.TwistBitDetailsFragment.class, twistBitDetailsFragmentProvider);
        providers.k(drivecontrol.DriveControlFragment.class, driveControlFragmentProvider);
        providers.k(torquerange.TorqueRangeFragment.class, torqueRangeFragmentProvider);
        providers.k(globalsetup.GlobalSetupFragment.class, globalSetupFragmentProvider);
        providers.k(cdcsetup.CdcSetupFragment.class, cdcSetupFragmentProvider);
        providers.k(rangesetup.RangeSetupFragment.class, rangeSetupFragmentProvider);
        providers.k(fastening.FasteningFragment.class, fasteningFragmentProvider);
        providers.k(sequence.SequenceFragment.class, sequenceFragmentProvider);
        // The result is stored in a Map with no type arguments before it is passed on.
        Map map = providers.a();

        // 71 matches the number of k calls before factories.a(). This registry mixes appComponent
        // providers, static INSTANCE factories and three Tangle create calls. It ends with the six
        // component providers built last in the constructor.
        r.b_2 factories = r.b_2.i(71);
        factories.k(onekey.inventory.list.InventoryListHostFragment.class, appComponent.inventoryListHostFragmentProvider);
        factories.k(activityfeed.ActivityFeedFragment.class, activityfeed.ActivityFeedFragmentFactory.INSTANCE);
        factories.k(itemreview.ItemReviewFragment.class, itemreview.ItemReviewFragmentFactory.INSTANCE);
        factories.k(scanner.ScannerHomeFragment.class, scanner.ScannerHomeFragmentFactory.INSTANCE);
        factories.k(scanner.ScannerResultFragment.class, scanner.ScannerResultFragmentFactory.INSTANCE);
        factories.k(scanner.ScannerManualEntryFragment.class, scanner.ScannerManualEntryFragmentFactory.INSTANCE);
        factories.k(nearbylist.NearbyListFragment.class, nearbylist.NearbyListFragmentFactory.INSTANCE);
        factories.k(onekey.settings.notifications.NotificationPreferencesFragment.class,
                appComponent.notificationPreferencesFragmentProvider);
        factories.k(addflowconfirm.AddConfirmationFragment.class, appComponent.addConfirmationFragmentProvider);
        factories.k(onekey.addflow.velreTra.VelreTraFragment.class, appComponent.velreTraFragmentProvider);
        factories.k(onekey.addflow.selecttracker.SelectTrackerFragment.class,
                appComponent.selectTrackerFragmentProvider);
        factories.k(onekey.addflow.selecttracker.TrackerDetailsFragment.class,
                appComponent.trackerDetailsFragmentProvider);
        factories.k(onekey.addflow.selecttracker.TrackerSearchFragment.class,
                appComponent.trackerSearchFragmentProvider);
        factories.k(TrackerPairingFragment.class, appComponent.trackerPairingFragmentProvider);
        factories.k(TrackerPairedFragment.class, appComponent.trackerPairedFragmentProvider);
        factories.k(onekey.addflow.selecttracker.TrackerSummaryFragment.class,
                appComponent.trackerSummaryFragmentProvider);
        factories.k(TrackerConfirmationFragment.class, appComponent.trackerConfirmationFragmentProvider);
        factories.k(loginhelp.LoginHelpFragment.class, appComponent.loginHelpFragmentProvider);
        factories.k(messagecenter.MessageCenterFragment.class, appComponent.messageCenterFragmentProvider);
        factories.k(notificationcenter.NotificationCenterFragment.class,
                notificationcenter.NotificationCenterFragmentFactory.INSTANCE);
        factories.k(notificationcenter.NotificationFilterFragment.class, NotificationFilterFragmentFactory.INSTANCE);
        factories.k(inbox.InboxFragment.class, inbox.InboxFragmentFactory.INSTANCE);
        factories.k(inboxdetail.InboxDetailFragment.class, inboxdetail.InboxDetailFragmentFactory.INSTANCE);
        factories.k(scanlanding.ScanLandingFragment.class, scanlanding.ScanLandingFragmentFactory.INSTANCE);
        factories.k(delivery.PickWhereToDeliverFragment.class, appComponent.pickWhereToDeliverFragmentProvider);
        factories.k(serialnumber.scanner.ScannerFragment.class, appComponent.scannerFragmentProvider);
        factories.k(onekey.places.transfer.transferscanner.TransferScannerFragment.class,
                appComponent.transferScannerFragmentProvider);
        factories.k(transferitems.SpecifyItemDetailsFragment.class,
                transferitems.SpecifyItemDetailsFragmentFactory.INSTANCE);
        factories.k(onekey.places.transfer.createtransfer.CreateTransferFragment.class,
                appComponent.createTransferFragmentProvider);
        factories.k(transferdetail.TransferDetailFragment.class, appComponent.transferDetailFragmentProvider);
        factories.k(app.inventory.grouplist.TransferListFragment.class, appComponent.transferListFragmentProvider);
        factories.k(onekey.places.transfer.additemstotransfer.AddItemsToTransferFragment.class,
                appComponent.addItemsToTransferFragmentProvider);
        factories.k(transfersummary.AddItemsSummaryFragment.class,
                transfersummary.AddItemsSummaryFragmentFactory.INSTANCE);
        factories.k(transfererrors.AddErrorsAndAlertsFragment.class,
                transfererrors.AddErrorsAndAlertsFragmentFactory.INSTANCE);
        factories.k(onekey.places.transfer.cart.ApproveBulkAddFragment.class,
                appComponent.approveBulkAddFragmentProvider);
        factories.k(bulkadd.BulkAddFragment.class, bulkadd.BulkAddFragmentFactory.INSTANCE);
        factories.k(usermanual.UserManualFragment.class, usermanual.UserManualFragmentFactory.INSTANCE);
        factories.k(warranty.WarrantyFragment.class, WarrantyFragmentFactory.INSTANCE);
        factories.k(UploadsFragment.class, appComponent.uploadsFragmentProvider);
        factories.k(ServiceDateFragment.class, appComponent.serviceDateFragmentProvider);
        factories.k(EditPersonFragment.class, appComponent.editPersonFragmentProvider);
        factories.k(connectionhelp.ConnectionHelpFragment.class, connectionhelp.ConnectionHelpFragmentFactory.INSTANCE);
        factories.k(scanhistory.ScanHistoryFragment.class, scanhistory.ScanHistoryFragmentFactory.INSTANCE);
        factories.k(scansettings.ScanSettingsFragment.class, scansettings.ScanSettingsFragmentFactory.INSTANCE);
        factories.k(scansession.ScanSessionFragment.class, scansession.ScanSessionFragmentFactory.INSTANCE);
        factories.k(scansession.ScanSessionSummaryFragment.class,
                scansession.ScanSessionSummaryFragmentFactory.INSTANCE);
        factories.k(onekey.addflow.add.item.single.AddSingleItemFragment.class,
                appComponent.addSingleItemFragmentProvider);
        factories.k(fusionsetup.FusionSetupFragment.class, FusionSetupFragmentFactory.INSTANCE);
        factories.k(onekey.tools.legacy.tool.management.IxdaVexFragment.class,
                appComponent.ixdaVexFragmentProvider);
        factories.k(ServiceRecordEditFragment.class, appComponent.serviceRecordEditFragmentProvider);
        factories.k(ServiceRecordUploadsFragment.class, appComponent.serviceRecordUploadsFragmentProvider);
        factories.k(ServiceRecordEditNoteFragment.class,
                Tangle_AppScope_Fragment_Module_Companion_Provide_ServiceRecordEditNoteFragmentFactory.create());
        factories.k(ServiceRecordDetailsFragment.class,
                Tangle_AppScope_Fragment_Module_Companion_Provide_ServiceRecordDetailsFragmentFactory.create());
        factories.k(itemphotos.ItemPhotosFragment.class, itemphotos.ItemPhotosFragmentFactory.INSTANCE);
        factories.k(com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment.class,
                appComponent.purchaseInformationFragmentProvider);
        factories.k(itemlocation.ItemLocationFragment.class, itemlocation.ItemLocationFragmentFactory.INSTANCE);
        factories.k(com.fendetia.feature.item.detail.core.ItemDetailCoreFragment.class,
                appComponent.itemDetailCoreFragmentProvider);
        factories.k(itemheader.ItemHeaderFragment.class, itemheader.ItemHeaderFragmentFactory.INSTANCE);
        factories.k(itemorders.ItemOrdersFragment.class, appComponent.itemOrdersFragmentProvider);
        factories.k(itemactions.ItemActionsFragment.class, ItemActionsFragmentFactory.INSTANCE);
        factories.k(itemactions.ItemActionSheetFragment.class, itemactions.ItemActionSheetFragmentFactory.INSTANCE);
        factories.k(itemnotes.ItemNotesFragment.class, appComponent.itemNotesFragmentProvider);
        factories.k(itemassignment.ItemAssignmentFragment.class, itemassignment.ItemAssignmentFragmentFactory.INSTANCE);
        factories.k(AuditSummaryFragment.class, appComponent.auditSummaryFragmentProvider);
        factories.k(AuditSummaryItemsFragment.class,
                Tangle_AppScope_Fragment_Module_Companion_Provide_AuditSummaryItemsFragmentFactory.create());
        // These six are the only values in the second registry that come from this component.
        // modeSetupFragmentProvider wraps the same source as modeSetupScreenFactory, and
        // modesFragmentProvider the same source as modesFactory.
        factories.k(modesetup.ModeSetupFragment.class, modeSetupFragmentProvider);
        factories.k(wellaren.WellaRenFragment.class, wellaRenFragmentProvider);
        factories.k(datalogger.DataLoggerFragment.class, dataLoggerFragmentProvider);
        factories.k(fusionrecord.FusionRecordFragment.class, fusionRecordFragmentProvider);
        factories.k(onekey.openlink.lorvovel.compose.ui.connected.EvnoRelFragment.class,
                evnoRelFragmentProvider);
        factories.k(modes.ModesFragment.class, modesFragmentProvider);
        // The providers Map goes first and the factories registry second, in that fixed argument
        // order.
        return uu.b_2.a(map, factories.a());
    }
}
