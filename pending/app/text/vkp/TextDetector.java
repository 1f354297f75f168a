/*
 * Manages one native text-detection pipeline held in a static field shared by every instance.
 * initialize builds a pipeline proto from this detector's options when none is held, rebuilds it
 * when the held pipeline's config label differs, then starts it and waits until idle, reporting a
 * start failure as a status carrying a RemoteException instead of throwing. close stops the
 * pipeline if this instance started it, releases its native handle and clears the shared field.
 * The started flag makes repeated initialize calls return success without native work.
 */
package app.text.vkp;

import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.B5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.E4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.J2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.N5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.T5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.U4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.f8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.m4_2;
import com.google.android.libraries.vision.visionkit.pipeline.alt.PipelineException;

public final class TextDetector
{

    /**
     * Static, so a close or a label-driven rebuild from any detector discards the pipeline for
     * every instance; null means none is built.
     */
    public static LoadedPipeline activePipeline = null;

    public final RecognizerOptions options;

    /**
     * True only after this instance's start succeeded and until its next close; it is per instance
     * while the pipeline is shared.
     */
    public boolean started;

    public boolean canReuse = true;

    public TextDetector(RecognizerOptionsValue options)
    {
        this.options = options;
    }

    /**
     * Success returns a status holding N5_2.c; a failed start returns a T5_2 wrapping a
     * RemoteException. PipelineException is caught here, but an IllegalStateException from close
     * can still escape.
     */
    public final RecognitionStatusValue initialize()
    {
        boolean isLoaded = true;
        LoadedPipeline pipeline = activePipeline;
        RecognizerOptions opts = this.options;
        if (pipeline != null)
        {
            String reqLabel = opts.getConfigLabel();
            String activeLabel = pipeline.configLabel;
            // Labels count as different when the references differ and the held label is null or
            // not equal; two nulls or equal strings keep the pipeline, while held "a" and
            // requested "b" force close, which also resets started.
            if (activeLabel != reqLabel && (activeLabel == null || !activeLabel.equals(reqLabel)))
            {
                isLoaded = false;
            }
            if (!isLoaded)
            {
                this.close();
            }
        }

        // With started already true, this block is skipped and the success status at the end is
        // returned.
        if (!this.started)
        {
            if (activePipeline == null)
            {
                String configLabel = opts.getConfigLabel();
                String modelDir = opts.getModelDir();
                boolean disableCoarse = opts.isDisableCoarseClassifier();
                // Builds nested protos inside out: an options message with modelDir and
                // configLabel goes into the detector message, which goes into the pipeline message
                // together with a U4_2 message. Every write to a builder's d is preceded by the
                // same check of its e flag.
                f8_2 pipelineBuilder = m4_2.q();
                f8_2 detectorBuilder = E4_2.p();
                f8_2 optionsBuilder = J2_2.p();
                if (optionsBuilder.e)
                {
                    optionsBuilder.l();
                    optionsBuilder.e = false;
                }
                J2_2.r((J2_2) optionsBuilder.d, modelDir);
                if (optionsBuilder.e)
                {
                    optionsBuilder.l();
                    optionsBuilder.e = false;
                }
                J2_2.s((J2_2) optionsBuilder.d, configLabel);
                J2_2 optionsProto = (J2_2) optionsBuilder.j();
                if (detectorBuilder.e)
                {
                    detectorBuilder.l();
                    detectorBuilder.e = false;
                }
                E4_2.r((E4_2) detectorBuilder.d, optionsProto);
                if (detectorBuilder.e)
                {
                    detectorBuilder.l();
                    detectorBuilder.e = false;
                }
                E4_2.t((E4_2) detectorBuilder.d);
                // A B5_2 message is attached to the detector only when isDisableCoarseClassifier
                // is true.
                if (disableCoarse)
                {
                    f8_2 classifierBuilder = B5_2.p();
                    if (classifierBuilder.e)
                    {
                        classifierBuilder.l();
                        classifierBuilder.e = false;
                    }
                    B5_2.r((B5_2) classifierBuilder.d);
                    if (detectorBuilder.e)
                    {
                        detectorBuilder.l();
                        detectorBuilder.e = false;
                    }
                    E4_2.s((E4_2) detectorBuilder.d, (B5_2) classifierBuilder.j());
                }
                if (pipelineBuilder.e)
                {
                    pipelineBuilder.l();
                    pipelineBuilder.e = false;
                }
                m4_2.t((m4_2) pipelineBuilder.d, (E4_2) detectorBuilder.j());
                f8_2 extraBuilder = U4_2.p();
                if (extraBuilder.e)
                {
                    extraBuilder.l();
                    extraBuilder.e = false;
                }
                U4_2.r((U4_2) extraBuilder.d);
                if (pipelineBuilder.e)
                {
                    pipelineBuilder.l();
                    pipelineBuilder.e = false;
                }
                m4_2.s((m4_2) pipelineBuilder.d, (U4_2) extraBuilder.j());
                m4_2 pipelineProto = (m4_2) pipelineBuilder.j();
                String label = opts.getConfigLabel();
                activePipeline = new LoadedPipeline(pipelineProto, label);
            }

            try
            {
                LoadedPipeline toStart = activePipeline;
                com.google.android.libraries.vision.visionkit.pipeline.alt.a_2 vkpPipeline = toStart.b;
                long ptr = toStart.c;
                // A zero c is treated as closed or never set up; the PipelineException thrown here
                // reaches the same outer catch as a failed start.
                if (ptr == 0L)
                {
                    throw new PipelineException(9, "Pipeline has been closed or was not initialized");
                }
                try
                {
                    // declares PipelineException for the catch below
                    if (false)
                    {
                        throw (PipelineException) null;
                    }
                    vkpPipeline.start(ptr);
                    vkpPipeline.waitUntilIdle(toStart.c);
                }
                catch (PipelineException e)
                {
                    // Stops a partly started pipeline before rethrowing, so the outer catch only
                    // builds the status.
                    vkpPipeline.stop(toStart.c);
                    throw e;
                }
            }
            catch (PipelineException e)
            {
                String error = (String) e.getRootCauseMessage().b();
                String prefix = "Failed to initialize detector. ";
                // Prepends the fixed prefix to the root cause text: a cause "model missing" gives
                // "Failed to initialize detector. model missing", and an empty cause gives the
                // prefix alone. started stays false, so the next call tries the start again.
                error = error.length() != 0 ? prefix.concat(error) : new String(prefix);
                RemoteException re = new RemoteException(error);
                T5_2 toThrow = new T5_2(re);
                return new RecognitionStatusValue(toThrow);
            }

            this.started = true;
            return new RecognitionStatusValue(N5_2.c);
        }
        return new RecognitionStatusValue(N5_2.c);
    }

