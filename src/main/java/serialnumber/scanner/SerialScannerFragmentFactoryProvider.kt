package serialnumber.scanner

/** The serial number scanner's factory, as the multi-item add's navigation factory takes it. */
typealias SerialScannerFragmentFactoryProvider = javax.inject.Provider<ScannerFragment.ScannerFragmentFactory>
