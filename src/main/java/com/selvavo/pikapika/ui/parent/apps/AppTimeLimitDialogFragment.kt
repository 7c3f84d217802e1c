/*
 * Lets the parent set one app's daily limit in minutes on a horizontal picker, or turn the switch
 * off for unlimited. It must be created through the four-argument constructor, and a copy rebuilt
 * by the system closes itself. onViewCreated seeds the switch and picker from app.dailyTimeLimit.
 * After that, the switch handler and the picker listener keep selectedTimelimit in minutes, or -1
 * for unlimited. Done converts that value to milliseconds and sends it to the view model, its
 * shared map and the adapter. Every dismissal is then reported to the callbacks.
 */
package com.selvavo.pikapika.ui.parent.apps

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.databinding.DialogFragmentAppTimeLimitBinding
import com.selvavo.pikapika.widgets.horizontalpicker.HorizontalPicker
import com.selvavo.pikapika.widgets.horizontalpicker.PickerLayoutManager

class AppTimeLimitDialogFragment() : DialogFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private lateinit var app: AllowedAppLocal
    private lateinit var adapter: ParentAppsAdapter
    private lateinit var viewModel: AppManagementViewModel
    private lateinit var callbacks: ParentAppsCallbacks

    constructor(
        app: AllowedAppLocal,
        adapter: ParentAppsAdapter,
        viewModel: AppManagementViewModel,
        callbacks: ParentAppsCallbacks
    ) : this() {
        this.app = app
        this.adapter = adapter
        this.viewModel = viewModel
        this.callbacks = callbacks
    }

    /**
     * Picker step in minutes. It is also the value chosen when the limit is switched on, and the
     * lowest value saved as a real limit.
     */
    private val factor = 15
    private lateinit var dataBinding: DialogFragmentAppTimeLimitBinding
    /**
     * Lazy because it reads dataBinding, which exists only after onCreateView; with 15 and 120 the
     * choices are 15, 30 … 120.
     */
    private val agePicker: HorizontalPicker by lazy {
        HorizontalPicker(
            dataBinding.rvChildAgePicker,
            getIntervals(factor, 120),
            context!!
        )
    }
    /**
     * Mirrors the switch, where true means a limit is set; it filters out no-change switch events
     * and gates the picker listener.
     */
    private var checked: Boolean = false
    /**
     * Minutes while a limit is on, or -1 for unlimited.
     */
    private var selectedTimelimit: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without its app and callbacks: it
        // closes, and the parent taps "Set limit" again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dataBinding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_fragment_app_time_limit,
            container, false
        )
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.btnDone.setOnClickListener(this)
        dataBinding.switchSetTimeLimit.setOnCheckedChangeListener(this)

        // A stored -1 means unlimited: the picker is disabled and parked on 15, while
        // selectedTimelimit stays -1.
        if (app.dailyTimeLimit == -1L) {
            selectedTimelimit = app.dailyTimeLimit
            dataBinding.unlimited = true
            dataBinding.rvChildAgePicker.isEnabled = false
            agePicker.setValue(factor.toString())
        } else {
            // Stored in milliseconds, e.g. 1,800,000 / 60,000 = 30 minutes.
            val currentTimeLimit = app.dailyTimeLimit / (60 * 1000)
            agePicker.setValue(currentTimeLimit.toString())
            selectedTimelimit = currentTimeLimit
            dataBinding.unlimited = false
        }
        // Set before the switch so that setting isChecked, which fires onCheckedChanged, sees no
        // change and keeps the values above.
        checked = !dataBinding.unlimited
        dataBinding.switchSetTimeLimit.isChecked = checked

        agePicker.pickerLayoutManager.setOnValueChangeListener(object : PickerLayoutManager.OnValueChangeListener {
            override fun selectedValue(value: String) {
                // Scrolling is ignored while unlimited, so -1 survives it.
                if (checked) {
                    val newValue = value.toLong()
                    if (selectedTimelimit != newValue) {
                        selectedTimelimit = newValue
                    }
                }
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callbacks.onAppTimeLimitDialogDismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDone -> {
                setNewDailyTimeLimit(selectedTimelimit)
                dismiss()
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (this.checked != isChecked) {
            // Switching on starts at 15 minutes; switching off stores -1.
            selectedTimelimit = if (isChecked) factor.toLong() else -1L
            dataBinding.unlimited = !isChecked
            this.checked = isChecked
            // Only a real limit moves the picker; with -1 it keeps its place.
            if (selectedTimelimit > 0) {
                agePicker.setValue(selectedTimelimit.toString())
            }
        }
    }

    // Converts minutes to milliseconds; anything below the minimum interval means unlimited (-1)
    private fun setNewDailyTimeLimit(progress: Long) {
        // E.g. 30 minutes gives 30 × 60 × 1000 = 1,800,000 ms; -1 is below 15, so it stays -1.
        val newDailyTimeLimit: Long =
            if (progress < factor)
                -1L
            else
                (progress * 60 * 1000)

        viewModel.updateAppDailyTimeLimit(app.packageName, app.userId, newDailyTimeLimit)
        // Keeps the view model's map entry in step with the value just saved; a package missing
        // from the map is skipped.
        val udpateApp = viewModel.parentAppsMap[app.packageName]
        if (udpateApp != null) {
            udpateApp.dailyTimeLimit = newDailyTimeLimit
        }
        adapter.notifyItemUpdated(app.packageName)
    }

    /**
     * Labels run from 1×factor to (max/factor)×factor; integer division drops a partial last step.
     */
    private fun getIntervals(factor: Int, max: Int) = (1..(max / factor)).map {
        Integer.toString(it * factor)
    }
}
