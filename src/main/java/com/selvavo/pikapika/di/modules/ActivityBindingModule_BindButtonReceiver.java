package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerBroadcastReceiver;
import com.selvavo.pikapika.services.ButtonReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ButtonReceiver, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindButtonReceiver.ButtonReceiverSubcomponent.class)
public abstract class ActivityBindingModule_BindButtonReceiver {
    private ActivityBindingModule_BindButtonReceiver() {}

    /**
     * Maps ButtonReceiver's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(ButtonReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ButtonReceiverSubcomponent.Factory builder);

    @PerBroadcastReceiver
    @Subcomponent
    public interface ButtonReceiverSubcomponent extends AndroidInjector<ButtonReceiver> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ButtonReceiver> {}
    }
}
