/*
 * Binds the moded Gen3 tool contract to ImpactDriverProfile and adds nothing.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import model.ImpactDriverProfile

interface Gen3ImpactDriverTool : Gen3ModedTool<ImpactDriverProfile>
