package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.ToolData

/** A tool whose product data ([toolData]) the app holds. */
interface HasToolData<T : ToolData> {
    val toolData: T
}
