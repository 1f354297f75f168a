/*
 * Wraps one h_2 instance, fixed at construction, in a field.
 */
package app.lifecycle;

import l7.h_2;

public final class Holder {
    public final h_2 delegate;

    public Holder(h_2 delegate) {
        super();
        this.delegate = delegate;
    }
}
