/*
 * Keeps a battery type text, a charge status and a voltage status, and renders all three into its
 * own text through one format string. Each setter stores its value and re-renders at once, so
 * setting all three renders three times. Until a setter runs, the text is whatever the layout
 * attributes gave it.
 */
package onekey.tools.legacy.control.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.ralvalia.mymilwaukee.R;

/** A battery's status: its type, its charge status and its voltage status, shown as one line of text. */
public class BatteryStatusWidget extends AppCompatTextView {
    private int batteryStatus;
    private int voltageStatus;
    private CharSequence batteryTypeText;

    public BatteryStatusWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
        show();
    }

    public int getVoltageStatus() {
        return voltageStatus;
    }

    public void setVoltageStatus(int voltageStatus) {
        this.voltageStatus = voltageStatus;
        show();
    }

    public CharSequence getBatteryTypeText() {
        return batteryTypeText;
    }

    public void setBatteryTypeText(CharSequence batteryTypeText) {
        this.batteryTypeText = batteryTypeText;
        show();
    }

    private void show() {
        // A null type text is shown as empty; the arguments go in the order type, charge status,
        // voltage status.
        setText(getContext().getString(R.string.battery_status_format,
                batteryTypeText == null ? "" : batteryTypeText, batteryStatus, voltageStatus));
    }
}
