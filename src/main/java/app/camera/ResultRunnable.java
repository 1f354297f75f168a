/*
 * Runs a follow-up chosen by kind: kind 1 invokes the Action it holds, and kind 0 releases a
 * LatestImageAnalyzer's analysis slot.
 */
package app.camera;

import callbacks.Action;
import nullcheck.NullChecks;

public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ResultRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                CheckUtils.requireNull(this.target);
                NullChecks.checkParameter(null, "this$0");
                throw null;
            case 1: {
                ((Action)this.target).invoke();
                return;
            }
            case 0:
                // The analyzed image was closed: free the slot and analyze the image held back meanwhile.
                final LatestImageAnalyzer latestImageAnalyzer = (LatestImageAnalyzer) this.target;
                synchronized (latestImageAnalyzer.imageLock) {
                    // Cleared before analyze so the parked image is started as the new tracked
                    // image rather than parked again.
                    latestImageAnalyzer.currentImage = null;
                    final CameraImage latestImage = latestImageAnalyzer.latestImage;
                    if (latestImage != null) {
                        // Nulled before analyze so a later, newer frame does not close this image
                        // while it is tracked; analyze can retake imageLock because Java monitors
                        // are reentrant.
                        latestImageAnalyzer.latestImage = null;
                        latestImageAnalyzer.analyze(latestImage);
                    }
                }
        }
    }
}
