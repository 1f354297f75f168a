/*
 * Click handler that starts the system Bluetooth settings activity from the delegate's fragment,
 * whichever view was clicked.
 */
package app.bluetooth2

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.AppCompatButton

class BluetoothSettingsClickListener(
    private val button: AppCompatButton,
    private val delegate: BluetoothDisabledScreenDelegate,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        delegate.fragment.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }
}
