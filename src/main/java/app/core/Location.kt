/*
 * Holds a position fix whose accuracy, bearing, speed and altitude default to -1 when not given.
 * Equality compares every field, and hashCode folds the same fields in the same order, so equal
 * objects hash alike.
 */
package app.core

class Location(val latitude:Double, val longitude:Double, val time:Milliseconds, val provider:String, val accuracy:Float = -1f, val bearing:Float = -1f, val speed:Float = -1f, val altitude:Double = -1.0)
{
    override fun equals(other:Any?):Boolean
    {
        if (this === other)
        {
            return true
        }
        if (other !is Location)
        {
            return false
        }

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. Double
        // hashing also separates the two zeros, so this keeps equals consistent with hashCode.
        if (latitude.compareTo(other.latitude) != 0)
        {
            return false
        }
        if (longitude.compareTo(other.longitude) != 0)
        {
            return false
        }
        // Milliseconds is compared with its own equals, and its hashCode is folded in below.
        if (time != other.time)
        {
            return false
        }
        if (provider != other.provider)
        {
            return false
        }
        if (accuracy.compareTo(other.accuracy) != 0)
        {
            return false
        }
        if (bearing.compareTo(other.bearing) != 0)
        {
            return false
        }
        if (speed.compareTo(other.speed) != 0)
        {
            return false
        }
        if (altitude.compareTo(other.altitude) != 0)
        {
            return false
        }

        return true
    }

    override fun hashCode():Int
    {
        var result = latitude.hashCode()
        // Each step multiplies the running hash by 31 before adding the next field. Changing the
        // field order changes the hash but not equality.
        result = 31 * result + longitude.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + accuracy.hashCode()
        result = 31 * result + bearing.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + altitude.hashCode()
        return result
    }

    override fun toString():String
    {
        return "Location(latitude=$latitude, longitude=$longitude, time=$time, provider=$provider, accuracy=$accuracy, bearing=$bearing, speed=$speed, altitude=$altitude)"
    }

}
