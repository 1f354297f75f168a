/*
 * Contract a screen implements so the Bluetooth delegate can reach its enabled and disabled views;
 * both callbacks default to doing nothing.
 */
package app.bluetooth2

import android.view.View
import onekey.base.bluetooth.ui.BluetoothDisabledView
import ui.screen.ScreenHost

interface BluetoothDisabledScreen : ScreenHost {

    val appBarVisible: Boolean

    fun onBluetoothDisabledBackPressed() {}

    fun onBluetoothPermissionGranted() {}

    fun bluetoothEnabledContainer(): View?

    fun bluetoothDisabledView(): BluetoothDisabledView?
}
