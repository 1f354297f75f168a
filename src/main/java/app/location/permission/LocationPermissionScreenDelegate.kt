/*
 * Drives a location-permission screen by deciding, from the OS version checks and the tracking
 * flag, which permissions are enough. It then either shows the granted container, or fills the
 * permission view with text, an image and a button listener for the next missing step. Every
 * refresh goes through updateUi, which the init block wires to GPS events, permission-result
 * emissions and two view-lifecycle collectors. A permission result can also open the app's
 * settings page or start the scan controller. It also records the rationale flag that the next
 * result is compared against.
 */
package app.location.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.core.OsVersionInfo
import app.util4.BaseScreenFragment
import device.monitor.GpsMonitor
import device.monitor.LocationTracker
import firebase.FirebaseLogger
import hardware.DeviceCheck
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lifecycle.collectInViewLifecycle
import lifecycle.collectInViewLifecycleWithReset
import nearby.scan.OpenLinkObserver
import nearby.scan.ScanController
import permissions.PermissionResult
import scopes.withViewLifecycle
import screen.ViewBindingFragment
import settings.LocationSettings
import util.packageUri
import views.setVisible

/**
 * When built through LocationPermissionDelegateFactory, screen and fragment are the same object;
 * fragment is public because the click listeners read it to make their call.
 */
