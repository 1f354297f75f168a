package imagepicker

/** The photo choices ([images.LaunchUtils]), under the name that the vehicle details import. */
typealias LaunchUtils = images.LaunchUtils
