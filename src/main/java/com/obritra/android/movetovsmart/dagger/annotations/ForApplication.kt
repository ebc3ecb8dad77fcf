/*
 * Declares ForApplication, a runtime-retained javax.inject qualifier that tells apart bindings of
 * one type.
 */
package com.obritra.android.movetovsmart.dagger.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForApplication
