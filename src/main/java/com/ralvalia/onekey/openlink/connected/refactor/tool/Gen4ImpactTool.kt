/*
 * Empty marker interface for Gen4 impact tools over impact profiles.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import profile.ImpactProfile

interface Gen4ImpactTool<T : ImpactProfile>
