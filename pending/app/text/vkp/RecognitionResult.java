/*
 * Abstract recognition result exposing a text parcel, a status and a cold-call flag.
 */
package app.text.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Y5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.a6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.f6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsa;

public abstract class RecognitionResult {

    /**
     * Pairs the given status with a text parcel built from an empty string and f6_2.y, and sets
     * fromColdCall to false.
     */
    public static RecognitionResultValue create(RecognitionStatusValue status) {
        Y5_2 emptyMetadata = a6_2.d;
        f6_2 emptyDetails = f6_2.y;
        zbsa emptyResults = new zbsa("", emptyDetails);
        return new RecognitionResultValue(status, emptyResults, false);
    }

    public abstract zbsa getTextParcel();

    public abstract RecognitionStatus getStatus();

    public abstract boolean isFromColdCall();
}
