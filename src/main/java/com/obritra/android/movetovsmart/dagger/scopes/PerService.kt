/*
 * Declares PerService, a runtime-retained javax.inject scope; Dagger keeps one instance per scoped
 * component.
 */
package com.obritra.android.movetovsmart.dagger.scopes

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerService
