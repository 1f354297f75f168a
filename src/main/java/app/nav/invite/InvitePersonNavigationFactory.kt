/*
 * Factory giving a new InvitePersonNavigationImpl on every get call.
 */
package app.nav.invite

import slider.Factory

object InvitePersonNavigationFactory : Factory<InvitePersonNavigationImpl> {
    override fun get(): InvitePersonNavigationImpl = InvitePersonNavigationImpl()
}
