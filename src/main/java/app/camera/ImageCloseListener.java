/*
 * When a tracked image closes, schedules the analyzer's follow-up on its executor; because the
 * analyzer is held weakly, nothing runs once it has been garbage collected.
 */
package app.camera;

public final class ImageCloseListener implements WrappedImage.OnCloseListener {
    public final LatestImageAnalyzer.TrackedImage trackedImage;
    
    public ImageCloseListener(final LatestImageAnalyzer.TrackedImage trackedImage) {
        this.trackedImage = trackedImage;
    }
    
    @Override
    public final void onClosed(final CameraImage image) {
        final LatestImageAnalyzer latestImageAnalyzer = this.trackedImage.analyzerRef.get();
        if (latestImageAnalyzer != null) {
            latestImageAnalyzer.executor2.execute(new ResultRunnable(0, latestImageAnalyzer));
        }
    }
}
