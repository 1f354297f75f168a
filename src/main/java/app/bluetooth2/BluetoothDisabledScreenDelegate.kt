/*
 * Keeps a screen's Bluetooth-enabled container and Bluetooth-disabled view in step with the
 * adapter state, once location permission is granted. The nested factory casts a fragment to the
 * screen contract and builds a delegate. The constructor registers all its work against the
 * fragment's view lifecycle, so no further call is needed. Three triggers run the same update:
 * each Bluetooth state emission, each repeat within the view lifecycle, and a one-off launch.
 */
package app.bluetooth2

import androidx.fragment.app.Fragment
import app.util4.BaseScreenFragment
import screen.ViewBindingFragment
import app.bluetooth.BluetoothDependencies
import kotlinx.coroutines.flow.onEach
import lifecycle.withViewLifecycle
import permissions.LocationSettings
import viewlifecycle.launchInViewLifecycle
import viewlifecycle.repeatOnViewLifecycle
import viewutils.setVisible

class BluetoothDisabledScreenDelegate {


    class BluetoothScreenFactory(
        private val bluetooth: BluetoothDependencies,
        private val permissions: LocationSettings,
    ) {
        /**
         * The fragment must also implement BluetoothDisabledScreen, or the cast throws
         * ClassCastException. The created delegate is not returned to the caller.
         */
        fun attachTo(fragment: BaseScreenFragment<*>) {
            BluetoothDisabledScreenDelegate(
                screen = fragment as BluetoothDisabledScreen,
                fragment = fragment,
                permissions = permissions,
                bluetooth = bluetooth,
            )
        }

        /**
         * Same as attachTo, for fragments built on ViewBindingFragment.
         */
        fun attachTo2(fragment: ViewBindingFragment<*>) {
            BluetoothDisabledScreenDelegate(
                screen = fragment as BluetoothDisabledScreen,
                fragment = fragment,
                permissions = permissions,
                bluetooth = bluetooth,
            )
        }
    }

    val screen: BluetoothDisabledScreen
    val fragment: Fragment
    val permissions: LocationSettings
    val bluetooth: BluetoothDependencies

    constructor(
        screen: BluetoothDisabledScreen,
        fragment: Fragment,
        permissions: LocationSettings,
        bluetooth: BluetoothDependencies,
    ) {
        this.screen = screen
        this.fragment = fragment
        this.permissions = permissions
        this.bluetooth = bluetooth

        withViewLifecycle(screen.coroutineScope, fragment) {
            // Update the views whenever the bluetooth state changes
            collectInViewLifecycle(bluetooth.bluetoothStateFlow.onEach { updateBluetoothState() })

            // Check the bluetooth state again within the view lifecycle
            repeatOnViewLifecycle {
                updateBluetoothState()
            }

            launchInViewLifecycle {
                updateBluetoothState()
            }
        }
    }

    /**
     * Does nothing while permission is not granted, so both views keep their current visibility.
     * With permission, the container is shown only when Bluetooth is enabled and the disabled view
     * only when it is not. For example, with Bluetooth off the container is hidden and the
     * disabled view is shown with its app bar, back and settings handlers set.
     */
    private fun updateBluetoothState() {
        if (permissions.isGranted()) {
            screen.bluetoothEnabledContainer()?.setVisible(bluetooth.bluetoothAccess.isEnabled())

            screen.bluetoothDisabledView()?.let {

                it.setVisible(bluetooth.bluetoothAccess.isEnabled().not())
                if (bluetooth.bluetoothAccess.isEnabled()) {
                    // Runs on every update that finds Bluetooth enabled and a disabled view
                    // present, so it can fire more than once.
                    screen.onBluetoothPermissionGranted()
                } else {
                    it.appBar.setVisible(screen.appBarVisible)
                    it.toolbar.setNavigationOnClickListener {
                        screen.onBluetoothDisabledBackPressed()
                    }

                    val button = it.button
                    button.setOnClickListener(
                        BluetoothSettingsClickListener(
                            button = button,
                            delegate = this
                        )
                    )
                }
            }
        }
    }
}
