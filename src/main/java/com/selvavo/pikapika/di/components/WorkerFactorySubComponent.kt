package com.selvavo.pikapika.di.components

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.selvavo.pikapika.di.modules.WorkerBindingModule

import dagger.BindsInstance
import dagger.Subcomponent

import javax.inject.Provider

/**
 * Child of AppComponent: workers can use its singletons plus the context and parameters bound at
 * creation.
 */
@Subcomponent(modules = [WorkerBindingModule::class])
interface WorkerFactorySubComponent {
            // Binds the app context and the worker parameters when creating the subcomponent.
            @Subcomponent.Factory
            interface Factory {
                /**
                 * Build a new subcomponent for each WorkerParameters, since the parameters are
                 * bound as instances.
                 */
                fun create(
                    @BindsInstance appContext: Context,
                    @BindsInstance workerParameters: WorkerParameters
                ): WorkerFactorySubComponent
            }

            // Providers used to instantiate the corresponding `Worker`.
            fun creators(): Map<Class<out Worker>, Provider<Worker>>
        }
