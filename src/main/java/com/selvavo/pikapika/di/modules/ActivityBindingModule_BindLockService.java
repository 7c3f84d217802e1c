package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerService;
import com.selvavo.pikapika.services.AppLockService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects AppLockService, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindLockService.AppLockServiceSubcomponent.class)
public abstract class ActivityBindingModule_BindLockService {
    private ActivityBindingModule_BindLockService() {}

    /**
     * Maps AppLockService's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(AppLockService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppLockServiceSubcomponent.Factory builder);

    @PerService
    @Subcomponent
    public interface AppLockServiceSubcomponent extends AndroidInjector<AppLockService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppLockService> {}
    }
}
