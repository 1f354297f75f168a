package app.camera;

/** A capture of the camera that failed (CameraX's ImageCaptureException). */
public class CameraException extends Exception {

    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
