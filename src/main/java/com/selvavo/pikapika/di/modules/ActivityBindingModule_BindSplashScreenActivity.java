/*
 * Declares a PerActivity subcomponent for SplashScreenActivity and registers its factory in the
 * class-keyed injector map. dagger.android retrieves the factory when the activity asks for
 * injection and builds an activity-scoped graph for that instance.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerActivity;
import com.selvavo.pikapika.ui.splash.SplashScreenActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindSplashScreenActivity {
    private ActivityBindingModule_BindSplashScreenActivity() {}

    /**
     * The map value is the nested Factory, viewed through the wildcard interface shared by all
     * entries.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashScreenActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashScreenActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {

        /**
         * The factory takes the activity and returns the injector that fills its fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashScreenActivity> {}
    }
}
