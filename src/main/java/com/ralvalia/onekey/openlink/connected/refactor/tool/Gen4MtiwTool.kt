/*
 * Empty marker interface for MTIW tools, bounded by impact profiles.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import profile.ImpactProfile

interface Gen4MtiwTool<T : ImpactProfile>
