/*
 * Shows a parent's apps as a RecyclerView list split into titled category sections. addAppsToList
 * must run first: it reorders the caller's list into sections, inserts an empty placeholder app at
 * the start of each section, records a Header with that index and fills the view model's package
 * map. filterResults then narrows a second list by title. Every count, bind and click reads that
 * narrowed list, while header detection compares it against the full list. Row taps go out through
 * ParentAppsCallbacks.
 */
package com.selvavo.pikapika.ui.parent.apps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.databinding.RvParentAppCategoryHeaderItemBinding
import com.selvavo.pikapika.databinding.RvParentAppItemBinding

class ParentAppsAdapter(
    private val viewModel: AppManagementViewModel,
    private val callbacks: ParentAppsCallbacks
) : RecyclerView.Adapter<ParentAppsAdapter.ViewHolder>() {

    companion object {

        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_ITEM = 1

    }

    /**
     * Set only by notifyItemUpdated and never reset here, so it reports whether any row has been
     * refreshed since the adapter was created.
     */
    private var isItemUpdated = false
    /**
     * Section titles with their index in the full list, rebuilt on each addAppsToList call.
     */
    private val headers = ArrayList<Header>()
    /**
     * The full sectioned list including placeholder rows; it is the same list object the caller
     * passed to addAppsToList, not a copy.
     */
    private var filteredApps: List<AllowedAppLocal> = listOf()
    /**
     * Rows currently shown: either a copy of filteredApps or the entries whose titles match the
     * search.
     */
    private var searchFilteredApps = arrayListOf<AllowedAppLocal>()

    /**
     * Rebuilds the caller's list in place in the order pika apps, allowed apps, safe apps, other
     * apps, unsafe apps. For example, 1 pika app, 2 allowed, 3 safe, no other and 2 unsafe give a
     * safe header at index 3, safe apps at 4 to 6, an unsafe header at 7 and unsafe apps at 8 and
     * 9, ten rows in all.
     */
    internal fun addAppsToList(
        context: Context,
        apps: MutableList<AllowedAppLocal>,
        removePikaApps: Boolean
    ) {
        // SORT THE APPS INTO THEIR APPROPRIATE CATEGORIES
        val pika_apps = arrayListOf<AllowedAppLocal>()
        val approved_apps = arrayListOf<AllowedAppLocal>()
        val safe_apps = arrayListOf<AllowedAppLocal>()
        val unsafe_apps = arrayListOf<AllowedAppLocal>()
        val other_apps = arrayListOf<AllowedAppLocal>()
        headers.clear()
        apps.forEach {
            when {
                // The parent app itself is always marked allowed and kept first.
                it.packageName == "com.selvavo.pikapika" -> {
                    it.allowed = true
                    pika_apps.add(0, it)
                }
                it.packageName == "com.selvavo.pikatv" -> {
                    // With removePikaApps set, these companion apps are never added to pika_apps,
                    // so they drop out of the rebuilt list; otherwise they follow in input order.
                    if (removePikaApps) {
                        pika_apps.remove(it)
                        println("removed ${it.title}")
                    } else {
                        pika_apps.add(pika_apps.size, it)
                    }
                }
                it.packageName == "com.selvavo.pikaplay" -> {
                    if (removePikaApps) {
                        pika_apps.remove(it)
                        println("removed ${it.title}")
                    } else {
                        pika_apps.add(pika_apps.size, it)
                    }
                }
                it.packageName == "com.selvavo.pikabrowser" -> {
                    if (removePikaApps) {
                        pika_apps.remove(it)
                        println("removed ${it.title}")
                    } else {
                        pika_apps.add(pika_apps.size, it)
                    }
                }
                it.packageName == "com.selvavo.pikaread" -> {
                    if (removePikaApps) {
                        pika_apps.remove(it)
                        println("removed ${it.title}")
                    } else {
                        pika_apps.add(pika_apps.size, it)
                    }
                }
                // Branch order matters: an allowed app lands in approved_apps whatever its
                // category.
                it.allowed -> approved_apps.add(it)
                it.category == 1 -> safe_apps.add(it)
                it.category == 2 -> unsafe_apps.add(it)
                else -> other_apps.add(it)
            }

            // Every app, dropped ones included, is stored by package name, and notifyItemUpdated
            // relies on this map.
            viewModel.parentAppsMap[it.packageName] = it
        }

        // REFILL THE MAIN LIST WITH APPS ACCORDING TO THEIR CATEGORIES
        apps.clear()

        println("special length= ${pika_apps.size}")

        apps.addAll(pika_apps)
        apps.addAll(approved_apps)
        if (safe_apps.isNotEmpty()) {
            val pos = apps.size
            headers.add(
                Header(
                    title = context.resources.getString(R.string.txt_safe_apps),
                    position = pos
                )
            )
            // An empty AllowedAppLocal fills the header row so that list indexes line up with the
            // header positions.
            apps.add(pos, AllowedAppLocal())
        }

        apps.addAll(safe_apps)
        // The other-apps title appears only after a safe section; without safe apps the other apps
        // follow the allowed ones untitled.
        if (other_apps.isNotEmpty() && safe_apps.isNotEmpty()) {
            val pos = apps.size
            headers.add(
                Header(
                    title = context.resources.getString(R.string.txt_other_apps),
                    position = pos
                )
            )
            apps.add(pos, AllowedAppLocal())
        }
        apps.addAll(other_apps)
        if (unsafe_apps.isNotEmpty()) {
            val pos = apps.size
            headers.add(
                Header(
                    title = context.resources.getString(R.string.txt_unsafe_apps),
                    position = pos
                )
            )
            apps.add(pos, AllowedAppLocal())
        }
        apps.addAll(unsafe_apps)
        filteredApps = apps
        searchFilteredApps.clear()
        // Search starts unfiltered, so header indexes match display indexes.
        searchFilteredApps.addAll(apps)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.rv_parent_app_category_header_item,
                parent,
                false
            )
        } else {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.rv_parent_app_item,
                parent,
                false
            )

        }
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return searchFilteredApps.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeader(position)) ITEM_VIEW_TYPE_HEADER else ITEM_VIEW_TYPE_ITEM
    }

    private fun isHeader(position: Int): Boolean {

        // Header rows are recognised by index, and only while that index holds the full list's placeholder.
        return headers.any {
            it.position == position &&
                searchFilteredApps.getOrNull(position) === filteredApps.getOrNull(position)
        }

    }

    internal fun isItemUpdated() = isItemUpdated

    /**
     * Throws if the package never passed through addAppsToList, because the map lookup is forced
     * non-null; the row is found by equality in the current filtered list.
     */
    internal fun notifyItemUpdated(packageName: String) {
        isItemUpdated = true
        notifyItemChanged(searchFilteredApps.indexOf(viewModel.parentAppsMap[packageName]!!))
    }

    /**
     * Matches the trimmed key as a case-insensitive substring of the title. A blank or
     * whitespace-only key restores the full list, and the whole list is redrawn either way.
     */
    fun filterResults(searchKey: String) {
        searchFilteredApps.clear()
        if (searchKey.trim().isNotEmpty()) {
            searchFilteredApps.addAll(filteredApps.filter {
                it.title.contains(
                    searchKey.trim(),
                    ignoreCase = true
                )
            })
        } else {
            searchFilteredApps.addAll(filteredApps)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Header and item rows share this holder; the binding type decides which fields are set and
     * whether clicks are listened for.
     */
    inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        private var parentAppBinding: RvParentAppItemBinding? = null
        private var mCategoryTitle: TextView? = null

        init {

            if (binding is RvParentAppItemBinding) {
                parentAppBinding = binding
                binding.root.setOnClickListener(this)
                binding.groupTimeLimit.setOnClickListener(this)
                binding.tvSetTimeLimit.setOnClickListener(this) // the Group has no size to touch
            } else if (binding is RvParentAppCategoryHeaderItemBinding) {
                mCategoryTitle = binding.headerCategory
            }
        }

        private var mIsLimitSet = false


        fun bind(position: Int) {

            // A null parentAppBinding means a header row, whose title comes from the Header with
            // an index equal to position.
            if (parentAppBinding == null) {
                headers.find { it.position == position }.let {
                    it?.let { it1 -> mCategoryTitle?.run { this.text = it1.title } }
                }
            } else {
                val app = searchFilteredApps[position]
                parentAppBinding!!.app = app
                // Rows are recycled, so the visible case must be restored explicitly; INVISIBLE
                // keeps the checkbox's space in the layout.
                if (app.packageName == "com.selvavo.pikapika") {
                    parentAppBinding!!.checkboxAppSelect.visibility = View.INVISIBLE
                } else {
                    parentAppBinding!!.checkboxAppSelect.visibility = View.VISIBLE
                }
                // A dailyTimeLimit of -1 counts as no limit set.
                mIsLimitSet = !(app.dailyTimeLimit == -1L)
                parentAppBinding!!.executePendingBindings()
                println("onBind called")
            }
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                binding.root.id -> {
                    // adapterPosition indexes searchFilteredApps, the same list bind used; taps on
                    // the parent app itself are ignored.
                    val app = searchFilteredApps[adapterPosition]
                    if (app.packageName != "com.selvavo.pikapika") {
                        callbacks.onAppClicked(app)
                    }
                }
                R.id.groupTimeLimit, R.id.tvSetTimeLimit -> {
                    callbacks.onTimeLimitClicked(
                        searchFilteredApps[adapterPosition].packageName
                    )
                }
            }

        }

    }

    /**
     * position is the row index in the full, unfiltered list.
     */
    private class Header(var title: String, var position: Int)

}
