package com.selvavo.pikapika.ui.base

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.selvavo.pikapika.di.components.AppComponent

import javax.inject.Provider

class BaseWorkerFactory(private val appComponent: AppComponent) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Builds a fresh subcomponent for each worker, binding this call's context and parameters
        // into its creators.
        return createWorker(
            workerClassName,
            appComponent.workerFactorySubComponentFactory()
                .create(appContext, workerParameters)
                .creators()
        )
    }

    private fun createWorker(
        workerClassName: String,
        workersMap: Map<Class<out Worker>, Provider<Worker>>
    ): ListenableWorker? {
        var worker: ListenableWorker? = null
        try {
            // asSubclass throws ClassCastException for a ListenableWorker that is not a Worker.
            // That exception is caught below and leaves worker null.
            val workerClass = Class.forName(workerClassName)
                .asSubclass(Worker::class.java)

            var creator = workersMap[workerClass]

            if (creator == null) {
                // Fall back to the first registered worker class that is a subtype of the requested one
                val entry = workersMap.entries.firstOrNull {
                    workerClass.isAssignableFrom(it.key)
                }
                creator = entry?.value
            }

            // A class that exists but has no creator returns null, so WorkManager can fall back
            // to its default factory.
            if (creator == null) return null

            try {
                worker = creator.get()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            // An unknown class name leaves worker null, which lets WorkManager fall back to its
            // default factory.
            e.printStackTrace()
        }
        return worker
    }
}
