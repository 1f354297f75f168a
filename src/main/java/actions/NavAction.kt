package actions

/** [navigation.NavAction] under the name that the tick's navigation imports. */
typealias NavAction = navigation.NavAction
