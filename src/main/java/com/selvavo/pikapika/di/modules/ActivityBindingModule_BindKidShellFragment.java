package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.launcher.kid.KidShellFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects KidShellFragment, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindKidShellFragment.KidShellFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindKidShellFragment {
    private ActivityBindingModule_BindKidShellFragment() {}

    /**
     * Maps KidShellFragment's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(KidShellFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KidShellFragmentSubcomponent.Factory builder);

    @PerFragment
    @Subcomponent
    public interface KidShellFragmentSubcomponent extends AndroidInjector<KidShellFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KidShellFragment> {}
    }
}
