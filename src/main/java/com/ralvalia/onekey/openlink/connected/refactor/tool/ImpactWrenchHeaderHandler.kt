/*
 * Maps a data logger header to a parser by first clearing the wrench's tool data, then asking the
 * header for an unsupported-tool-data parser.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.ImpactWrenchToolData
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerHeader

class ImpactWrenchHeaderHandler(@JvmField val tool: BaseGen4ImpactWrenchTool<*>) :
    (NextGenDataLoggerHeader) -> Any? {

    override fun invoke(header: NextGenDataLoggerHeader): Any? {
        tool.toolData.clear()

        return header.createParser(ImpactWrenchToolData.UnsupportedToolData)
    }
}
