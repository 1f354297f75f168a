package navaction

/** [navigation.NavAction], under the package that the tool-id scanner's navigation imports. */
typealias NavAction = navigation.NavAction
