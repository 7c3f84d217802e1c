package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.parent.apps.AppManagementFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects AppManagementFragment, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindAppManagementFragment.AppManagementFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindAppManagementFragment {
    private ActivityBindingModule_BindAppManagementFragment() {}

    /**
     * Maps AppManagementFragment's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(AppManagementFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppManagementFragmentSubcomponent.Factory builder);

    @PerFragment
    @Subcomponent
    public interface AppManagementFragmentSubcomponent extends AndroidInjector<AppManagementFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppManagementFragment> {}
    }
}
