package com.ralvalia.onekey.openlink.connected.refactor.tool

/** The modes of a fourth-generation tool: its persistent ones, the global one and the playground. */
interface Gen4Modes : GlobalMode, PlaygroundMode
