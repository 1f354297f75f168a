package tooldata

/** [app.tooldata.UnsupportedToolData] under the name that the electrofusion tool and the tool data factory import. */
typealias UnsupportedToolData = app.tooldata.UnsupportedToolData

/** How the electrofusion processor's data log events are read. */
object ElectrofusionToolData {
    val Electrofusion: zl.EventSpec<app.tooldata.UnsupportedToolData.Event> = app.tooldata.UnsupportedToolData.AnyItems
}
