package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerActivity;
import com.selvavo.pikapika.ui.launcher.FakeLauncherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects FakeLauncherActivity, so its Factory can be bound below.
 */
@Module(subcomponents = ActivityBindingModule_BindLauncherActivity.FakeLauncherActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindLauncherActivity {
    private ActivityBindingModule_BindLauncherActivity() {}

    /**
     * Maps FakeLauncherActivity's class to this factory. A duplicate key for the same class fails
     * the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(FakeLauncherActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FakeLauncherActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface FakeLauncherActivitySubcomponent extends AndroidInjector<FakeLauncherActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FakeLauncherActivity> {}
    }
}
