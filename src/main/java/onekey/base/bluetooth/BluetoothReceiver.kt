/*
 * Listens for Bluetooth adapter state broadcasts and pushes an on/off boolean into the shared
 * state flow of the first registered BluetoothAccessProvider.
 */
package onekey.base.bluetooth

import app.bluetooth.BluetoothAccessProvider
import app.bluetooth.BluetoothStateFlow
import registry.NearbyDevicesRegistry

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BluetoothReceiver : BroadcastReceiver() {

  /**
   * The provider is looked up on first use. first() throws NoSuchElementException if no
   * BluetoothAccessProvider is registered.
   */
  private val viewModel: Lazy<BluetoothStateFlow> =
      lazy {
          NearbyDevicesRegistry.components.filterIsInstance<BluetoothAccessProvider>().first().stateFlow
      }

  override fun onReceive(context: Context?, intent: Intent?) {
      if (intent?.action == "android.bluetooth.adapter.action.STATE_CHANGED") {
          // The value 12 is BluetoothAdapter.STATE_ON. Every other state, and a missing extra
          // (which defaults to Int.MIN_VALUE), yields false.
          viewModel.value.state.value = intent!!.getIntExtra("android.bluetooth.adapter.extra.STATE", Int.MIN_VALUE) == 12
      }
  }
}
