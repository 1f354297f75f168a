package app.camera;

import java.util.List;

/** A rule that picks cameras, by id, out of those given (CameraX's CameraFilter). */
public interface CameraFilter {
    /** The ids of [cameraIds] that the rule keeps, in their order. */
    List<String> filter(List<String> cameraIds);
}
