package app.places.basicinfo

import G9.d_2

object BasicInfoNavigationProvider : d_2<BasicInfoNavigationImpl> {
    /**
     * Each call returns a new instance, so effect objects are never shared between instances.
     */
    override fun get(): BasicInfoNavigationImpl {
        return BasicInfoNavigationImpl()
    }
}
