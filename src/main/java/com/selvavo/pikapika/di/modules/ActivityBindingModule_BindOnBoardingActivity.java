package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerActivity;
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects OnBoardingActivity, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindOnBoardingActivity.OnBoardingActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindOnBoardingActivity {
    private ActivityBindingModule_BindOnBoardingActivity() {}

    /**
     * Maps OnBoardingActivity's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(OnBoardingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnBoardingActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface OnBoardingActivitySubcomponent extends AndroidInjector<OnBoardingActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnBoardingActivity> {}
    }
}
