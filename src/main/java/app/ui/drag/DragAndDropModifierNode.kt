/*
 * Marks a Compose modifier node that is also a drag-and-drop target.
 */
package app.ui.drag

import androidx.compose.ui.node.DelegatableNode

interface DragAndDropModifierNode :
        DelegatableNode,
        DragAndDropTarget
