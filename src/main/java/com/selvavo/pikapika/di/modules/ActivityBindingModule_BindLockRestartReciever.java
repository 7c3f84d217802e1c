package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerBroadcastReceiver;
import com.selvavo.pikapika.services.LockRestartBroadcastReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects LockRestartBroadcastReceiver, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindLockRestartReciever.LockRestartBroadcastReceiverSubcomponent.class)
public abstract class ActivityBindingModule_BindLockRestartReciever {
    private ActivityBindingModule_BindLockRestartReciever() {}

    /**
     * Maps LockRestartBroadcastReceiver's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(LockRestartBroadcastReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockRestartBroadcastReceiverSubcomponent.Factory builder);

    @PerBroadcastReceiver
    @Subcomponent
    public interface LockRestartBroadcastReceiverSubcomponent extends AndroidInjector<LockRestartBroadcastReceiver> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LockRestartBroadcastReceiver> {}
    }
}
