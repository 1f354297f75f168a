package app.ui.drag

/** Compose UI's drag-and-drop event, under the name that the drag targets take it by. */
typealias DeviceState = androidx.compose.ui.draganddrop.DragAndDropEvent
