package com.selvavo.pikapika.di.modules

import androidx.work.Worker

import com.selvavo.pikapika.services.AnalyticsUploadWorker
import com.selvavo.pikapika.services.NotificationWorker

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * This module declares the bindings for workers into a map keyed by worker class
 */
@Module
abstract class WorkerBindingModule {

    /**
     * Workers are bound under their own class so they can be looked up by that class. Each worker
     * class may be bound only once.
     */
    @Binds
    @IntoMap
    @WorkerKey(AnalyticsUploadWorker::class)
    abstract fun bindAnalyticsWorker(analyticsUploadWorker: AnalyticsUploadWorker): Worker

    @Binds
    @IntoMap
    @WorkerKey(NotificationWorker::class)
    abstract fun bindNotificationWorker(notificationWorker: NotificationWorker): Worker
}
