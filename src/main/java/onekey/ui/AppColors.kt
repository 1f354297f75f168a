package onekey.ui

/** The app's colours, [app.theme.AppColors], under the package that the new transfer imports them from. */
typealias AppColors = app.theme.AppColors
