/*
 * Defines the app-wide Dagger graph: the builder binds the Application instance, which AppModule's
 * providers build on, and the component injects PikaPikaApp. It also exposes the factory for
 * worker subcomponents, which are children of this component and are each created with a context
 * and WorkerParameters.
 */
package com.selvavo.pikapika.di.components

import android.app.Application

import com.selvavo.pikapika.PikaPikaApp
import com.selvavo.pikapika.di.modules.ActivityBindingModule
import com.selvavo.pikapika.di.modules.AppModule
import com.selvavo.pikapika.di.modules.ViewModelFactoryModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Component(modules = [
    AndroidSupportInjectionModule::class,
    ActivityBindingModule::class,
    AppModule::class,
    ViewModelFactoryModule::class
])
@Singleton
interface AppComponent : AndroidInjector<PikaPikaApp> {

    fun workerFactorySubComponentFactory(): WorkerFactorySubComponent.Factory

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder
        fun build(): AppComponent
    }

}
