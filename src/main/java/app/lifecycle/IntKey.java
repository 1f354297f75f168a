/*
 * Wraps one int so two instances are equal exactly when their values match, which suits hash-based
 * keys.
 */
package app.lifecycle;

import java.util.Arrays;

/** Holds an int value and gives it value-based equals and hashCode. */
public final class IntKey {

    public final int value;

    public IntKey(int id) {
        super();
        value = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntKey)) {
            return false;
        }
        IntKey otherTyped = (IntKey) other;
        return (value == otherTyped.value);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over the one boxed element gives 31 + value, so for example value 5
        // hashes to 36.
        return Arrays.hashCode(new Object[] {
            value
        });
    }
}
