/*
 * Runs a close job chosen by kind; kind 0 shuts down a processing pipeline under its lock.
 */
package app.camera;

import nullcheck.NullChecks;
import query.SearchState;

public final class CloseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CloseRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                NullChecks.checkParameter((SearchState) this.target, "this$0");
                throw null;
            case 0: {
                final ProcessingPipeline pipeline = (ProcessingPipeline) this.target;
                synchronized (pipeline.lock) {
                    // A pipeline already marked closed returns at once, so a second run does not
                    // close the reader or release the surface again.
                    if (pipeline.closed) {
                        return;
                    }
                    pipeline.reader.close();
                    pipeline.surface.release();
                    pipeline.callback.invoke();
                    // Set last, so if a release step throws, the pipeline is not marked closed.
                    pipeline.closed = true;
                }
            }
        }
    }
}
