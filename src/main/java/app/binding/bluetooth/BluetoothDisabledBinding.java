/*
 * Holds typed references to the views of one inflated layout so callers reach them without
 * lookups. The constraint layout is the root handed back through the ViewBinding contract, and
 * getContainer exposes the linear layout field.
 */
package app.binding.bluetooth;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import onekey.base.bluetooth.ui.BluetoothDisabledView;

public final class BluetoothDisabledBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final BluetoothDisabledView bluetoothDisabledView;

    public final LinearLayout viewBluetoothOff;

    /**
     * Stores the three views exactly as given; nothing is checked for null here.
     */
    public BluetoothDisabledBinding(ConstraintLayout rootLayout, BluetoothDisabledView bluetoothDisabledView, LinearLayout viewBluetoothOff) {
        this.rootLayout = rootLayout;
        this.bluetoothDisabledView = bluetoothDisabledView;
        this.viewBluetoothOff = viewBluetoothOff;

    }

    /** The views shown while Bluetooth is on (the fragment's enabled container). */
    public LinearLayout getContainer() {
        return this.viewBluetoothOff;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
