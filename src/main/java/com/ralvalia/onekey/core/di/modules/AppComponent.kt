package com.ralvalia.onekey.core.di.modules

import torrodex.TorroDexFragment
import torrodex.TorroDexViewModelFactoryProvider
import app.inventorylist.KitDetailAction
import onekey.kits.activity.KitModule
import onekey.kits.activity.KitScopeComponent
import onekey.kits.activity.KitViewModel
import onekey.kits.detail.DetailFragment
import app.navigation.kits.KitNavigationProvider
import changeitems.ChangeItemsNavigationFactory
import onekey.kits.change.items.ChangeItemsFragment
import onekey.kits.change.items.ChangeItemsViewModelFactoryImpl
import scopes.ViewModelCoroutineScope
import androidx.core.os.bundleOf
import onekey.kits.detail.KitDetailViewModel
import app.transfer3.TransferProvider
import onekey.kits.edit.EditKitFragment
import onekey.kits.edit.EditKitNavigation
import onekey.kits.edit.EditKitViewModel
import onekey.kits.transfer.KitTransferFragment
import onekey.kits.transfer.KitTransferViewModel
import repository.TransferRepository
import onekey.base.ui.navigation.results.ResultKey
import slider.ChangeItemsModule
import slider.DetailComponent
import slider.DeviceState
import slider.KitDetailModule
import androidx.lifecycle.f0_2
import features.FeatureFlags as KitFeatureFlags
import helpers.ViewModelHelperFactory
import kits.KitTransferRepository
import network.ApiResult
import permissions.UserPermissions
import places.PlaceRepository as KitPlaceRepository
import results.ResultSink
import transfers.KitInvolvementRepository
import transfers.KitsInvolvedInTransfer
import android.app.Application
import android.net.ConnectivityManager
import app.dorsaro.DorsaRoViewModel
import app.dorsaro.DorsaRoViewModelFactory
import app.legal.LegalAgreementsImpl_Factory
import app.legal.LegalConsentRepository
import app.nav.core.LiveEventQueues
import app.nav.core.FragmentEffect
import app.nav.core.addFragment
import app.nav.createaccount.CreateAccountNavigatorFactory
import onekey.images.view.ImagesViewModel
import onekey.images.view.ImagesViewModelFactory
import app.results.Results
import com.ralvalia.mymilwaukee.createaccount.TradesSelectorDialogFragment
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import countryselector.CountrySelectorFragment
import device.monitor.ConnectivityMonitorFactory
import di.providers.legal.LegalAgreementsEndpointProviderFactory
import di.providers.divisions.DeleteDivisionsServiceProviderFactory
import di.providers.divisions.UserDivisionsServiceProviderFactory
import di.providers.inventory.InventoryItemsRemoteSourceProviderFactory
import di.providers.legal.LegalAgreementsLegacyEndpointProviderFactory
import onekey.unauthenticated.create.account.CreateAccountFragment
import onekey.unauthenticated.create.account.CreateAccountFragmentFactory
import onekey.unauthenticated.create.account.CreateAccountNavigation
import onekey.unauthenticated.create.account.CreateAccountViewModel
import onekey.unauthenticated.create.account.CreateAccountViewModelFactory
import status.ApiStatus
import app.preferences.PreferenceStore
import app.preferences.SharedPreferencesProvider
import app.prefs.SharedPreferencesStoreProvider
import app.versioning.AppPreferencesImplFactory
import app.versioning.VersionCheckInitializerFactory
import qp.InstallRecordFactory
import accounts.AccountsRepository
import accounts.AccountsRepositoryFactory
import di.providers.DetailScopeProvider
import android.content.SharedPreferences
import app.signin.SignInUseCase
import app.api.NotificationSettingsApi
import notifications2.NotificationSettingsImplFactory
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ads.AdsUiViewModelFactory
import ads.ui.AdsUiViewModel
import education.modal.EducationModalViewModel
import education.modal.EducationModalViewModel_Factory
import education.modal.SingleEducationModalViewModel
import education.modal.SingleEducationModalViewModel_Factory
import app.dialogs.AlertDialogFactoryProvider
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedDialogFragment
import com.ralvalia.mymilwaukee.gettingstarted.com_ralvalia_mymilwaukee_gettingstarted_GettingStartedViewModel_Source_Impl_Factory as GettingStartedViewModelSourceFactory
import com.ralvalia.mymilwaukee.loading.LoadingFragment
import com.ralvalia.mymilwaukee.loading.LoadingFragment_Factory
import com.ralvalia.mymilwaukee.loading.com_ralvalia_mymilwaukee_loading_LoadingViewModel_Source_Impl_Factory as LoadingViewModelSourceFactory
import app.util4.BaseFragmentComponent
import app.viewmodel.AppComponentInitializer
import auth.SignInClient
import auth.SignInService
import com.ralvalia.mymilwaukee.R
import com.squareup.moshi.Moshi
import firebase.FirebaseLogger
import gettingstarted.GettingStartedNavigationProvider
import fragments.AppFragmentFactory
import app.api.ServiceRecordApi
import app.servicerecord.ServiceRecordEditDraraLorProvider
import app.servicerecord.navigation.ServiceRecordNavigatorFactory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordListFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordListFragment_Factory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordListNavigation
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordListViewModel
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddFragment_Factory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddViewModel
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsViewModel
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordDetailsFragment_FactoryFactory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditFragment_Factory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditFragment_Factory_Impl
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditViewModel
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.TangleViewModelScope_VMInject_Module
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.ServiceRecordEditNoteViewModel
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordEditNoteFragment_FactoryFactory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype.ServiceTypeListFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype.ServiceTypeListFragment_Factory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype.ServiceTypeListNavigation
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype.com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl_Factory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.ServiceRecordUploadsNavigation
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.ServiceRecordUploadsViewModel
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordUploadsViewModelFactory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordUploadsFragment_FactoryFactory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail.ServiceRecordUploadDetailsFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail.ServiceRecordUploadDetailsFragment_Factory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail.ServiceRecordUploadDetailsNavigation
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail.ServiceRecordUploadDetailsViewModel
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadsFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadsFragment_Factory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadsNavigation
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.com_ralvalia_mymilwaukee_itemdetail_servicerecord_uploads_pending_PendingServiceRecordUploadsViewModel_Source_Impl_Factory
import servicerecord.uploads.nav.ServiceRecordUploadsNavigatorFactory
import evdeTor.ServiceRecordAddNavigationFactory
import android.content.Intent
import android.net.Uri
import itemdetail.servicerecord.ServiceRecordDetailsNavigationFactory
import nearby.NearbyCache
import recordeditnav.ServiceRecordEditNavigation
import servicerecords.ServiceRecordRepository
import servicetypes.ServiceTypeRepository
import toolinfo.ToolInfoCache
import device.monitor.LocationTracker
import app.core.ImageFileHelper
import javax.inject.Provider
import com.ralvalia.mymilwaukee.itemdetail.uploads.Tangle_AppScope_FragmentInject_Module_Provide_UploadsFragment_FactoryFactory
import com.ralvalia.mymilwaukee.itemdetail.uploads.TangleViewModelScope_VMInject_Module_Companion_Provide_UploadsViewModelFactory
import com.ralvalia.mymilwaukee.itemdetail.uploads.UploadsNavigation
import com.ralvalia.mymilwaukee.itemdetail.uploads.UploadsViewModel
import com.ralvalia.mymilwaukee.itemdetail.uploads.detail.UploadDetailFragment
import com.ralvalia.mymilwaukee.itemdetail.uploads.detail.UploadDetailFragment_Factory
import com.ralvalia.mymilwaukee.itemdetail.uploads.detail.UploadDetailNavigation
import com.ralvalia.mymilwaukee.itemdetail.uploads.detail.com_ralvalia_mymilwaukee_itemdetail_uploads_detail_UploadDetailViewModel_Source_Impl_Factory
import app.uploads.UploadsRepositoryProvider
import images.api.ImageUploadApi
import photos.PhotoUtils
import inventory.item.info.ItemInfoFragment
import inventory.item.info.ItemInfoFragmentFactory
import inventory.item.info.ItemInfoViewModel
import app.browser.BrowserComponentProvider
import onekey.inventory.usecase.CoinCellUseCase
import app.segmentation.SurveyFragment
import app.segmentation.SurveyFragmentFactory
import barcode.BarcodeFactory
import barcode.BarcodeFragment
import inventory.entries.EntriesViewModelProvider
import inventory.entries.InventoryEntriesScreen
import inventory.entries.ItemGroupFragment
import inventory.entries.ScreenNavigatorHost
import nearby.list.NearbyComponentProvider
import nearbyimpl.NearbyComponentImpl
import tools.NearbyListFragment
import nearby.scan.NearbyDeviceFilter_Factory
import stubs.bluetooth.BluetoothScan
import onekey.data.moshi.DurationMoshiAdapter_Factory
import onekey.data.moshi.MoshiDateAdapter_Factory
import onekey.data.moshi.NullableIntAdapter_Factory
import onekey.data.moshi.di.MoshiModule_Companion_ProvideMoshiFactory
import okhttp3.OkHttpClient
import onekey.http.HttpResultCallAdapter
import onekey.data.primitive.MpbidMoshiAdapter_Factory
import onekey.data.primitive.ProductIdMoshiAdapter_Factory
import onekey.data.primitive.ToolIdV1Adapter_Factory
import person.model.PersonApi
import person.model.PersonDatabase
import person.model.PersonsImpl
import person.model.PersonsImplFactory
import pickers.DatePickerSheet
import pickers.SingleSelectDialog
import registration.AccountService
import profile.repository.UserProfileSource
import retrofit2.Retrofit
import app.addflow.navigation3.EvtaNexImplFactory
import claims.ClaimOwnershipPreferences
import evtanex.VelreTraNavigatorFactory
import onekey.addflow.editUniqueInfo.EditUniqueInfoScreen
import onekey.addflow.velreTra.VelreTraFragmentProvider
import users.UserRepositoryType
import velreTra.VelreTraViewModel
import addtoinventory.search.AddToInventoryProductSearchViewModel
import products.ProductRepository
import ui.changeemail.ChangeEmailFactoryProvider
import ui.changeemail.ChangeEmailFragment
import apiservice.RetrofitServiceProvider
import feedback.FeedbackRepository
import feedback.FeedbackRepositoryImplFactory
import feedback.FeedbackViewModel
import feedbackscreen.FeedbackFragment
import ui.changeemail.ChangeEmailFragmentFactory
import app.results.ResultsProvider
import modules.ResultsModule
import retrofit2.converter.moshi.MoshiConverterFactory
import rolepermissions.RolePermissions
import roles.RoleRepository
import roles.RoleService
import rolepermissions.RolePermissionsFactory
import time.SecondsMoshiAdapter
import onekey.openlink.data.address.MemoryAddressMoshiAdapter
import onekey.openlink.data.address.ObjectAddressMoshiAdapter
import onekey.openlink.data.gen4datalogger.Crc16Adapter
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerEventAdapter
import ru.C_2
import ui.Initializer
import worker.AppWorkerFactory
import zalberel.WorkManagerInitializerFactory
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.education.PreferencesEducationSettingsFactory
import app.invitation.nav.InvitationNavigationProvider
import app.invitation.nav.InvitationStatusAction
import app.invitation.ui.InvitationStatusFragment
import invites.ComponentProvider
import invites.PendingInviteComponent
import onekey.account.data.InvitationStatusResponse
import app.login.LogInViewModel
import app.login.LoginFragment
import app.login.LoginFragmentFactory
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventQueue
import effects.ViewEffect
import forgotpassword.ForgotPasswordFragment
import forgotpassword.ForgotPasswordViewModelFactory_Factory
import navigation5.MainNavigatorFactory
import education.invite.InviteEducationScreen
import education.invite.InviteEducationScreenProvider
import education.invite.InviteLandingFactoryProvider
import choosedata.ChooseDataFragment
import app.notes.ui.NoteFragment
import app.notes.ui.NoteViewModelProvider
import draralor.DefaultNavigationFlow
import onekey.education.invite.InviteEducationComponent
import onekey.education.invite.InviteEducationFactoryImpl
import onekey.education.invite.InviteEducationViewModel
import app.featureflags.FeatureFlagStoreFactory
import app.inventory.nav.InventoryNavigateAction
import app.inventorylist.InventoryListNavigator
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import mainscreen.MainComponent
import com.ralvalia.mymilwaukee.people.list.PeopleListFragment
import com.ralvalia.mymilwaukee.people.list.filterandsort.PeopleListFilterDialogFragment
import com.ralvalia.mymilwaukee.places.list.filterandsort.PlacesListFilterDialogFragment
import com.ralvalia.mymilwaukee.places.list.filterandsort.PlacesListFilterDialogFragment_Factory
import com.ralvalia.mymilwaukee.places.list.filterandsort.PlacesListFilterNavigation
import com.ralvalia.mymilwaukee.places.list.filterandsort.com_ralvalia_mymilwaukee_places_list_filterandsort_PlacesListFilterViewModel_Source_Impl_Factory as PlacesListFilterViewModel_Source_Impl_Factory
import places.list.filter.PlacesListFilterNavigatorFactory
import com.ralvalia.mymilwaukee.people.list.filterandsort.PeopleListFilterDialogFragment_Factory
import com.ralvalia.mymilwaukee.people.list.filterandsort.PeopleListFilterViewModel
import kits.KitDatabase
import onekey.inventory.list.InventoryListFragment
import com.ralvalia.mymilwaukee.inventorylist.filter.InventoryListFilterDialogFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter.TransferInventoryListFilterDialogFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter.TransferInventoryListFilterDialogFragment_Factory
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter.TransferInventoryListFilterViewModel
import transfer.filter.nav.TransferInventoryListFilterNavigatorFactory
import com.ralvalia.mymilwaukee.inventorylist.filter.com_ralvalia_mymilwaukee_inventorylist_filter_InventoryListFilterViewModel_Source_Impl_Factory as InventoryListFilterViewModel_Source_Impl_Factory
import app.inventoryfilter.InventoryListFilterNavigatorProvider
import categories.CategoryRepository
import onekey.inventory.list.InventoryListViewModel
import onekey.inventory.list.NDKitListFragment
import onekey.inventory.list.NDKitListViewModel
import com.ralvalia.mymilwaukee.people.list.PeopleListViewModel
import onekey.main.MainViewModelDependencies
import app.division.DivisionListFragment
import app.division.DivisionListViewModel
import app.divisions.data.DivisionRepository
import app.divisions.data.DivisionsImpl
import app.divisions.local.DivisionDataSource
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableNavigation
import app.manufacturer.ManufacturerApi
import app.manufacturer.ManufacturerDatabase
import app.manufacturer.ManufacturerRepository
import app.manufacturer.ManufacturersImpl
import app.manufacturer.SearchableManufacturerFragment
import app.manufacturer.SearchableManufacturerViewModel
import app.core.OsVersionInfo
import app.navigation3.SettingsNavigator
import app.navigation3.SettingsNavigatorFactory
import app.navigation3.SettingsNavigationFactory
import app.roles.RoleSettingsFragment
import app.roles.RoleViewModelFactory
import id.fragment.nav.DefaultNavigationFactory
import settingsnav.SettingsContract
import app.permissions.PermissionCheckerFactory
import app.settings2.PreferencesSettingsStore
import app.store.AppStoreStrings
import onekey.settings.main.SettingsFragment
import onekey.settings.accountprofile.AccountProfileFragment
import onekey.settings.company.CompanyApi
import app.settings.roles.RolesFragment
import app.settings.roles.RoleFragment
import app.settings.roles.RolePermissionsViewModel
import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureToggleWebImplFactory
import app.featureflags.FeatureToggleWebService
import id.fragment.nav.IdFragmentNavigationFactory
import role.selection.RoleSelectionFactoryProvider
import app.settings.addemail.AddEmailAddressViewModelFactory_Factory
import app.settings.addemail.AddEmailFragment
import onekey.settings.company.CompanyInfoFragment
import onekey.settings.company.CompanyInfoFragmentFactory
import onekey.settings.company.CompanyInfoNavigator
import onekey.settings.company.CompanyInfoViewModel
import onekey.settings.accountprofile.AccountProfileFragmentProvider
import onekey.settings.accountprofile.AccountProfileViewModel
import profile.repository.ProfileViewModelFactory
import app.deleteaccount.nav.DeleteAccountActionProvider
import app.deleteaccount.ui.DeleteAccountViewModel
import app.optout.OptOutViewModel
import app.optout.OptOutViewModelFactory
import onekey.settings.main.SettingsFragmentFactory
import onekey.settings.main.SettingsViewModelFactoryImpl
import com.ralvalia.mymilwaukee.deeplinking.DeepLinkingActivityComponent
import com.ralvalia.mymilwaukee.deeplinking.com_ralvalia_mymilwaukee_deeplinking_DeepLinkingActivityViewModel_Source_Impl
import deeplink.DeepLinkNavigationFactory
import onekey.inventory.dao.InventoryDatabase
import onekey.repos.mobilebulk.MobileBulk
import onekey.repos.mobilebulk.MobileBulkImpl
import alert.frequency.AlertFrequency
import alert.frequency.AlertFrequencyDao
import app.api.UserPermissionsApi
import app.data.itemstatus.ItemStatusSource
import app.places.local.ItemSyncDao
import app.places.local.PlaceDao
import app.places.local.PlaceListQuery
import app.places.local.PlacesCountQuery
import app.places.local.PlaceTypeEntity
import bulksync.BulkUpdateApi
import bulksync.PagedInventoryFetcher
import dao.KeptRows
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import inventory.notifications.InventoryItemNotification
import inventory.notifications.NotificationDao
import inventory.notifications.model.NotificationType
import onekey.data.ItemStatus
import onekey.places.data.PlaceEntity
import person.model.PersonEntity
import prefs.SyncPrefs
import tracing.TraceProvider
import yi.SystemDateProvider
import java.util.Date
import kotlinx.coroutines.flow.flowOf
import model.DivisionWithTotals
import app.places.local.PlacesRepositoryImpl
import app.places.local.PlaceApi
import app.places.local.PlacesApi
import places2.ChoosePlaceTypeNavigationProvider
import app.places.basicinfo.BasicInfoNavigationProvider
import app.places.projectjob.ProjectJobDetailsNavigatorProvider
import com.ralvalia.mymilwaukee.places.list.addplace.homebase.HomeBaseDetailsFragment
import com.ralvalia.mymilwaukee.places.list.addplace.homebase.HomeBaseDetailsFragment_Factory
import com.ralvalia.mymilwaukee.places.list.addplace.homebase.com_ralvalia_mymilwaukee_places_list_addplace_homebase_HomeBaseDetailsViewModel_Source_Impl_Factory as HomeBaseDetailsViewModel_Source_Impl_Factory
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsFragment
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsFragment_Factory
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsViewModel_Source_Impl_Factory
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment_Factory
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.com_ralvalia_mymilwaukee_places_list_addplace_vehicle_VehicleDetailsViewModel_Source_Impl_Factory as VehicleDetailsViewModel_Source_Impl_Factory
import homebase.HomeBaseDetailsNavigatorFactory
import vehicledetails.VehicleDetailsNavigatorFactory
import com.ralvalia.mymilwaukee.places.list.addplace.basicinfo.BasicInfoFragment
import com.ralvalia.mymilwaukee.places.list.addplace.basicinfo.BasicInfoFragment_Factory
import com.ralvalia.mymilwaukee.places.list.addplace.basicinfo.com_ralvalia_mymilwaukee_places_list_addplace_basicinfo_BasicInfoViewModel_Source_Impl as BasicInfoViewModel_Source_Impl
import com.ralvalia.mymilwaukee.places.list.addplace.choosetype.ChoosePlaceTypeFragment
import com.ralvalia.mymilwaukee.places.list.addplace.choosetype.ChoosePlaceTypeViewModel
import places.list.PlaceListFragment
import places.list.PlaceListFragmentFactory
import places.list.PlaceListViewModel
import app.filters.FilterOptionsStore2
import app.places.local.PlacesInventoryItemDatabase
import app.places.local.PlacesInventoryItemsImpl
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment_Factory
import com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment_Factory
import com.ralvalia.mymilwaukee.places.list.placedetail.location.com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl_Factory
import com.ralvalia.onekey.core.util.geocodewrapper.GeocodeWrapper
import googleplaces.GooglePlacesInitializer
import app.maps.MapsNavigationFactory
import placedetail.location.PlaceLocationNavigatorFactory
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailViewModel
import onekey.places.activity.DefaultFactory
import onekey.places.activity.PlaceActivityComponent
import onekey.places.activity.PlaceViewModel
import places.placedetail.navigation.PlaceDetailNavigationFactory
import onekey.places.transfer.createtransfer.TransferCreatorProvider
import places.placedetail.navigation.AuditInventoryCoachingNavigationImpl
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching.AuditInventoryCoachingFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching.TransferCoachingDialogFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching.TransferCoachingDialogFragment_Factory
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching.TransferCoachingNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching.com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_coaching_TransferCoachingViewModel_Source_Impl
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching.AuditInventoryCoachingFragment_Factory
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching.com_ralvalia_mymilwaukee_places_list_placedetail_auditinventorycoaching_AuditInventoryCoachingViewModel_Source_Impl_Factory
import onekey.places.edit.PlaceEditFactory
import onekey.places.edit.PlaceEditFragment
import onekey.places.edit.PlaceEditFragmentFactory
import onekey.places.edit.PlaceEditNavigation
import app.navigation.placeedit.PlaceEditNavigatorFactory
import app.nav.assignedpeople.AssignedPeopleNavigator
import app.nav.assignedpeople.AssignedPeopleNavigatorFactory
import role.service.RoleServiceProvider
import service.AppComponent2
import bratenor.BrateNorImplFactory
import com.ralvalia.mymilwaukee.people.management.EditPersonFragment_Factory
import com.ralvalia.mymilwaukee.people.management.EditPersonFragment_Factory_Impl
import com.ralvalia.mymilwaukee.people.management.Tangle_AppScope_FragmentInject_Module_Provide_EditPersonFragment_FactoryFactory
import com.ralvalia.mymilwaukee.people.management.PersonManagementParams
import com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleToPlaceFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleViewModel
import app.place.nav.PlaceNavigationFactory
import app.places.local.PlacesInventoryRepository
import com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems.PlaceInventoryListFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems.PlaceInventoryListFragment_Factory
import com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems.com_ralvalia_mymilwaukee_places_list_placedetail_inventoryitems_PlaceInventoryListViewModel_Source_Impl_Factory
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment_Factory
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListViewModel
import transfer.navigation.TransferInventoryItemsListNavigatorFactory
import results.ResultsDialogFactoryProvider
import app.places.local.ToolTransferApi
import app.places.local.TransferListApi
import app.places.local.TransferReportApi
import app.places.local.UserItemTransferApi
import onekey.places.transfer.cart.TransferCartFactoryProvider
import onekey.places.transfer.cart.TransferCartNavigator
import onekey.tooltransfers.repo.ToolTransfersImpl_Factory
import transfercartui.TransferCartViewModel
import places.transfer.confirmation.MaterialScreenState
import places.transfer.confirmation.TransferConfirmationCoroutineFactory
import places.transfer.confirmation.TransferConfirmationViewModelFactory_Factory
import app.divisions.data.DivisionRepositoryFactory
import accountprofile.AccountProfileViewModel_Factory
import transfers.TransferRepositoryFactory
import app.itemdetail.nav2.ItemDetailFragmentNavigator
import com.ralvalia.mymilwaukee.itemdetail.notes.NoteListFragment
import com.ralvalia.mymilwaukee.itemdetail.notes.com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl_Factory
import com.ralvalia.mymilwaukee.itemdetail.notes.addedit.NoteAddEditFragment
import com.ralvalia.mymilwaukee.itemdetail.notes.addedit.NoteAddEditParams
import com.ralvalia.mymilwaukee.itemdetail.notes.addedit.NoteAddEditViewModel
import notes.InventoryItemNotesImpl
import notes.InventoryItemNotesRepository
import notes.NoteListNavigationProvider
import notes2.NoteAddEditNavigatorFactory
import notes3.InventoryItemNoteDatabase
import notesapi.InventoryNotesApi
import app.nav.core.NavigationEffects
import app.route.NavigationActions
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.addflow.claimownership.ClaimOwnershipParams
import results.ClaimOwnershipResult
import addtracker.TrackingTagExistingItemFragment
import app.addflow.routing.ClaimFlowNavigator
import app.addflow.nav.ClaimFlowNavigatorFactory
import onekey.addflow.selecttracker.AttachTrackerFragment
import onekey.addflow.selecttracker.SelectTrackerFragment
import onekey.addflow.tick.SuccessAction
import app.addflow.navigation.AddItemNavigatorFactory
import app.addflow.navigation.AddItemScanBarcodeNavigatorFactory
import app.addflow.barcode.AddItemScanBarcodeFragment
import app.addflow.barcode.AddItemScanBarcodeProvider
import placesinventory.PlacesInventoryItemsFactory
import serialnumber.scanner.ScannerFragment
import serialnumber.scanner.ScannerFragmentDependencies_Provider
import serialnumber.scanner.ScannerFragmentFactoryImpl
import serialnumber.scanner.ScannerNavigationImpl
import serialnumber.scanner.ScannerViewModel
import app.location.LocationSettings
import stubs.textrecognition.TextRecognition
import app.addflow.navigation2.NavigationFactory
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.add.item.AddItemViewModel
import onekey.addflow.brivenex.BriveNexFragment
import onekey.addflow.brivenex.BriveNexViewModel
import app.cellularcheckin.CellularCheckInFragment
import app.createitem.CreateItemFragment
import app.dialogs.CheckInDialogFragment
import app.inventory.ui.InventoryItemScreen
import app.inventory.ui.InventoryItemScreenFactoryImpl
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInfoFragmentFactoryProvider
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationViewModel
import purchasedetails.PurchaseInfoImageFragment
import purchaseinfo.di.PurchaseInfoNavigationProvider
import com.ralvalia.mymilwaukee.itemdetail.servicedate.ServiceDateFragment
import com.ralvalia.mymilwaukee.itemdetail.assigned.AssignedToFragment
import com.ralvalia.mymilwaukee.itemdetail.assigned.AssignedToFragment_Factory
import com.ralvalia.mymilwaukee.itemdetail.assigned.AssignedToNavigation
import com.ralvalia.mymilwaukee.itemdetail.assigned.com_ralvalia_mymilwaukee_itemdetail_assigned_AssignedToViewModel_Source_Impl
import app.navigation.assigned.AssignedToNavigationFactory
import com.ralvalia.mymilwaukee.itemdetail.servicedate.ServiceDateFragment_Factory
import com.ralvalia.mymilwaukee.itemdetail.servicedate.ServiceDateFragment_Factory_Impl
import app.servicedate.ServiceDateNavigationImpl
import com.ralvalia.mymilwaukee.itemdetail.servicedate.ServiceDateViewModel
import alert.frequency.AlertFrequencySourceFactory
import com.ralvalia.mymilwaukee.itemdetail.uploads.UploadsFragment
import r9.ItemScanBarcodeFragment
import app.itemdetail.nav.ItemDetailNavigator
import app.service.ui.WarrantyScreenFactoryProvider
import app.dorsaro.FirmwareFactoryProvider
import education.modal.EducationModalFragmentFactoryProvider
import onekey.images.view.ImagesViewFactoryProvider
import rentalrates.RentalRateSheetDatabase
import transfer.TransferTotals
import app.nav.notifications.NotificationsNavigationFactory
import onekey.settings.notifications.NotificationsFragment
import onekey.settings.notifications.NotificationsFragmentFactoryProvider
import settings.notifications.ui.NotificationsViewModel
import notifications.NotificationsViewModel as NotificationListViewModel
import notifications.NotificationsViewModelFactory
import app.core.ImageFileHelperProvider
import app.people.nav.PersonNavigationFactory
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailViewModel
import onekey.people.invite.InvitePersonFragment
import onekey.people.inventorylist.ItemDetailFragment
import onekey.people.inventorylist.ItemDetailFragmentFactory
import onekey.people.inventorylist.ViewModelFactoryProviderFactory
import itemdetail2.JalroRexProvider
import onekey.people.invite.InvitePersonViewModelFactory
import app.nav.invite.InvitePersonNavigationFactory
import locations.PlaceRepository
import app.people.nav.PeopleListNavigatorFactory
import com.ralvalia.mymilwaukee.people.list.PeopleListNavigation
import role.selection.NewFeaturesPeopleDialogFragment
import role.selection.NewFeaturesPeopleDialogFragmentFactory
import role.selection.RoleSelectionViewModelFactory
import com.ralvalia.mymilwaukee.people.management.PersonEditorImpl_Factory
import com.ralvalia.mymilwaukee.people.management.PersonManagementActivityComponent
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment_Factory
import com.ralvalia.mymilwaukee.people.management.com_ralvalia_mymilwaukee_people_management_PersonManagementViewModel_Source_Impl_Factory as PersonManagementViewModelSourceFactory
import images.ImageRepo
import createkit.CreateKitViewModelProvider
import kits.create.navigation.CreateKitAction
import onekey.kits.create.CreateKitFragment
import onekey.kits.create.CreateKitFragmentFactory
import onekey.kits.create.CreateKitNavigation
import app.kits.nav.CreateKitNavigationProvider
import app.barcode.ScanBarcodeFragment
import memberrole.MemberRoleFragment
import navigation.person.PersonEditorNavigatorFactory
import navigation.person.PersonManagementActivityNavigator
import navigation.person.PersonManagementNavigationFactory
import onekey.tooltransfers.repo.ToolTransfers
import permissions.PermissionGuardFactory
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import com.ralvalia.mymilwaukee.itemdetail.personlist.com_ralvalia_mymilwaukee_itemdetail_personlist_SearchablePersonViewModel_Source_Impl
import app.places.search.SearchablePlaceNavigator
import app.places.search.SearchablePlaceViewModelFactory
import transfer.signoff.model.TransferSignOffRepo
import app.service.ui.WarrantyServicesNavigation
import app.newfeature.NewFeatureViewModel
import app.newfeature.nav.NewFeatureNavigationProvider
import app.service.ui.WarrantyServicesViewModel
import app.service.ui.WarrantyServicesViewModelFactory
import servicecenter.ServiceCenterResolverFactory
import warranty.LoadWarrantyInformation
import analytics.Analytics
import app.bluetooth.BluetoothDependenciesFactory
import app.bluetooth2.BluetoothScreenFactoryProvider
import app.data.itemstatus.ItemStatusRepository
import app.devicedetail.EffectChannelFactory
import app.devicedetail.ItemDetailRewriteViewModel
import app.itemconfig.ItemDetailConfigDao
import app.modecontrol.NearbyDeviceRepository
import app.modecontrol.NearbyTool
import app.repos.iteminstances.ItemInstancesRepository
import app.uploads.UploadsRepository
import bus.EventsBus
import cellular.CellularService
import com.fendetia.feature.item.detail.core.ItemDetailFactoryProvider
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.fendetia.feature.item.detail.core.ItemDetailRewriteParams
import com.ralvalia.onekey.openlink.connected.ToolFactory
import device.Device
import device.connection.ButtonStyle
import device.connection.Interceptor
import devices.DeviceSource
import devices.NearbyDevices
import devices.TrackedDevice
import images.ImageHandlerRepository
import instancesrepo.ItemInstancesRepo
import inventory.notifications.NotificationsRepository
import kotlinx.coroutines.flow.emptyFlow
import mappingdata.MappingRepository
import media.MediaHelper
import mutabledata.MutableData
import mutabledata.MutableDataSync
import onekey.data.primitive.Mpbid
import permission.Permissions
import photos.component.ImageHandler
import scan.ScanPriority
import service.PurchaseRepository
import service.ServiceCenterRepository
import sync.InventoryItemLoader
import uploadservice.UploadsService
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivityComponent
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivityNavigation
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivityViewModel
import android.provider.Settings
import app.core.ErrorMessages
import app.handler.Handler
import app.info.AppInfo
import app.nav.core.ContextHost
import app.screen.DebugInfoDependencies
import app.screen.DebugInfoViewModel
import app.screen.ScreenFactory
import app.screen.ViewModelHost
import app.screen3.MainScreen
import app.screen3.ScreenFactory as MainScreenFactory
import app.screen3.ScreenFactoryProvider
import app.api.UserQuestionsApi
import app.events.FirebaseRemoteConfigRepository
import contact2.ContactFragment
import contact2.ContactFragment_Factory
import contact2.ContactViewModel_Factory
import contact2.SurveyViewModel_Factory
import navigation.stars.StarsNavigationProvider
import onekey.surveys.networkuser.NetworkUserSurveyFragment
import onekey.surveys.networkuser.NetworkUserViewModelFactory
import remoteconfig.FirebaseRemoteConfigWrapper
import android.content.Context
import app.bluetooth.AdapterBluetoothAccess
import app.bluetooth.BluetoothAccessProvider
import app.bluetooth.BluetoothStateFlowFactory
import app.route.AppServices
import app.tracking.Tracking
import app.tracking.TrackingImpl
import com.ralvalia.mymilwaukee.manager.TrackingInitializer_Factory
import com.ralvalia.mymilwaukee.manager.TrackingSuggestionAlarmComponent
import com.ralvalia.mymilwaukee.util.NewNotificationUtil_Factory
import com.ralvalia.onekey.core.BackgroundState

