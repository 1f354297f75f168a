/*
 * Hit-tests a drag position against a node's layout rectangle in root coordinates, where a
 * detached node or a detached layout never matches.
 */
package app.ui.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.requireLayoutNode

// Whether the point, in root coordinates, lies within the bounds of the node's layout
fun containsPosition(node: DragAndDropModifierNode, point: Offset): Boolean {
    if(node.node.isAttached) {
        val coordinates = node.requireLayoutNode().coordinates
        if(!coordinates.isAttached) return false
        val position = coordinates.positionInRoot()
        val left = position.x
        val top = position.y
        val right = left + coordinates.size.width
        val bottom = top + coordinates.size.height
        // Edges are inclusive, so a 100x50 layout at (10, 20) matches x from 10 to 110.
        return point.x in left..right && point.y in top..bottom
    }
    else return false
}
