/*
 * Assembles a factory for each view model that one saved-state scope can create, then exposes them
 * as a map from view model class to factory. The constructor reads shared services from an
 * AppComponent and wraps the given SavedStateHandle once. It builds a few helper objects first,
 * because later factories take them as arguments, and then builds the view model factories in a
 * fixed order. viewModelProviders() registers 74 of the resulting fields under their view model
 * classes; the shared objects and helpers stay out of the map. Many factories therefore receive
 * the very same wrapper and helper instances, which is how view models of this scope come to share
 * them.
 */
package app.di;

import account.AccountViewModel;
import account.AccountViewModelFactory;

import velreTra.VelreTraViewModel;
import additems.AddEditItemsViewModelFactory;

import ads.ui.AdsUiViewModel;
import ads.AdsUiViewModelFactory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import assign.AssignItemsViewModel;
import assign.AssignItemsViewModelFactory;

import auditnav.AuditSummaryItemsNavigation;

import clock.ClockProvider;

import com.ralvalia.mymilwaukee.itemdetail.servicedate.ServiceDateViewModel;
import com.ralvalia.mymilwaukee.itemdetail.servicedate.TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceDateViewModelFactory;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsViewModel;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordDetailsViewModelFactory;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditViewModel;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordEditViewModelFactory;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.ServiceRecordEditNoteViewModel;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordEditNoteViewModelFactory;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.ServiceRecordUploadsViewModel;
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordUploadsViewModelFactory;
import com.ralvalia.mymilwaukee.itemdetail.uploads.TangleViewModelScope_VMInject_Module_Companion_Provide_UploadsViewModelFactory;
import com.ralvalia.mymilwaukee.itemdetail.uploads.UploadsViewModel;
import com.ralvalia.mymilwaukee.people.management.EditPersonViewModel;
import com.ralvalia.mymilwaukee.people.management.TangleViewModelScope_VMInject_Module_Companion_Provide_EditPersonViewModelFactory;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.AuditSummaryViewModel;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.TangleViewModelScope_VMInject_Module_Companion_Provide_AuditSummaryViewModelFactory;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.AuditSummaryItemsViewModel;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.TangleViewModelScope_VMInject_Module_Companion_Provide_AuditSummaryItemsViewModelFactory;
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideCoroutineScopeFactory;
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory;
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory;
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationViewModel;

import createtransfer.CreateTransferViewModel;
import createtransfer.CreateTransferViewModelFactory;

import app.screen.DebugInfoViewModel;
import debug.DebugInfoViewModelFactory;

import editnotenav.ServiceRecordEditDraraLor;

import estimate.ItemEstimateViewModel;
import estimate.ItemEstimateViewModelFactory;

import files.FileNameProvider;

import guide.GuideViewModel;
import guide.GuideViewModelFactory;

import onekey.images.view.ImagesViewModel;
import onekey.images.view.ImagesViewModelFactory;

import imageupload.ImageUploadManagerFactory;

import info.InfoViewModel;
import info.InfoViewModelFactory;

import instance.InstanceFactory;

import intro.IntroViewModel;
import intro.IntroViewModelFactory;

import inventorylist.InventoryListFilterViewModelProvider;
import inventorylist.InventoryListViewModelProvider;

import itemdetail.ItemDetailViewModel;
import itemdetail.ItemDetailViewModelFactory;

import itemformat.ItemFormatterFactory;

import iteminfo.ItemInfoViewModel;
import iteminfo.ItemInfoViewModelFactory;

import itemoverview.ItemOverviewViewModel;
import itemoverview.ItemOverviewViewModelFactory;

import r9.ItemScanBarcodeViewModel;
import itemscan.ItemScanBarcodeViewModelFactory;

import java.util.Map;

import kititems.KitItemsViewModel;
import kititems.KitItemsViewModelFactory;

import kitselect.KitContentsViewModel;
import kitselect.KitContentsViewModelFactory;
import kitselect.KitSelectViewModel;
import kitselect.KitSelectViewModelFactory;

import maps.MapBuilder;

import navigation.NavigationViewModel;
import navigation.NavigationViewModelFactory;

import nearby.ClaimUtilityFactory;
import nearby.NearbyViewModel;
import nearby.NearbyViewModelFactory;

import app.addtools.NeedHelpViewModel;
import app.addtools.NeedHelpViewModelFactory;

import notifications.NotificationsViewModel;
import notifications.NotificationsViewModelFactory;

import notificationsettings.NotificationsViewModel2;
import notificationsettings.NotificationsViewModel2Factory;

import onekey.addflow.selecttracker.AddFlowSelectTrackerViewModel;
import onekey.addflow.selecttracker.AddFlowSelectViewModel;
import onekey.addflow.selecttracker.SelectTrackerTwoViewModel;
import onekey.addflow.selecttracker.SelectTrackerViewModel;

import onekey.inventory.list.InventoryListViewModel;
import onekey.inventory.list.ListFilterViewModel;

import onekey.tools.legacy.tool.management.IxdaVexViewModel;

import app.optout.OptOutViewModel;
import app.optout.OptOutViewModelFactory;

import productlookup.ProductLookupViewModel;
import productlookup.ProductLookupViewModelFactory;

import productsearch.ProductSearchViewModel;
import productsearch.ProductSearchViewModelFactory;

import prompts.PromptResultViewModel;
import prompts.PromptResultViewModelFactory;
import prompts.PromptViewModel;
import prompts.PromptViewModelFactory;

import provider.Provider;

import purchaseinfo.PurchaseInformationViewModelFactory;

import recordeditnav.ServiceRecordEditNavigation;

import recorduploadsnav.ServiceRecordUploadsNavigation;

import rental.RentalRateSheetViewModel;
import rental.RentalRateSheetViewModelFactory;

import repair.order.StartRepairOrderViewModel;
import repairorder.StartRepairOrderViewModelFactory;

import replacepart.ReplacePartViewModel;
import replacepart.ReplacePartViewModelFactory;

import scanresults.ScanResultsViewModel;
import scanresults.ScanResultsViewModelFactory;

import screens.ScreenNavigationViewModel;
import screens.ScreenNavigationViewModelFactory;

import segmentation.SegmentationViewModel;
import segmentation.SegmentationViewModelFactory;

import serialscan.SerialNumberScannerViewModel;
import serialscan.SerialNumberScannerViewModelFactory;

import servicedatenav.ServiceDateNavigation;

import steps.StepViewModel;
import steps.StepViewModelFactory;

import template.ItemTemplateViewModel;
import template.ItemTemplateViewModelFactory;

