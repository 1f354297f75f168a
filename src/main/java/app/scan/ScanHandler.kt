package app.scan

/** What the audit's scan hands its scans to; the scan's view model takes it and calls none of it. */
class ScanHandler
