package camerainternal;

import android.hardware.Camera;
import app.camera.CameraFilter;
import java.util.ArrayList;
import java.util.List;

/** Keeps the cameras whose lens faces [lensFacing] (0 back, 1 front, as the phone's cameras tell it). */
public final class LensFacingFilter implements CameraFilter {
    public int lensFacing;

    @Override
    @SuppressWarnings("deprecation")
    public List<String> filter(List<String> cameraIds) {
        List<String> kept = new ArrayList<>();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (String id : cameraIds) {
            Camera.getCameraInfo(Integer.parseInt(id), info);
            if (info.facing == lensFacing) {
                kept.add(id);
            }
        }
        return kept;
    }
}
