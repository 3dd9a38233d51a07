package com.sg.melvono.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.internal.GeneratedComponentManager
import app.base.AppComponent
import app.base.BaseViewModel
import app.base.SnackbarUtilsKt
import app.common.AnalyticsTracker
import app.ui.AppView

/**
 * The view-binding and view-model fragment every screen extends (the Hilt_ bases in between).
 * The binding exists from onCreateView to onDestroyView; the view model is created before
 * setupViews runs.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract val viewModelClass: Class<VM>

    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    lateinit var viewModel: VM

    /** The screen name analytics report (AnalyticsTracker maps it). */
    open val fragmentName: String
        get() = javaClass.simpleName

    /** When false, the back key does nothing on this screen. */
    open val isBackEnabled: Boolean
        get() = true

    /** The host activity's navigation. */
    val navigationListener: AppView
        get() = requireActivity() as AppView

    val navigator: AppView
        get() = navigationListener

    abstract fun setupViews(savedInstanceState: Bundle?)

    /** Hilt's view-model factory; the Hilt_ bases put their own in front of it. */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ((requireActivity().application as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory())

    open fun initViewModel() {
        viewModel = ViewModelProvider(this).get(viewModelClass)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        observeViewModel(viewModel)
        setupViews(savedInstanceState)
    }

    /** Shows the view model's loading state and its messages. */
    fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.loading.observe(viewLifecycleOwner) {
            navigationListener.setProgressVisible(it == true)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { if (!it.isNullOrEmpty()) SnackbarUtilsKt.showError(this, it, 0) }
        viewModel.snackbarMessage.observe(viewLifecycleOwner) { if (!it.isNullOrEmpty()) SnackbarUtilsKt.showError(this, it, 0) }
    }

    /** Called when the page that holds this fragment is shown or hidden (the home tabs). */
    open fun onVisibilityChanged(isVisible: Boolean) {}

    /** An intent the activity received while this screen was on top (an app link). */
    open fun onIntentReceived(intent: Intent?) {}

    /** Returns true when the fragment handled the back key itself. */
    open fun onBackPressed(): Boolean = false

    /** Runs on every resume. */
    open fun onResumeAction() {}

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.INSTANCE.trackScreen(fragmentName)
        onResumeAction()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
