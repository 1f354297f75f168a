/*
 * Gen2HtiwTool specialized to OneInchData, declaring no members of its own.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.OneInchData

interface Gen2HtiwOneInchTool : Gen2HtiwTool<OneInchData>
