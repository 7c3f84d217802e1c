/*
 * Declares a Dagger subcomponent for PermissionsAccessFragment and adds its injector factory to a
 * multibound map keyed by the fragment class. When that fragment is injected, dagger.android looks
 * up the factory and builds a fresh PerFragment-scoped subcomponent.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.parent.permissions.PermissionsAccessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindPermissionsAccessFragment.PermissionsAccessFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindPermissionsAccessFragment {
    /**
     * Private constructor, because the class is only read for its annotations and abstract
     * binding.
     */
    private ActivityBindingModule_BindPermissionsAccessFragment() {}

    /**
     * Adds the factory to the map under this class key. A second binding with the same key makes
     * the graph fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(PermissionsAccessFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PermissionsAccessFragmentSubcomponent.Factory builder);

    @PerFragment
    @Subcomponent
    public interface PermissionsAccessFragmentSubcomponent extends AndroidInjector<PermissionsAccessFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PermissionsAccessFragment> {}
    }
}
