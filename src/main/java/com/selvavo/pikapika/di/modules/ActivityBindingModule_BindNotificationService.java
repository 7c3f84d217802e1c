package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerService;
import com.selvavo.pikapika.services.NotificationBlockerService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects NotificationBlockerService, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindNotificationService.NotificationBlockerServiceSubcomponent.class)
public abstract class ActivityBindingModule_BindNotificationService {
    private ActivityBindingModule_BindNotificationService() {}

    /**
     * Maps NotificationBlockerService's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationBlockerService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationBlockerServiceSubcomponent.Factory builder);

    @PerService
    @Subcomponent
    public interface NotificationBlockerServiceSubcomponent extends AndroidInjector<NotificationBlockerService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationBlockerService> {}
    }
}
