package camerainternal

/** The settings that a camera is opened with (CameraX's CameraConfig). */
interface CameraConfig
