/*
 * Declares the strut shear's tool interface.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import profile.M18ForceLogicStrutShearProfile

/**
 * Extends Gen4HydraulicTool and adds no members.
 */
interface M18EltaTiaStrutShearTool : Gen4HydraulicTool<M18ForceLogicStrutShearProfile>