    /**
     * With no held pipeline it only resets the flags, so repeated calls are allowed. It throws
     * IllegalStateException, leaving the shared field set, when this instance started the pipeline
     * and either its handle is zero or stop reports failure.
     */
    public final void close()
    {
        LoadedPipeline pipeline = activePipeline;
        if (pipeline != null)
        {
            if (this.started)
            {
                long ptr = pipeline.c;
                if (ptr == 0L)
                {
                    throw new IllegalStateException("Pipeline has been closed or was not initialized");
                }
                boolean stoppedOk = pipeline.b.stop(ptr);
                if (!stoppedOk)
                {
                    throw new IllegalStateException("Pipeline did not stop successfully.");
                }
            }
            LoadedPipeline toClose = activePipeline;
            // Release runs under the pipeline's monitor and only while c is nonzero; c is zeroed
            // right after close, so a second release attempt on the same object does nothing.
            synchronized (toClose)
            {
                long ptr = toClose.c;
                if (ptr != 0L)
                {
                    toClose.b.stop(ptr);
                    toClose.b.close(toClose.c, toClose.d, toClose.e, toClose.f);
                    toClose.c = 0L;
                    toClose.b.a();
                }
            }
            // Cleared for all instances; the next initialize on any detector rebuilds from that
            // detector's options.
            activePipeline = null;
        }
        this.started = false;
        this.canReuse = true;
    }
}
