package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.onboarding.profiling.LoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects LoginFragment, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindLoginFragment.LoginFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindLoginFragment {
    private ActivityBindingModule_BindLoginFragment() {}

    /**
     * Maps LoginFragment's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Factory builder);

    @PerFragment
    @Subcomponent
    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginFragment> {}
    }
}
