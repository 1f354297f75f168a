/*
 * Callbacks a target receives during a drag session; only onDrop must be implemented, the others
 * do nothing by default.
 */
package app.ui.drag

interface DragAndDropTarget {
    fun onEntered(deviceState: DeviceState) {

    }

    fun onMoved(deviceState: DeviceState) {

    }

    fun onExited(deviceState: DeviceState) {

    }

    fun onChanged(deviceState: DeviceState) {

    }

    fun onEnded(deviceState: DeviceState) {

    }

    fun onDrop(deviceState: DeviceState): Boolean
}
