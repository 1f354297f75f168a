package scan

/** How eagerly a device scan runs. */
enum class ScanPriority { FOREGROUND }
