/*
 * Shows a screen built from the bluetooth_disabled layout and hands its two child views to
 * whatever drives it through the BluetoothDisabledScreen methods. Construction registers the
 * fragment with the injected factory, onCreate applies a style, and createBinding inflates the
 * layout and checks both required children before any binding exists. Until a binding is present,
 * both view accessors return null.
 */
package app.bluetooth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.bluetooth.BluetoothDisabledBinding
import app.bluetooth2.BluetoothDisabledScreen
import app.bluetooth2.BluetoothDisabledScreenDelegate.BluetoothScreenFactory
import onekey.base.bluetooth.ui.BluetoothDisabledView
import screen.BaseScreen

class BluetoothDisabledFragment(
    screenFactory: BluetoothScreenFactory
) : BaseScreen<BluetoothDisabledBinding>(), BluetoothDisabledScreen {
    override val appBarVisible get() = true

    /**
     * Runs during construction, so the factory receives the fragment before onCreate runs or any
     * binding exists.
     */
    init {
        screenFactory.attachTo2(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BluetoothDisabledTheme
        )
    }

    /**
     * Null whenever newBinding is null, so callers must handle a missing view.
     */
    override fun bluetoothDisabledView(): BluetoothDisabledView? = newBinding?.bluetoothDisabledView

    override fun bluetoothEnabledContainer(): View? = newBinding?.container

    public override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): BluetoothDisabledBinding {
        // Inflated with attachToRoot false so the root view itself is returned; it is added to the
        // container by hand only when asked, and then container must be non-null or the !! throws.
        val root = layoutInflater.inflate(R.layout.bluetooth_disabled, container, false)
        if (attachToRoot) {
            container!!.addView(root)
        }
        // Binds the required child views; the id of the first missing one is reported
        var missingId = R.id.bluetoothDisabledView
        val bluetoothDisabledView = ViewBindings.findChildViewById<BluetoothDisabledView>(root, R.id.bluetoothDisabledView)
        if (bluetoothDisabledView != null) {
            missingId = R.id.bluetoothEnabledContainer
            val enabledContainer = ViewBindings.findChildViewById<LinearLayout>(root, R.id.bluetoothEnabledContainer)
            if (enabledContainer != null) {
                // Reached only when both children were found; the cast assumes the layout's root
                // is a ConstraintLayout.
                return BluetoothDisabledBinding(root as ConstraintLayout, bluetoothDisabledView, enabledContainer)
            }
        }
        // Example: if bluetoothDisabledView is found but bluetoothEnabledContainer is not,
        // missingId was already advanced, so the message names the container's id.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onBindingInitialized() {}

    override fun BluetoothDisabledBinding.addViewListeners() {}
}
