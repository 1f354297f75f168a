/*
 * One class serves three unrelated callback interfaces, and each callback casts the two held
 * objects to the types it needs. For future resolution they are a CameraX runtime and a context.
 * For completion they are a task source and a result, and for toolbar clicks they are a filter
 * binding and its dialog fragment. An instance works only for the callback that matches what it
 * was built with. Any other callback fails with ClassCastException at the first cast.
 */
package app.camera;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import callbacks.CompletionListener;
import com.ralvalia.mymilwaukee.R;
import com.ralvalia.mymilwaukee.databinding.FragmentInventoryListFilterBinding;
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseInventoryListFilterViewModel;
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseListFilterDialogFragment;
import concurrent.CallbackFutures;
import features.Checks;
import futures.ChainableFuture;
import futures.FutureHelpers;
import results.ResultValue;
import tasks.TaskSource;

/**
 * Shared callback; what the two held objects are depends on which callback is invoked.
 */
public final class CallbackAdapter2 implements
		CallbackFutures.Resolver, CompletionListener ,	
		Toolbar.OnMenuItemClickListener
{

    public final Object target;
    public final Object payload;

    public CallbackAdapter2( Object target, Object payload) {
       
       this.target = target;
       this.payload = payload;
    }
   
    @Override
    public String attachCompleter(CallbackFutures.Completer completer) {
        CameraXRuntime cameraInternal = (CameraXRuntime) target;
        Context context = 
        (Context) payload;

        // The chain is built under the shared instance lock, so initialization is attached to
        // whatever shutdown future is current at that moment and starts only after it completes.
        synchronized ( CameraXRuntime.INSTANCE_LOCK) {
            ChainableFuture future =
                ChainableFuture.from(CameraXRuntime.shutdownFuture);

            
                InitializeTransform initializeFuture = new InitializeTransform(cameraInternal, context);

                // The callback built from the runtime and the completer receives the outcome of
                // the chained initialization, and both steps run on the same executor.
                FutureHelpers.addCallback(FutureHelpers.transformAsync(
                    future, initializeFuture, Checks.executor()),
                    new TransferKitItemsNavigator(cameraInternal, completer), 
                    Checks.executor());

            // Returns a fixed label; the real result arrives later through the completer.
            return "CameraX-initialize"; //$NON-NLS-1$
        }

    }

    @Override
    public void onComplete(Exception exception) {
        TaskSource source = (TaskSource) target;
        ResultValue result = (ResultValue) payload;
        // A non-null exception takes precedence: the held result is dropped and the task fails
        // instead.
        if (exception != null) {
            source.setException(exception);
        } else {
            source.setResult(result);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem it) {
        FragmentInventoryListFilterBinding b = 
        (FragmentInventoryListFilterBinding) target;

		BaseListFilterDialogFragment fragment = 
			(BaseListFilterDialogFragment) payload;

		
		// Only the clear item is handled; returning false for any other item reports the click as
		// not consumed.
		if (it.getItemId() == R.id.clear) {
			
			((BaseInventoryListFilterViewModel) fragment.getViewModel()).onClear$METOpenLink_externalRelease();
			return true;
		}
		return false;
    }

}
