/*
 * Describes a captured image: its capture type, timestamp and tag bundle, plus a hook for
 * registering capture callbacks.
 */
package app.camera;

import camerainternal.TagBundle;
import capture.CaptureEvents;

public interface ImageMetadata {

    int getCaptureType();

    void addCaptureCallback(CaptureEvents.CaptureCallback captureCallback);

    long getTimestamp();

    TagBundle getTagBundle();
}