import toolid.ToolIdScannerScreenViewModel;
import toolid.ToolIdScannerScreenViewModelFactory;
import app.nortalia.NortaLiaViewModel;
import toolid.ToolIdScannerViewModelFactory;

import ixdavex.IxdaVexViewModelFactory;

import tracking.AddFlowSelectTrackerViewModelFactory;
import tracking.AddFlowSelectViewModelFactory;
import addtracker.AddTrackerViewModel;
import tracking.AddTrackerViewModelFactory;
import addtracker.AddTrackingTagViewModel;
import addtracker.AddTrackingTagViewModelFactory;
import tracking.SelectTrackerTwoViewModelFactory;
import tracking.SelectTrackerViewModelFactory;
import addtracker.TrackingTagExistingItemViewModel;
import tracking.TrackingTagExistingItemViewModelFactory;

import transfercompleted.TransferCompletedViewModel;
import transfercompleted.TransferCompletedViewModelFactory;

import transferconfirm.TransferConfirmationViewModel;
import transferconfirm.TransferConfirmationViewModelFactory;

import transferdetails.TransferDetailsViewModel;
import transferdetails.TransferDetailsViewModelFactory;

import pelviza.PelviZaViewModel;
import pelviza.PelviZaViewModelFactory;

import renrorio.RenroRioViewModel;
import renrorio.RenroRioViewModelFactory;

import transferitems.TransferSelectItemsViewModel;
import transferitems.TransferSelectItemsViewModelFactory;

import app.transfer.kit.TransferKitItemsViewModel;
import app.transfer.kit.TransferKitItemsViewModelFactory;

import app.inventory.grouplist.TransferListViewModel;
import transferlist.TransferListViewModelFactory;

import transferscan.TransferScanViewModel;
import transferscan.TransferScanViewModelFactory;

import transfersummary.TransferSummaryViewModel;
import transfersummary.TransferSummaryViewModelFactory;

import tutorial.TutorialViewModel;
import tutorial.TutorialViewModelFactory;

import uploadsnav.UploadsNavigation;

import userprofile.ContentTabsViewModel;
import userprofile.ContentTabsViewModelFactory;
import userprofile.UserProfileViewModel;
import userprofile.UserProfileViewModelFactory;

import warranty.WarrantyServicesViewModel;
import app.service.ui.WarrantyServicesViewModelFactory;

import warrantyui.WarrantyServicesUiModelFactory;

import warrantyurl.GetWarrantyServiceURLPerCountryProvider;

import welcome.WelcomeViewModel;
import welcome.WelcomeViewModelFactory;

/**
 * Builds the view model factories of one saved-state scope and exposes them keyed by view model class.
 */
