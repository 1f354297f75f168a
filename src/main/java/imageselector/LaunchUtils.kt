package imageselector

/** The photo choices ([images.LaunchUtils]), under the name that the home base details import. */
typealias LaunchUtils = images.LaunchUtils
