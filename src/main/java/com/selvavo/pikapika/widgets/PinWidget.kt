/*
 * A four-digit PIN entry view. It inflates a keypad of ten digit buttons and a delete button.
 * Every tap goes through one shared listener, which edits the held PIN string and then widens or
 * narrows one of four progress dots to match the new length. After each tap, the registered
 * callback is told whether four digits are present. If a four-character expected PIN was given, it
 * is also told whether the entry matches. reset clears the string at once but restores the dot
 * widths only after a delay.
 */
package com.selvavo.pikapika.widgets

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvavo.pikapika.R
import com.selvavo.pikapika.databinding.PinWidgetBinding

class PinWidget(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var pinString: String = ""
    private lateinit var binding: PinWidgetBinding
    private var callback: PinValidationCallback? = null
    private lateinit var buttonClickListener: OnClickListener
    private var correctPin: String? = null

    init {
        // The hosting context must be an Activity; the cast throws a ClassCastException for any
        // other Context.
        binding = PinWidgetBinding.inflate((getContext() as Activity).layoutInflater, this, true)

        buttonClickListener = OnClickListener { view ->
            if (pinString.length < 4) {
                when (view.id) {
                    R.id.btn1 -> {
                        pinString += "1"
                    }

                    R.id.btn2 -> {
                        pinString += "2"
                    }

                    R.id.btn3 -> {
                        pinString += "3"
                    }

                    R.id.btn4 -> {
                        pinString += "4"
                    }

                    R.id.btn5 -> {
                        pinString += "5"
                    }

                    R.id.btn6 -> {
                        pinString += "6"
                    }

                    R.id.btn7 -> {
                        pinString += "7"
                    }

                    R.id.btn8 -> {
                        pinString += "8"
                    }

                    R.id.btn9 -> {
                        pinString += "9"
                    }

                    R.id.btn0 -> {
                        pinString += "0"
                    }

                    R.id.btnDel -> {
                        if(pinString.isNotEmpty()) {
                            pinString = pinString.substring(0, pinString.length-1)
                            // Deleting from an empty string neither animates nor changes anything,
                            // but the listener still reports fewer digits below.
                            animateProgress(false)
                        }
                    }
                }
                // Any non-delete tap in this branch has just added a digit, so the dot for the new
                // length grows.
                if(view.id != R.id.btnDel) {
                    animateProgress(true)
                }

            } else if(pinString.length == 4){
                // With the PIN full, digit taps change nothing; only delete removes the last digit
                // and shrinks its dot.
                if(view.id == R.id.btnDel) {
                    pinString = pinString.substring(0, pinString.length-1)
                    animateProgress(false)
                }
            }

            // This runs after every tap. A digit tap on a full PIN therefore repeats the reports.
            // Example: with expected PIN "1234", entering 1,2,3,4 gives onAllDigitsEntered then
            // onPinCorrect. With no expected PIN, or one not four characters long, only
            // onAllDigitsEntered fires.
            if(pinString.length == 4) {
                callback?.onAllDigitsEntered()
                if(correctPin?.length == 4) {
                    if(pinString == correctPin) callback?.onPinCorrect()
                    else callback?.onPinIncorrect()
                }
            } else {
                callback?.onLessDigitsEntered()
            }

        }

        binding.btn0.setOnClickListener(buttonClickListener)
        binding.btn1.setOnClickListener(buttonClickListener)
        binding.btn2.setOnClickListener(buttonClickListener)
        binding.btn3.setOnClickListener(buttonClickListener)
        binding.btn4.setOnClickListener(buttonClickListener)
        binding.btn5.setOnClickListener(buttonClickListener)
        binding.btn6.setOnClickListener(buttonClickListener)
        binding.btn7.setOnClickListener(buttonClickListener)
        binding.btn8.setOnClickListener(buttonClickListener)
        binding.btn9.setOnClickListener(buttonClickListener)
        binding.btnDel.setOnClickListener(buttonClickListener)

    }

    /**
     * pinString must already be updated, because the dot is chosen from its current length. For
     * example, if dotSize is 10 px, growing animates the width from 10 to 40 over 200 ms, and
     * shrinking runs from 40 back to 10.
     */
    private fun animateProgress(increment: Boolean) {
        val viewToScaleForProgressAnimation: ImageView = getViewToScaleForProgressAnimation(increment)
        val dotSize = resources.getDimensionPixelSize(R.dimen.pin_progress_dot_size)
        val scaleValues = intArrayOf(
            if (increment) dotSize else dotSize * 4,
            if (increment) dotSize * 4 else dotSize,
        )
        val va = ValueAnimator.ofInt(scaleValues[0], scaleValues[1])
        va.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            // The params are assigned back on each frame so the view lays itself out with the new
            // width.
            val layoutParams: ViewGroup.LayoutParams = viewToScaleForProgressAnimation.layoutParams
            layoutParams.width = value
            viewToScaleForProgressAnimation.layoutParams = layoutParams
        }
        va.duration = 200
        va.start()
    }

    // After adding a digit the dot for the new length is picked; after deleting, the dot that was just cleared
    private fun getViewToScaleForProgressAnimation(increment: Boolean): ImageView {
        if (increment) {
            when (pinString.length) {
                1 -> {
                    return binding.progress0
                }
                2 -> {
                    return binding.progress1
                }
                3 -> {
                    return binding.progress2
                }
                4 -> {
                    return binding.progress3
                }
            }
        } else {
            when (pinString.length) {
                0 -> {
                    return binding.progress0
                }
                1 -> {
                    return binding.progress1
                }
                2 -> {
                    return binding.progress2
                }
                3 -> {
                    return binding.progress3
                }
            }
        }
        // Callers update the length first, so incrementing sees lengths 1 to 4 and decrementing
        // sees 0 to 3.
        return binding.progress0
    }

    /**
     * Clears the entry without touching the callback or expected PIN. Dot widths are set back to
     * dotSize after 240 ms, which is longer than the 200 ms dot animation.
     */
    fun reset() {
        pinString = ""

        val dotSize = resources.getDimensionPixelSize(R.dimen.pin_progress_dot_size)

        Handler(Looper.getMainLooper()).postDelayed({
            var layoutParams = binding.progress0.layoutParams
            layoutParams.width = dotSize
            binding.progress0.layoutParams = layoutParams

            layoutParams = binding.progress1.layoutParams
            layoutParams.width = dotSize
            binding.progress1.layoutParams = layoutParams

            layoutParams = binding.progress2.layoutParams
            layoutParams.width = dotSize
            binding.progress2.layoutParams = layoutParams

            layoutParams = binding.progress3.layoutParams
            layoutParams.width = dotSize
            binding.progress3.layoutParams = layoutParams
        }, 240)
    }

    fun getPin(): String {
        // A partial entry yields an empty string, so callers only ever receive a complete
        // four-digit PIN.
        if(pinString.length == 4) return pinString
        return ""
    }

    /**
     * Per tap, either onLessDigitsEntered fires, or onAllDigitsEntered fires, followed by
     * onPinCorrect or onPinIncorrect when a four-character expected PIN is set.
     */
    interface PinValidationCallback {
        fun onLessDigitsEntered()
        fun onAllDigitsEntered()
        fun onPinCorrect()
        fun onPinIncorrect()
    }

    /**
     * Replaces any earlier callback and expected PIN. Until this is called, taps still edit the
     * string and animate dots but report nothing.
     */
    fun addPinValidationCallback(correctPin: String, callback: PinValidationCallback) {
        this.correctPin = correctPin
        this.callback = callback
    }
}
