/*
 * Receives each live event, casts its value to q_2 and passes it to m_2.f with the text "it".
 */
package app.events2;

import M9.q_2;

import aa.m_2;

import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventObserver;

public final class ChangeObserver implements LiveEventObserver {
    @Override
    public final void onChanged(Object obj) {
        m_2.f((q_2) obj, "it");
    }
}
