package serialnumber.scanner

/** State update that sets the tapped text boxes and keeps the other state value. */
fun tappedTextBoxesUpdate(boxes: List<String>): suspend ScannerState.() -> ScannerState = {
    copy(tappedTextBoxes = boxes)
}
