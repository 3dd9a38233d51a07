/*
 * Runs an identity-verification flow. A debounced tap on the start button checks or requests the
 * camera permission, then asks the activity-shared view model for SDK credentials. When the
 * credentials observer sees both values non-empty, it creates and configures a NetverifySDK
 * instance and launches its activity. onActivityResult sends the scan reference to the view model
 * to finish KYC, then destroys the instance. The view model's three LiveData fields bring
 * credentials, the finish result and a coded error back to this screen, and the dialogs and
 * onDestroyView reset them to null so a later view does not receive old values.
 */
package com.sg.melvono.home.transfer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ixrerex.MobileSDK
import com.ixrerex.core.enums.IxrerexDataCenter
import com.ixrerex.core.exceptions.PlatformNotSupportedException
import com.ixrerex.nv.NetverifyDeallocationCallback
import com.ixrerex.nv.NetverifyDocumentData
import com.ixrerex.nv.NetverifyInitiateCallback
import com.ixrerex.nv.NetverifySDK
import com.sg.melvono.MainActivity
import com.sg.melvono.base.BaseFragment
import com.sg.melvono.base.showMessage
import app.ui.binding.FragmentNetVerifyBinding
import com.sg.melvono.home.main.HomeFragment
import app.common.DebouncedClickListener as DebouncedOnClickListener
import com.sg.melvono.util.DialogHelper
import app.common.SessionStore as SessionManager
import com.sg.melvono.util.StringHelper
import app.common.setToolbarTitleRes
import com.sg.melvono.util.showErrorDialog
import com.socialgood_foundation.sg_app_android.R

/**
 * Acts as its own NetverifyDeallocationCallback, so checkDeallocation in onActivityResult reports
 * back to this fragment.
 */
