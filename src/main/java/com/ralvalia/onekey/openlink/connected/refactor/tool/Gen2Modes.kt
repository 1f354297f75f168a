package com.ralvalia.onekey.openlink.connected.refactor.tool

/** The modes of a second-generation tool: its persistent ones and the playground. */
interface Gen2Modes : PersistentModes, PlaygroundMode
