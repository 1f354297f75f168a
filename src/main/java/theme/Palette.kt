/*
 * Makes palette.Palette available under the same name in the theme package.
 */
package theme

typealias Palette = palette.Palette
