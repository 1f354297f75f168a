/*
 * Abstract options that TextDetector reads to build pipelines and compare config labels.
 */
package app.text.vkp;

public abstract class RecognizerOptions
{

    public abstract String getConfigLabel();

    public abstract String getModelDir();

    public abstract boolean isDisableCoarseClassifier();
}
