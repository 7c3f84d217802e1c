package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerActivity;
import com.selvavo.pikapika.ui.launcher.LauncherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects LauncherActivity, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindFakeLauncherActivity.LauncherActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindFakeLauncherActivity {
    private ActivityBindingModule_BindFakeLauncherActivity() {}

    /**
     * Maps LauncherActivity's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(LauncherActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LauncherActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface LauncherActivitySubcomponent extends AndroidInjector<LauncherActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LauncherActivity> {}
    }
}
