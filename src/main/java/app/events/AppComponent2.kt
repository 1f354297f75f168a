/*
 * Declares the application component: a single interface through which other code obtains shared
 * dependencies such as analytics, repositories, preferences, location, Bluetooth and notification
 * helpers. Every member is a read-only property. Most properties hand out one ready-made object.
 * The exception is localRepository, which hands out a Provider so callers can create
 * AddEditItemsViewModel instances on demand. The interface only declares getters, so whichever
 * implementation is bound decides how each dependency is built and how long it lives.
 */
package app.events

import javax.inject.Provider
import additems.AddEditItemsViewModel
import analytics.Analytics
import android.content.SharedPreferences
import app.bluetooth.BluetoothDependencies
import featureitem.db.ProductCatalog
import com.ralvalia.mymilwaukee.manager.TrackingInitializer
import com.ralvalia.mymilwaukee.util.NewNotificationUtil
import config.RemoteConfigRepository
import device.monitor.ConnectivityMonitor
import controllers.BluetoothController
import controllers.TransferKitItemsNavigator
import app.featureflags.FeatureFlagStore
import data.ProfileRepository
import host.NavigationHost
import location.LocationProvider
import nearby.NearbyDevices
import notifications.NotificationRepository
import permissions.LocationSettings
import app.versioning.AppPreferences
import nearby.scan.OpenLinkObserver
import app.settings2.SettingsStore
import time.DateProvider
import tracking.Tracking
import app.core.AppVersion

interface AppComponent {

    val coroutineScope3: NearbyDevices

    val deviceInfo: TransferKitItemsNavigator

    val syncStatus: AppVersion

    val workManager: ProfileRepository

    val analytics: Analytics

    val productCatalog: ProductCatalog

    val remoteConfigRepository: RemoteConfigRepository

    val notificationRepository: NotificationRepository

    val syncScheduler: OpenLinkObserver

    val tracking: Tracking

    val dateProvider: DateProvider

    val locationProvider: LocationProvider

    val permissions: LocationSettings

    val navigationHost: NavigationHost

    val sharedPreferences: SharedPreferences

    val bluetooth: BluetoothDependencies

    val sessionManager: ConnectivityMonitor

    val database: FeatureFlagStore

    val networkRepository: SettingsStore

    /**
     * A Provider is used so that each get() call can obtain a view model at the moment it is
     * needed, rather than at the moment the component is built.
     */
    val localRepository: Provider<AddEditItemsViewModel>

    val appSettings: AppPreferences

    val trackingInitializer: TrackingInitializer

    val bluetoothController: BluetoothController

    val newNotificationUtil: NewNotificationUtil
}
