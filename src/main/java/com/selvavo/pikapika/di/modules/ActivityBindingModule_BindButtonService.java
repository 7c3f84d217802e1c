package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerService;
import com.selvavo.pikapika.services.ButtonService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ButtonService, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindButtonService.ButtonServiceSubcomponent.class)
public abstract class ActivityBindingModule_BindButtonService {
    private ActivityBindingModule_BindButtonService() {}

    /**
     * Maps ButtonService's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(ButtonService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ButtonServiceSubcomponent.Factory builder);

    @PerService
    @Subcomponent
    public interface ButtonServiceSubcomponent extends AndroidInjector<ButtonService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ButtonService> {}
    }
}
