package screen

import app.util4.BaseScreenFragment

/** The screen's permission answers ([BaseScreenFragment.permissionResultsFlow]), in the form of their getter, as the scan screens read them. */
fun BaseScreenFragment<*>.getPermissionResultsFlow() = permissionResultsFlow
