/*
 * Builds a seven-sixteenths Htiw tool from its params and takes every Gen3Modes member from a
 * Gen3HtiwModesImpl delegate.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import model.SevenSixteenthsProfile
import app.sync.ToolParams

class Gen3HtiwSevenSixteenthsImpl(
    params: ToolParams<SevenSixteenthsProfile>
) : Gen3Htiw<SevenSixteenthsProfile>(params),
    Gen3HtiwSevenSixteenthsTool,
    Gen3Modes by Gen3HtiwModesImpl()
