package camerainternal;

/** What a camera tells of itself that a camera selector reads: its id. */
public interface CameraInfo {
    String getCameraId();
}
