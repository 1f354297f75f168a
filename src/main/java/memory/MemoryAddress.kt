package memory

/** [xl.MemoryAddress] under the package that the tool's memory reads import. */
typealias MemoryAddress = xl.MemoryAddress
