/*
 * Two app-wide queues: one carries dialog states, the other view effects, both built with the same
 * argument.
 */
package app.nav.core

import alertdialog.DialogState
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventQueue
import effect.ViewEffect

object LiveEventQueues {
  val messageQueue = LiveEventQueue<DialogState>(5)
  val actionQueue = LiveEventQueue<ViewEffect>(5)
}
