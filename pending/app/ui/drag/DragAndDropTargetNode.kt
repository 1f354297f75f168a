/*
 * Routes one drag-and-drop session through a tree of nodes. When the session starts, the node
 * builds its own target from the factory and offers the session to each child. On each move it
 * picks the registered descendant under the pointer and switches enter, exit and move calls
 * between its own target and that descendant. Both fields hold per-session state, and activeTarget
 * must be null when a session starts, so onEnded or onReset has to clear it between sessions.
 */
package app.ui.drag

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.traverseChildren
import androidx.compose.ui.node.traverseDescendants

class DragAndDropTargetNode(
        private val targetFactory: (DeviceState) -> DragAndDropTarget
) : Modifier.Node(), DragAndDropModifierNode, TraversableNode {
    override val traverseKey: Any = DragAndDropTraverseKey

    /**
     * Descendant now under the pointer; null means events go to the node's own target.
     */
    private var currentTarget: DragAndDropModifierNode? = null
    /**
     * The node's own target, created once per session by targetFactory.
     */
    private var activeTarget: DragAndDropTarget? = null

    fun startDragSession(deviceState: DeviceState): Boolean {
        if(!isAttached) return false
        // Throws IllegalStateException if the previous session was never cleared.
        check(activeTarget == null) {
            "DragAndDropTarget self reference must be null at the start of a drag and drop session"
        }

        activeTarget = targetFactory(deviceState)

        // Offer the session to every child node and register those that accept it
        var hasConsumed = false
        traverseChildren {
            val consumed = it.startDragSession(deviceState)
            if(consumed) requireOwner().dragAndDropManager.registerNode(it)
            hasConsumed = hasConsumed || consumed
            // Returning true keeps the traversal going, so every child is offered the session, not
            // only the first that accepts.
            true
        }

        // targetFactory returns a non-null target, so an attached node reports taking part.
        return hasConsumed || activeTarget != null
    }

    override fun onEntered(deviceState: DeviceState) {
        // Only one receives the event: the own target if set, otherwise the current descendant.
        activeTarget?.onEntered(deviceState) ?: currentTarget?.onEntered(deviceState)
    }

    override fun onMoved(deviceState: DeviceState) {
        // The current descendant is kept while the pointer stays inside its bounds.
        var nextTarget = currentTarget?.takeIf {
            containsPosition(it, Offset(deviceState.dragEvent.x, deviceState.dragEvent.y))
        }
        if(isAttached && nextTarget == null) {
            // Find the first registered descendant under the pointer
            traverseDescendants(DragAndDropTraverseKey) {
                if(it is DragAndDropModifierNode &&
                        requireOwner().dragAndDropManager.isRegistered(it) &&
                        containsPosition(it, Offset(deviceState.dragEvent.x, deviceState.dragEvent.y))) {
                    nextTarget = it
                    // The first match in traversal order wins when registered descendants overlap.
                    TraverseDescendantsAction.CancelTraversal
                }
                else TraverseDescendantsAction.ContinueTraversal
            }
        }

        // The pointer moved from the node's own area into a descendant.
        if(nextTarget != null && currentTarget == null) {
            activeTarget?.onExited(deviceState)
            nextTarget!!.onEntered(deviceState)
            nextTarget!!.onMoved(deviceState)
        }
        else if(nextTarget == null && currentTarget != null) {
            // The pointer left the descendant without entering another, so events go back to the
            // own target.
            currentTarget!!.onExited(deviceState)
            activeTarget?.run {
                onEntered(deviceState)
                onMoved(deviceState)
            }
        }
        else if(nextTarget != currentTarget) {
            // The pointer went straight from one descendant to a different one.
            currentTarget?.onExited(deviceState)
            nextTarget?.run {
                onEntered(deviceState)
                onMoved(deviceState)
            }
        }
        else if(nextTarget != null) {
            // The same descendant is still under the pointer.
            nextTarget!!.onMoved(deviceState)
        }
        else {
            // No descendant before or after, so only the own target tracks the move.
            activeTarget?.onMoved(deviceState)
        }
        currentTarget = nextTarget
    }

    override fun onEnded(deviceState: DeviceState) {
        if(!isAttached) return
        // Every child hears the end, whether or not it accepted the session.
        traverseChildren {
            it.onEnded(deviceState)
            true
        }
        activeTarget?.onEnded(deviceState)
        activeTarget = null
        currentTarget = null
    }

    override fun onChanged(deviceState: DeviceState) {
        activeTarget?.onChanged(deviceState) ?: currentTarget?.onChanged(deviceState)
    }

    override fun onDrop(deviceState: DeviceState): Boolean {
        // A descendant's result is final, even false; the own target answers only when no
        // descendant is current, and the result is false if neither exists.
        return currentTarget?.onDrop(deviceState) ?: activeTarget?.onDrop(deviceState) ?: false
    }

    override fun onExited(deviceState: DeviceState) {
        activeTarget?.onExited(deviceState)
        currentTarget?.onExited(deviceState)
        currentTarget = null
    }

    override fun onReset() {
        // Clears state without sending any callbacks to either target.
        activeTarget = null
        currentTarget = null
    }
}
