package app.camera;

/**
 * The camera's image analysis (CameraX's ImageAnalysis): its analyzer is handed each frame that the analysis lets
 * through, and closes it once read.
 */
public final class AnalysisUseCase {

    private AnalysisUseCase() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    /** An analyzer that an {@link ImageAnalyzerBase} hands its frames to. */
    public interface FrameAnalyzer extends Analyzer {
    }
}
