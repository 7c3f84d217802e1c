/*
 * Declares a PerFragment subcomponent for ProfileSelectionFragment and binds its factory into the
 * map that dagger.android consults by class when injecting fragments. Each injection builds a new
 * subcomponent, so objects in this scope live as long as that fragment instance.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.onboarding.profiling.ProfileSelectionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindProfileSelectionFragment.ProfileSelectionFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindProfileSelectionFragment {
    private ActivityBindingModule_BindProfileSelectionFragment() {}

    /**
     * The parameter type is the nested Factory, so this entry and the subcomponent it creates stay
     * tied to each other.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileSelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileSelectionFragmentSubcomponent.Factory builder);

    /**
     * Bindings scoped PerFragment inside this subcomponent are shared only within one fragment's
     * injection graph.
     */
    @PerFragment
    @Subcomponent
    public interface ProfileSelectionFragmentSubcomponent extends AndroidInjector<ProfileSelectionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileSelectionFragment> {}
    }
}
