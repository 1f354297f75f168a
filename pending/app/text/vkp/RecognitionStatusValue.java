/*
 * Value class wrapping one R5_2 of RemoteException, with equals, hashCode and toString based on
 * that single field. equals accepts any RecognitionStatus and compares through its getter; a null
 * field makes equals and hashCode throw NullPointerException.
 */
package app.text.vkp;

import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2;

public final class RecognitionStatusValue extends RecognitionStatus
{

    public final R5_2<RemoteException> remoteException;

    public RecognitionStatusValue(R5_2<RemoteException> remoteException)
    {
        this.remoteException = remoteException;
    }

    @Override
    public final R5_2<RemoteException> getRemoteException()
    {
        return this.remoteException;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof RecognitionStatus)
        {
            RecognitionStatus other = (RecognitionStatus) obj;
            return this.remoteException.equals(other.getRemoteException());
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // XORs with 1000003 so the result differs from the raw field hash while staying consistent
        // with equals.
        int result = this.remoteException.hashCode();
        return result ^ 0xf4243;
    }

    @Override
    public final String toString()
    {
        String remoteStr = String.valueOf(this.remoteException);
        // 27 is exactly the fixed text: 26 characters of the prefix plus the closing brace.
        StringBuilder sb = new StringBuilder(remoteStr.length() + 27);
        sb.append("VkpStatus{remoteException=");
        sb.append(remoteStr);
        sb.append("}");
        return sb.toString();
    }
}