public final class ViewModelRegistry {
    /**
     * Built from the component's app version before any factory needs it. The same instance is
     * passed to the inventory list provider, warranty services, start repair order and item detail
     * factories. It is not itself registered in the map returned by viewModelProviders().
     */
    public final GetWarrantyServiceURLPerCountryProvider getWarrantyServiceURLPerCountry;
    /**
     * The one object made from the constructor's SavedStateHandle. Every factory below that takes
     * saved state receives this same instance, so all of them draw on the single handle given to
     * this registry rather than on separate wraps of it. Not registered in the map.
     */
    public final InstanceFactory savedStateHandleProvider;
    /**
     * Registered for InventoryListViewModel. It takes the same first twenty arguments as the
     * filter provider, and after them also the login session, user segmentation service, warranty
     * URL provider and saved-state wrapper.
     */
    public final InventoryListViewModelProvider inventoryListViewModelProvider;
    /**
     * Registered for ListFilterViewModel. Its twenty arguments mirror the start of the list
     * provider's argument list, but it receives no saved-state wrapper and no warranty URL
     * provider.
     */
    public final InventoryListFilterViewModelProvider inventoryListFilterViewModelProvider;
    public final ImagesViewModelFactory imagesViewModelFactory;
    public final AdsUiViewModelFactory adsUiViewModelFactory;
    public final NotificationsViewModelFactory notificationsViewModelFactory;
    public final AccountViewModelFactory accountViewModelFactory;
    public final OptOutViewModelFactory optOutViewModelFactory;
    public final NotificationsViewModel2Factory notificationsViewModel2Factory;
    public final NavigationViewModelFactory navigationViewModelFactory;
    /**
     * Helper, not a view model factory and not in the map. It is built from the claim factory and
     * claim processor on the default scope, and its one use in this class is as the last argument
     * of nearbyViewModelFactory.
     */
    public final ClaimUtilityFactory claimUtility;
    public final NearbyViewModelFactory nearbyViewModelFactory;
    /**
     * Helper kept out of the map. The add/edit items factory and the item detail factory both
     * receive this same instance, so whatever upload state it carries is common to the view models
     * those two factories build.
     */
    public final ImageUploadManagerFactory imageUploadManagerFactory;
    /**
     * Typed as AddEditItemsViewModelFactory and registered under VelreTraViewModel.class in
     * viewModelProviders(), so a lookup by that class returns this field.
     */
    public final AddEditItemsViewModelFactory velreTraViewModelFactory;
    public final NeedHelpViewModelFactory needHelpViewModelFactory;
    public final AddTrackingTagViewModelFactory addTrackingTagViewModelFactory;
    public final AddFlowSelectTrackerViewModelFactory addFlowSelectTrackerViewModelFactory;
    public final SelectTrackerViewModelFactory selectTrackerViewModelFactory;
    public final TrackingTagExistingItemViewModelFactory trackingTagExistingItemViewModelFactory;
    public final AddTrackerViewModelFactory addTrackerViewModelFactory;
    public final AddFlowSelectViewModelFactory addFlowSelectViewModelFactory;
    public final SelectTrackerTwoViewModelFactory selectTrackerTwoViewModelFactory;
    public final DebugInfoViewModelFactory debugInfoViewModelFactory;
    public final SerialNumberScannerViewModelFactory serialNumberScannerViewModelFactory;
    public final KitSelectViewModelFactory kitSelectViewModelFactory;
    public final KitContentsViewModelFactory kitContentsViewModelFactory;
    /**
     * Helper shared by the warranty services factory and the item detail factory. It gets no
     * coroutine scope and no saved state, only the inventory items service and the equipment
     * provider, and it is not in the map.
     */
    public final WarrantyServicesUiModelFactory warrantyServicesUiModelFactory;
    public final WarrantyServicesViewModelFactory warrantyServicesViewModelFactory;
    public final StartRepairOrderViewModelFactory startRepairOrderViewModelFactory;
    public final ScreenNavigationViewModelFactory screenNavigationViewModelFactory;
    public final TransferKitItemsViewModelFactory transferKitItemsViewModelFactory;
    public final TransferConfirmationViewModelFactory transferConfirmationViewModelFactory;
    public final TransferScanViewModelFactory transferScanViewModelFactory;
    public final PelviZaViewModelFactory pelviZaViewModelFactory;
    public final CreateTransferViewModelFactory createTransferViewModelFactory;
    public final TransferCompletedViewModelFactory transferCompletedViewModelFactory;
    public final TransferListViewModelFactory transferListViewModelFactory;
    public final TransferDetailsViewModelFactory transferDetailsViewModelFactory;
    public final RenroRioViewModelFactory renroRioViewModelFactory;
    public final TransferSummaryViewModelFactory transferSummaryViewModelFactory;
    public final TransferSelectItemsViewModelFactory transferSelectItemsViewModelFactory;
    public final InfoViewModelFactory infoViewModelFactory;
    public final KitItemsViewModelFactory kitItemsViewModelFactory;
    /**
     * Typed as ToolIdScannerScreenViewModelFactory and registered under
     * ToolIdScannerScreenViewModel.class.
     */
    public final ToolIdScannerScreenViewModelFactory nortaLiaScreenViewModelFactory;
    /**
     * Typed as ToolIdScannerViewModelFactory and registered under NortaLiaViewModel.class.
     */
    public final ToolIdScannerViewModelFactory nortaLiaViewModelFactory;
    public final RentalRateSheetViewModelFactory rentalRateSheetViewModelFactory;
    public final SegmentationViewModelFactory segmentationViewModelFactory;
    /**
     * This field and the others whose type begins
     * TangleViewModelScope_VMInject_Module_Companion_Provide are built through their type's static
     * create, like the other factories, and are registered in the map the same way.
     */
    public final TangleViewModelScope_VMInject_Module_Companion_Provide_UploadsViewModelFactory uploadsViewModelFactory;
    public final TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceDateViewModelFactory serviceDateViewModelFactory;
    public final TangleViewModelScope_VMInject_Module_Companion_Provide_EditPersonViewModelFactory editPersonViewModelFactory;
    public final ReplacePartViewModelFactory replacePartViewModelFactory;
    public final WelcomeViewModelFactory welcomeViewModelFactory;
    public final IntroViewModelFactory introViewModelFactory;
    public final TutorialViewModelFactory tutorialViewModelFactory;
    public final GuideViewModelFactory guideViewModelFactory;
    public final StepViewModelFactory stepViewModelFactory;
    public final PromptViewModelFactory promptViewModelFactory;
    public final PromptResultViewModelFactory promptResultViewModelFactory;
    public final AssignItemsViewModelFactory assignItemsViewModelFactory;
    public final ScanResultsViewModelFactory scanResultsViewModelFactory;
    public final ProductLookupViewModelFactory productLookupViewModelFactory;
    public final IxdaVexViewModelFactory ixdaVexViewModelFactory;
    public final TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordEditViewModelFactory serviceRecordEditViewModelFactory;
    public final TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordUploadsViewModelFactory serviceRecordUploadsViewModelFactory;
    public final TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordEditNoteViewModelFactory serviceRecordEditNoteViewModelFactory;
    public final TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordDetailsViewModelFactory serviceRecordDetailsViewModelFactory;
    public final ItemScanBarcodeViewModelFactory itemScanBarcodeViewModelFactory;
    public final PurchaseInformationViewModelFactory purchaseInformationViewModelFactory;
    public final ItemInfoViewModelFactory itemInfoViewModelFactory;
    /**
     * Helper built from the session store alone. Its one use here is as an argument to
     * itemDetailViewModelFactory, and it is not in the map.
     */
    public final ItemFormatterFactory itemFormatterFactory;
    public final ItemDetailViewModelFactory itemDetailViewModelFactory;
    public final ItemTemplateViewModelFactory itemTemplateViewModelFactory;
    public final ProductSearchViewModelFactory productSearchViewModelFactory;
    public final UserProfileViewModelFactory userProfileViewModelFactory;
    public final ContentTabsViewModelFactory contentTabsViewModelFactory;
    public final ItemEstimateViewModelFactory itemEstimateViewModelFactory;
    public final ItemOverviewViewModelFactory itemOverviewViewModelFactory;
    public final TangleViewModelScope_VMInject_Module_Companion_Provide_AuditSummaryViewModelFactory auditSummaryViewModelFactory;
    public final TangleViewModelScope_VMInject_Module_Companion_Provide_AuditSummaryItemsViewModelFactory auditSummaryItemsViewModelFactory;

