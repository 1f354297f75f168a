/*
 * Binds the Htiw tool contract to the OneInchRingProfile data type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import model.OneInchRingProfile

interface Gen3HtiwOneInchRingTool : Gen3HtiwTool<OneInchRingProfile>
