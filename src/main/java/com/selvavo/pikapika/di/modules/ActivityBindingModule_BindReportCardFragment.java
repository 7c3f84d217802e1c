/*
 * Declares a PerFragment subcomponent for ReportCardFragment and places its injector factory into
 * the class-keyed map. dagger.android uses the map to inject that fragment, creating a fresh
 * scoped graph for each fragment instance.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.di.scopes.PerFragment;
import com.selvavo.pikapika.ui.parent.reportcard.ReportCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindReportCardFragment.ReportCardFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindReportCardFragment {
    private ActivityBindingModule_BindReportCardFragment() {}

    /**
     * Keyed by the exact fragment class. A missing entry means injection of this fragment finds no
     * factory.
     */
    @Binds
    @IntoMap
    @ClassKey(ReportCardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReportCardFragmentSubcomponent.Factory builder);

    @PerFragment
    @Subcomponent
    public interface ReportCardFragmentSubcomponent extends AndroidInjector<ReportCardFragment> {

        /**
         * Creates the subcomponent from the fragment instance alone.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReportCardFragment> {}
    }
}
