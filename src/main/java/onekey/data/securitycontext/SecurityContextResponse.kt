package onekey.data.securitycontext

/**
 * A claim's ownership status, as `onekey.inventory.fat.AddToInventoryAndClaimResponse` carries it; no file in the
 * build reads a field of it, so it holds none.
 */
class SecurityContextResponse
