package com.selvavo.pikapika.di.modules

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

/**
 * This annotation is used as key for providing viewModels in a map using @MapKey
 *
 * The key is the class of a ViewModel.
 */

@MapKey
@MustBeDocumented
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
/**
 * Dagger reads the class value at compile time to build the map key; runtime retention also keeps
 * the annotation readable by reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
