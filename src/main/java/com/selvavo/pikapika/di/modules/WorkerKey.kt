/*
 * Dagger map key holding a Worker subclass; WorkerBindingModule uses it to store each worker in
 * the injected map under that worker's class.
 */
package com.selvavo.pikapika.di.modules

import androidx.work.Worker

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

@MapKey
@MustBeDocumented
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerKey(val value :KClass<out Worker>)
