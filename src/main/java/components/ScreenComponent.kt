package components

/** [util3.ScreenComponent] under the name that the screen helper imports. */
typealias ScreenComponent = util3.ScreenComponent
