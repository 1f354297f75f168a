/*
 * Callback interface whose single onEvent method receives an EventInfo.
 */
package callbacks;

import Ul.EventInfo;

public interface EventListener {
    public void onEvent(EventInfo event);
}
