/*
 * Defines a Dagger map key that files multibinding entries under a CoroutineWorker subclass, so
 * provider methods or property accessors carrying it build a map from that class to its binding.
 */
package com.obritra.android.movetovsmart.dagger.annotations

import androidx.work.CoroutineWorker
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

@MapKey
@Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerKey(val value: KClass<out CoroutineWorker>)
