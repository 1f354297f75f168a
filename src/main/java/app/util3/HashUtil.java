/*
 * Small helpers for hash combining, string building and provider registration.
 */
package app.util3;

import java.util.Date;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class HashUtil {

    /**
     * Adds i to the float's hash, then multiplies by i2 in wrapping int arithmetic;
     * hashFloat(0.0f, 7, 31) is (0 + 7) * 31 = 217.
     */
    public static int hashFloat(float f, int i, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    public static int hashDate(Date date, int i, int i2) {
        return (date.hashCode() + i) * i2;
    }

    public static StringBuilder buildString(String message, int total, String unitSuffix, int d, String  oldunitSuffix){
        StringBuilder sb = new StringBuilder(message)
                .append(total)
                .append(unitSuffix)
                .append(d)
                .append(oldunitSuffix);
        return sb;

    }


    /**
     * Appends s1 to s in place and registers the builder's full text under key s2, then returns a
     * fresh builder holding only s3.
     */
    public static StringBuilder addAlgorithm(StringBuilder s,String s1,ConfigurableProvider configurableProvider, String s2, String s3){
        s.append(s1);
        configurableProvider.addAlgorithm(s2,s.toString());
        return new StringBuilder().append(s3);
    }
}
