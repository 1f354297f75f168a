package app.camera;

import android.util.Log;

/** The camera code's log (CameraX's Logger). */
public final class Logs {

    private Logs() {
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
