package capture

/** What a capture tells of itself while it runs (CameraX's CameraCaptureCallback). */
object CaptureEvents {
    interface CaptureCallback
}
