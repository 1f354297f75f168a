package app.bluetooth

object ScanResultHolderFactory :
    G9.d_2<ScanResultHolder> {
    /**
     * Each get() makes a new holder with its own result stream.
     */
    override fun get() = ScanResultHolder()
}
