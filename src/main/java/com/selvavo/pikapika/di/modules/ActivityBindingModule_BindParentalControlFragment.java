package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.parent.ParentalControlFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ParentalControlFragment, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindParentalControlFragment.ParentalControlFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindParentalControlFragment {
    private ActivityBindingModule_BindParentalControlFragment() {}

    /**
     * Maps ParentalControlFragment's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(ParentalControlFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ParentalControlFragmentSubcomponent.Factory builder);

    @PerFragment
    @Subcomponent
    public interface ParentalControlFragmentSubcomponent extends AndroidInjector<ParentalControlFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ParentalControlFragment> {}
    }
}
