/*
 * A stateless shared Q5_2 whose b casts its argument to zbru and returns its c field; any other
 * argument type throws ClassCastException.
 */
package app.text.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Q5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbru;

public final class ParcelFieldExtractorOne implements Q5_2
{

    @Override
    public final Object b(Object sleParcel)
    {
        return ((zbru) sleParcel).c;
    }

    public static final ParcelFieldExtractorOne INSTANCE = new ParcelFieldExtractorOne();
}
