/*
 * Shows a dialog saying weekly dishes aren't delivered to a zipcode, and lets the user enter
 * another zipcode or go home. The factory puts the service type, the version flag and the zipcode
 * into the fragment arguments, sets the listener directly and shows the dialog under a fixed tag.
 * onCreateView reads those arguments back, picks the title and wires three buttons. Both
 * non-cancel buttons dismiss first and then call the listener through a safe call, so a null
 * listener just skips the callback.
 */
package com.evvidor.team.activity.shipping

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.evvidor.team.R
import com.evvidor.team.databinding.ZipCheckDialogBinding

class ServiceNotAvailableDialog : DialogFragment() {
    private lateinit var binding: ZipCheckDialogBinding
    /**
     * Set only by show() and never stored in the arguments.
     */
    internal var listener: WeeklyLandingListener? = null
    /**
     * Kept from the arguments so the check-zip button can hand the same service type back along
     * with the new zipcode.
     */
    private lateinit var serviceType: WeeklyType

    companion object ServiceNotAvailableDialogFactory {
        /**
         * When version is true, a neutral title is shown and both extra title lines are hidden.
         * When it is false, the title names the zipcode.
         */
        fun show(fragmentManager: FragmentManager, zipcode: String, serviceType: WeeklyType, version: Boolean, listener: WeeklyLandingListener) {
            val dialog = ServiceNotAvailableDialog()
            val bundle = Bundle()
            bundle.putSerializable("weekly_type", serviceType)
            bundle.putBoolean("version", version)
            bundle.putString("zipcode", zipcode)
            dialog.arguments = bundle
            dialog.listener = listener
            dialog.show(fragmentManager, "service_not_available_tag")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_service_not_available, null, false)
        // The cast throws if weekly_type is missing, and show() always supplies it.
        val type = (arguments?.get("weekly_type") as WeeklyType)
        val version = arguments?.getBoolean("version")
        val zipcode = arguments?.getString("zipcode")

        binding.titleView.text = "Sorry! We don't deliver weekly dishes to ${zipcode}"
        this.serviceType = type

        // version is a nullable Boolean here, so comparing it to true treats null as false.
        if (version == true) {
            binding.titleView.text = "Check delivery availability at your location"
            binding.titleOneView.visibility = View.GONE
            binding.titleTwoView.visibility = View.GONE
        }

        binding.cancelButton.setOnClickListener {
            this.dismiss()
        }

        binding.goHomeButton.setOnClickListener {
            this.dismiss()
            listener?.onNotAvailable()
        }

        // With empty input the layout shows an error and the dialog stays open. Otherwise the
        // trimmed text goes to the listener.
        binding.checkZipButton.setOnClickListener {
            if (TextUtils.isEmpty(binding.zipValue.text)) {
                binding.zipLayout.error = "zipcode required"
                return@setOnClickListener
            }
            dismiss()
            listener?.onZipcodeAccepted(binding.zipValue.text.toString().trim(), serviceType)
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) //hides the default title for the dialog
        return binding.root
    }

    /**
     * Stretches the dialog window to full width, with its height fitting the content.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setLayout(width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
