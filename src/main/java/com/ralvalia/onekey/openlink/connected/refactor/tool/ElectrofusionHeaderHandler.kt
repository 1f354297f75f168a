package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.ElectrofusionToolData
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerHeader

class ElectrofusionHeaderHandler(@JvmField val impl: ElectrofusionToolImpl) :
    (NextGenDataLoggerHeader) -> Any? {

    override fun invoke(header: NextGenDataLoggerHeader): Any? {
        // Reads the tool data; the value itself is not used here.
        impl.toolData

        // The parser is always the Electrofusion one, whatever the header holds.
        return header.createParser(ElectrofusionToolData.Electrofusion)
    }
}
