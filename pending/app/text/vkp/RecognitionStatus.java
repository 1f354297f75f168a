/*
 * Abstract recognition status exposing only an R5_2 of RemoteException.
 */
package app.text.vkp;

import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2;

public abstract class RecognitionStatus {

    public abstract R5_2<RemoteException> getRemoteException();
}
