package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.onboarding.LoginAgainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects LoginAgainFragment, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindLoginAgainFragment.LoginAgainFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindLoginAgainFragment {
    private ActivityBindingModule_BindLoginAgainFragment() {}

    /**
     * Maps LoginAgainFragment's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginAgainFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginAgainFragmentSubcomponent.Factory builder);

    @PerFragment
    @Subcomponent
    public interface LoginAgainFragmentSubcomponent extends AndroidInjector<LoginAgainFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginAgainFragment> {}
    }
}
