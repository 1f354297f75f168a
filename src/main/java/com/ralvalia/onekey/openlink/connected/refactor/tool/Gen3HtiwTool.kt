/*
 * Marks a moded Gen3 tool as Htiw and adds no members.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import model.ToolData

interface Gen3HtiwTool<T : ToolData> : Gen3ModedTool<T>
