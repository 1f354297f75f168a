/*
 * Wraps a pipeline proto with the config label it was built from; TextDetector compares that label
 * before reusing the pipeline.
 */
package app.text.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.m4_2;

public final class LoadedPipeline extends com.google.android.libraries.vision.visionkit.pipeline.alt.b_2
{

    public final String configLabel;

    public LoadedPipeline(m4_2 pipelineProto, String configLabel)
    {
        super(pipelineProto);
        this.configLabel = configLabel;
    }
}
