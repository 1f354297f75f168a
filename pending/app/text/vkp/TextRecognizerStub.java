/*
 * Holds the Context and model name for a recognizer and passes the ITextRecognizer interface
 * descriptor to w6_2; the constructor leaves detector null.
 */
package app.text.vkp;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w6_2;

public final class TextRecognizerStub extends w6_2
{

    public TextDetector detector;

    public final Context context;

    public final String modelName;

    public TextRecognizerStub(Context context, String modelName)
    {
        super("com.google.mlkit.vision.text.aidls.ITextRecognizer");
        this.context = context;
        this.modelName = modelName;
    }
}
