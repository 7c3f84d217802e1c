/*
 * Declares a PerFragment subcomponent for SubscriptionManagementFragment and binds its factory
 * into the class-keyed map. dagger.android uses the map to inject that fragment, giving each
 * fragment instance its own scoped graph.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.billing.SubscriptionManagementFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindSubscriptionManagementFragment.SubscriptionManagementFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindSubscriptionManagementFragment {
    private ActivityBindingModule_BindSubscriptionManagementFragment() {}

    /**
     * The exact class is the lookup key, so the fragment and this key must match for injection to
     * find the factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SubscriptionManagementFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubscriptionManagementFragmentSubcomponent.Factory builder);

    /**
     * Child of the graph that installs this module, so it can use that graph's bindings as well as
     * its own PerFragment ones.
     */
    @PerFragment
    @Subcomponent
    public interface SubscriptionManagementFragmentSubcomponent extends AndroidInjector<SubscriptionManagementFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionManagementFragment> {}
    }
}
