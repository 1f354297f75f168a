package launchers

/** The photo choices ([images.LaunchUtils]), under the name that the project/job details import. */
typealias LaunchUtils = images.LaunchUtils
