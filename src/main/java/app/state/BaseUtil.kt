package app.state

/** The empty state of a screen that keeps none ([collections.BaseUtil]), as the rows demo starts from it. */
typealias BaseUtil = collections.BaseUtil
