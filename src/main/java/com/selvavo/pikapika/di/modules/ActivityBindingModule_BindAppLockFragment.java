package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.onboarding.applocksetup.AppLockFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects AppLockFragment, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindAppLockFragment.AppLockFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindAppLockFragment {
    private ActivityBindingModule_BindAppLockFragment() {}

    /**
     * Maps AppLockFragment's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(AppLockFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppLockFragmentSubcomponent.Factory builder);

    @PerFragment
    @Subcomponent
    public interface AppLockFragmentSubcomponent extends AndroidInjector<AppLockFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppLockFragment> {}
    }
}
