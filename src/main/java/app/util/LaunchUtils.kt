package app.util

/** [launcher.LaunchUtils] under the package that the tool details' unpair click imports. */
typealias LaunchUtils = launcher.LaunchUtils
