/*
 * Declares a PerFragment subcomponent for SubscriptionPlansFragment and adds its factory to the
 * injector map keyed by class. When the fragment requests injection, dagger.android looks up this
 * entry and creates a new fragment-scoped subcomponent.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.billing.SubscriptionPlansFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindSubscriptionPlansFragment.SubscriptionPlansFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindSubscriptionPlansFragment {
    private ActivityBindingModule_BindSubscriptionPlansFragment() {}

    /**
     * A second entry with this class key in another module makes the multibinding fail.
     */
    @Binds
    @IntoMap
    @ClassKey(SubscriptionPlansFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubscriptionPlansFragmentSubcomponent.Factory builder);

    @PerFragment
    @Subcomponent
    public interface SubscriptionPlansFragmentSubcomponent extends AndroidInjector<SubscriptionPlansFragment> {

        /**
         * create receives the fragment, which the subcomponent then injects.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionPlansFragment> {}
    }
}
