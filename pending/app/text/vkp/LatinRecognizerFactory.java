/*
 * Implements zbb by unwrapping the wrapped object into an Android Context, checking it is not
 * null, and returning a TextRecognizerStub bound to that context with the fixed model name
 * latin_script_tflite.
 */
package app.text.vkp;

import android.content.Context;

import checks.Checks;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.x6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.y6_2;

import wrapper.ObjectWrappers;
import wrapper.WrappedObject;

public abstract class LatinRecognizerFactory extends y6_2
{

    @Override
    public final x6_2 zbb(WrappedObject wrappedContext)
    {
        Context context = (Context) ObjectWrappers.unwrap(wrappedContext);
        Checks.checkNotNull(context);
        return new TextRecognizerStub(context, "latin_script_tflite");
    }
}
