package app.results

/** [Results], under the name that the tracking tag's QR scan hands its answer by. */
typealias BriveVexLauncher = Results
