/*
 * Starts image analysis as a future: attachCompleter packs the processor, image, analyzer and
 * completer into an AnalysisTask with a final argument of 0. It submits the task to the executor
 * and returns the label "analyzeImage". The completer goes with the task, so the future's outcome
 * depends on that task.
 */
package app.camera;

import futures.FutureAdapter;
import java.util.concurrent.Executor;

public final class AnalysisDispatcher implements FutureAdapter.Resolver {
    public final AnalysisUseCase.Analyzer callback;
    public final Executor executor;
    public final ImageProxy config;
    public final ImageAnalyzerBase processor;

    public AnalysisDispatcher(ImageAnalyzerBase processor, Executor executor, ImageProxy config, AnalysisUseCase.Analyzer callback) {
        this.processor = processor;
        this.executor = executor;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final String attachCompleter(FutureAdapter.Completer completer) {
        ImageAnalyzerBase processor = this.processor;
        AnalysisTask task = new AnalysisTask(processor, config, callback, completer, 0);
        // The label is returned as soon as execute returns. Whether the task has run by then
        // depends on the executor.
        executor.execute(task);
        return "analyzeImage";
    }
}