    /**
     * Fills every final field in a single pass. Java's definite-assignment rule makes reading a
     * final field before it is assigned a compile error, which is why
     * getWarrantyServiceURLPerCountry, savedStateHandleProvider and the helper factories are
     * assigned above the factories that take them. Shared services come from the component either
     * as fields or through static AppComponent accessors called with it. Each accessor is called
     * again at every use, so whether those uses get one object or several is up to the accessor. A
     * null component fails with a NullPointerException at the first field read.
     */
    public ViewModelRegistry(AppComponent component, SavedStateHandle savedStateHandle) {
        // Created first so that all four of its consumers below get one object, built from one app
        // version value.
        getWarrantyServiceURLPerCountry = new GetWarrantyServiceURLPerCountryProvider(component.appVersion);
        // Wrapped once, here. Each later savedStateHandleProvider argument is this same object
        // rather than a fresh wrap of the handle.
        savedStateHandleProvider = InstanceFactory.create(savedStateHandle);
        // Held in a local because it is not a field. The service date, service record edit and
        // service record details factories all receive this same reference.
        ClockProvider clockProvider = ClockProvider.INSTANCE;
        // Uses the default coroutine scope factory rather than the main one, as do the filter
        // provider, the claim utility, five of the tracker factories, rental rate sheet, IxdaVex
        // and the service date, service record and audit factories. CoroutineScopeModule's
        // create() is called separately for every factory.
        inventoryListViewModelProvider = new InventoryListViewModelProvider(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(), component.inventoryItems,
                component.mobileBulk, component.appSettings, component.transferSignOffRepo,
                component.accountPermissions, component.apiStatus, component.permissions,
                component.inventoryListNavigation, component.coaching, component.filterOptions, component.firebase,
                component.kits, component.persons, component.resourceProvider, component.featureToggleLocal,
                component.featureToggleWeb, component.appVersion, component.tlsBarcodeComponent, component.toolIds,
                component.loginSession, component.userSegmentationService, getWarrantyServiceURLPerCountry,
                savedStateHandleProvider);
        // The argument list repeats the list provider's up to toolIds. A dependency added to one
        // of the two providers reaches the other only if it is added here as well.
        inventoryListFilterViewModelProvider = new InventoryListFilterViewModelProvider(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(), component.inventoryItems,
                component.mobileBulk, component.appSettings, component.transferSignOffRepo,
                component.accountPermissions, component.apiStatus, component.permissions,
                component.inventoryListNavigation, component.coaching, component.filterOptions, component.firebase,
                component.kits, component.persons, component.resourceProvider, component.featureToggleLocal,
                component.featureToggleWeb, component.appVersion, component.tlsBarcodeComponent, component.toolIds);
        // Main-scope factories like this one take
        // CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(). This one adds only the
        // saved-state wrapper and no component services.
        imagesViewModelFactory = new ImagesViewModelFactory(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                savedStateHandleProvider);
        // Needs the resource provider, app version and firebase service alongside the main scope
        // and saved state.
        adsUiViewModelFactory = new AdsUiViewModelFactory(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                component.resourceProvider, component.appVersion, component.firebase, savedStateHandleProvider);
        // Takes nothing but the main scope factory, so it holds neither saved state nor component
        // services. The info, welcome, intro and guide factories further down are built the same
        // way.
        notificationsViewModelFactory = new NotificationsViewModelFactory(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create());
        // Account screens get the account service, the login session and the resource provider,
        // with no saved state.
        accountViewModelFactory = new AccountViewModelFactory(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                component.account, component.loginSession, component.resourceProvider);
        optOutViewModelFactory = new OptOutViewModelFactory(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                component.optOutNavigation);
        // Separate from notificationsViewModelFactory: this one is keyed by
        // NotificationsViewModel2 and takes settings, account, legal agreement, permission and
        // both feature-toggle services. It still takes no saved state.
        notificationsViewModel2Factory = new NotificationsViewModel2Factory(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.featureToggleWeb,
                component.notificationSettings, component.userAccount, component.legalAgreements,
                component.accountPermissions, component.resourceProvider, component.featureToggleLocal);
        // The results object passed here is the same component.results given to most tracker,
        // transfer, scanner and kit factories below.
        navigationViewModelFactory = new NavigationViewModelFactory(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.itemNavigation,
                component.resourceProvider, component.results, savedStateHandleProvider);
        // Assigned through this. and placed directly before nearbyViewModelFactory, which takes it
        // as an argument. Moving this statement below that one would be rejected by the compiler
        // as a read of an unassigned final field.
        this.claimUtility = new ClaimUtilityFactory(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                component.claimFactory, component.claimProcessor);
        nearbyViewModelFactory = new NearbyViewModelFactory(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                component.nearbyNavigation, component.resourceProvider, component.nearbyCache, this.claimUtility);
        // Local reference to a singleton, declared here and later passed to both the uploads
        // factory and the service record uploads factory.
        FileNameProvider fileNameProvider = FileNameProvider.INSTANCE;
        // Uses the plain CoroutineScopeModule_ProvideCoroutineScopeFactory rather than the main or
        // default variants. It must be assigned before the add/edit items factory on the next
        // statement and before the item detail factory, since both take it.
        imageUploadManagerFactory = ImageUploadManagerFactory.create(component.imagesRepository, component.resourceProvider,
                CoroutineScopeModule_ProvideCoroutineScopeFactory.create(), component.uploadQueue);
        // From here on, factories are obtained through each type's static create method instead of
        // a constructor. Arguments are bound by position, so two arguments of the same type placed
        // in each other's slots would still compile.
        velreTraViewModelFactory = AddEditItemsViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.itemNavigation,
                component.resourceProvider, component.inventoryItems, component.manufacturers, component.categories,
                component.divisions, component.persons, component.places, component.kits, imageUploadManagerFactory,
                savedStateHandleProvider);
        // Only the persons service and the main scope; no saved state.
        needHelpViewModelFactory = NeedHelpViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.persons);
        // Unlike the tracker factories that follow, this one runs on the main scope. It takes the
        // dialog presenter and the accounts service along with the results object and saved state.
        addTrackingTagViewModelFactory = AddTrackingTagViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.results,
                component.accountsService, component.resourceProvider, component.coaching, component.inventoryItems,
                component.dialogPresenter, savedStateHandleProvider);
        // This factory and the four tracker factories up to selectTrackerTwoViewModelFactory use
        // the default scope. This one takes the calendar and user segmentation providers but not
        // the results object.
        addFlowSelectTrackerViewModelFactory = AddFlowSelectTrackerViewModelFactory.create(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(), component.coaching,
                component.accountsService, component.resourceProvider, component.inventoryItems,
                component.calendarProvider, component.userSegmentationProvider, component.firebase,
                savedStateHandleProvider);
        // Takes the wrapper factory and both feature-toggle sources, the local and the web one,
        // besides the results object and saved state.
        selectTrackerViewModelFactory = SelectTrackerViewModelFactory.create(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(), component.results,
                component.resourceProvider, component.wrapperFactory, component.firebase, component.featureToggleWeb,
                component.featureToggleLocal, savedStateHandleProvider);
        // Takes the wrapper registry, where selectTrackerViewModelFactory above took the wrapper
        // factory.
        trackingTagExistingItemViewModelFactory = TrackingTagExistingItemViewModelFactory.create(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(), component.results,
                component.wrapperRegistry, component.inventoryItems, savedStateHandleProvider);
        // Needs only the default scope, the results object and saved state.
        addTrackerViewModelFactory = AddTrackerViewModelFactory.create(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(), component.results,
                savedStateHandleProvider);
        // Receives twelve component services plus the scope and saved state, including the screen
        // state holder and the images repository.
        addFlowSelectViewModelFactory = AddFlowSelectViewModelFactory.create(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(), component.resourceProvider,
                component.screenStateHolder, component.places, component.inventoryItems, component.divisions,
                component.persons, component.categories, component.eventProvider, component.manufacturers,
                component.accountPermissions, component.imagesRepository, component.firebase, savedStateHandleProvider);
        // Takes the add tracking tag provider, products and manufacturers services, together with
        // results and saved state.
        selectTrackerTwoViewModelFactory = SelectTrackerTwoViewModelFactory.create(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(), component.results,
                component.addTrackingTagProvider, component.products, component.manufacturers,
                component.resourceProvider, savedStateHandleProvider);
        // Gets the transfer provider, app version, login session and device info, with no saved
        // state.
        debugInfoViewModelFactory = DebugInfoViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.transferProvider,
                component.appVersion, component.loginSession, component.deviceInfo);
        // One of three factories given
        // ApplicationModule_ProvideApplicationContextFactory.create(); the others are
        // startRepairOrderViewModelFactory and itemDetailViewModelFactory.
        serialNumberScannerViewModelFactory = SerialNumberScannerViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                ApplicationModule_ProvideApplicationContextFactory.create(), component.serialNumberParser,
                component.results, savedStateHandleProvider);
        // kitSelect and kitContents share the places, resource provider and kits services.
        // kitContents also adds the kit items and inventory items services.
        kitSelectViewModelFactory = KitSelectViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.places,
                component.resourceProvider, component.kits, component.results, savedStateHandleProvider);
        kitContentsViewModelFactory = KitContentsViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.places,
                component.resourceProvider, component.kits, component.kitItems, component.inventoryItems,
                savedStateHandleProvider);
        // Must stay above warrantyServicesViewModelFactory, which takes it on the next statement,
        // and above itemDetailViewModelFactory further down.
        warrantyServicesUiModelFactory = WarrantyServicesUiModelFactory.create(component.inventoryItems,
                component.equipmentProvider);
        // Receives both the warranty UI model helper and the warranty URL provider built earlier
        // in this constructor.
        warrantyServicesViewModelFactory = WarrantyServicesViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.warrantyServices,
                warrantyServicesUiModelFactory, component.accountPermissions, component.resourceProvider,
                component.inventoryItems, getWarrantyServiceURLPerCountry, component.firebase, savedStateHandleProvider);
        // Receives both feature-toggle sources, local and web, as do the two inventory list
        // providers and the notifications 2, select tracker and tool id scanner screen factories.
        // It also takes the warranty URL provider and the application context.
        startRepairOrderViewModelFactory = StartRepairOrderViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.repairOrders,
                component.inventoryItems, component.accountPermissions,
                ApplicationModule_ProvideApplicationContextFactory.create(), component.resourceProvider,
                component.permissions, component.imagesRepository, component.results, getWarrantyServiceURLPerCountry,
                component.appVersion, component.featureToggleLocal, component.featureToggleWeb, component.firebase,
                savedStateHandleProvider);
        // Screen navigation gets the screens service and the resource provider, with no saved
        // state.
        screenNavigationViewModelFactory = ScreenNavigationViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.screens,
                component.resourceProvider);
        // The transfer factories from here through transferSelectItemsViewModelFactory, PelviZa
        // and RenroRio among them, all take the main scope and the saved-state wrapper.
        // transferList and transferSelectItems also take a default scope.
        transferKitItemsViewModelFactory = TransferKitItemsViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.inventoryItems,
                component.kits, component.kitTransfers, component.resourceProvider, component.filterOptions,
                component.results, savedStateHandleProvider);
        // The only factory here that takes component.preferencesRepository.
        transferConfirmationViewModelFactory = TransferConfirmationViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.places,
                component.eventProvider, component.divisions, component.permissions, component.persons,
                component.transfers, component.firebase, component.preferencesRepository, component.resourceProvider,
                savedStateHandleProvider);
        // Takes the scan handler, transfer scanner and TLS barcode component next to the
        // inventory, places and kits services.
        transferScanViewModelFactory = TransferScanViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.resourceProvider,
                component.firebase, component.scanHandler, component.inventoryItems, component.places,
                component.tlsBarcodeComponent, component.transferScanner, component.eventProvider, component.kits,
                component.accountPermissions, component.results, savedStateHandleProvider);
        // Keyed by PelviZaViewModel; it takes the filter options, resource provider and inventory
        // items services.
        pelviZaViewModelFactory = PelviZaViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.filterOptions,
                component.resourceProvider, component.inventoryItems, savedStateHandleProvider);
        // Takes the transfer drafts service and the transfer sign-off repository. Its
        // transferAnalytics argument is the same one given to the transfer details and transfer
        // summary factories.
        createTransferViewModelFactory = CreateTransferViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.places, component.kits,
                component.persons, component.divisions, component.eventProvider, component.filterOptions,
                component.transfers, component.resourceProvider, component.transferSignOffRepo,
                component.transferDrafts, component.transferAnalytics, savedStateHandleProvider);
        transferCompletedViewModelFactory = TransferCompletedViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.transfers,
                component.resourceProvider, savedStateHandleProvider);
        // The main scope factory comes first and the default scope factory second. The create
        // method tells them apart only by position.
        transferListViewModelFactory = TransferListViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(), component.transferHistory,
                component.resourceProvider, component.inventoryItems, component.accountPermissions, component.kits,
                component.results, savedStateHandleProvider);
        transferDetailsViewModelFactory = TransferDetailsViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.inventoryItems,
                component.accountPermissions, component.filterOptions, component.resourceProvider,
                component.transferDetails, component.firebase, component.transferAnalytics, savedStateHandleProvider);
        // Takes component.renroRio together with coaching and filter options.
        renroRioViewModelFactory = RenroRioViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.resourceProvider,
                component.coaching, component.filterOptions, component.renroRio, savedStateHandleProvider);
        transferSummaryViewModelFactory = TransferSummaryViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.places, component.persons,
                component.firebase, component.eventProvider, component.divisions, component.transfers,
                component.accountPermissions, component.transferSummary, component.resourceProvider,
                component.transferAnalytics, savedStateHandleProvider);
        // Like transferList, this takes main then default scope. It also takes the inventory
        // search service used again by itemScanBarcodeViewModelFactory.
        transferSelectItemsViewModelFactory = TransferSelectItemsViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(), component.inventoryItems,
                component.places, component.persons, component.divisions, component.eventProvider,
                component.accountPermissions, component.resourceProvider, component.kits, component.transferItems,
                component.inventorySearch, component.results, savedStateHandleProvider);
        infoViewModelFactory = InfoViewModelFactory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create());
        // Needs only the manufacturers service besides scope and saved state.
        kitItemsViewModelFactory = KitItemsViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.manufacturers,
                savedStateHandleProvider);
        // Gets component.nortaLia and the products service, but not the saved-state wrapper.
        nortaLiaScreenViewModelFactory = ToolIdScannerScreenViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.manufacturers,
                component.products, component.nortaLia, component.resourceProvider, component.featureToggleLocal,
                component.featureToggleWeb);
        // Takes the toolIds service also given to both inventory list providers; no saved-state
        // wrapper.
        nortaLiaViewModelFactory = ToolIdScannerViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.toolIds,
                component.resourceProvider, component.inventoryItems, component.firebase);
        // Runs on the default scope. Its currency formatter and evnoRelStore arguments are the
        // same ones later given to ixdaVexViewModelFactory.
        rentalRateSheetViewModelFactory = RentalRateSheetViewModelFactory.create(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(), component.resourceProvider,
                component.currencyFormatter, component.pushNotifier, component.productSource,
                component.evnoRelStore, savedStateHandleProvider);
        // The userSegmentationService given here is also an argument of the inventory list
        // provider.
        segmentationViewModelFactory = SegmentationViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.userSegmentationService,
                component.resourceProvider, component.firebase, savedStateHandleProvider);
        // Takes UploadsNavigation.INSTANCE directly instead of a component service, plus the local
        // fileNameProvider declared earlier.
        uploadsViewModelFactory = TangleViewModelScope_VMInject_Module_Companion_Provide_UploadsViewModelFactory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                component.results, UploadsNavigation.INSTANCE, component.itemUploads, component.accountPermissions,
                component.firebase, component.fileUploader, fileNameProvider, component.resourceProvider,
                component.accountSettings, savedStateHandleProvider);
        // Default scope, with ServiceDateNavigation.INSTANCE and the local clockProvider as well
        // as the service dates and service reminders services.
        serviceDateViewModelFactory = TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceDateViewModelFactory.create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                ServiceDateNavigation.INSTANCE, component.apiStatus, component.serviceDates, component.inventoryItems,
                component.accountPermissions, component.firebase, component.resourceProvider, clockProvider,
                component.serviceReminders, component.accountSettings, savedStateHandleProvider);
        // Takes the person editor and teams services on the main scope.
        editPersonViewModelFactory = TangleViewModelScope_VMInject_Module_Companion_Provide_EditPersonViewModelFactory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                component.accountSettings, component.accountPermissions, component.resourceProvider,
                component.loginSession, component.personEditor, component.persons, component.teams,
                savedStateHandleProvider);
        // Receives the nearby cache also used by nearbyViewModelFactory, along with the license
        // store and connected context factory.
        replacePartViewModelFactory = ReplacePartViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.resourceProvider,
                component.inventoryItems, component.nearbyCache, component.licenseStore,
                component.connectedContextFactory, component.coaching, component.results, component.firebase,
                savedStateHandleProvider);
        // Welcome, intro and guide factories take only the main scope; tutorial and step add the
        // resource provider and saved state, and the two prompt factories add only saved state.
        welcomeViewModelFactory = WelcomeViewModelFactory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create());
        introViewModelFactory = IntroViewModelFactory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create());
        tutorialViewModelFactory = TutorialViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.resourceProvider,
                savedStateHandleProvider);
        guideViewModelFactory = GuideViewModelFactory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create());
        stepViewModelFactory = StepViewModelFactory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(),
                component.resourceProvider, savedStateHandleProvider);
        promptViewModelFactory = PromptViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), savedStateHandleProvider);
        promptResultViewModelFactory = PromptResultViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), savedStateHandleProvider);
        assignItemsViewModelFactory = AssignItemsViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.itemAssignments,
                component.categories, component.kits, component.divisions, component.persons, component.places,
                component.resourceProvider, component.eventProvider, savedStateHandleProvider);
        // Its data source comes from the static AppComponent.scanResultsSource(component) call,
        // the first static accessor used in this constructor.
        scanResultsViewModelFactory = ScanResultsViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.resourceProvider,
                component.userSegmentationProvider, component.results, AppComponent.scanResultsSource(component),
                savedStateHandleProvider);
        // No saved-state wrapper. Its AppComponent.productLookup(component) argument is requested
        // again by productSearchViewModelFactory.
        productLookupViewModelFactory = ProductLookupViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.products,
                AppComponent.productCatalog(component), AppComponent.itemRepository(component),
                AppComponent.productLookup(component));
        // Default scope with fourteen dependencies, most of them from static AppComponent
        // accessors, ending with the saved-state wrapper.
        ixdaVexViewModelFactory = IxdaVexViewModelFactory.create(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(), AppComponent.ixdaVex(component),
                component.currencyFormatter, AppComponent.itemRepository(component), component.toolDetails,
                AppComponent.attachments(component), AppComponent.legacyTools(component), component.toolNotes,
                AppComponent.uploads(component), AppComponent.syncManager(component), component.serviceDates,
                AppComponent.analytics(component), component.evnoRelStore, AppComponent.logger(component),
                savedStateHandleProvider);
        // The service record edit, uploads, edit note and details factories all use the default
        // scope; this one also takes the local clockProvider and the session store.
        serviceRecordEditViewModelFactory = TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordEditViewModelFactory.create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                ServiceRecordEditNavigation.INSTANCE, component.nearbyCache, component.serviceHistory,
                AppComponent.analytics(component), component.serviceRecords, component.itemUploads,
                component.serviceRecordUploads, component.serviceProviders, AppComponent.attachments(component),
                AppComponent.syncManager(component), AppComponent.logger(component),
                AppComponent.itemRepository(component), clockProvider, component.sessionStore, savedStateHandleProvider);
        // Takes the local fileNameProvider, the same one given to the uploads factory above.
        this.serviceRecordUploadsViewModelFactory = TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordUploadsViewModelFactory.create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                ServiceRecordUploadsNavigation.INSTANCE, component.serviceRecordUploads,
                AppComponent.attachments(component), AppComponent.uploads(component),
                AppComponent.syncManager(component), AppComponent.itemRepository(component), component.fileUploader,
                fileNameProvider, AppComponent.media(component), savedStateHandleProvider);
        // Its navigation argument is ServiceRecordEditDraraLor.INSTANCE.
        serviceRecordEditNoteViewModelFactory = TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordEditNoteViewModelFactory.create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                ServiceRecordEditDraraLor.INSTANCE, component.serviceRecordUploads,
                AppComponent.logger(component), AppComponent.itemRepository(component), savedStateHandleProvider);
        // Unlike the other service record factories, which take a navigation singleton's INSTANCE,
        // this one gets its navigation from
        // AppComponent.serviceRecordDetailsNavigation(component).
        serviceRecordDetailsViewModelFactory = TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordDetailsViewModelFactory.create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                AppComponent.serviceRecordDetailsNavigation(component), component.nearbyCache, component.serviceHistory,
                AppComponent.analytics(component), component.serviceRecords, component.itemUploads,
                component.serviceRecordUploads, AppComponent.attachments(component), AppComponent.uploads(component),
                AppComponent.syncManager(component), AppComponent.logger(component), component.sessionStore,
                clockProvider, AppComponent.itemRepository(component), AppComponent.media(component),
                component.serviceProviders, savedStateHandleProvider);
        // Main scope, with the barcode scanner and item lookup from static accessors plus the
        // inventory search service.
        itemScanBarcodeViewModelFactory = ItemScanBarcodeViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), AppComponent.itemRepository(component),
                component.inventorySearch, AppComponent.barcodeScanner(component), AppComponent.itemLookup(component),
                component.sessionStore, AppComponent.analytics(component), AppComponent.logger(component),
                savedStateHandleProvider);
        // Takes the receipt scanner, date formatter and date comparator, and the purchase details
        // accessor also used by itemEstimateViewModelFactory.
        this.purchaseInformationViewModelFactory = PurchaseInformationViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), AppComponent.media(component),
                AppComponent.attachments(component), AppComponent.itemRepository(component),
                AppComponent.receiptScanner(component), component.imagesRepository,
                AppComponent.dateFormatter(component), AppComponent.dateComparator(component),
                AppComponent.purchaseDetails(component), savedStateHandleProvider);
        // Takes the product attribute reader and dialog presenter also given to
        // itemDetailViewModelFactory.
        itemInfoViewModelFactory = ItemInfoViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), AppComponent.itemRepository(component),
                AppComponent.analytics(component), component.productAttributeReader,
                AppComponent.itemAttributes(component), component.dialogPresenter, savedStateHandleProvider);
        // Assigned just before itemDetailViewModelFactory, its one consumer here.
        itemFormatterFactory = ItemFormatterFactory.create(component.sessionStore);
        // The last factory to take helpers built in this constructor: itemFormatterFactory,
        // warrantyServicesUiModelFactory, getWarrantyServiceURLPerCountry and
        // imageUploadManagerFactory, so it must stay below all four. Its long argument list is
        // bound by position, so any change must follow the create method's parameters exactly.
        itemDetailViewModelFactory = ItemDetailViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), AppComponent.uploads(component),
                component.nearbyCache, component.serviceRecords, component.toolDetails, component.kitItems,
                AppComponent.printer(component), component.serviceDates, AppComponent.labelMaker(component),
                component.productAttributeReader, AppComponent.media(component), component.itemUploads,
                component.serviceRecordUploads, component.mobileBulk, component.permissions, component.toolNotes,
                component.dialogPresenter, AppComponent.dateComparator(component), itemFormatterFactory,
                AppComponent.syncManager(component), component.transferSignOffRepo,
                AppComponent.offlineActions(component), warrantyServicesUiModelFactory,
                getWarrantyServiceURLPerCountry, imageUploadManagerFactory, AppComponent.scanCode(component),
                ApplicationModule_ProvideApplicationContextFactory.create(), AppComponent.dateFormatter(component),
                AppComponent.permissionManager(component), component.licenseStore, component.appName,
                component.appVersion, AppComponent.attachments(component), AppComponent.attributeWriter(component),
                AppComponent.analytics(component), AppComponent.logger(component), component.serviceHistory,
                AppComponent.marketing(component), AppComponent.imageUrls(component),
                AppComponent.itemRepository(component), component.templateConfig, component.legacyLinks,
                savedStateHandleProvider);
        // Shares templateConfig and legacyLinks with the item detail factory but takes no saved
        // state.
        itemTemplateViewModelFactory = ItemTemplateViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.templateConfig,
                component.legacyLinks);
        // Takes the series accessor and the product lookup accessor together with the categories
        // and mobile bulk services.
        productSearchViewModelFactory = ProductSearchViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), component.mobileBulk,
                component.imagesRepository, AppComponent.dateComparator(component),
                AppComponent.dateFormatter(component), AppComponent.syncManager(component),
                AppComponent.logger(component), AppComponent.uploads(component), AppComponent.attachments(component),
                AppComponent.productLookup(component), component.categories, AppComponent.series(component),
                AppComponent.analytics(component), AppComponent.itemRepository(component), savedStateHandleProvider);
        // User profile and content tabs factories take only the main scope and static accessors,
        // with no saved state.
        userProfileViewModelFactory = UserProfileViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), AppComponent.activeUser(component),
                AppComponent.analytics(component));
        contentTabsViewModelFactory = ContentTabsViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), AppComponent.contentTabs(component));
        // Takes the estimates accessor along with the same media, attachments and purchase details
        // accessors used for purchase information.
        itemEstimateViewModelFactory = ItemEstimateViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), AppComponent.media(component),
                AppComponent.attachments(component), AppComponent.itemRepository(component),
                AppComponent.estimates(component), component.imagesRepository,
                AppComponent.purchaseDetails(component), savedStateHandleProvider);
        // Needs only the main scope and saved state.
        itemOverviewViewModelFactory = ItemOverviewViewModelFactory.create(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.create(), savedStateHandleProvider);
        // The two audit factories use the default scope. This one gets its navigation from an
        // accessor, while the items one below takes AuditSummaryItemsNavigation.INSTANCE.
        auditSummaryViewModelFactory = TangleViewModelScope_VMInject_Module_Companion_Provide_AuditSummaryViewModelFactory.create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                AppComponent.auditSummaryNavigation(component), AppComponent.itemRepository(component),
                AppComponent.logger(component), AppComponent.auditTeam(component), savedStateHandleProvider);
        auditSummaryItemsViewModelFactory = TangleViewModelScope_VMInject_Module_Companion_Provide_AuditSummaryItemsViewModelFactory.create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.create(),
                AuditSummaryItemsNavigation.INSTANCE, savedStateHandleProvider);
    }

    /**
     * Runs the builder afresh on every call, but the values are the constructor's fields, so
     * repeated calls hand out the same factory instances. Six fields are left out: the warranty
     * URL provider, the saved-state wrapper and the claim utility, image upload, warranty UI model
     * and item formatter helpers. A lookup for a class not put here finds no entry.
     */
    public final Map<Class<?>, Provider<ViewModel>> viewModelProviders() {
        // 74 equals the number of put calls below, so adding or removing an entry means changing
        // this size as well.
        MapBuilder builder = MapBuilder.newMapBuilder(74);
        builder.put(InventoryListViewModel.class, inventoryListViewModelProvider);
        builder.put(ListFilterViewModel.class, inventoryListFilterViewModelProvider);
        builder.put(ImagesViewModel.class, imagesViewModelFactory);
        builder.put(AdsUiViewModel.class, adsUiViewModelFactory);
        // NotificationsViewModel and NotificationsViewModel2 are distinct keys, each with its own
        // factory.
        builder.put(NotificationsViewModel.class, notificationsViewModelFactory);
        builder.put(AccountViewModel.class, accountViewModelFactory);
        builder.put(OptOutViewModel.class, optOutViewModelFactory);
        builder.put(NotificationsViewModel2.class, notificationsViewModel2Factory);
        builder.put(NavigationViewModel.class, navigationViewModelFactory);
        builder.put(NearbyViewModel.class, nearbyViewModelFactory);
        // The key VelreTraViewModel goes with the field typed AddEditItemsViewModelFactory.
        builder.put(VelreTraViewModel.class, velreTraViewModelFactory);
        builder.put(NeedHelpViewModel.class, needHelpViewModelFactory);
        builder.put(AddTrackingTagViewModel.class, addTrackingTagViewModelFactory);
        builder.put(AddFlowSelectTrackerViewModel.class, addFlowSelectTrackerViewModelFactory);
        builder.put(SelectTrackerViewModel.class, selectTrackerViewModelFactory);
        builder.put(TrackingTagExistingItemViewModel.class, trackingTagExistingItemViewModelFactory);
        builder.put(AddTrackerViewModel.class, addTrackerViewModelFactory);
        builder.put(AddFlowSelectViewModel.class, addFlowSelectViewModelFactory);
        builder.put(SelectTrackerTwoViewModel.class, selectTrackerTwoViewModelFactory);
        builder.put(DebugInfoViewModel.class, debugInfoViewModelFactory);
        builder.put(SerialNumberScannerViewModel.class, serialNumberScannerViewModelFactory);
        builder.put(KitSelectViewModel.class, kitSelectViewModelFactory);
        builder.put(KitContentsViewModel.class, kitContentsViewModelFactory);
        builder.put(WarrantyServicesViewModel.class, warrantyServicesViewModelFactory);
        builder.put(StartRepairOrderViewModel.class, startRepairOrderViewModelFactory);
        builder.put(ScreenNavigationViewModel.class, screenNavigationViewModelFactory);
        builder.put(TransferKitItemsViewModel.class, transferKitItemsViewModelFactory);
        builder.put(TransferConfirmationViewModel.class, transferConfirmationViewModelFactory);
        builder.put(TransferScanViewModel.class, transferScanViewModelFactory);
        builder.put(PelviZaViewModel.class, pelviZaViewModelFactory);
        builder.put(CreateTransferViewModel.class, createTransferViewModelFactory);
        builder.put(TransferCompletedViewModel.class, transferCompletedViewModelFactory);
        builder.put(TransferListViewModel.class, transferListViewModelFactory);
        builder.put(TransferDetailsViewModel.class, transferDetailsViewModelFactory);
        builder.put(RenroRioViewModel.class, renroRioViewModelFactory);
        builder.put(TransferSummaryViewModel.class, transferSummaryViewModelFactory);
        builder.put(TransferSelectItemsViewModel.class, transferSelectItemsViewModelFactory);
        builder.put(InfoViewModel.class, infoViewModelFactory);
        builder.put(KitItemsViewModel.class, kitItemsViewModelFactory);
        // The screen factory of the tool id scanner pair is keyed by ToolIdScannerScreenViewModel;
        // the other is keyed by NortaLiaViewModel on the next line.
        builder.put(ToolIdScannerScreenViewModel.class, nortaLiaScreenViewModelFactory);
        builder.put(NortaLiaViewModel.class, nortaLiaViewModelFactory);
        builder.put(RentalRateSheetViewModel.class, rentalRateSheetViewModelFactory);
        builder.put(SegmentationViewModel.class, segmentationViewModelFactory);
        builder.put(UploadsViewModel.class, uploadsViewModelFactory);
        builder.put(ServiceDateViewModel.class, serviceDateViewModelFactory);
        builder.put(EditPersonViewModel.class, editPersonViewModelFactory);
        builder.put(ReplacePartViewModel.class, replacePartViewModelFactory);
        builder.put(WelcomeViewModel.class, welcomeViewModelFactory);
        builder.put(IntroViewModel.class, introViewModelFactory);
        builder.put(TutorialViewModel.class, tutorialViewModelFactory);
        builder.put(GuideViewModel.class, guideViewModelFactory);
        builder.put(StepViewModel.class, stepViewModelFactory);
        builder.put(PromptViewModel.class, promptViewModelFactory);
        builder.put(PromptResultViewModel.class, promptResultViewModelFactory);
        builder.put(AssignItemsViewModel.class, assignItemsViewModelFactory);
        builder.put(ScanResultsViewModel.class, scanResultsViewModelFactory);
        builder.put(ProductLookupViewModel.class, productLookupViewModelFactory);
        builder.put(IxdaVexViewModel.class, ixdaVexViewModelFactory);
        // The four service record entries, all built on the default scope.
        builder.put(ServiceRecordEditViewModel.class, serviceRecordEditViewModelFactory);
        builder.put(ServiceRecordUploadsViewModel.class, serviceRecordUploadsViewModelFactory);
        builder.put(ServiceRecordEditNoteViewModel.class, serviceRecordEditNoteViewModelFactory);
        builder.put(ServiceRecordDetailsViewModel.class, serviceRecordDetailsViewModelFactory);
        builder.put(ItemScanBarcodeViewModel.class, itemScanBarcodeViewModelFactory);
        builder.put(PurchaseInformationViewModel.class, purchaseInformationViewModelFactory);
        builder.put(ItemInfoViewModel.class, itemInfoViewModelFactory);
        builder.put(ItemDetailViewModel.class, itemDetailViewModelFactory);
        builder.put(ItemTemplateViewModel.class, itemTemplateViewModelFactory);
        builder.put(ProductSearchViewModel.class, productSearchViewModelFactory);
        builder.put(UserProfileViewModel.class, userProfileViewModelFactory);
        builder.put(ContentTabsViewModel.class, contentTabsViewModelFactory);
        builder.put(ItemEstimateViewModel.class, itemEstimateViewModelFactory);
        builder.put(ItemOverviewViewModel.class, itemOverviewViewModelFactory);
        builder.put(AuditSummaryViewModel.class, auditSummaryViewModelFactory);
        builder.put(AuditSummaryItemsViewModel.class, auditSummaryItemsViewModelFactory);
        // Each class is put exactly once above, so no key repeats; how the builder would treat a
        // repeated key depends on MapBuilder.
        return builder.build();
    }
}
