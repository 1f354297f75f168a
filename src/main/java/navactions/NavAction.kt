package navactions

/** [navigation.NavAction], under the package that the connected tool's navigation actions import. */
typealias NavAction = navigation.NavAction
