/*
 * Binds the Htiw tool contract to SevenSixteenthsProfile, which Gen3HtiwSevenSixteenthsImpl
 * implements.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import model.SevenSixteenthsProfile

interface Gen3HtiwSevenSixteenthsTool : Gen3HtiwTool<SevenSixteenthsProfile>
