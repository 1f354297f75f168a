/*
 * Names ui.screen.BaseScreen as ObservingScreen for code in this package.
 */
package onekey.base.ui.screen

typealias ObservingScreen = ui.screen.BaseScreen
