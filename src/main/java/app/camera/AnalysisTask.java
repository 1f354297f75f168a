package app.camera;

import errors.AnalyzerNotSetException;
import futures.FutureAdapter;

/**
 * One frame's analysis, run on the analysis's executor: the analyzer reads the frame while the analysis is enabled,
 * and the completer then tells the frame's future that it is done (or, once disabled, that it was dropped).
 */
public final class AnalysisTask implements Runnable {
    public final ImageAnalyzerBase processor;
    public final ImageProxy image;
    public final AnalysisUseCase.Analyzer analyzer;
    public final FutureAdapter.Completer completer;

    public AnalysisTask(ImageAnalyzerBase processor, ImageProxy image, AnalysisUseCase.Analyzer analyzer,
                        FutureAdapter.Completer completer, int kind) {
        this.processor = processor;
        this.image = image;
        this.analyzer = analyzer;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (processor.enabled) {
            analyzer.analyze(image);
            completer.set(null);
        } else {
            completer.setException(new AnalyzerNotSetException("ImageAnalysis is detached"));
        }
    }
}
