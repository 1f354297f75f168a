/*
 * Value class holding a status, a text parcel and a cold-call flag in final fields, with
 * value-based equals, hashCode and toString. equals accepts any RecognitionResult and compares
 * through its getters, so it matches other implementations holding the same three values. The
 * constructor does not check for null, and a null status or parcel makes equals and hashCode throw
 * NullPointerException.
 */
package app.text.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsa;

public final class RecognitionResultValue extends RecognitionResult
{

    public final RecognitionStatus status;

    public final zbsa textParcel;

    public final boolean fromColdCall;

    public RecognitionResultValue(RecognitionStatusValue status, zbsa textParcel, boolean fromColdCall)
    {
        this.status = status;
        this.textParcel = textParcel;
        this.fromColdCall = fromColdCall;
    }

    @Override
    public final zbsa getTextParcel()
    {
        return this.textParcel;
    }

    @Override
    public final RecognitionStatus getStatus()
    {
        return this.status;
    }

    @Override
    public final boolean isFromColdCall()
    {
        return this.fromColdCall;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof RecognitionResult)
        {
            RecognitionResult other = (RecognitionResult) obj;
            RecognitionStatus otherStatus = other.getStatus();
            if (this.status.equals(otherStatus)
                    && this.textParcel.equals(other.getTextParcel())
                    && this.fromColdCall == other.isFromColdCall())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Mixes the three fields in a fixed order with the multiplier 1000003, which the hex seed
        // also equals; 1231 and 1237 are the values Boolean.hashCode gives for true and false,
        // keeping this consistent with equals.
        int result = this.status.hashCode() ^ 0xf4243;
        result *= 1000003;
        result ^= this.textParcel.hashCode();
        result *= 1000003;
        return result ^ (this.fromColdCall ? 1231 : 1237);
    }

    @Override
    public final String toString()
    {
        String statusStr = String.valueOf(this.status);
        String textStr = String.valueOf(this.textParcel);
        boolean flag = this.fromColdCall;
        // 52 is the 47 fixed characters plus 5 for "false", the longer boolean text; it is only an
        // initial capacity, and the builder grows if the parcel text needs more.
        StringBuilder sb = new StringBuilder(statusStr.length() + 52 + textStr.length());
        sb.append("VkpResults{status=");
        sb.append(statusStr);
        sb.append(", textParcel=");
        sb.append(textStr);
        sb.append(", fromColdCall=");
        sb.append(flag);
        sb.append("}");
        return sb.toString();
    }
}