class LocationPermissionScreenDelegate(
    val screen: LocationPermissionScreen,
    val fragment: Fragment,
    private val requestPermissionResultFlow: Flow<PermissionResult>,
    private val permissions: LocationSettings,
    val openLink: OpenLinkObserver,
    private val firebase: FirebaseLogger,
    private val osVersion: OsVersionInfo,
    private val context: Context,
    private val locationProvider: LocationTracker
) {
    /**
     * Last recorded rationale flag for ACCESS_COARSE_LOCATION, written by updateUi while
     * permission is missing and by the result handler after each result; starts false, so a first
     * denial counts as having had no rationale before the request.
     */
    private var rationaleShown = false

    /**
     * On a legacy OS the screen is always treated as tracking, whatever forTracking says.
     */
    private fun isTrackingEnabled(): Boolean = if (osVersion.isLegacy()) true else screen.forTracking

    /**
     * Checks run in order, so R is tested before Q and pre-Q, and anything unmatched needs only
     * fine. Example: Q with tracking off matches no branch and needs hasFine(); Q with tracking on
     * needs hasBackground() and hasBackgroundAccess() but not fine.
     */
    private fun hasLocationPermission(): Boolean {
        if (osVersion.isAndroidR() && isTrackingEnabled()) {
            return permissions.hasCoarse() && permissions.hasBackground() && permissions.hasBackgroundAccess()
        }
        if (osVersion.isAndroidR()) {
            return permissions.hasCoarse()
        }
        if (osVersion.isAndroidQ() && isTrackingEnabled()) {
            return permissions.hasBackground() && permissions.hasBackgroundAccess()
        }
        if (osVersion.isPreAndroidQ() && isTrackingEnabled()) {
            return permissions.hasFine() && permissions.hasBackgroundAccess()
        }
        return permissions.hasFine()
    }

    /**
     * Rebuilds the screen from the current state each time it runs. The tracking-only GPS branch
     * returns early, before the granted callback and every permission branch.
     */
    private fun updateUi() {
        val hasLocationPermission = hasLocationPermission()
        if (isTrackingEnabled()) {
            locationProvider.currentBest
            // Only while tracking: when DeviceCheck reports unavailable but the package manager
            // lists the GPS feature, a fixed message with a single OK button replaces everything
            // else.
            if (!DeviceCheck.isAvailable() && context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)) {
                screen.locationPermissionView()?.apply {
                    title.text = context.getString(R.string.location_access)
                    description1.text = context.getString(R.string.enable_location_subtext)
                    description2.text = context.getString(R.string.device_doesnt_support_location)
                    button1.text = context.getString(R.string.ok)
                    button1.setOnClickListener(GpsUnavailableClickListener(button1, this@LocationPermissionScreenDelegate))
                    button2.setVisible(false)
                }

                updateAppBar()
                screen.locationGrantedContainer()?.setVisible(false)
                screen.locationPermissionView()?.setVisible(true)
                return
            }
        }
        if (hasLocationPermission) {
            // Runs on every refresh that finds the permission granted, so the host can receive it
            // more than once.
            screen.onLocationPermissionGranted()

            screen.locationGrantedContainer()?.setVisible(true)
            screen.locationPermissionView()?.setVisible(false)
        } else {
            // Stored before the view is rebuilt so the next permission result can compare its
            // fresh value with this one.
            rationaleShown = fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
            // Besides the app bar, this makes the permission view visible and hides the granted
            // container.
            updateAppBar()
            // Each branch sets only some fields of the shared view; fields it leaves alone keep
            // what the layout or an earlier refresh gave them, such as a title hidden in one
            // branch.
            if (osVersion.isAndroidR()) {
                if (isTrackingEnabled()) {
                    screen.locationPermissionView()?.apply {
                        // Missing permissions are tested in the order coarse, fine, background
                        // access; the final else needs all three present, which under
                        // hasLocationPermission means hasBackground() is false.
                        if (!permissions.hasCoarse()) {
                            toolbar.title = context.getString(R.string.see_devices_nearby)
                            title.setVisible(false)

                            description1.setVisible(false)
                            image.setImageResource(R.drawable.pn_ic_whitelist_nearby_device)
                            description2.text = context.getString(R.string.we_need_coarse_background_for_tracking)
                            button1.text = context.getString(R.string.allow_location)
                            button1.text = context.getString(R.string.allow_location)
                            button1.setOnClickListener(ExplainBackgroundClickListener(button1, this@LocationPermissionScreenDelegate))
                        } else if (!permissions.hasFine()) {
                            description1.setVisible(false)
                            image.setImageResource(R.drawable.pn_ic_location)

                            description2.text = context.getString(R.string.need_fine_location_tracking)
                            button1.text = context.getString(R.string.allow_location)
                            button1.text = context.getString(R.string.allow_location)
                            button1.setOnClickListener(RequestFineCoarseClickListener(button1, this@LocationPermissionScreenDelegate))
                        } else if (!permissions.hasBackgroundAccess()) {
                            title.text = context.getString(R.string.allow_track_location_background)
                            image.setImageResource(R.drawable.pn_ic_location)
                            description1.setVisible(false)
                            description2.text = context.getString(R.string.need_background_location_tracking)
                            button1.text = context.getString(R.string.allow_location)
                            button1.setOnClickListener(RequestBackgroundLocationClickListener(button1, this@LocationPermissionScreenDelegate))
                        } else {
                            description1.setVisible(false)
                            image.setImageResource(R.drawable.pn_ic_location)

                            title.text = context.getString(R.string.allow_all_the_time)
                            // The system's label for the always-allow background option is passed
                            // as the format argument.
                            description2.text = context.getString(R.string.allow_background_location_r_tracking, context.packageManager.backgroundPermissionOptionLabel)
                            button1.text = context.getString(R.string.allow_location)
                            button1.setOnClickListener(BackgroundSettingsClickListener(button1, this@LocationPermissionScreenDelegate))
                        }
                    }
                } else {
                    // Without tracking on R only coarse is required; button1 keeps whatever text
                    // it already had.
                    screen.locationPermissionView()?.apply {
                        description1.setVisible(false)
                        image.setImageResource(R.drawable.pn_ic_whitelist_nearby_device)

                        description2.text = context.getString(R.string.explain_permission_three)
                        button1.setOnClickListener(ExplainPermissionClickListener(button1, this@LocationPermissionScreenDelegate))
                        title.text = context.getString(R.string.see_devices_nearby)
                    }
                }
            } else if (osVersion.isAndroidQ()) {
                if (isTrackingEnabled()) {
                    screen.locationPermissionView()?.apply {
                        // Tested in the order fine, then background access; the else branch means
                        // both are present, so hasBackground() is the one failing.
                        if (!permissions.hasFine()) {
                            description1.setVisible(false)

                            description2.text = context.getString(R.string.requires_precise_location)
                            button1.text = context.getString(R.string.allow_location)
                            button1.text = context.getString(R.string.allow_location)
                            button1.setOnClickListener(AllowBackgroundRetryClickListener(button1, this@LocationPermissionScreenDelegate))
                        } else if (!permissions.hasBackgroundAccess()) {
                            title.text = context.getString(R.string.allow_track_location_background)
                            description1.setVisible(false)
                            description2.text = context.getString(R.string.need_background_location_tracking)
                            button1.text = context.getString(R.string.allow_location)
                            button1.setOnClickListener(FineRationaleClickListener(button1, this@LocationPermissionScreenDelegate))
                        } else {
                            description1.setVisible(false)

                            title.text = context.getString(R.string.allow_all_the_time)
                            // PackageManager.backgroundPermissionOptionLabel exists only from API
                            // 30, so below R the app's own always-allow string is passed instead.
                            description2.text = context.getString(R.string.allow_background_location_r_tracking, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) context.packageManager.backgroundPermissionOptionLabel else context.getString(R.string.allow_all_the_time))
                            button1.text = context.getString(R.string.allow_location)
                            button1.setOnClickListener(BackgroundRationaleClickListener(button1, this@LocationPermissionScreenDelegate))
                        }
                    }
                } else {
                    // Without tracking on Q only fine is required; title and button1 text are left
                    // as they were.
                    screen.locationPermissionView()?.apply {
                        description1.text = context.getString(R.string.devices_near_we_need_fine)
                        description2.text = context.getString(R.string.all_the_time_on_off_anytime_r_tracking, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) context.packageManager.backgroundPermissionOptionLabel else context.getString(R.string.allow_all_the_time))
                        button1.setOnClickListener(AllowBackgroundClickListener(button1, this@LocationPermissionScreenDelegate))
                    }
                }
            } else if (osVersion.isPreAndroidQ()) {
                if (isTrackingEnabled()) {
                    screen.locationPermissionView()?.apply {
                        // Pre-Q tracking needs fine and background access, but this tests
                        // hasBackground(); the else case therefore has background present with
                        // fine or background access still missing.
                        if (!permissions.hasBackground()) {
                            description1.setVisible(false)
                            description2.text = context.getString(R.string.enable_allow_all_the_time)
                            button1.text = context.getString(R.string.allow_location)
                            button1.setOnClickListener(OpenSettingsClickListener(button1, this@LocationPermissionScreenDelegate))
                        } else {
                            title.text = context.getString(R.string.allow_track_location_background)
                            description1.setVisible(false)
                            description2.text = context.getString(R.string.need_background_location_tracking)
                            button1.text = context.getString(R.string.allow_location)
                            button1.setOnClickListener(RequestFineClickListener(button1, this@LocationPermissionScreenDelegate))
                        }
                    }
                } else {
                    // Without tracking before Q only fine is required; button1 text is left as it
                    // was.
                    screen.locationPermissionView()?.apply {
                        description1.text = context.getString(R.string.devices_near_we_need_fine)
                        description2.text = context.getString(R.string.allow_all_the_time_r_tracking)
                        button1.setOnClickListener(RequestCoarseClickListener(button1, this@LocationPermissionScreenDelegate))
                    }
                }
            } else {
                // Reached when none of the R, Q or pre-Q checks match.
                screen.locationPermissionView()?.apply {
                    description1.setVisible(false)
                    description2.text = context.getString(R.string.requires_precise_location)
                    button1.text = context.getString(R.string.allow_location)
                    button1.setOnClickListener(ExplainCoarseClickListener(button1, this@LocationPermissionScreenDelegate))
                }
            }
            // Runs after every permission branch, so button2 never shows on a permission screen.
            screen.locationPermissionView()?.button2?.setVisible(false)
        }
    }

    /**
     * Shows the permission view and hides the granted container in one step. The navigation
     * listener is attached only while the app bar is visible; hiding the bar leaves any earlier
     * listener in place.
     */
    private fun updateAppBar() {
        screen.locationPermissionView()?.apply {
            setVisible(true)
            screen.locationGrantedContainer()?.setVisible(false)
            appBar.setVisible(screen.appBarVisible)
            if (screen.appBarVisible) {
                toolbar.setNavigationOnClickListener {
                    screen.onLocationPermissionBackPressed()
                }
            }
        }
    }

    init {
        // Every GPS event triggers a full refresh.
        GpsMonitor.gpsEvents.observe(fragment) {
            updateUi()
        }

        // The collectors below run inside withViewLifecycle with the screen's coroutine scope.
        withViewLifecycle(screen.coroutineScope, fragment) {
            observe(requestPermissionResultFlow.onEach {
                val grantResults = it.grantResults
                // This local is read after the request and shadows the field, which still holds
                // the value from before; the field is reached through the qualified this.
                val rationaleShown = fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)

                var locationPermissionGranted = false
                // True if any entry is PERMISSION_GRANTED, so [DENIED, GRANTED] counts as granted;
                // an empty array leaves it false.
                for (grantResult in grantResults) {
                    locationPermissionGranted = locationPermissionGranted || (grantResult == PackageManager.PERMISSION_GRANTED)
                }
                // Denied without a rationale before or after the request: the system will not ask again, so open the app settings
                if (!locationPermissionGranted && !this@LocationPermissionScreenDelegate.rationaleShown && !rationaleShown) {
                    val activity = fragment.requireActivity()
                    val packageUri = activity.packageUri()
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
                    fragment.startActivity(intent)
                }
                if (locationPermissionGranted) {
                    // The scan controller starts in background or foreground mode to match the app
                    // state. launch returns at once, and openLink.scanner is stopped right after.
                    val inBackground = openLink.appState.inBackground
                    val scanController = openLink.scanController
                    if (inBackground) {
                        scanController.scope.launch {
                            scanController.start(ScanController.Mode.BACKGROUND, false)
                        }
                    } else {
                        scanController.scope.launch {
                            scanController.start(ScanController.Mode.FOREGROUND, false)
                        }
                    }

                    openLink.scanner.stop()
                }

                // Visibility is set from the new state before updateUi rebuilds the view;
                // hasLocationPermission is evaluated separately for each line.
                screen.locationGrantedContainer()?.setVisible(hasLocationPermission())
                screen.locationPermissionView()?.setVisible(!hasLocationPermission())
                // Overwritten only after the settings check above, so that check compares against
                // the value from before this request.
                this@LocationPermissionScreenDelegate.rationaleShown = rationaleShown
                updateUi()
            })
            // Both collectors rerun updateUi whenever their helper invokes the block.
            collectInViewLifecycle {
                updateUi()
            }
            collectInViewLifecycleWithReset {
                updateUi()
            }
        }
    }

    /**
     * Holds the shared dependencies and builds one delegate per screen; the cast throws
     * ClassCastException if the fragment does not implement LocationPermissionScreen.
     */
    class LocationPermissionDelegateFactory(
        private val permissions: LocationSettings,
        private val openLink: OpenLinkObserver,
        private val firebase: FirebaseLogger,
        private val osVersion: OsVersionInfo,
        private val context: Context,
        private val locationProvider: LocationTracker
    ) {
        /**
         * The new delegate is neither returned nor stored; it stays reachable through the
         * observers its init block registers.
         */
        fun createForFragment(fragment: BaseScreenFragment<*>) {
            LocationPermissionScreenDelegate(
                fragment as LocationPermissionScreen,
                fragment,
                fragment.permissionResultsFlow,
                permissions,
                openLink,
                firebase,
                osVersion,
                context,
                locationProvider
            )
        }

        /**
         * Same wiring as createForFragment, for ViewBindingFragment hosts.
         */
        fun createForDialog(fragment: ViewBindingFragment<*>) {
            LocationPermissionScreenDelegate(
                fragment as LocationPermissionScreen,
                fragment,
                fragment.permissionResultsFlow,
                permissions,
                openLink,
                firebase,
                osVersion,
                context,
                locationProvider,
            )
        }
    }
}
