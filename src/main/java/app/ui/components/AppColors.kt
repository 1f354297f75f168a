package app.ui.components

/** The app's colours, under the name that the transfer list imports. */
typealias AppColors = app.theme.AppColors
