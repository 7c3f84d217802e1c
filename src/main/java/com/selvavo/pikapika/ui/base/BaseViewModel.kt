package com.selvavo.pikapika.ui.base

import androidx.lifecycle.ViewModel

/**
 * The base of the app's view models, the type that BaseActivity, BaseFragment and the view-model
 * factory take.
 */
abstract class BaseViewModel : ViewModel()
