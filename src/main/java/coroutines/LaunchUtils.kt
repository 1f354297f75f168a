package coroutines

/** [launcher.LaunchUtils] under the package that the location tracker imports. */
typealias LaunchUtils = launcher.LaunchUtils
