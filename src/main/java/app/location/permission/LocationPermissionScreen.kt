/*
 * The contract a host screen gives the permission delegate: tracking and app-bar flags, back
 * handling, the permission and granted views it toggles, and a grant callback.
 */
package app.location.permission

import android.view.View
import app.events.DeviceStateController
import onekey.location.permission.LocationPermissionView
import ui.screen.ScreenHost

interface LocationPermissionScreen : ScreenHost, DeviceStateController {
    val forTracking: Boolean
    val appBarVisible: Boolean
    fun onLocationPermissionBackPressed()
    fun locationPermissionView(): LocationPermissionView?
    fun locationGrantedContainer(): View?
    override fun onLocationPermissionGranted()
}