/**
 * The app's object graph, built by hand from the first commit's generated factories where the
 * generated component is missing. One instance lives in CoreApplication.
 */
class AppComponent(context: Application) : BaseFragmentComponent, core.AppComponent, MainViewModelDependencies,
    DeepLinkingActivityComponent, ItemDetailActivityComponent, InviteEducationComponent, PersonManagementActivityComponent,
    ComponentProvider, PendingInviteComponent, PlaceActivityComponent, AppServices, BluetoothAccessProvider,
    TrackingSuggestionAlarmComponent, KitModule, KitDetailModule, ChangeItemsModule, ScreenNavigatorHost, NearbyComponentProvider,
    AppComponent2 {

    private val application = ApplicationModule_ProvideApplicationFactory(context)

    val sharedPreferences: SharedPreferences = SharedPreferencesProvider(application).get()

    /**
     * A session is stored once sign-in succeeds and removed at sign-out.
     */
    val isSignedIn: Boolean
        get() = sharedPreferences.contains(SignInUseCase.ACCESS_TOKEN)

    /**
     * The backend and sign-in service, from the setting "api_base_url" or else the app's default.
     */
    private val baseUrl: String
        get() = sharedPreferences.getString(API_BASE_URL, null) ?: application.get().getString(R.string.api_base_url)

    private val httpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = sharedPreferences.getString(SignInUseCase.ACCESS_TOKEN, null)
            val request = chain.request()
            chain.proceed(if (token == null) request else request.newBuilder().header("Authorization", "Bearer $token").build())
        }
        .build()

    /**
     * The API's JSON: the generated model adapters, with every Moshi adapter object of the app; the
     * models that have no generated adapter (the bulk sync's) are read by Moshi's Kotlin reflection.
     */
    val moshi: Moshi = MoshiModule_Companion_ProvideMoshiFactory.create(
        Provider {
            setOf(
                ProductIdMoshiAdapter_Factory.newInstance(),
                MpbidMoshiAdapter_Factory.newInstance(),
                ToolIdV1Adapter_Factory.newInstance(),
                NullableIntAdapter_Factory.newInstance(),
                SecondsMoshiAdapter(),
                ObjectAddressMoshiAdapter(),
                MemoryAddressMoshiAdapter(),
                Crc16Adapter(),
                NextGenDataLoggerEventAdapter(),
            )
        },
        MoshiDateAdapter_Factory.create(),
        DurationMoshiAdapter_Factory.create(),
    ).get().newBuilder().addLast(KotlinJsonAdapterFactory()).build()

    /**
     * Made at first use, so that a setting stored before it counts.
     */
    val retrofit by lazy {
        C_2(
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(HttpResultCallAdapter.Factory())
                .build()
        )
    }

    /** The backend's API [service], as the generated service providers (role.service.RoleServiceProvider) ask for it. */
    override fun <T> getService(service: Class<T>): T = retrofit.b(service)

    private val signInClient by lazy { SignInClient(retrofit.b(SignInService::class.java)) }

    val signInUseCase by lazy { SignInUseCase(signInClient, sharedPreferences) }

    val accounts: AccountsRepository by lazy { AccountsRepositoryFactory(DetailScopeProvider { retrofit }).get() }

    val accountService by lazy { AccountService(signInClient) }

    val userProfileSource by lazy {
        UserProfileSource(retrofit.b(SignInService::class.java), CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get(), retrofit.b(ProfileViewModelFactory.Api::class.java))
    }

    private val personDatabase = PersonDatabase(context)

    val persons: PersonsImpl by lazy {
        PersonsImplFactory(
            Provider { personDatabase },
            Provider { retrofit.b(PersonApi::class.java) },
            CoroutineScopeModule_ProvideIOCoroutineScopeFactory
        ).get()
    }

    /** The photos that the person screen and the kit screens upload. */
    private val imageRepo by lazy { ImageRepo(retrofit.b(ImageRepo.Service::class.java), CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get()) }

    /** The account's places in the app's database. */
    val places by lazy { PlacesRepositoryImpl(context, CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get(), lazy { retrofit.b(PlaceApi::class.java) }, lazy { retrofit.b(PlacesApi::class.java) }) }
    /** The account's kits, in the app's database. */
    val kits = KitDatabase(context)

    val roles by lazy { RoleRepository(retrofit.b(RoleService::class.java), retrofit.b(app.api.RoleApi::class.java)) }

    /** The account's inventory items, kept by the bulk sync. */
    val inventoryDatabase = InventoryDatabase(context, remote = lazy { InventoryItemsRemoteSourceProviderFactory(Provider { retrofit }).get() })
    /** The inventory's items by place and kit, kept by the bulk sync. */
    val placesInventoryItemDao = PlacesInventoryItemDatabase(context)
    val placesInventoryItems = PlacesInventoryItemsImpl(placesInventoryItemDao)
    /** The account's rental rate sheets, kept by the bulk sync. */
    val rentalRateSheets = RentalRateSheetDatabase(context)
    /** How many items the last transfer moved, which the place detail shows once. */
    val transfers = TransferTotals()
    /** The lists' filter options, kept in the app's preferences. */
    val filterOptions by lazy { FilterOptionsStore2(preferenceStore.get(), moshi, CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get()) }

    private val divisionDataSource = DivisionDataSource(context)
    private val manufacturerDatabase = ManufacturerDatabase(context)

    // ---- the account's bulk sync (mobilebulk): it fills the stores above from the backend ----

    /** The places table, as the bulk sync writes it; what no job in the build calls throws (as in the stores below). */
    private val placeSync = object : PlaceDao() {
        override suspend fun upsert(items: List<PlaceEntity>) = items.forEach { places.insertPlaceEntity(it) }
        override suspend fun delete(items: List<PlaceEntity>) = items.forEach { places.removePlace(it.id.toLong()) }
        override suspend fun getAllIds() = places.getAllPlaces().await().orEmpty().mapNotNull { it?.id?.toLong() }
        override fun observeCount(query: PlacesCountQuery) = notInBuild()
        override suspend fun countPlacesMatching(query: PlacesCountQuery) = notInBuild()
        override fun getPlacesQuery(query: PlaceListQuery) = notInBuild()
        override suspend fun getPlaceSummaries() = notInBuild()
        override suspend fun getPlaceById(id: Int) = notInBuild()
        override fun getPlaceInfo(id: Int) = notInBuild()
        override fun getPlaceList() = notInBuild()
        override fun observePlace(id: Int) = notInBuild()
        override suspend fun setLastSeen(id: Long) = notInBuild()
        override suspend fun getItemCountForPlace(id: Long) = notInBuild()
        override suspend fun deleteByIds(ids: List<Long>) = notInBuild()
        override suspend fun deleteOlderThan(date: Date) = notInBuild()
        override suspend fun deleteAll() = notInBuild()
        override suspend fun countPlaces() = notInBuild()
        override suspend fun countItems() = notInBuild()
        override suspend fun queryPlaces() = notInBuild()
        override suspend fun deleteTable() = notInBuild()
    }

    private fun notInBuild(): Nothing = throw UnsupportedOperationException("no job in the build calls this yet")

    /** The stores of the parts whose tables aren't in this build keep the sync's rows in memory (dao.KeptRows). */
    val itemStatuses = KeptRows<ItemStatus> { it.id }
    /** The item statuses that the sync keeps, which the new transfer's Status offers. */
    private val itemStatusSource = object : ItemStatusSource() {
        override suspend fun upsert(items: List<ItemStatus>) = itemStatuses.upsert(items)
        override suspend fun getItemStatusById(id: Int) = notInBuild()
        override suspend fun getAllItemStatuses() = itemStatuses.observe.value
        override suspend fun getAllItemStatusesWithCount() = notInBuild()
        override suspend fun refresh() = Unit
    }
    /** The transfer that the new transfer (the transfer rework) is making. */
    val transferDraft = app.transfer.create.TransferDraft()
    private val placeTypes = KeptRows<PlaceTypeEntity> { it.id }
    private val alertFrequencies = KeptRows<AlertFrequency> { it.alertFrequencyId }
    private val alertFrequencyDao = object : AlertFrequencyDao() {
        override suspend fun upsert(items: List<AlertFrequency>) = alertFrequencies.upsert(items)
        override fun observeAlertFrequencies() = alertFrequencies.observe
        override suspend fun deleteAll() = notInBuild()
    }
    private val notifications = KeptRows<InventoryItemNotification> { it.id }
    /** The account's categories (the add-item form's category picker, the main screen's Categories). */
    val categories = KeptRows<categories.Category> { it.id }

    val mobileBulk: MobileBulk by lazy {
        MobileBulkImpl(
            retrofit.b(PagedInventoryFetcher::class.java),
            retrofit.b(BulkUpdateApi::class.java),
            divisionDataSource,
            object : PersonApi by retrofit.b(PersonApi::class.java) {
                override suspend fun upsert(people: List<PersonEntity>) = people.forEach { personDatabase.insertOrUpdate(it) }
                override suspend fun deleteByIds(people: List<PersonEntity>) = people.forEach { personDatabase.remove(it) }
                override suspend fun getAllIds() = personDatabase.ids()
            },
            placeSync,
            categories,
            manufacturers,
            manufacturerDatabase,
            inventoryDatabase,
            itemStatusSource,
            object : ItemSyncDao() {
                override suspend fun upsert(items: List<PlaceTypeEntity>) = placeTypes.upsert(items)
                override suspend fun refresh() = Unit
            },
            alertFrequencyDao,
            object : NotificationDao() {
                override suspend fun upsert(items: List<InventoryItemNotification>) = notifications.upsert(items)
                override suspend fun delete(items: List<InventoryItemNotification>) = notifications.deleteByIds(items)
                override suspend fun deleteAll() = notInBuild()
                override suspend fun deleteNotificationById(notificationId: Int) = notInBuild()
                override suspend fun updateNotification(notificationId: Int, notificationType: NotificationType) = notInBuild()
            },
            KeptRows { it.id },
            KeptRows { it.id },
            SyncPrefs(sharedPreferences),
            inventoryDatabase,
            screenTracker,
            TraceProvider(),
            KeptRows { it.id },
            retrofit.b(UserPermissionsApi::class.java),
            rolePermissions,
            kits,
            KeptRows { it.id },
            rentalRateSheets,
            SystemDateProvider.get(),
            CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get(),
            featureFlagsProvider.get(),
            resourceProvider,
        )
    }

    override val deepLinkingActivityViewModelSource by lazy {
        com_ralvalia_mymilwaukee_deeplinking_DeepLinkingActivityViewModel_Source_Impl(
            DeepLinkNavigationFactory,
            Provider { mobileBulk },
            Provider { inventoryDatabase },
            CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
        )
    }

    /** Makes the view model of the roles' introduction (role selection). */
    val roleSelectionFactory by lazy { RoleSelectionFactoryProvider(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { roles }).get() }

    private val appRolePermissions = RolePermissionsFactory()
    val rolePermissions: RolePermissions = appRolePermissions.get()

    /** The backend's feature switches, fetched when the graph first needs them and kept in the preferences. */
    val featureFlagSource: FeatureFlagSource by lazy {
        FeatureToggleWebImplFactory(
            Provider { retrofit.b(FeatureToggleWebService::class.java) },
            sharedPreferencesStore,
            PermissionCheckerFactory(ApplicationModule_ProvideApplicationContextFactory(application)),
            CoroutineScopeModule_ProvideIOCoroutineScopeFactory,
            featureFlagsProvider,
        ).get().also { it.updateFromWeb() }
    }

    /** Makes the view model of a role's permission screen. */
    private val rolePermissionsFactory = object : RolePermissionsViewModel.RolePermissionsViewModelFactory {
        override fun create(roleId: Long) = viewModelFactory {
            initializer {
                RolePermissionsViewModel(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), IdFragmentNavigationFactory.get(), roles, resourceProvider, featureFlagSource, roleId)
            }
        }
    }

    private val workerFactory = AppWorkerFactory()

    private val sharedPreferencesStore = SharedPreferencesStoreProvider(Provider { sharedPreferences })

    val preferenceStore = Provider<PreferenceStore> { sharedPreferencesStore.get() }

    val notificationSettings by lazy {
        NotificationSettingsImplFactory(sharedPreferencesStore, Provider { retrofit.b(NotificationSettingsApi::class.java) }, CoroutineScopeModule_ProvideIOCoroutineScopeFactory).get()
    }

    val appVersion = ApplicationTypeModule_Companion_ProvideAppVersionFactory(application)

    val appPreferences = AppPreferencesImplFactory(preferenceStore, appVersion, CoroutineScopeModule_ProvideIOCoroutineScopeFactory)

    val initializers: List<Initializer> = listOf(
        AppComponentInitializer(),
        WorkManagerInitializerFactory(Provider { emptySet() }, Provider { workerFactory }).get(),
        VersionCheckInitializerFactory(appPreferences, InstallRecordFactory(preferenceStore), appVersion).get(),
        // The notification channels, and the tracking suggestion's alarm (the first commit's graph gives
        // TrackingInitializer, and nothing runs it).
        object : Initializer {
            override val priority = Initializer.Priority.LOW

            override fun apply(context: Context) {
                newNotificationUtil.setup()
                trackingInitializer.run()
            }
        },
    )

    private val resourceProvider = AppResourceProvider_Factory.newInstance(context)

    /** The backend's maintenance state, shown on the sign-in screen. */
    val apiStatus = ApiStatus()

    val educationSettings = PreferencesEducationSettingsFactory(preferenceStore, CoroutineScopeModule_ProvideIOCoroutineScopeFactory).get()

    val legalConsent: LegalConsentRepository by lazy {
        LegalAgreementsImpl_Factory(
            preferenceStore,
            appVersion,
            LegalAgreementsEndpointProviderFactory(Provider { retrofit }),
            LegalAgreementsLegacyEndpointProviderFactory(Provider { retrofit }),
            CoroutineScopeModule_ProvideIOCoroutineScopeFactory,
        ).get()
    }

    /** Navigation that a screen's view model hands on after the screen itself may be gone. */
    val navigationEvents = LiveEventQueue<ViewEffect>(10)

    private fun logInViewModel() = LogInViewModel(
        CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(),
        MainNavigatorFactory.get(),
        apiStatus,
        appPreferences.get(),
        appVersion.get(),
        signInUseCase,
        legalConsent,
        resourceProvider,
        accounts,
        navigationEvents,
        educationSettings,
    )

    /**
     * The main screen's destinations, as InventoryListNavigation2 (waiting in pending/) gives them.
     */
    val mainComponent: MainComponent = object : MainComponent {
        override val tools = InventoryNavigateAction.ToolsNavigateAction()
        override val favorites = InventoryNavigateAction.FavoritesNavigateAction()
        override val categories = InventoryNavigateAction.CategoriesNavigateAction()
        override val divisions = InventoryNavigateAction.DivisionsNavigateAction()
        override val kits = InventoryNavigateAction.KitsNavigateAction()
        override val manufacturers = InventoryNavigateAction.ManufacturersNavigateAction()
        override val places = InventoryNavigateAction.PlacesNavigateAction()
        override val settings = InventoryNavigateAction.SettingsNavigateAction()
        override val searchResults = InventoryNavigateAction.SearchResultsNavigateAction()
        override val recentItems = InventoryNavigateAction.PeopleListNavigateAction()
        override val finish get() = FinishActivityEffect()
        override val pop get() = ClearScreenStackAction()
    }

    override val coroutineScopeProvider = CoroutineScopeModule_ProvideMainCoroutineScopeFactory

    override val mainComponentProvider = Provider { mainComponent }

    override val personRepositoryProvider = Provider { persons }

    override val featureFlagsProvider = FeatureFlagStoreFactory(preferenceStore, appVersion, CoroutineScopeModule_ProvideIOCoroutineScopeFactory)

    override val mainImmediateCoroutineScope = CoroutineScopeModule.provideMainImmediateCoroutineScope()


    private val networkMonitor by lazy {
        ConnectivityMonitorFactory(Provider { context.getSystemService(ConnectivityManager::class.java) }).get()
    }

    private val createAccountViewModels = Provider<CreateAccountViewModel.AssistedFactory> {
        CreateAccountViewModelFactory(
            CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
            Provider { CreateAccountNavigatorFactory.instance.get() as CreateAccountNavigation },
            Provider { apiStatus },
            appVersion,
            Provider { networkMonitor },
            Provider { accountService },
            Provider { accounts },
            Provider { resourceProvider },
            Provider { legalConsent },
            Provider { LiveEventQueues.actionQueue },
        )
    }

    val screenTracker = FirebaseLogger()

    /** The signed-in user's session; signing out clears it. */
    val settingsStore by lazy { PreferencesSettingsStore(sharedPreferences) }

    private val settingsViewModels by lazy {
        SettingsViewModelFactoryImpl(
            CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
            Provider { settingsStore },
            Provider { apiStatus },
            Provider { userProfileSource },
            Provider { rolePermissions },
            PermissionCheckerFactory(ApplicationModule_ProvideApplicationContextFactory(application)).let { checkers -> Provider { checkers.get() } },
            appVersion,
            Provider { AppStoreStrings(resourceProvider, appVersion.get()) },
            SettingsNavigatorFactory(ApplicationModule_ProvideApplicationContextFactory(application)).let { navigators -> Provider { navigators.get() as SettingsNavigator } },
            Provider { resourceProvider },
            Provider { screenTracker },
            Provider { legalConsent },
            Provider { OsVersionInfo() },
            Provider { httpClient },
            Provider { featureFlagsProvider.get() },
        )
    }

    /**
     * The screens that take their dependencies in the constructor, made by their generated factories.
     */
    /** What the screens hand back to the screens that opened them. */
    val results = ResultsProvider(ResultsModule()).get()

    /** The app's and the products' feedback, posted to the backend. */
    val feedbackRepository by lazy {
        FeedbackRepositoryImplFactory(RetrofitServiceProvider { retrofit }, CoroutineScopeModule_ProvideIOCoroutineScopeFactory).get() as FeedbackRepository
    }

    /** The kit list's add button opens the create-kit screen as the first commit's CreateKitAction does. */
    private val kitListDirections = object : NDKitListViewModel.Directions {
        override fun addKit() = CreateKitAction()

        /** As the first commit's inventory navigator opens a kit: in KitDetailActivity. */
        override fun kitDetail(kitId: Long) = KitDetailAction(kitId)
    }

    /**
     * The create-kit screen's ways out, the first commit's CreateKitNavigationImpl: saving or leaving pops it back to the
     * kit list, "save and add items" opens the new kit's items in ChangeItemsActivity, the place search opens the place
     * picker, and the barcode scan its placeholder (app.barcode.ScanBarcodeFragment: no file holds the screen).
     */
    private val createKitNavigation =
        CreateKitNavigationProvider(Provider { ScanBarcodeFragment.Creator { ScanBarcodeFragment() } }).get() as CreateKitNavigation

    /**
     * The item-detail activity's first screen is the first commit's item detail
     * (com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment), made by its factory for the activity's
     * item; back closes the activity. Its view model's navigation is [itemDetailNavigation].
     */
    override val itemDetailActivityNavigation = object : ItemDetailActivityNavigation {
        override fun itemDetail(params: InventoryItemViewModelParams) = FragmentEffect { host ->
            val screen = ItemDetailFactoryProvider(Provider { results }).get()
                .create(ItemDetailRewriteParams(params.inventoryItemId, finishOnBack = true))
            host.addFragment(screen, true)
        }
    }

    /**
     * The claim flow's navigator: the first commit's ClaimFlowNavigatorImpl by its factory. The tracker screens that it
     * opens are held by no file or wait in pending/ (placeholders that show nothing). The item detail and the add flow's item type choice take it.
     * Made on first use: it reads the backend's switches (featureFlagSource), which fetch them when first made.
     */
    private val claimFlowNavigation: ClaimFlowNavigator by lazy { ClaimFlowNavigatorFactory(
        Provider { featureFlagsProvider.get() },
        Provider { featureFlagSource },
        Provider { screenTracker },
        Provider {
            object : AttachTrackerFragment.Factory {
                override fun create(resultKey: ResultKeyGroup<ClaimOwnershipResult>, attachId: Int?, tagId: String?, params: ClaimOwnershipParams?) =
                    AttachTrackerFragment().apply { arguments = bundleOf("resultKey" to resultKey, "attachId" to attachId, "tagId" to tagId, "params" to params) }
            }
        },
        Provider {
            object : SelectTrackerFragment.Factory {
                override fun create(action: SuccessAction, resultKey: ResultKeyGroup<ClaimOwnershipResult>?) =
                    SelectTrackerFragment().apply { arguments = bundleOf("action" to action, "resultKey" to resultKey) }
            }
        },
    ).get() }

    /** The purchase information screen (PurchaseInformationFragment), which the item detail and the add-item form open. */
    private val purchaseInfoFragments = PurchaseInfoFragmentFactoryProvider(CoroutineScopeModule_ProvideMainCoroutineScopeFactory, Provider { results }).get()

    /**
     * The item detail's ways out: the first commit's navigator (app.itemdetail.nav2.ItemDetailNavigator), with
     * the factories that its provider (ItemDetailFragmentProvider, waiting in pending/) takes, in its order.
     */
    private val itemDetailNavigation: ItemDetailRewriteNavigation by lazy { ItemDetailFragmentNavigator(
        featureFlagsProvider.get(),
        claimFlowNavigation,
        { CellularCheckInFragment() },
        { CheckInDialogFragment(it) },
        EducationModalFragmentFactoryProvider.get(),
        InventoryItemScreenFactoryImpl(),
        Tangle_AppScope_FragmentInject_Module_Provide_UploadsFragment_FactoryFactory.create(Provider { results }).get(),
        object : ItemScanBarcodeFragment.Factory {
            override fun create(inventoryItemId: Int) =
                ItemScanBarcodeFragment().apply { arguments = bundleOf("inventoryItemId" to inventoryItemId) }
        },
        { CreateItemFragment(it) },
        purchaseInfoFragments,
        ServiceDateFragment_Factory_Impl(ServiceDateFragment_Factory.create { rolePermissions }),
        FirmwareFactoryProvider.get(),
        WarrantyScreenFactoryProvider.get(),
        object : TrackingTagExistingItemFragment.FragmentFactory {
            override fun create(existingItemResultKey: ResultKeyGroup<*>) = TrackingTagExistingItemFragment(results)
                .apply { arguments = bundleOf(TrackingTagExistingItemFragment.EXISTING_ITEM_RESULT_KEY_PARAM to existingItemResultKey) }
        },
        ImagesViewFactoryProvider.get(),
    ) }

    /**
     * An item's notes (session 7): the first commit's notes API (notesapi.InventoryNotesApi) and its DAO
     * (notes3.InventoryItemNoteDao, here over SQLite), the note list's view model from its factory, and the
     * note editor's from the first commit's view model with its navigator (notes2.NoteAddEditNavigator).
     */
    val inventoryItemNotes: InventoryItemNotesRepository by lazy {
        InventoryItemNotesImpl(
            CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get(), retrofit.b(InventoryNotesApi::class.java),
            InventoryItemNoteDatabase(context),
        )
    }
    private val noteListViewModels = com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl_Factory.create(
        CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { NoteListNavigationProvider.get() }, Provider { inventoryItemNotes },
        Provider { rolePermissions }, Provider { screenTracker }, Provider { PermissionGuardFactory() },
    ).get()
    private val noteAddEditViewModels = object : NoteAddEditViewModel.Source {
        override fun create(params: NoteAddEditParams) = viewModelFactory {
            initializer {
                NoteAddEditViewModel(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), NoteAddEditNavigatorFactory.get(), inventoryItemNotes,
                    apiStatus, networkMonitor, screenTracker, SystemDateProvider.get(), resourceProvider, params,
                )
            }
        }
    }

    /** The items' uploaded files and photos (the first commit's UploadsRepositoryProvider over images.api.ImageUploadApi). */
    val uploads: UploadsRepository by lazy {
        UploadsRepositoryProvider(Provider { retrofit.b(ImageUploadApi::class.java) }, CoroutineScopeModule_ProvideIOCoroutineScopeFactory).get()
    }

    /** The phone's Bluetooth adapter and its state, which the item detail's information hands on. */
    private val bluetoothDependencies by lazy {
        BluetoothDependenciesFactory(Provider { AdapterBluetoothAccess(context) }, Provider { stateFlow }).get()
    }

    /** The phone's Bluetooth scan of the devices nearby: a stand-in (stubs/main) that reports what a test hands it. */
    val bluetoothScan = BluetoothScan()

    /**
     * What the item detail's view model is handed and no job in the build calls yet: the devices that the
     * app sees (those that the Bluetooth scan's stand-in reports), the item's
     * uploads, instances, purchases, notifications, photos and media, the service centers, the offline
     * changes and their sync, and the app's permissions, tools and events.
     */
    private val itemDetailServices = object : DeviceSource, NearbyDevices, NearbyDeviceRepository,
        ItemInstancesRepository, ItemInstancesRepo, PurchaseRepository, ServiceCenterRepository, NotificationsRepository,
        MutableData, MutableDataSync, UploadsService, CellularService, MappingRepository,
        ImageHandlerRepository, ImageHandler, MediaHelper, Permissions, ToolFactory, EventsBus, Analytics, ItemStatusRepository {
        override val localDevices = bluetoothScan.devices
        override val remoteDevices = emptyFlow<Map<Mpbid, TrackedDevice>>()
        override suspend fun findTool(device: TrackedDevice, priority: ScanPriority): NearbyTool? = null
        override suspend fun create(nearbyDevice: Device, interactionInterceptors: List<Interceptor>, packetInterceptors: List<ButtonStyle>) = notInBuild()
        override fun getItemStatusById(id: Int) = notInBuild()
        override fun getAllItemStatuses() = notInBuild()
        override fun getAllItemStatusesWithCount() = notInBuild()
    }

    /** The item detail's order of its detail rows, which no job in the build reads or changes yet. */
    private val itemDetailConfig = object : ItemDetailConfigDao() {
        override suspend fun getAllConfigs() = notInBuild()
        override suspend fun updateSingleOrder(itemId: String, value: Int?) = notInBuild()
        override suspend fun updateDualOrder(itemId: String, value: Int?) = notInBuild()
    }

    /** The item detail's view model for the item of [params], over the inventory. */
    private fun itemDetailViewModel(params: ItemDetailRewriteParams, navigation: ItemDetailRewriteNavigation) = ItemDetailRewriteViewModel(
        CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), apiStatus, itemDetailServices, uploads,
        itemDetailServices, itemDetailServices, itemDetailServices, itemDetailServices, EffectChannelFactory.get(),
        itemDetailServices, itemDetailServices, SystemDateProvider.get(), PermissionGuardFactory(), itemDetailServices,
        mobileBulk, PermissionCheckerFactory(ApplicationModule_ProvideApplicationContextFactory(application)).get(), bluetoothDependencies, itemDetailServices, itemDetailServices, featureFlagSource,
        itemDetailServices, networkMonitor, noTransfers, itemDetailServices, itemDetailServices,
        ServiceCenterResolverFactory(appVersion).get(), itemDetailServices, itemDetailServices, application.get(),
        featureFlagsProvider.get(), itemDetailServices, itemDetailServices, AppStoreStrings(resourceProvider, appVersion.get()),
        InventoryItemLoader(inventoryDatabase), rolePermissions, itemDetailServices, inventoryDatabase, screenTracker,
        itemDetailServices, itemDetailServices, navigation, resourceProvider, itemDetailConfig, itemDetailServices, params,
    )

    // Service records (itemdetail/servicerecord): an item's records and the service types, from the backend (ServiceRecordApi).
    private val serviceRecordApi by lazy { retrofit.b(ServiceRecordApi::class.java) }
    private val serviceRecords by lazy { ServiceRecordRepository(serviceRecordApi, CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get()) }
    private val serviceTypes by lazy { ServiceTypeRepository(serviceRecordApi, CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get()) }

    /** What the service record screens are handed as screens of an item: the tools nearby (the Bluetooth scan's), tool information and location (read by none). */
    private val serviceRecordItemServices = object : NearbyCache, ToolInfoCache, LocationTracker {
        override val nearbyItems = bluetoothScan.devices
    }

    private val serviceRecordListViewModels = object : ServiceRecordListViewModel.Source {
        override fun create(params: InventoryItemViewModelParams) = viewModelFactory {
            initializer {
                ServiceRecordListViewModel(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(),
                    ServiceRecordDetailsNavigationFactory(Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordDetailsFragment_FactoryFactory).get() as ServiceRecordListNavigation,
                    serviceRecordItemServices, serviceRecordItemServices, inventoryDatabase, inventoryItemNotes, uploads,
                    serviceRecords, serviceTypes, rolePermissions, apiStatus, networkMonitor, screenTracker, serviceRecordItemServices,
                    SystemDateProvider.get(), resourceProvider, PermissionGuardFactory(), params,
                )
            }
        }
    }

    private val serviceRecordAddViewModels = object : ServiceRecordAddViewModel.Source {
        override fun create(params: InventoryItemViewModelParams) = viewModelFactory {
            initializer {
                ServiceRecordAddViewModel(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), ServiceRecordAddNavigationFactory.get(),
                    serviceRecordItemServices, serviceRecordItemServices, inventoryDatabase, inventoryItemNotes, uploads,
                    serviceRecords, serviceTypes, rolePermissions, networkMonitor, screenTracker, resourceProvider, SystemDateProvider.get(),
                    ImageFileHelper(), serviceRecordItemServices, params,
                )
            }
        }
    }

    private val serviceTypeListViewModels by lazy {
        com_ralvalia_mymilwaukee_itemdetail_servicerecord_servicetype_ServiceTypeListViewModel_Source_Impl_Factory.create(
            CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
            Provider { object : ServiceTypeListNavigation, NavigationEffects by NavigationActions() {} },
            Provider { serviceTypes },
            Provider { results },
        ).get()
    }

    /** The record details' ways out: its editor, its note's editor and its uploads. */
    private val serviceRecordDetailsNavigation by lazy {
        ServiceRecordNavigatorFactory.create(
            ServiceRecordEditFragment_Factory_Impl.create(ServiceRecordEditFragment_Factory.create(Provider { results })),
            Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordEditNoteFragment_FactoryFactory,
            Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordUploadsFragment_FactoryFactory.create(Provider { networkMonitor }, Provider { apiStatus }),
        ).get()
    }

    // A service record's uploads (srupload): the record's uploads, an upload's detail, the pending uploads of a record being added.
    private val serviceRecordUploadsNavigation = object : ServiceRecordUploadsNavigation,
        PendingServiceRecordUploadsNavigation by ServiceRecordUploadsNavigatorFactory.get() {
        override fun viewPdf(url: String) = NavigationEffects.toIntentWrapper(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private val serviceRecordUploadDetailsViewModels = object : ServiceRecordUploadDetailsViewModel.Source {
        override fun create() = viewModelFactory {
            initializer {
                ServiceRecordUploadDetailsViewModel(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), object : ServiceRecordUploadDetailsNavigation, NavigationEffects by NavigationActions() {},
                    serviceRecords, rolePermissions, apiStatus, networkMonitor, resourceProvider, PermissionGuardFactory(),
                )
            }
        }
    }

    override val itemDetailActivityViewModelSource = object : ItemDetailActivityViewModel.Source {
        override fun create(params: InventoryItemViewModelParams) = viewModelFactory {
            initializer { ItemDetailActivityViewModel(itemDetailActivityNavigation, CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), params) }
        }
    }

    /** The account's divisions: the backend's, with the app's SQLite copy. */
    val divisions: DivisionRepository by lazy {
        DivisionsImpl(
            UserDivisionsServiceProviderFactory(Provider { retrofit }).get(),
            DeleteDivisionsServiceProviderFactory(Provider { retrofit }).get(),
            divisionDataSource,
            CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get(),
        )
    }

    /** The account's manufacturers: the backend's, with the app's SQLite copy. */
    /** The product catalog that the add flow's product search looks in (the backend). */
    private val productRepository by lazy { ProductRepository(retrofit.b(ProductRepository.Service::class.java), CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get()) }

    val manufacturers: ManufacturerRepository by lazy {
        ManufacturersImpl(retrofit.b(ManufacturerApi::class.java), manufacturerDatabase, CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get())
    }

    /** How a searchable list closes: pop when it picked for another screen, finish when it was the activity's own. */
    private val searchableNavigation = object : SearchableNavigation {
        override val pop get() = ClearScreenStackAction()
        override val finish get() = FinishActivityEffect()
    }

    override val personManagementActivityNavigation = PersonManagementActivityNavigator()

    /** The account's tool transfers at the backend: the transfer cart makes them. */
    val toolTransfers: ToolTransfers by lazy {
        ToolTransfersImpl_Factory(
            Provider { retrofit.b(UserItemTransferApi::class.java) },
            Provider { retrofit.b(TransferListApi::class.java) },
            Provider { retrofit.b(ToolTransferApi::class.java) },
            Provider { retrofit.b(TransferReportApi::class.java) },
            CoroutineScopeModule_ProvideIOCoroutineScopeFactory,
        ).get()
    }

    /**
     * The transfers' sign-offs and the kits' transfer counts belong to the places part, whose
     * screens and stores for them wait in pending/: no sign-off is made and no count is kept here.
     */
    private val noTransfers = object : TransferSignOffRepo, KitTransferRepository, KitInvolvementRepository, TransferRepository {
        override suspend fun getTransferCount(kitId: Long) = 0
        override suspend fun countInvolvedTransfers(kitId: Long) = 0
        override suspend fun getKitsInvolvedInTransfer(kitIds: String) = ApiResult.Success(KitsInvolvedInTransfer(emptyList()))
        override suspend fun getSignOffs(personId: Long, pendingOnly: Boolean) = app.core.Result.Success(emptyList<Any>())
        override suspend fun getPendingItemIds() = emptyList<Long>()
    }

    /** Saves, deletes and checks the people of the person screen. */
    private val personEditor by lazy {
        PersonEditorImpl_Factory(
            PersonEditorNavigatorFactory,
            CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
            Provider { noTransfers },
            Provider { toolTransfers },
            Provider { featureFlagSource },
            Provider { rolePermissions },
            Provider { PermissionGuardFactory() },
            ImageFileHelperProvider,
            Provider { imageRepo },
            Provider { divisions },
            Provider { screenTracker },
            Provider { persons },
            Provider { resourceProvider },
        ).get()
    }

    private val personManagementViewModels by lazy {
        PersonManagementViewModelSourceFactory(
            CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
            Provider { persons },
            Provider { rolePermissions },
            Provider { settingsStore },
            appVersion,
            Provider { apiStatus },
            Provider { networkMonitor },
            Provider { resourceProvider },
            PersonManagementNavigationFactory(ApplicationModule_ProvideApplicationContextFactory(application)),
            Provider { roles },
            Provider { screenTracker },
            Provider { userProfileSource },
            Provider { legalConsent },
            Provider { personEditor },
        ).get()
    }

    /** The places that name the person among their people. */
    private val personPlaces = object : PlaceRepository {
        override suspend fun getAssignedPlaceCount(personId: Long) =
            places.getAllPlaces().await().orEmpty().count { place -> place?.personIds?.contains(personId) == true }
    }

    private val peopleDetailViewModels = object : PeopleDetailViewModel.Source {
        override fun create(personId: Long, shouldShowPendingTransfers: Boolean) = viewModelFactory {
            initializer {
                PeopleDetailViewModel(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), persons, divisions, inventoryDatabase, personPlaces, roles,
                    noTransfers, rolePermissions, settingsStore, appVersion.get(),
                    PermissionCheckerFactory(ApplicationModule_ProvideApplicationContextFactory(application)).get(), resourceProvider,
                    PersonNavigationFactory(Provider { editPersonFragments }).get(),
                    legalConsent, educationSettings, featureFlagsProvider.get(), screenTracker, PermissionGuardFactory(),
                    personId, shouldShowPendingTransfers,
                )
            }
        }
    }

    /** KitActivity's view model works in the default scope. */
    override fun createKitComponent(): KitViewModel.KitComponent = KitScopeComponent(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory)

    /** The kit detail's screen is made by the fragment factory, with [kitDetailViewModels]. */
    override fun createDetailComponent() = object : DetailComponent {}

    /** ChangeItemsActivity's component, which it doesn't call. */
    override fun createDeviceState() = object : DeviceState {}

    /**
     * The kit detail's view model: the kit from the kit table, its items from the inventory table.
     * No transfer can be made in this build, so none is upcoming and the kit has been in none.
     */
    private val kitDetailViewModels = object : KitDetailViewModel.KitDetailViewModelFactory {
        override fun create(kitId: Long, readOnly: Boolean) = object : f0_2.b_2 {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = KitDetailViewModel(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), inventoryDatabase, kits, mobileBulk,
                object : KitPlaceRepository {
                    override suspend fun getPlace(placeId: Int) = places.loadPlace(placeId)
                },
                kitPermissions, kitNavigation, resourceProvider,
                // No screen in the build listens for the kit detail's results.
                ResultSink {},
                noTransfers,
                object : KitFeatureFlags {
                    override fun isUpcomingTransfersEnabled() = true
                    override fun isRentalRatesEnabled() = featureFlagSource.isDiagnosticsUploading
                },
                noTransfers, ViewModelHelperFactory {}, kitId, readOnly,
            ) as T
        }
    }

    /** The kit detail's ways out: the first commit's navigator, whose item detail comes from its factory. */
    private val kitNavigation = KitNavigationProvider(ItemDetailFactoryProvider(Provider { results })).get()

    /**
     * A kit's transfer (kittransfer): the kit from the kit table, its items from the inventory table, the
     * transfer through the tool transfers; the pickers open by the first commit's navigator.
     */
    private val kitTransferViewModels = object : KitTransferViewModel.KitTransferViewModelFactory {
        override fun create(kitId: Long, resultKey: ResultKey<Boolean>) = viewModelFactory {
            initializer {
                KitTransferViewModel(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), kits, places, persons, divisions, itemDetailServices,
                    inventoryDatabase, toolTransfers, mobileBulk,
                    PermissionCheckerFactory(ApplicationModule_ProvideApplicationContextFactory(application)).get(),
                    TransferProvider.get(), resourceProvider, screenTracker, results, kitId, resultKey,
                )
            }
        }
    }

    /** Editing a kit (kittransfer): the kit table loads and saves it; it has been in no transfer. */
    private val editKitViewModels = object : EditKitViewModel.EditKitViewModelFactory {
        override fun create(transferKitId: Long) = viewModelFactory {
            initializer {
                EditKitViewModel(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), featureFlagSource, places, kits, noTransfers,
                    rolePermissions, resourceProvider, object : EditKitNavigation {}, toolTransfers, screenTracker,
                    imageRepo,
                    ImageFileHelperProvider.get(), PermissionGuardFactory(), transferKitId,
                )
            }
        }
    }

    /**
     * The change-items screen's view model: the items from the inventory table, which keeps their kit,
     * the kit from the kit table.
     */
    private val changeItemsViewModels = ChangeItemsViewModelFactoryImpl(
        Provider { ViewModelCoroutineScope() }, Provider { inventoryDatabase }, Provider { kits },
        ChangeItemsNavigationFactory(ItemDetailFactoryProvider(Provider { results })), Provider { resourceProvider },
        Provider { inventoryDatabase }, Provider { screenTracker }, Provider { places }, Provider { rolePermissions },
    )

    /**
     * What the role lets the user do with kits: managing them goes with adding them (the kit list's
     * canAddKit), the rental rates with VIEW_RENTAL_RATES (canBorrowTools); no permission type
     * grants the item rows' more-or-less link.
     */
    private val kitPermissions = object : UserPermissions {
        override fun canManageKits() = rolePermissions.canAddKit()
        override fun canViewRentalRates() = rolePermissions.canBorrowTools()
        override fun isItemDetailEnabled() = false
    }

    override fun placeViewModelFactory(): PlaceViewModel.Factory = DefaultFactory(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory)

    /** The place detail's navigation, by its first-commit factory (the transfer rework's screen is a placeholder: no file holds it). */
    private val placeDetailNavigation get() = PlaceDetailNavigationFactory(TransferCreatorProvider(Provider { results })).get()

    private val placeDetailViewModels = object : PlaceDetailViewModel.Source {
        override fun create() = viewModelFactory {
            initializer {
                PlaceDetailViewModel(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), places, placesInventoryItems, divisions,
                    educationSettings, transfers, rolePermissions, persons, SystemDateProvider.get(), apiStatus,
                    placeDetailNavigation, filterOptions, screenTracker, kits, featureFlagSource, rentalRateSheets,
                    resourceProvider, PermissionGuardFactory(),
                )
            }
        }
    }

    /** The transfer list's view models, for the place that the transfer is made for. */
    private val transferInventoryItemsListViewModels = object : TransferInventoryItemsListViewModel.Source {
        override fun create(selectedPlaceId: Int) = viewModelFactory {
            initializer {
                TransferInventoryItemsListViewModel(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), inventoryDatabase, mobileBulk, noTransfers,
                    featureFlagSource, apiStatus, PermissionCheckerFactory(ApplicationModule_ProvideApplicationContextFactory(application)).get(),
                    TransferInventoryItemsListNavigatorFactory(ResultsDialogFactoryProvider(), TransferCartFactoryProvider(Provider { results })).get(), filterOptions, placesInventoryItems, rolePermissions, resourceProvider, kits,
                    screenTracker, selectedPlaceId,
                )
            }
        }
    }

    /** The invite screen's view models, for the person that it is opened on. */
    private val invitePersonViewModels by lazy {
        InvitePersonViewModelFactory(
            CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { resourceProvider }, Provider { persons }, Provider { roles },
            Provider { educationSettings }, Provider { InvitePersonNavigationFactory.get() }, Provider { userProfileSource },
        )
    }

    /** The stars survey's view models: the answers go to the backend's user questions. */
    private val networkUserViewModels by lazy {
        SurveyViewModel_Factory(
            CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
            profileViewModelFactory,
            AppResourceProvider_Factory(ApplicationModule_ProvideApplicationContextFactory(application)),
            Provider { retrofit.b(UserQuestionsApi::class.java) },
            Provider { FirebaseRemoteConfigRepository(FirebaseRemoteConfigWrapper()) },
            Provider { screenTracker },
        ).get()
    }

    /** The account profile at the backend, and the provider of the user's profile source that the contact form and the survey take. */
    private val profileViewModelFactory by lazy {
        ProfileViewModelFactory(retrofit.b(ProfileViewModelFactory.Api::class.java), CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get(), Provider { userProfileSource })
    }

    /** The place's inventory lists (PlaceDetailNavigationImpl's itemsForPlace): the place's items from the inventory table. */
    private val placeInventoryListViewModels by lazy {
        com_ralvalia_mymilwaukee_places_list_placedetail_inventoryitems_PlaceInventoryListViewModel_Source_Impl_Factory.newInstance(
            Provider { CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get() }, Provider { PlacesInventoryRepository(placesInventoryItems, inventoryDatabase) },
            Provider { SystemDateProvider.get() }, Provider { PlaceNavigationFactory.get() }, Provider { rolePermissions }, Provider { resourceProvider },
        )
    }

    /** The place's assigned people (PlaceDetailNavigationImpl's assignedPeople): the place's people from the person table. */
    private val assignedPeopleViewModels = object : AssignedPeopleViewModel.Source {
        override fun create() = viewModelFactory {
            initializer {
                AssignedPeopleViewModel(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), featureFlagsProvider.get(), places, persons,
                    BrateNorImplFactory(RoleServiceProvider(Provider { this@AppComponent }), CoroutineScopeModule_ProvideIOCoroutineScopeFactory).get(),
                    rolePermissions, AssignedPeopleNavigatorFactory(Tangle_AppScope_FragmentInject_Module_Provide_EditPersonFragment_FactoryFactory(Provider { results })).get() as AssignedPeopleNavigator, resourceProvider, PermissionGuardFactory(),
                )
            }
        }
    }

    /** The place edit (PlaceDetailNavigationImpl's placeEditSelection): the place from the places table, saved at the backend. */
    private val placeEditViewModels by lazy {
        PlaceEditFactory(
            Provider { apiStatus }, Provider { places }, Provider { divisions }, Provider { toolTransfers }, Provider { rolePermissions },
            Provider { networkMonitor }, Provider { PlaceEditNavigatorFactory.INSTANCE.get() as PlaceEditNavigation },
            Provider { resourceProvider }, Provider { featureFlagSource }, Provider { kits }, SystemDateProvider,
            Provider { PlacesInventoryRepository(placesInventoryItems, inventoryDatabase) }, Provider { noTransfers },
            Provider { ImageFileHelper() }, Provider { rentalRateSheets },
            Provider { CoroutineScopeModule_ProvideDispatcherProviderFactory.get() }, Provider { PermissionGuardFactory() },
            Provider { screenTracker },
        )
    }

    /** SettingsActivity's navigation, the first commit's SettingsNavigation2: the screen that each of its InitialFragments opens. */
    val settingsContract: SettingsContract by lazy {
        SettingsNavigationFactory(Provider { NotificationsFragmentFactoryProvider(Provider { results }).get() }).get() as SettingsContract
    }

    /** The new person editor (EditPersonFragment, under the local switch new_edit_person_enabled). */
    private val editPersonFragments = EditPersonFragment_Factory_Impl(EditPersonFragment_Factory(Provider { results }))

    private val fragmentProviders: Map<String, Provider<out Fragment>> = mapOf(
        // The place's kit list (PlaceDetailNavigationImpl's torroDex): the place's kits from the kit table.
        TorroDexFragment::class.java.name to Provider {
            TorroDexFragment(TorroDexViewModelFactoryProvider(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { kits },
                appRolePermissions, AppResourceProvider_Factory.create { context }, appVersion).get())
        },
        PlaceInventoryListFragment::class.java.name to
            PlaceInventoryListFragment_Factory.create(Provider { placeInventoryListViewModels }, Provider { SystemDateProvider.get() }),
        PlaceDetailFragment::class.java.name to PlaceDetailFragment_Factory.create(Provider { results }, Provider { placeDetailViewModels }),
        // The place's location (PlaceDetailNavigationImpl's placeLocation): saved to the place through the places store.
        PlaceLocationFragment::class.java.name to PlaceLocationFragment_Factory.create(
            Provider { GooglePlacesInitializer(context) }, Provider { serviceRecordItemServices },
            Provider {
                com_ralvalia_mymilwaukee_places_list_placedetail_location_PlaceLocationViewModel_Source_Impl_Factory.newInstance(
                    Provider { CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get() }, Provider { places }, Provider { apiStatus },
                    Provider { GeocodeWrapper(context) }, Provider { rolePermissions }, Provider { PlaceLocationNavigatorFactory(MapsNavigationFactory).get() },
                    Provider { screenTracker }, Provider { ImageFileHelper() }, Provider { resourceProvider }, Provider { PermissionGuardFactory() },
                )
            },
        ),
        // The audit's coaching (PlaceDetailNavigationImpl's auditInventoryCoaching): its don't-show-again is the app's education settings'.
        AuditInventoryCoachingFragment::class.java.name to AuditInventoryCoachingFragment_Factory.create(Provider {
            com_ralvalia_mymilwaukee_places_list_placedetail_auditinventorycoaching_AuditInventoryCoachingViewModel_Source_Impl_Factory.newInstance(
                Provider { CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get() },
                Provider { AuditInventoryCoachingNavigationImpl(placeDetailNavigation) },
                Provider { educationSettings },
            )
        }),
        // The transfer coaching (PlaceDetailNavigationImpl's transferCoaching): its don't-show-again is the app's education settings'.
        TransferCoachingDialogFragment::class.java.name to TransferCoachingDialogFragment_Factory.create(Provider { results }, Provider {
            com_ralvalia_mymilwaukee_places_list_placedetail_transferitems_coaching_TransferCoachingViewModel_Source_Impl(
                Provider { CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get() },
                Provider { object : TransferCoachingNavigation, NavigationEffects by NavigationActions() {} },
                Provider { educationSettings },
            )
        }),
        AssignedPeopleToPlaceFragment::class.java.name to Provider { AssignedPeopleToPlaceFragment(results, assignedPeopleViewModels) },
        PlaceEditFragment::class.java.name to PlaceEditFragmentFactory(Provider { results }, Provider { placeEditViewModels }),
        TransferInventoryItemsListFragment::class.java.name to
            TransferInventoryItemsListFragment_Factory.create(Provider { results }, Provider { transferInventoryItemsListViewModels }),
        NetworkUserSurveyFragment::class.java.name to Provider { NetworkUserSurveyFragment(results, networkUserViewModels) },
        ContactFragment::class.java.name to ContactFragment_Factory(
            Provider { results },
            Provider { ContactViewModel_Factory(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, profileViewModelFactory, Provider { results }).get() }
        ),
        PersonManagementFragment::class.java.name to PersonManagementFragment_Factory.create(Provider { results }, Provider { personManagementViewModels }),
        PeopleDetailFragment::class.java.name to Provider { PeopleDetailFragment(results, peopleDetailViewModels) },
        InvitePersonFragment::class.java.name to Provider { InvitePersonFragment(invitePersonViewModels) },
        // A person's inventory list (PeopleInventoryListAction); a row opens the item's detail in the same host (JalroRex).
        ItemDetailFragment::class.java.name to ItemDetailFragmentFactory(
            ViewModelFactoryProviderFactory(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { inventoryDatabase },
                Provider { JalroRexProvider(ItemDetailFactoryProvider(Provider { results })).get() }, Provider { resourceProvider }, Provider { rolePermissions },
            )
        ),
        MemberRoleFragment::class.java.name to Provider { MemberRoleFragment(roles, results, persons) },
        SearchableManufacturerFragment::class.java.name to Provider {
            SearchableManufacturerFragment(viewModelFactory {
                initializer { SearchableManufacturerViewModel(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), manufacturers, results, searchableNavigation) }
            })
        },
        DivisionListFragment::class.java.name to Provider {
            DivisionListFragment(viewModelFactory {
                initializer { DivisionListViewModel(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), divisions, results, searchableNavigation) }
            })
        },
        app.category.CategoryListFragment::class.java.name to Provider {
            app.category.CategoryListFragment(viewModelFactory {
                initializer { app.category.CategoryListViewModel(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), categories, results, searchableNavigation) }
            })
        },
        // The person and place pickers (the transfer cart's place and person).
        SearchablePersonListFragment::class.java.name to Provider {
            SearchablePersonListFragment(com_ralvalia_mymilwaukee_itemdetail_personlist_SearchablePersonViewModel_Source_Impl(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { featureFlagsProvider.get() }, Provider { persons },
                Provider { rolePermissions }, Provider { person.management.nav.PersonNavigationFactory(Tangle_AppScope_FragmentInject_Module_Provide_EditPersonFragment_FactoryFactory(Provider { results })).get() }, Provider { results }, Provider { resourceProvider },
                Provider { PermissionGuardFactory() },
            ))
        },
        app.places.search.PlaceListFragment::class.java.name to Provider {
            app.places.search.PlaceListFragment(SearchablePlaceViewModelFactory(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { places }, Provider { rolePermissions },
                Provider { SearchablePlaceNavigator(searchableNavigation) }, Provider { results },
            ))
        },
        // The item's place, person and division (AssignedToFragment), with the first commit's navigation and view model source.
        AssignedToFragment::class.java.name to AssignedToFragment_Factory.create(Provider { results }, Provider {
            com_ralvalia_mymilwaukee_itemdetail_assigned_AssignedToViewModel_Source_Impl(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { AssignedToNavigationFactory.instance.get() as AssignedToNavigation },
                Provider { serviceRecordItemServices }, Provider { serviceRecordItemServices }, Provider { places }, Provider { persons },
                Provider { divisions }, Provider { rolePermissions }, Provider { inventoryDatabase }, Provider { uploads },
                Provider { inventoryItemNotes }, Provider { networkMonitor }, Provider { screenTracker }, Provider { results },
                Provider { serviceRecordItemServices }, Provider { kits }, Provider { resourceProvider }, Provider { PermissionGuardFactory() },
                Provider { SystemDateProvider.get() },
            )
        }),
        FeedbackFragment::class.java.name to Provider {
            FeedbackFragment(viewModelFactory {
                initializer { FeedbackViewModel(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), resourceProvider, feedbackRepository) }
            })
        },
        // The info dialog (ui-foundation), through the first commit's factory.
        app.bindings.InfoDialogFragment::class.java.name to app.bindings.InfoDialogFactory,
        ChangeEmailFragment::class.java.name to ChangeEmailFragmentFactory(
            Provider { ChangeEmailFactoryProvider(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { results }).get() }
        ),
        LoadingFragment::class.java.name to LoadingFragment_Factory.create(
            Provider { LoadingViewModelSourceFactory.create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory).get() }
        ),
        GettingStartedDialogFragment::class.java.name to Provider {
            GettingStartedDialogFragment(GettingStartedViewModelSourceFactory.create(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
                Provider { GettingStartedNavigationProvider.get() }, Provider { resourceProvider }, Provider { screenTracker }, appVersion).get())
        },
        CreateAccountFragment::class.java.name to CreateAccountFragmentFactory(createAccountViewModels, Provider { results }),
        CountrySelectorFragment::class.java.name to Provider { CountrySelectorFragment(results) },
        TradesSelectorDialogFragment::class.java.name to Provider { TradesSelectorDialogFragment(results) },
        LoginFragment::class.java.name to LoginFragmentFactory(
            Provider { LogInViewModel.ViewModelFactory { viewModelFactory { initializer { logInViewModel() } } } }
        ),
        ViewModelHost::class.java.name to Provider { ScreenFactory.get() },
        MainScreen::class.java.name to MainScreenFactory(Provider { ScreenFactoryProvider(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory).get() }),
        NotificationsFragment::class.java.name to Provider { NotificationsFragmentFactoryProvider(Provider { results }).get().create() },
        SettingsFragment::class.java.name to SettingsFragmentFactory(Provider { results }, Provider { settingsViewModels }),
        AccountProfileFragment::class.java.name to AccountProfileFragmentProvider(Provider { results }, Provider {
            AccountProfileViewModel.Factory {
                viewModelFactory {
                    initializer<AccountProfileViewModel> {
                        AccountProfileViewModel_Factory(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, profileViewModelFactory,
                            DivisionRepositoryFactory { divisions }, Provider { imageRepo }, AppResourceProvider_Factory.create { context }).get()
                    }
                }
            }
        }),
        AddEmailFragment::class.java.name to Provider {
            AddEmailFragment(AddEmailAddressViewModelFactory_Factory(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { notificationSettings }, AppResourceProvider_Factory.create { context }
            ).get())
        },
        RolesFragment::class.java.name to Provider { RolesFragment(roleSelectionFactory, IdFragmentNavigationFactory.get()) },
        RoleFragment::class.java.name to Provider { RoleFragment(rolePermissionsFactory) },
        RoleSettingsFragment::class.java.name to Provider {
            RoleSettingsFragment(RoleViewModelFactory(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { DefaultNavigationFactory.get() },
                Provider { rolePermissions }, Provider { resourceProvider }, Provider { featureFlagSource }))
        },
        NoteListFragment::class.java.name to Provider { NoteListFragment(noteListViewModels) },
        // An item's uploads (the item detail's serviceDateRoute): an upload's detail, with its view model over the uploads repository.
        UploadDetailFragment::class.java.name to UploadDetailFragment_Factory.create(Provider {
            com_ralvalia_mymilwaukee_itemdetail_uploads_detail_UploadDetailViewModel_Source_Impl_Factory.newInstance(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { object : UploadDetailNavigation {} }, Provider { results },
                Provider { uploads }, Provider { apiStatus }, Provider { networkMonitor }, Provider { screenTracker }, Provider { resourceProvider },
            )
        }),
        // The item's info (the item detail's createItemRoute, NoteListAction): its view model over the inventory table,
        // its pages through the first commit's BrowserScreen (BrowserComponentProvider).
        ItemInfoFragment::class.java.name to ItemInfoFragmentFactory(Provider {
            object : ItemInfoViewModel.ItemItemViewModelFactory {
                override fun create(itemId: Int) = viewModelFactory {
                    initializer {
                        ItemInfoViewModel(
                            CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), BrowserComponentProvider().get(), rolePermissions,
                            inventoryDatabase, object : CoinCellUseCase {}, AppStoreStrings(resourceProvider, appVersion.get()), screenTracker,
                            SystemDateProvider.get(), screenTracker, itemId,
                        )
                    }
                }
            }
        }),
        NoteAddEditFragment::class.java.name to Provider { NoteAddEditFragment(networkMonitor, apiStatus, noteAddEditViewModels) },
        CompanyInfoFragment::class.java.name to CompanyInfoFragmentFactory(Provider {
            CompanyInfoViewModel.Factory {
                viewModelFactory {
                    initializer {
                        CompanyInfoViewModel(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), CompanyInfoNavigator(results), retrofit.b(CompanyApi::class.java))
                    }
                }
            }
        }, Provider { results }),
        PlaceListFragment::class.java.name to PlaceListFragmentFactory(
            Provider { apiStatus },
            Provider { networkMonitor },
            Provider { featureFlagsProvider.get() },
            Provider { PlaceListViewModel.FilterOptionsProvider { filterOptions.placesFilters } },
        ),
        PlacesListFilterDialogFragment::class.java.name to PlacesListFilterDialogFragment_Factory.create(
            Provider { results },
            Provider {
                PlacesListFilterViewModel_Source_Impl_Factory.newInstance(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
                    Provider { PlacesListFilterNavigatorFactory.get() as PlacesListFilterNavigation },
                    Provider { places }, Provider { filterOptions }, Provider { resourceProvider }, SystemDateProvider,
                    Provider { results }, Provider { screenTracker },
                )
            },
        ),
        PeopleListFragment::class.java.name to Provider {
            PeopleListFragment(viewModelFactory { initializer { PeopleListViewModel(persons, CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), PeopleListNavigatorFactory.get() as PeopleListNavigation, appPreferences.get()) } }, results)
        },
        NewFeaturesPeopleDialogFragment::class.java.name to NewFeaturesPeopleDialogFragmentFactory(Provider<RoleSelectionViewModelFactory> { roleSelectionFactory }),
        PeopleListFilterDialogFragment::class.java.name to PeopleListFilterDialogFragment_Factory.create(
            Provider { results },
            Provider {
                PeopleListFilterViewModel.Source { resultKey ->
                    viewModelFactory {
                        initializer { PeopleListFilterViewModel(resultKey, results, persons, roles, divisions, CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get()) }
                    }
                }
            }
        ),
        // The inventory list's filter (session 7); the categories group isn't in the build, so its repository is asked nothing.
        InventoryListFilterDialogFragment::class.java.name to Provider {
            InventoryListFilterDialogFragment(
                rolePermissions,
                InventoryListFilterViewModel_Source_Impl_Factory.newInstance(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, InventoryListFilterNavigatorProvider, Provider { places }, Provider { persons }, Provider { manufacturers },
                    Provider { object : CategoryRepository {} }, Provider { divisions }, Provider { itemDetailServices },
                    Provider { inventoryDatabase }, Provider { filterOptions }, Provider { screenTracker }, Provider { resourceProvider },
                    SystemDateProvider, Provider { kits },
                )
            )
        },
        // The transfer list's filter (session 9, clicks4): the inventory filter's groups over the same options.
        TransferInventoryListFilterDialogFragment::class.java.name to TransferInventoryListFilterDialogFragment_Factory.create(
            Provider { rolePermissions },
            Provider {
                object : TransferInventoryListFilterViewModel.Source {
                    override fun create() = viewModelFactory {
                        initializer {
                            TransferInventoryListFilterViewModel(
                                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), TransferInventoryListFilterNavigatorFactory.get(),
                                places, persons, manufacturers, object : CategoryRepository {}, divisions, itemDetailServices,
                                inventoryDatabase, filterOptions, screenTracker, resourceProvider, SystemDateProvider.get(), kits,
                            )
                        }
                    }
                }
            },
        ),
        InventoryListFragment::class.java.name to Provider {
            InventoryListFragment(viewModelFactory { initializer { InventoryListViewModel(inventoryDatabase, filterOptions, CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), inventoryListNavigation) } })
        },
        InviteEducationScreen::class.java.name to InviteEducationScreenProvider(Provider {
            InviteLandingFactoryProvider(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, AppResourceProvider_Factory.create { context }, AccountsRepositoryFactory(DetailScopeProvider { retrofit })).get()
        }),
        ChooseDataFragment::class.java.name to Provider { ChooseDataFragment(DefaultNavigationFlow()) },
        NoteFragment::class.java.name to Provider {
            NoteFragment(NoteViewModelProvider(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { DefaultNavigationFlow() }))
        },
        InvitationStatusFragment::class.java.name to Provider { InvitationStatusFragment(InvitationNavigationProvider.get()) },
        DetailFragment::class.java.name to Provider { DetailFragment(kitDetailViewModels) },
        CreateKitFragment::class.java.name to CreateKitFragmentFactory(
            Provider { results },
            Provider {
                CreateKitViewModelProvider(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { places }, Provider { kits },
                    AppResourceProvider_Factory.create { context }, Provider { createKitNavigation }, Provider { screenTracker },
                    Provider { imageRepo },
                ).get()
            },
        ),
        ChangeItemsFragment::class.java.name to Provider { ChangeItemsFragment(changeItemsViewModels) },
        KitTransferFragment::class.java.name to Provider { KitTransferFragment(results, kitTransferViewModels, toolTransfers, TransferProvider.get()) },
        EditKitFragment::class.java.name to Provider { EditKitFragment(editKitViewModels) },
        NDKitListFragment::class.java.name to Provider {
            NDKitListFragment(viewModelFactory {
                initializer { NDKitListViewModel(kits, rolePermissions, kitListDirections, CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), mobileBulk) }
            })
        },
        ForgotPasswordFragment::class.java.name to Provider {
            ForgotPasswordFragment(
                ForgotPasswordViewModelFactory_Factory(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
                    AppResourceProvider_Factory.create { context },
                    profileViewModelFactory,
                ).get()
            )
        },
        // Item entries and nearby (NearbyActivity, ItemEntriesActivity)
        ItemGroupFragment::class.java.name to Provider { ItemGroupFragment(entriesViewModels) },
        NearbyListFragment::class.java.name to Provider { NearbyListFragment(itemDetailServices, NearbyDeviceFilter_Factory(featureFlagsProvider).get(),
            BluetoothScreenFactoryProvider(BluetoothDependenciesFactory(Provider { AdapterBluetoothAccess(context) }, Provider { stateFlow }),
                PermissionCheckerFactory(ApplicationModule_ProvideApplicationContextFactory(application))).get()) },
        // Service records: the list (ServiceRecordListAction), adding a record and its service type.
        ServiceRecordListFragment::class.java.name to ServiceRecordListFragment_Factory.create(Provider { results }, Provider { apiStatus }, Provider { serviceRecordListViewModels }),
        ServiceRecordAddFragment::class.java.name to ServiceRecordAddFragment_Factory.create(Provider { results }, Provider { serviceRecordAddViewModels }),
        ServiceTypeListFragment::class.java.name to ServiceTypeListFragment_Factory.create(Provider { results }, Provider { serviceTypeListViewModels }),
        ServiceRecordEditFragment::class.java.name to ServiceRecordEditFragment_Factory.create(Provider { results }),
        // A service record's uploads: the pending uploads of a record being added, an upload's detail.
        PendingServiceRecordUploadsFragment::class.java.name to PendingServiceRecordUploadsFragment_Factory.create(
            Provider { networkMonitor }, Provider { apiStatus }, Provider { results }, Provider {
                com_ralvalia_mymilwaukee_itemdetail_servicerecord_uploads_pending_PendingServiceRecordUploadsViewModel_Source_Impl_Factory.newInstance(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { ServiceRecordUploadsNavigatorFactory.get() }, Provider { apiStatus },
                    Provider { networkMonitor }, Provider { PhotoUtils(application.get()) }, Provider { ImageFileHelper() }, Provider { resourceProvider }, Provider { results },
                )
            },
        ),
        ServiceRecordUploadDetailsFragment::class.java.name to ServiceRecordUploadDetailsFragment_Factory.create(Provider { serviceRecordUploadDetailsViewModels }),
        // Adding a place (PlaceActivity): its type, its name and number
        ChoosePlaceTypeFragment::class.java.name to Provider { ChoosePlaceTypeFragment(choosePlaceTypeViewModels) },
        BasicInfoFragment::class.java.name to BasicInfoFragment_Factory.create(Provider {
            BasicInfoViewModel_Source_Impl(
                Provider { apiStatus }, CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { places },
                Provider { networkMonitor }, Provider { BasicInfoNavigationProvider.get() }, Provider { resourceProvider }, Provider { screenTracker },
            )
        }),
        // Its details (Add details): a home base's, a project/job's, a vehicle's
        HomeBaseDetailsFragment::class.java.name to HomeBaseDetailsFragment_Factory.create(Provider { results }, Provider { HomeBaseDetailsViewModel_Source_Impl_Factory.newInstance(
            CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { places }, Provider { persons }, Provider { divisions }, Provider { networkMonitor },
            Provider { HomeBaseDetailsNavigatorFactory.get() }, Provider { resourceProvider }, Provider { screenTracker }, Provider { ImageFileHelper() },
        ) }),
        ProjectJobDetailsFragment::class.java.name to ProjectJobDetailsFragment_Factory.create(Provider { ProjectJobDetailsViewModel_Source_Impl_Factory.newInstance(
            CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { places }, Provider { persons }, Provider { divisions }, Provider { networkMonitor },
            Provider { ProjectJobDetailsNavigatorProvider.get() }, Provider { resourceProvider }, SystemDateProvider, Provider { screenTracker }, Provider { ImageFileHelper() },
        ) }, Provider { results }),
        VehicleDetailsFragment::class.java.name to VehicleDetailsFragment_Factory.create(Provider { VehicleDetailsViewModel_Source_Impl_Factory.newInstance(
            CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { places }, Provider { divisions }, Provider { networkMonitor },
            Provider { VehicleDetailsNavigatorFactory.get() }, Provider { resourceProvider }, Provider { screenTracker }, Provider { ImageFileHelper() },
        ) }, Provider { results }),
        // The add flow (AddFlowActivity): the item type choice, then the add-item form
        BriveNexFragment::class.java.name to Provider { BriveNexFragment(results, briveNexViewModels) },
        AddItemFragment::class.java.name to Provider { AddItemFragment(results, networkMonitor, apiStatus, addItemViewModels) },
        // The form's barcode scan (session 11), its view model by the first commit's factory, and its barcode by hand
        onekey.addflow.barcode.BarcodeFragment::class.java.name to Provider {
            onekey.addflow.barcode.BarcodeFragment(
                results, AddItemScanBarcodeProvider(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, PlacesInventoryItemsFactory(placesInventoryItems),
                    Provider { results }).get(),
                AddItemScanBarcodeNavigatorFactory.get(),
            )
        },
        AddItemScanBarcodeFragment::class.java.name to Provider { AddItemScanBarcodeFragment(results) },
    )

    /**
     * The add flow's item type choice, over the first commit's navigation (app.addflow.navigation2.NavigationFactory)
     * around the claim flow's navigator ([claimFlowNavigation]).
     */
    private val briveNexViewModels = object : BriveNexViewModel.Factory {
        override fun create() = viewModelFactory {
            initializer {
                BriveNexViewModel(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), NavigationFactory(Provider { claimFlowNavigation }).get(),
                    screenTracker, featureFlagSource, featureFlagsProvider.get(), rolePermissions,
                )
            }
        }
    }

    /** The text recognition of the serial number scanner's photo (stand-in: stubs/main). */
    val textRecognizer = TextRecognition()

    /** The serial number scan that the add-item form's navigator shows, by the first commit's factory. */
    private val serialNumberScanners = Provider<ScannerFragment.ScannerFragmentFactory> {
        ScannerFragmentFactoryImpl(ScannerFragmentDependencies_Provider(
            Provider { results }, Provider<LocationSettings> { PermissionCheckerFactory(ApplicationModule_ProvideApplicationContextFactory(application)).get() },
        ))
    }

    /**
     * The multi-item add (velreTra): its screen by the first commit's providers (the product search's navigator,
     * evtanex.VelreTraNavigator, opens it), and the navigation that its view model takes (EvtaNexImpl, by its factory).
     */
    private val velreTraScreens = VelreTraFragmentProvider(CoroutineScopeModule_ProvideMainCoroutineScopeFactory, Provider { results }).get()
    private fun velreTraNavigation() = EvtaNexImplFactory(
        PurchaseInfoFragmentFactoryProvider(CoroutineScopeModule_ProvideMainCoroutineScopeFactory, Provider { results }),
        EditUniqueInfoScreen.factories, serialNumberScanners, ApplicationModule_ProvideApplicationContextFactory(application),
    ).get()

    /** The add-item form's navigator, by the first commit's factory. */
    private val addItemNavigators = AddItemNavigatorFactory(
        serialNumberScanners, Provider { purchaseInfoFragments }, ApplicationModule_ProvideApplicationContextFactory(application),
    )

    /** The add-item form: its item goes to the inventory (the backend, then the inventory table). */
    private val addItemViewModels = object : AddItemViewModel.Factory {
        override fun create(params: AddItemParams, resultKey: ResultKey<Boolean>) = viewModelFactory {
            initializer {
                AddItemViewModel(
                    CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), params, resultKey, addItemNavigators.get(),
                    inventoryDatabase, manufacturers, persons, places, divisions, results, resourceProvider,
                )
            }
        }
    }

    /** The add-place flow's first step: the chosen type goes to PlaceActivity's request, then basic info opens. */
    private val choosePlaceTypeViewModels = object : ChoosePlaceTypeViewModel.Source {
        override fun create() = viewModelFactory {
            initializer { ChoosePlaceTypeViewModel(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), ChoosePlaceTypeNavigationProvider.get()) }
        }
    }

    /** The inventory list's navigator, with the ads pages, the barcode scan and the item group survey that it shows. */
    private val inventoryListNavigation = InventoryListNavigator(ads.ui.ScreenFactoryImpl(), BarcodeFactory { BarcodeFragment() }, SurveyFragmentFactory { SurveyFragment() })

    /** The item entries screen's view models, over the inventory table and the list's filters. */
    private val entriesViewModels = EntriesViewModelProvider(
        CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { filterOptions }, Provider { inventoryDatabase },
        Provider { rolePermissions }, AppResourceProvider_Factory.create { context },
    ).get()

    /** The item entries activity's router: the entries' navigator, which pops its screens and finishes. */
    override val router: InventoryEntriesScreen = ItemDetailNavigator()

    /** The nearby activity's component: its routes, whose first screen is the nearby list. */
    override fun nearbyComponent() = NearbyComponentImpl()

    override fun provideComponent(): PendingInviteComponent = this

    override fun pendingInviteScreen(invitation: InvitationStatusResponse) = InvitationStatusAction(invitation)

    override fun factory(): InviteEducationViewModel.Factory = InviteEducationFactoryImpl(CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory)

    override fun fragmentFactory() = object : AppFragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            fragmentProviders[className]?.get() ?: super.instantiate(classLoader, className)
    }

    override fun singleSelectDialogFactory() = SingleSelectDialog.Factory { state ->
        throw UnsupportedOperationException("no single-select dialog for ${state.tag}")
    }

    override fun datePickerSheetFactory() = DatePickerSheet.factory

    override val directions get() = screenTracker

    override val navigationFactory = AlertDialogFactoryProvider.create()

    override val factory = DatePickerSheet.factory

    override fun screenTracker() = screenTracker

    /** This device as the debug info screen shows it: [details] is its Android ID. */
    val deviceInfo = object : ErrorMessages {
        override val title: String = android.os.Build.PRODUCT
        override val summary: String = android.os.Build.MODEL
        override val description: String = android.os.Build.MANUFACTURER
        override val details: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        override fun clearErrors() = Unit
    }

    /** The debug info screen's ways out; the debug menu that its last row names is held by no file, so that row opens nothing. */
    private val debugInfoNavigation = object : DebugInfoDependencies {
        override val pop get() = ClearScreenStackAction()
        override val finish get() = FinishActivityEffect()
        override fun getDialogHost() = object : Handler.Action {
            override fun invoke(host: ContextHost) = Unit
        }
    }

    /**
     * The view models that the screens get from the graph, each reading its arguments from handle.
     */
    fun viewModelProviders(handle: SavedStateHandle): Map<Class<out ViewModel>, Provider<out ViewModel>> = mapOf(
        // The item detail (com.fendetia.feature.item.detail.core), for the item of its arguments.
        ItemDetailRewriteViewModel::class.java to Provider { itemDetailViewModel(handle["ItemDetailRewriteParams"]!!, itemDetailNavigation) },
        // An item's purchase information (session 8), for the params that its fragment's factory puts in its arguments.
        PurchaseInformationViewModel::class.java to Provider {
            PurchaseInformationViewModel(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), PermissionGuardFactory(), rolePermissions, resourceProvider,
                SystemDateProvider.get(),
                PurchaseInfoNavigationProvider(ApplicationModule_ProvideApplicationContextFactory(application), Provider { PurchaseInfoImageFragment.factory }).get(),
                ImageRepo(retrofit.b(ImageRepo.Service::class.java), CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get()),
                ImageFileHelperProvider.get(), featureFlagsProvider.get(), featureFlagSource, results, handle["purchase_info_param"]!!,
            )
        },
        // The transfer cart, for the items of its arguments.
        TransferCartViewModel::class.java to Provider {
            TransferCartViewModel(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), placesInventoryItems, places, persons, divisions, toolTransfers,
                results, TransferCartNavigator(TransferConfirmationCoroutineFactory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory).get()),
                handle["transferCartParams"], handle["resultKey"]!!,
            )
        },
        // The transfer rework's new transfer, for the place and route of its arguments.
        app.transfer.create.CreateTransferViewModel::class.java to Provider {
            app.transfer.create.CreateTransferViewModel(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), places, persons, divisions,
                app.data.itemstatus.ItemStatusesImpl(itemStatusSource, CoroutineScopeModule.provideIOCoroutineScope()), resourceProvider,
                SystemDateProvider.get(), transferDraft, onekey.places.transfer.createtransfer.CreateTransferNavigator(),
                handle["placeId"]!!, handle["autoRoute"]!!,
            )
        },
        // The transfer's confirmation (transferconfirm), for the transfer of its arguments; its report comes from the backend.
        MaterialScreenState::class.java to TransferConfirmationViewModelFactory_Factory.create(
            CoroutineScopeModule_ProvideMainCoroutineScopeFactory, Provider { places }, Provider { itemDetailServices },
            DivisionRepositoryFactory { divisions }, PermissionCheckerFactory(ApplicationModule_ProvideApplicationContextFactory(application)),
            Provider { persons }, Provider { toolTransfers }, Provider { screenTracker }, TransferRepositoryFactory { transfers },
            AppResourceProvider_Factory.create { application.get() },
        ) { handle },
        EducationModalViewModel::class.java to EducationModalViewModel_Factory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory) { handle },
        // The new feature's sheet (the service centers' new-feature page), with the first commit's navigation for it.
        // The add flow's product search (ProductComposeHost): the catalog at the backend, the account's primary manufacturer.
        AddToInventoryProductSearchViewModel::class.java to Provider {
            AddToInventoryProductSearchViewModel(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), productRepository, VelreTraNavigatorFactory.create { velreTraScreens }.get(), resourceProvider, manufacturers,
            )
        },
        // The multi-item add, for the params that its screen's factory puts in its arguments.
        VelreTraViewModel::class.java to Provider {
            VelreTraViewModel(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), handle["params"]!!, velreTraNavigation(), resourceProvider,
                SystemDateProvider.get(), inventoryDatabase, manufacturers, object : ClaimOwnershipPreferences {}, divisions, persons,
                object : UserRepositoryType {}, places, itemDetailServices,
            )
        },
        NewFeatureViewModel::class.java to Provider { NewFeatureViewModel(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), NewFeatureNavigationProvider.get()) },
        SingleEducationModalViewModel::class.java to SingleEducationModalViewModel_Factory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory) { handle },
        OptOutViewModel::class.java to OptOutViewModelFactory(CoroutineScopeModule_ProvideMainCoroutineScopeFactory, DeleteAccountActionProvider()),
        // The main screen's Search results (notifications.NotificationsFragment).
        NotificationListViewModel::class.java to NotificationsViewModelFactory(CoroutineScopeModule_ProvideMainCoroutineScopeFactory),
        // The serial number scanner, for the result key and photo of its arguments.
        ScannerViewModel::class.java to Provider {
            ScannerViewModel(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), results, handle["result_key"]!!, handle["image_uri"],
                ScannerNavigationImpl(application.get()), textRecognizer::recognize,
            )
        },
        NotificationsViewModel::class.java to Provider {
            NotificationsViewModel(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), notificationSettings, NotificationsNavigationFactory.get())
        },
        DeleteAccountViewModel::class.java to Provider { DeleteAccountViewModel(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), accounts, settingsStore) },
        DebugInfoViewModel::class.java to Provider {
            DebugInfoViewModel(CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), object : AppInfo {
                override val version get() = baseUrl
            }, appVersion.get(), debugInfoNavigation, settingsStore, deviceInfo)
        },
        AdsUiViewModel::class.java to AdsUiViewModelFactory(CoroutineScopeModule_ProvideMainCoroutineScopeFactory, Provider { resourceProvider }, appVersion, { screenTracker }) { handle },
        // Warranty services (warranty): the item's warranty from the inventory; web pages open in the browser.
        WarrantyServicesViewModel::class.java to WarrantyServicesViewModelFactory.create(
            CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
            Provider { WarrantyServicesNavigation() },
            Provider { LoadWarrantyInformation(inventoryDatabase) },
            Provider { rolePermissions },
            Provider { resourceProvider },
            Provider { inventoryDatabase },
            Provider { ServiceCenterResolverFactory(appVersion).get() },
            Provider { screenTracker },
        ) { handle },
        // A full-screen photo (images view), as the item detail's attachments open it.
        ImagesViewModel::class.java to ImagesViewModelFactory(CoroutineScopeModule_ProvideMainCoroutineScopeFactory) { handle },
        // The firmware versions (dorsaro), as the item detail opens them.
        DorsaRoViewModel::class.java to DorsaRoViewModelFactory.create(CoroutineScopeModule_ProvideMainCoroutineScopeFactory) { handle },
        // An item's service date (itemdetail/servicedate, tangleViewModel), for the item of its arguments.
        ServiceDateViewModel::class.java to Provider {
            ServiceDateViewModel(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), ServiceDateNavigationImpl(), apiStatus, inventoryDatabase,
                AlertFrequencySourceFactory.create { alertFrequencyDao }.get(), rolePermissions, resourceProvider, SystemDateProvider.get(),
                handle["inventory_item_id_param"]!!,
            )
        },
        // A service record's details, editor and note editor (tangleViewModel), for the record of their arguments.
        ServiceRecordDetailsViewModel::class.java to Provider {
            ServiceRecordDetailsViewModel(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), serviceRecordDetailsNavigation, serviceRecordItemServices,
                serviceRecordItemServices, inventoryDatabase, inventoryItemNotes, uploads, serviceRecords, rolePermissions,
                apiStatus, networkMonitor, screenTracker, serviceRecordItemServices, SystemDateProvider.get(), resourceProvider,
                PermissionGuardFactory(), serviceTypes, handle["service_record_detail_params"]!!,
            )
        },
        ServiceRecordEditViewModel::class.java to Provider {
            TangleViewModelScope_VMInject_Module.provide_ServiceRecordEditViewModel(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, Provider { ServiceRecordEditNavigation }, Provider { serviceRecordItemServices },
                Provider { serviceRecordItemServices }, Provider { inventoryDatabase }, Provider { inventoryItemNotes }, Provider { uploads },
                Provider { serviceRecords }, Provider { serviceTypes }, Provider { rolePermissions }, Provider { networkMonitor }, Provider { screenTracker },
                Provider { resourceProvider }, SystemDateProvider, Provider { serviceRecordItemServices }, Provider { handle },
            )
        },
        // The new edit person screen (tangleViewModel, under the switch new_edit_person_enabled), for the person of its arguments.
        com.ralvalia.mymilwaukee.people.management.EditPersonViewModel::class.java to Provider {
            com.ralvalia.mymilwaukee.people.management.EditPersonViewModel(
                CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get(), rolePermissions, personEditor, persons,
                navigation.person.EditPersonNavigatorFactory(ApplicationModule_ProvideApplicationContextFactory(application)).get(), handle,
            )
        },
        // An item's uploads (tangleViewModel), for the item and result key of its arguments.
        UploadsViewModel::class.java to TangleViewModelScope_VMInject_Module_Companion_Provide_UploadsViewModelFactory.create(
            { CoroutineScopeModule_ProvideMainCoroutineScopeFactory.get() }, { results }, { object : UploadsNavigation {} }, { uploads },
            { rolePermissions }, { screenTracker }, { PhotoUtils(application.get()) }, { ImageFileHelper() }, { resourceProvider },
            { PermissionGuardFactory() }, { handle },
        ),
        ServiceRecordUploadsViewModel::class.java to TangleViewModelScope_VMInject_Module_Companion_Provide_ServiceRecordUploadsViewModelFactory.create(
            { CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get() }, { serviceRecordUploadsNavigation }, { serviceRecords }, { rolePermissions },
            { apiStatus }, { networkMonitor }, { resourceProvider }, { PhotoUtils(application.get()) }, { ImageFileHelper() }, { PermissionGuardFactory() }, { handle },
        ),
        ServiceRecordEditNoteViewModel::class.java to Provider {
            ServiceRecordEditNoteViewModel(
                CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get(), ServiceRecordEditDraraLorProvider.get(), serviceRecords, screenTracker,
                resourceProvider, handle["service_record_summary_param"]!!,
            )
        },
    )

    // What the manifest's service (TaskRemovalService) and receivers (BluetoothReceiver, TrackingSuggestionAlarm) take.
    override val userSession get() = signInUseCase

    override val permissions = PermissionCheckerFactory(ApplicationModule_ProvideApplicationContextFactory(application)).get()

    override val tracking: Tracking = TrackingImpl(sharedPreferences, permissions)

    override val coroutineScope = CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory.get()

    override val backgroundState = BackgroundState(context)

    override val newNotificationUtil by lazy {
        NewNotificationUtil_Factory.newInstance(appPreferences.get(), context, inventoryDatabase, coroutineScope)
    }

    override val stateFlow by lazy {
        BluetoothStateFlowFactory(
            ApplicationModule_ProvideApplicationContextFactory(application),
            Provider { AdapterBluetoothAccess(context) },
            CoroutineScopeModule_ProvideCoroutineScopeFactory,
        ).get()
    }

    private val trackingInitializer = TrackingInitializer_Factory.newInstance(context, tracking, SystemDateProvider.get(), coroutineScope)

    companion object {
        const val API_BASE_URL = "api_base_url"
        const val APP_REGION = "app_region"
    }
}
