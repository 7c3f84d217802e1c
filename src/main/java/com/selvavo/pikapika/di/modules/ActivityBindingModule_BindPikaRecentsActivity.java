/*
 * Declares a PerActivity subcomponent for PikaRecentsActivity and puts its factory into the
 * class-keyed injector map. dagger.android reads that map when the activity requests injection,
 * then creates one subcomponent per activity instance.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerActivity;
import com.selvavo.pikapika.ui.recents.PikaRecentsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindPikaRecentsActivity.PikaRecentsActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindPikaRecentsActivity {
    private ActivityBindingModule_BindPikaRecentsActivity() {}

    /**
     * The key must be exactly PikaRecentsActivity.class. Subclasses get no match through this
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(PikaRecentsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PikaRecentsActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface PikaRecentsActivitySubcomponent extends AndroidInjector<PikaRecentsActivity> {

        /**
         * The factory takes only the activity instance. Any other inputs come from the parent
         * component.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PikaRecentsActivity> {}
    }
}
