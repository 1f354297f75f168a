package app.viewmodel

import G9.d_2

object AppComponentInitializerProvider : d_2<Any> {
    override fun get(): Any {
       return AppComponentInitializer()
    }
}
