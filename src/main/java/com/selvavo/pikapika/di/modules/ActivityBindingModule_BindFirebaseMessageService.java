package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerService;
import com.selvavo.pikapika.services.FirebaseMessageService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects FirebaseMessageService, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindFirebaseMessageService.FirebaseMessageServiceSubcomponent.class)
public abstract class ActivityBindingModule_BindFirebaseMessageService {
    private ActivityBindingModule_BindFirebaseMessageService() {}

    /**
     * Maps FirebaseMessageService's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(FirebaseMessageService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FirebaseMessageServiceSubcomponent.Factory builder);

    @PerService
    @Subcomponent
    public interface FirebaseMessageServiceSubcomponent extends AndroidInjector<FirebaseMessageService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FirebaseMessageService> {}
    }
}
