/*
 * Value class holding a config label, a model directory and a coarse-classifier flag in final
 * fields, with value-based equals, hashCode and toString. equals accepts any RecognizerOptions and
 * compares through its getters. The constructor does not check for null, and a null label or
 * directory makes equals, hashCode and toString throw NullPointerException.
 */
package app.text.vkp;

public final class RecognizerOptionsValue extends RecognizerOptions
{

    public final String configLabel;

    public final String modelDir;

    public final boolean disableCoarseClassifier;

    public RecognizerOptionsValue(String configLabel, String modelDir, boolean disableCoarseClassifier)
    {
        this.configLabel = configLabel;
        this.modelDir = modelDir;
        this.disableCoarseClassifier = disableCoarseClassifier;
    }

    @Override
    public final String getConfigLabel()
    {
        return this.configLabel;
    }

    @Override
    public final String getModelDir()
    {
        return this.modelDir;
    }

    @Override
    public final boolean isDisableCoarseClassifier()
    {
        return this.disableCoarseClassifier;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof RecognizerOptions)
        {
            RecognizerOptions other = (RecognizerOptions) obj;
            String otherLabel = other.getConfigLabel();
            // All three fields must match; the label is compared with equals here, while
            // TextDetector also treats two null labels as matching.
            if (this.configLabel.equals(otherLabel)
                    && this.modelDir.equals(other.getModelDir())
                    && this.disableCoarseClassifier == other.isDisableCoarseClassifier())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Same mixing scheme as the result class: XOR with a seed equal to 1000003, multiply by
        // 1000003 between fields, and Boolean.hashCode's 1231 or 1237 for the flag.
        int result = this.configLabel.hashCode() ^ 0xf4243;
        result *= 1000003;
        result ^= this.modelDir.hashCode();
        result *= 1000003;
        return result ^ (this.disableCoarseClassifier ? 1231 : 1237);
    }

    @Override
    public final String toString()
    {
        String labelStr = this.configLabel;
        String dirStr = this.modelDir;
        boolean disabled = this.disableCoarseClassifier;
        // 80 is the 75 fixed characters of the three field prefixes and closing brace plus 5 for
        // "false"; it is only an initial capacity.
        StringBuilder sb = new StringBuilder(labelStr.length() + 80 + dirStr.length());
        sb.append("VkpTextRecognizerOptions{configLabel=");
        sb.append(labelStr);
        sb.append(", modelDir=");
        sb.append(dirStr);
        sb.append(", disableCoarseClassifier=");
        sb.append(disabled);
        sb.append("}");
        return sb.toString();
    }
}
