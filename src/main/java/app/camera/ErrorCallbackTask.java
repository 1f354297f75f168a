/*
 * Deferred error report: when run, it wraps the stored message and cause in a CameraException. It
 * hands the exception to the delegate of the callback's listener, which must be a
 * CameraCallbackWrapper.
 */
package app.camera;

public final class ErrorCallbackTask implements Runnable {

	public final String message;
	public final CameraImpl.CameraCallback callback;
	public final Throwable cause;

	public ErrorCallbackTask( 
		CameraImpl.CameraCallback cc, 
		int reason,
		String message, 
		Throwable t) {
		
		this.callback = cc;
		this.message = message;
		this.cause = t;
	}

	@Override
	public void run() {
		CameraImpl.CameraCallback cc = this.callback;
			CameraException e = new CameraException(message, cause);
			((CameraImpl.CameraCallbackWrapper) cc.listener).delegate.onError(e);     


	}
}
