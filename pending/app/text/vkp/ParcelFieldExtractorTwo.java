/*
 * A stateless shared Q5_2 whose b casts its argument to zbry and returns its c field; any other
 * argument type throws ClassCastException.
 */
package app.text.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Q5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbry;

public final class ParcelFieldExtractorTwo implements Q5_2
{

    @Override
    public final Object b(Object parcelWrapper)
    {
        return ((zbry) parcelWrapper).c;
    }

    public static final ParcelFieldExtractorTwo INSTANCE = new ParcelFieldExtractorTwo();
}
