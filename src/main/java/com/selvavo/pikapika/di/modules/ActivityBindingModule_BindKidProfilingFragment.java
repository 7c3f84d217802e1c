package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.onboarding.profiling.KidProfilingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects KidProfilingFragment, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindKidProfilingFragment.KidProfilingFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindKidProfilingFragment {
    private ActivityBindingModule_BindKidProfilingFragment() {}

    /**
     * Maps KidProfilingFragment's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(KidProfilingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KidProfilingFragmentSubcomponent.Factory builder);

    @PerFragment
    @Subcomponent
    public interface KidProfilingFragmentSubcomponent extends AndroidInjector<KidProfilingFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KidProfilingFragment> {}
    }
}
