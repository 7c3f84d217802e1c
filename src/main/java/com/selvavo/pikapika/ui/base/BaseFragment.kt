/*
 * Gives each fragment an injected view model and a data binding inflated from the subclass's
 * layout. The view model is resolved in onCreate. It is shared with the host activity when a
 * subclass overrides the activity hook, and otherwise scoped to the fragment. The binding is
 * rebuilt every time the view is created.
 */
package com.selvavo.pikapika.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import dagger.android.support.DaggerFragment

import javax.inject.Inject

abstract class BaseFragment<VM: BaseViewModel,VDB: ViewDataBinding>: DaggerFragment(){

    @LayoutRes
    protected abstract fun provideLayout(): Int

    protected abstract fun provideViewModelClass(): Class<VM>

    /**
     * Returning null, the default, keeps the view model scoped to this fragment.
     */
    protected open fun provideViewModelClassFromActivity(): Class<VM>? {
        return null
    }

    lateinit var viewModel: VM
        protected set

    lateinit var dataBinding: VDB
        protected set

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Share the activity's view model when the subclass asks for one, otherwise scope it to this fragment
        viewModel = provideViewModelClassFromActivity()?.let {
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                it
            )
        } ?: ViewModelProvider(this, viewModelFactory).get(provideViewModelClass())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater,
            provideLayout(), container, false)
        return dataBinding.root
    }
}
