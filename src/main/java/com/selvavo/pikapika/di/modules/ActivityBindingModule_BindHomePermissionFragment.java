package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.onboarding.HomePermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects HomePermissionFragment, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindHomePermissionFragment.HomePermissionFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindHomePermissionFragment {
    private ActivityBindingModule_BindHomePermissionFragment() {}

    /**
     * Maps HomePermissionFragment's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(HomePermissionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomePermissionFragmentSubcomponent.Factory builder);

    @PerFragment
    @Subcomponent
    public interface HomePermissionFragmentSubcomponent extends AndroidInjector<HomePermissionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomePermissionFragment> {}
    }
}
