package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerActivity;
import com.selvavo.pikapika.ui.parent.ParentalControlActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ParentalControlActivity, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindParentalControlActivity.ParentalControlActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindParentalControlActivity {
    private ActivityBindingModule_BindParentalControlActivity() {}

    /**
     * Maps ParentalControlActivity's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(ParentalControlActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ParentalControlActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface ParentalControlActivitySubcomponent extends AndroidInjector<ParentalControlActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ParentalControlActivity> {}
    }
}
