/*
 * Analyzes each image as soon as it is taken from the frame source, without buffering, and closes
 * it only if submission to the analyzer fails; there is no cache to clear.
 */
package app.camera;

import features.Checks;
import futures.FutureUtils;
import imaging.FrameSource;

public final class SingleImageAnalyzer extends ImageAnalyzerBase {
    public SingleImageAnalyzer() {
    }

    @Override
    public final CameraImage extractImage(final FrameSource frameSource) {
        return frameSource.getImage();
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final void analyze(final CameraImage image) {
        FutureUtils.addCallback(this.submitImage(image), new CloseCallback(image), Checks.getMainExecutor());
    }
}
