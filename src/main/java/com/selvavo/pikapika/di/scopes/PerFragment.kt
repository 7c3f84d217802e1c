package com.selvavo.pikapika.di.scopes

import kotlin.annotation.AnnotationRetention

import javax.inject.Scope

/**
 * A scoping annotation to permit objects whose lifetime should
 * be scoped to the top level Fragment(is used in module and component annotation) dependencies to
 * be memorized in it's corresponding component
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
