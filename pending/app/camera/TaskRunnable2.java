/*
 * Runnable whose kind selects one small job, each casting owner and payload to its own types. The
 * jobs cancel a dependent future when a work group's result was cancelled, report an
 * unbound-camera error and drive CameraX shutdown. They also deliver a completion result to a
 * listener and hand a surface to a callback wrapped in another task. Kind values without their own
 * case fall into the default branch.
 */
package app.camera;

import android.view.Surface;

import java.util.concurrent.Future;

import analytics.ResolverTask;
import concurrent.CallbackFutures;
import database.SqlRunner;
import features.Checks;
import futureimpl.BaseFuture;
import futures.FutureHelpers;
import listenable.ObservableFuture;
import preview.SurfaceCallback;
import work.WorkRunner;

public final class TaskRunnable2 implements Runnable {

    public final Object owner;
    public final Object payload;
    public final int kind;

    public TaskRunnable2(int taskKind, Object owner, Object payload) {
        
        this.kind = taskKind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {

        
        switch (this.kind) {

            default: {

                Future terminator = 
                    (ObservableFuture) this.payload;
                
                WorkRunner group = 
					(WorkRunner) this.owner;

                // Only a cancellation result is passed on, with interruption allowed; normal
                // completion or failure leaves the dependent future running.
                if (group.resultFuture.value instanceof BaseFuture.Cancellation) {
                    terminator.cancel(true);
                }
                return;
            }

            case 1: {
                
                CameraImpl.CameraCallbackWrapper wrapper = (CameraImpl.CameraCallbackWrapper) this.payload;
                CameraImpl me = (CameraImpl) this.owner;
                // The message embeds the camera's string form so the error identifies which
                // instance was not bound.
                CameraException e =
                new CameraException(
                "Not bound to a valid Camera [" + me + "]", //$NON-NLS-1$ //$NON-NLS-2$
                        null);
                wrapper.delegate.onError(e);
                return;
            }
            
            case 0: {
                                
                CallbackFutures.Completer completer = (CallbackFutures.Completer) this.payload;
                CameraXRuntime runtime = (CameraXRuntime) this.owner;
                ObservableFuture th;
                synchronized (runtime.lock) {
                    // Pending callbacks posted with the retry token are removed first, so no
                    // queued retry runs once shutdown begins.
                    runtime.handler.removeCallbacksAndMessages("retry_token");
                    // Ordinal 0 moves straight to SHUTDOWN with an already completed future, and 1
                    // throws. Ordinal 2 moves to SHUTDOWN and creates a new internal shutdown
                    // future. Any later state reuses the stored one, so repeated shutdown calls
                    // share a single future.
                    int constraint = runtime.state.ordinal();

                    switch (constraint) {

                        default: {
                            th = runtime.shutdownInternalFuture;
                            break;
                        }

                        case 2: {
                            runtime.state = CameraXRuntime.State.SHUTDOWN;
                            runtime.shutdownInternalFuture = 
                                CallbackFutures.getFuture(
                                    new ResolverTask(1, runtime));
                            th = runtime.shutdownInternalFuture;
                            break;
                        }

                        case 0: {
                            runtime.state = CameraXRuntime.State.SHUTDOWN;
                            th = FutureHelpers.immediateFuture(null);
                            break;
                        }


                        case 1: {
                            throw new IllegalStateException(
                                "CameraX could not be shutdown when it is initializing."); //$NON-NLS-1$
                        }
                           
                    }
                }
                // The chosen future's outcome is forwarded to the completer after the lock is
                // released.
                FutureHelpers.propagate(true, th, completer,
                    Checks.executor());
                return;

            }

            case 2: {
                
                CallbackHolder camera2ImplCameraCloser = (CallbackHolder) this.owner;
            
                CameraImpl.CompletionResult result = new CameraImpl.CompletionResult(); 
                ((CameraImpl.ListenerWrapper) camera2ImplCameraCloser.callback).listener.onResult(result);
                return;
            }

            case 3: {
                
                SurfaceCallback callback = 
                (SurfaceCallback) this.owner;
                Surface surface = 
                (Surface) this.payload;
                // The surface is wrapped in a kind-4 CallbackTask before it is handed to the
                // consumer.
                callback.accept(new CallbackTask(4, surface));
                return;
            }

            case 4: {
            
                SqlRunner me = 
                    (SqlRunner) this.owner;
                
                String $sql = (String) this.payload;
                throw null;
            }
        }

    }

}
