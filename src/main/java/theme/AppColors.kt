package theme

/** The app's colours, [app.theme.AppColors], under the package that the typography screen imports them from. */
typealias AppColors = app.theme.AppColors
