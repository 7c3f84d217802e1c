/*
 * Shows the apps on the device so a parent can allow or block each one and set per-app time
 * limits. The list comes from the view model, with a shimmer placeholder until the first result
 * arrives. Taps and time-limit requests come back through ParentAppsCallbacks. Toggles are saved
 * through the view model, search text filters the adapter, and on destroy the full app map is
 * uploaded if something changed or the host is onboarding. The Next button is shown only while
 * neither the full nor the short onboarding is complete.
 */
package com.selvavo.pikapika.ui.parent.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.UserAppPreferences
import com.selvavo.pikapika.databinding.FragmentAppManagementBinding
import com.selvavo.pikapika.ui.base.BaseFragment
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.utils.NotificationUtil
import com.selvavo.shimmerrecyclerview.ShimmerRecyclerView
import java.util.Locale
import javax.inject.Inject

class AppManagementFragment : BaseFragment<AppManagementViewModel, FragmentAppManagementBinding>(), View.OnClickListener,
    ParentAppsCallbacks, SearchView.OnQueryTextListener {

    private var appTimeLimitDialog: AppTimeLimitDialogFragment? = null
    @Inject
    lateinit var helper: PreferencesHelper
    /**
     * True when helper.model matches one of four model strings, ignoring case; it is passed to the
     * adapter each time the list loads.
     */
    private var oemModelIdream = false
    private var oemModelPeepul = false
    internal lateinit var parentAppsAdapter: ParentAppsAdapter
    /**
     * Kept for the life of this fragment instance, so the warning is not reset by later taps.
     */
    private var youtubeWarningShown = false
    private val youtubePackageName = "com.google.android.youtube"
    private val youtubeKidsPackageName = "com.google.android.apps.youtube.kids"
    /**
     * Lazy because dataBinding exists only once the view is created, so the first access must come
     * after onCreateView.
     */
    private val appsRecycler: ShimmerRecyclerView by lazy { dataBinding.rvAllApps }
    /**
     * Cleared when a time-limit dialog is shown and set back in onAppTimeLimitDialogDismiss, so
     * only one dialog opens at a time.
     */
    private var openDialog = true

    override fun provideLayout(): Int {
        return R.layout.fragment_app_management
    }

    override fun provideViewModelClass(): Class<AppManagementViewModel> {
        return AppManagementViewModel::class.java
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //setup options menu
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //set oem
        oemModelIdream = helper.model.equals("DOMO Slate SS4 (32GB Edition)", true) || helper.model.equals("Lenovo TB-7305X", true)
                || helper.model.equals("Lenovo TB-7305F", true) || helper.model.equals("Lenovo TB-7504X", true)
        oemModelPeepul = helper.model.equals("Lenovo TB-8505X", true)

        //set toolbar
        (requireActivity() as AppCompatActivity).setSupportActionBar(dataBinding.toolbar)
        dataBinding.toolbar.setNavigationOnClickListener {
            // A hidden header title means search collapsed the header, so the first back press
            // restores the header and only a second press navigates up.
            if (dataBinding.tvHeaderTitle.visibility == View.GONE) {
                collapseOrExpandHeader(false)
            } else {
                findNavController().navigateUp()
            }
        }
        dataBinding.toolbar.title = null

        //add on click listeners
        if(!helper.isOnBoardingComplete) {
            if (!helper.isShortOnBoardingComplete){
                dataBinding.btnNext.setOnClickListener(this)
            } else {
                dataBinding.btnNext.visibility = View.GONE
            }
        } else {
            dataBinding.btnNext.visibility = View.GONE
        }

        // The adapter must exist before the observer below runs, because every emission calls
        // addAppsToList on it.
        setupRecyclerView()
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Each
        // emission replaces the shimmer with the real rows and adds big_margin of bottom padding.
        viewModel.fetchParentAppList(helper.getAppUid()).observe(viewLifecycleOwner) {
            appsRecycler.hideShimmerAdapter()
            appsRecycler.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.big_margin)
            )
            parentAppsAdapter.addAppsToList(requireContext(), it.toMutableList(), oemModelIdream)
        }
    }

    private fun setupRecyclerView() {
        //adapter
        appsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        appsRecycler.itemAnimator = DefaultItemAnimator()
        // The fragment is the callback target, which routes app taps and time-limit taps back to
        // onAppClicked and onTimeLimitClicked.
        parentAppsAdapter = ParentAppsAdapter(viewModel, this)
        appsRecycler.adapter = parentAppsAdapter
        appsRecycler.showShimmerAdapter()
        //hide the next button while the list is dragged
        appsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Slides the button down by its own height while fading it out, and it
                        // returns at idle. Since only DRAGGING and IDLE are handled, a fling keeps
                        // it hidden until scrolling stops.
                        dataBinding.btnNext.animate().translationY(dataBinding.btnNext.height.toFloat())
                            .alpha(0.0f)
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        dataBinding.btnNext.animate().translationY(0.0f)
                            .alpha(1.0f)
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    private fun gotoLauncherActivity() {
        // The flag is set before the activity finishes, so the onboarding branch in onViewCreated
        // hides Next on later visits.
        helper.setOnBoardingComplete(true)
        NotificationUtil.cancelNotification(context, NotificationUtil.ONBOARDING_INCOMPLETE_NOTIFICATION_ID)
        // The home-button handling, transition and finish run only if the fragment is still
        // attached to a context.
        context?.let {
            HomeUtil.handleHomeButton(it.applicationContext, helper.rebootLockState)
            this.activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            dataBinding.waitSpinnerPa.visibility = View.GONE
            this.activity?.finish()
        }
    }

    private fun showPerAppTimeDialog(app: AllowedAppLocal) {
        activity?.supportFragmentManager?.let {
            openDialog = false
            // The dialog gets the adapter, the view model and this fragment, and it reports its
            // dismissal through onAppTimeLimitDialogDismiss.
            appTimeLimitDialog = AppTimeLimitDialogFragment(app, parentAppsAdapter, viewModel, this)
            appTimeLimitDialog?.show(it, "dialog")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnNext -> {
                // The spinner is shown here and hidden inside gotoLauncherActivity just before the
                // activity finishes.
                dataBinding.waitSpinnerPa.visibility = View.VISIBLE
                gotoLauncherActivity()
            }
        }
    }

    override fun onAppClicked(app: AllowedAppLocal) {
        if (!youtubeWarningShown && app.packageName.equals(youtubePackageName, true)
            || app.packageName.equals(youtubeKidsPackageName, true)) {
            AppUtils.showPikaPikaToast(context, getString(R.string.youtube_warning), Toast.LENGTH_LONG)
            youtubeWarningShown = true
        }
        // Toggling comes first because app.allowed, read next, decides whether the app is inserted
        // or removed.
        viewModel.parentAppsMap[app.packageName]?.toggleAllowed()
        if (app.allowed) {
            viewModel.insertOrUpdateApp(app)
        } else {
            viewModel.removeApp(app)
        }
        // Marks the row as changed, which the isItemUpdated check in uploadUserAppPrefs relies on.
        parentAppsAdapter.notifyItemUpdated(app.packageName)
    }

    override fun onTimeLimitClicked(packageName: String) {
        // only one time limit dialog at a time
        if (openDialog) {
            // An unknown package leaves openDialog true, so a later tap can still open a dialog.
            viewModel.parentAppsMap[packageName]?.let { showPerAppTimeDialog(it) }
        }
    }

    override fun onAppTimeLimitDialogDismiss() {
        openDialog = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        val item = menu.findItem(R.id.actionSearch)
        val searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getString(R.string.text_search)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionSearch -> {
                // collapse the header
                collapseOrExpandHeader(true)
                true
            }
            else -> false
        }
    }

    private fun collapseOrExpandHeader(isCollapsed: Boolean) {
        // Header height, title and image change together. The title's visibility is the state that
        // the toolbar navigation click checks.
        dataBinding.appBar.layoutParams.height = if (isCollapsed) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        dataBinding.tvHeaderTitle.visibility = if (isCollapsed) View.GONE else View.VISIBLE
        dataBinding.ivHeaderImage.visibility = if (isCollapsed) View.GONE else View.VISIBLE
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        //convert text to lowercase
        val searchText: String = query.lowercase(Locale.ENGLISH)
        //pass the query text to the adapter
        parentAppsAdapter.filterResults(searchText.trim())
        // Returning false leaves the SearchView's default handling in place.
        return false
    }

    private fun uploadUserAppPrefs() {
        // onDestroy can run before setupRecyclerView has set the adapter, so the method returns
        // early in that case.
        if (!this::parentAppsAdapter.isInitialized) return
        // Inside OnBoardingActivity the upload happens even with no edits. In every case it needs
        // remote sync enabled and sends every entry in parentAppsMap.
        if (parentAppsAdapter.isItemUpdated() || activity is OnBoardingActivity) {
            if (helper.isRemoteEnabled) {
                println("debugapps AMF uploading app prefs because user added/removed apps")
                viewModel.setUserAppPreferences(UserAppPreferences(helper.getAppUid(), viewModel.parentAppsMap.values.toList()))
            }
        }
    }

    override fun onDestroy() {
        // Called before super.onDestroy, while the adapter and view model are still reachable.
        uploadUserAppPrefs()
        super.onDestroy()
    }
}
