/*
 * Gives each activity a data-bound content view and a view model built by the injected factory.
 * Both are set up in onCreate from the layout and class the subclass supplies.
 */
package com.selvavo.pikapika.ui.base

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

abstract class BaseActivity<VM: BaseViewModel,VDB: ViewDataBinding>: DaggerAppCompatActivity(){

    @LayoutRes
    protected abstract fun provideLayout(): Int

    protected abstract fun provideViewModelClass(): Class<VM>

    /**
     * Set only in onCreate; reading it earlier throws because it is lateinit.
     */
    internal lateinit var viewModel: VM
        private set

    lateinit var binding: VDB
        protected set

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, provideLayout())
        // Runs after super.onCreate, where the Dagger base class injects the factory.
        viewModel = ViewModelProvider(this, viewModelFactory).get(provideViewModelClass())
    }
}
