package profileedit

interface SelectionView {
    /**
     * Called by SelectionController.onRefresh before setDisplayIndex.
     */
    fun setStoredIndex(index: Int)
    fun setDisplayIndex(index: Int)
    val minIndex: Int
    val maxIndex: Int
    val stepSize: Int
    val defaultIndex: Int
    val itemCount: Int
}
