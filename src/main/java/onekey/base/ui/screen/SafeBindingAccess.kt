/*
 * Names ui.screen.ViewBindingHolder as SafeBindingAccess for code in this package.
 */
package onekey.base.ui.screen

typealias SafeBindingAccess<T> = ui.screen.ViewBindingHolder<T>
