/*
 * Declares a PerFragment subcomponent for SelfUnlockFragment and contributes its factory to the
 * injector map keyed by class. When the fragment is injected, dagger.android picks this factory
 * and builds a graph scoped to that fragment.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.authentication.SelfUnlockFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindSelfUnlockFragment.SelfUnlockFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindSelfUnlockFragment {
    private ActivityBindingModule_BindSelfUnlockFragment() {}

    /**
     * One entry per key. Duplicating SelfUnlockFragment.class in another module fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SelfUnlockFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelfUnlockFragmentSubcomponent.Factory builder);

    /**
     * Objects scoped PerFragment here are not reused by other fragments.
     */
    @PerFragment
    @Subcomponent
    public interface SelfUnlockFragmentSubcomponent extends AndroidInjector<SelfUnlockFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelfUnlockFragment> {}
    }
}
