package com.ralvalia.onekey.core.util.observable.liveevent;

import androidx.lifecycle.Observer;

/**
 * An observer of a live event's values, of any type: the screens' shared observers take each value as
 * an Object and cast it to what their kind expects.
 */
public interface LiveEventObserver extends Observer<Object> {
}
