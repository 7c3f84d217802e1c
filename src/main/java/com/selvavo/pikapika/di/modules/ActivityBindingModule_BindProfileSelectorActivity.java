/*
 * Declares a PerActivity subcomponent for ProfileSelectorActivity and adds its factory to the
 * class-keyed injector map. dagger.android uses that map to find the factory and build the
 * activity's own graph, whose scoped objects are not shared with other activities.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerActivity;
import com.selvavo.pikapika.ui.profile.ProfileSelectorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindProfileSelectorActivity.ProfileSelectorActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindProfileSelectorActivity {
    private ActivityBindingModule_BindProfileSelectorActivity() {}

    /**
     * Exposes the concrete subcomponent factory under the general AndroidInjector.Factory<?> type
     * so it can sit in one map with the other screens.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileSelectorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileSelectorActivitySubcomponent.Factory builder);

    @PerActivity
    @Subcomponent
    public interface ProfileSelectorActivitySubcomponent extends AndroidInjector<ProfileSelectorActivity> {

        /**
         * Its create call receives the activity and returns the injector that fills its fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileSelectorActivity> {}
    }
}
