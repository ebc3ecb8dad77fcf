/*
 * Declares ForReceiver, a runtime-retained javax.inject qualifier that separates same-typed
 * bindings.
 */
package com.obritra.android.movetovsmart.dagger.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForReceiver
