package app.tls

/** The tool location service's part in the audit's scan; the scan's view model takes it and calls none of it. */
class TlsBarcodeComponent