class NetverifyFragment : BaseFragment<NetverifyViewModel, FragmentNetVerifyBinding>(),
    NetverifyDeallocationCallback {

    override val bindingInflater get() = FragmentNetVerifyBinding::inflate

    override val viewModelClass get() = NetverifyViewModel::class.java

    /**
     * Assigned only inside initializeNetverifySDK, and only when the platform check passes and the
     * device is not rooted; startNetverify and onActivityResult test isInitialized before using
     * it.
     */
    private lateinit var netverifySDK: NetverifySDK
    private lateinit var dataCenter: IxrerexDataCenter

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. A grant disables the button and fetches credentials; a
     * denial shows the error and re-enables the button.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                binding.btnStart.isEnabled = false
                viewModel.fetchKycSecurityData()
            } else {
                showErrorDialog(
                    getString(R.string.common_error),
                    getString(R.string.error_message_generic),
                    "OK",
                    {}
                )
                binding.btnStart.isEnabled = true
            }
        }

    // The view model is shared with the host activity
    override fun initViewModel() {
        viewModel = requireActivity().run { ViewModelProvider(this).get(viewModelClass) }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Callers must pass a IxrerexDataCenter under KEY_DATACENTER. When the argument is absent,
        // casting null to this non-null type throws.
        dataCenter = arguments?.getSerializable("KEY_DATACENTER") as IxrerexDataCenter

        binding.btnStart.text = String.format(resources.getString(R.string.common_continue))
        binding.layoutToolbar.toolbar.setToolbarTitleRes(
            R.string.verification_center_title
        )
        binding.tvGuideDescription.text = getString(R.string.verification_center_guide_description)
        binding.tvStepSelectDocumentType.text =
            getString(R.string.verification_center_step_select_document_type)
        binding.tvStepTakeDocumentPhoto.text =
            getString(R.string.verification_center_step_take_document_photo)
        binding.tvStepTakeSelfie.text = getString(R.string.verification_center_step_take_selfie)


        // The 800 ms interval goes to the debounced base listener, whose onDebouncedClick override
        // below calls requestCameraPermission.
        binding.btnStart.setOnClickListener(DebouncedClickListener(800L, this))

        // The SDK starts only when both cleaned credentials are non-empty. A null payload, as set
        // when the screen is cleared or a fetch fails, enables the button again, as empty ones do.
        viewModel.securityDataLiveData.observe(viewLifecycleOwner) {
            val username = StringHelper.clean(this, it?.ixrerexUserName)
            val password = StringHelper.clean(this, it?.ixrerexPassword)
            // For example, a non-empty username with an empty password takes the else branch,
            // which only enables the button again.
            if (!username.isNullOrEmpty() && !password.isNullOrEmpty()) {
                // The cleaned username becomes the SDK token and the cleaned password its secret.
                startNetverify(username, password)
            }
            else binding.btnStart.isEnabled = true
        }

        // A non-null finish result shows the pending dialog with its message. Confirming clears
        // all three fields before going home, so a return to this screen with the same
        // activity-scoped view model neither replays the dialog nor restarts the SDK with old
        // credentials.
        viewModel.finishIxrerexLiveData.observe(viewLifecycleOwner) {
           it?.let{
               DialogHelper.show(
                   requireContext(),
                   getString(R.string.verification_center_verification_pending_title),
                   it.message.toString(),
                   getString(R.string.common_ok),
                   { dialogInterface, _ ->
                       viewModel.finishIxrerexLiveData.value = null
                       viewModel.securityDataLiveData.value = null
                       viewModel.errorLiveData.value = null
                       navigator.navigateTo(HomeFragment())
                   }, null, null
               )
           }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Only the first element "5005" is handled, and its dialog shows the pair's second
            // element; any other code, or the null set after clearing, matches no branch and does
            // nothing.
            when (it?.first) {
                "5005" -> {
                    DialogHelper.show(
                        requireContext(),
                        getString(R.string.common_error),
                        it.second.toString(),
                        getString(R.string.common_ok),
                        { dialogInterface, _ ->
                            viewModel.errorLiveData.value = null
                            // The error is cleared first, so the shared LiveData does not reopen
                            // this dialog on the next visit.
                            navigator.navigateBack()
                        }, null, null
                    )
                }
            }
        }

        (activity as MainActivity).restrictNavigation(303)
    }

    /**
     * If the permission is already granted, the credential fetch starts at once; every other
     * branch launches permissionLauncher, whose callback takes the same path on a grant.
     */
    private fun requestCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                // The button stays disabled while credentials load and the SDK runs;
                // onActivityResult re-enables it, as does a start that launches nothing.
                binding.btnStart.isEnabled = false
                // The credentials arrive through securityDataLiveData, whose observer in
                // setupViews starts the SDK.
                viewModel.fetchKycSecurityData()
            }

            !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA) -> {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }

            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA) -> {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }

            else -> permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Creates and configures the instance only when isSupportedPlatform returns true and isRooted
     * returns false; otherwise it shows a message and leaves the field as it was. A
     * PlatformNotSupportedException or NullPointerException from these calls is shown as a message
     * and logged instead of being thrown.
     */
    private fun initializeNetverifySDK(
        token: String,
        secret: String
    ) {
        try {
            if(NetverifySDK.isSupportedPlatform(activity)) {
                Log.w("IxrerexSDK_Netverify", "Device not supported")
                if (!MobileSDK.isRooted(activity)) {
                    Log.w("IxrerexSDK_Netverify", "Device is rooted")
                    netverifySDK = NetverifySDK.create(activity, token, secret, dataCenter)
                    netverifySDK.setEnableVerification(true)
                    // The user id is passed to the SDK as the transaction reference
                    val userInfo = SessionManager.instance.getUserInfo()
                    val userId = userInfo?.id
                    // With no stored user info, userId is null and that null is what the SDK
                    // receives.
                    netverifySDK.setUserReference(userId)
                    netverifySDK.setEnableIdentityVerification(true)
                    netverifySDK.setCustomTheme(R.style.CustomNetverifyTheme)
                    // InitiateCallback only logs the outcome, and startNetverify launches the SDK
                    // intent as soon as this method returns, without waiting for that callback.
                    netverifySDK.initiate(InitiateCallback())
                } else {
                    showMessage(getString(R.string.verification_center_rooted_device_message))
                }
            } else {
                // Device platform not supported
                showMessage(getString(R.string.verification_center_not_supported_os_device_message))
            }
        } catch (e: PlatformNotSupportedException) {
            showMessage(getString(R.string.verification_center_not_supported_os_device_message))
            Log.e("IxrerexSDK_Netverify", "Error in initializeNetverifySDK: ", e)
        } catch (e: NullPointerException) {
            showMessage(getString(R.string.common_error))
            Log.e("IxrerexSDK_Netverify", "Error in initializeNetverifySDK: ", e)
        }
    }

    /**
     * Launches under NetverifySDK.REQUEST_CODE, the code that onActivityResult matches.
     */
    private fun startNetverify(
        token: String,
        secret: String
    ) {
        initializeNetverifySDK(token, secret)
        if (!this::netverifySDK.isInitialized) {
            binding.btnStart.isEnabled = true
            return
        }
        startActivityForResult(netverifySDK.intent, NetverifySDK.REQUEST_CODE)
    }

    /**
     * Handles only results for NetverifySDK.REQUEST_CODE. Whatever the result code, the button is
     * enabled again, and afterwards any existing SDK instance is destroyed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == NetverifySDK.REQUEST_CODE) {
            binding.btnStart.isEnabled = true
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A missing extra gives a null scanReference, which finishKyc still sends.
                    val scanReference =
                        data?.getStringExtra("com.ixrerex.nv.NetverifySDK.EXTRA_SCAN_REFERENCE")
                    @Suppress("UNUSED_VARIABLE") val scanData =
                        data?.getParcelableExtra<Parcelable>("com.ixrerex.nv.NetverifySDK.EXTRA_SCAN_DATA") as? NetverifyDocumentData
                    // request backend to finalize Ixrerex KYC process.
                    viewModel.finishKyc(
                        SessionManager.instance.getToken(),
                        scanReference
                    )
                }

                Activity.RESULT_CANCELED -> {
                    // retrieve error code and message
                    data?.getStringExtra("com.ixrerex.nv.NetverifySDK.EXTRA_ERROR_MESSAGE")
                    data?.getStringExtra("com.ixrerex.nv.NetverifySDK.EXTRA_ERROR_CODE")
                }
            }
            // A screen rebuilt while the SDK ran holds no instance to release.
            if (!this::netverifySDK.isInitialized) return
            netverifySDK.destroy()
            // Reports back through onNetverifyDeallocated
            netverifySDK.checkDeallocation(this)
        }
    }

    /**
     * The view model outlives this view. Without clearing, the next view's observers would receive
     * the last credentials and start the SDK again at once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.finishIxrerexLiveData.value = null
        viewModel.securityDataLiveData.value = null
        viewModel.errorLiveData.value = null
    }

    /**
     * Holds no reference to the fragment and only logs, so neither an initiate success nor an
     * error changes the screen.
     */
    private class InitiateCallback : NetverifyInitiateCallback {
        override fun onNetverifyInitiateSuccess() {
            Log.d(
                NetverifyFragment.javaClass.simpleName, "onNetverifyInitiateSuccess"
            )
        }

        override fun onNetverifyInitiateError(
            errorCode: String,
            errorMessage: String,
            isRetryable: Boolean
        ) {
            Log.d(
                NetverifyFragment.javaClass.simpleName,
                "onNetverifyInitiateError: $errorCode - $errorMessage - $isRetryable"
            )
        }
    }

    override fun onNetverifyDeallocated() {
        // Nothing to do on the UI thread once the SDK is released
        activity?.runOnUiThread { }
    }

    /**
     * Keeps the fragment so the debounced click can call its private requestCameraPermission,
     * which this nested class is allowed to access.
     */
    private class DebouncedClickListener(
        debouncedInterval: Long,
        private val fragment: NetverifyFragment
    ) : DebouncedOnClickListener(debouncedInterval) {
        override fun onDebouncedClick(view: View) {
            fragment.requestCameraPermission()
        }
    }

    /**
     * The empty companion object lets NetverifyFragment stand as an expression, as the log calls
     * in InitiateCallback use it.
     */
    companion object
}
