/*
 * Callback interface whose single onMessage method receives a ModeSettings.
 */
package callbacks;

import Vr.ModeSettings;

public interface ResultListener {
    public void onMessage(ModeSettings message);
}
