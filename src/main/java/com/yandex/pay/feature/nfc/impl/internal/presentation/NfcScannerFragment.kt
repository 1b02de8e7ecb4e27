/*
 * Hosts the NFC card scanning screen: it obtains its view model from a cached NFC component,
 * forwards back presses, button taps and settings requests to it, and renders the states it emits.
 * Two collectors read the view model's flows. Results are collected from onCreate on the
 * fragment's lifecycle and published as a fragment result. States are collected per view and drive
 * which layout is visible. The view model must receive init before the flows are started, and a
 * few view-side steps run only when isNfcEnabled reports true.
 */
package com.yandex.pay.feature.nfc.impl.internal.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.core.widgets.buttons.PayButton
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies
import com.yandex.pay.feature.nfc.impl.R
import com.yandex.pay.feature.nfc.impl.databinding.YpayFragmentNfcScanBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import unnamed.NfcComponent
import unnamed.NfcComponentFactory
import unnamed.NfcComponentKey
import unnamed.SavedStateHandleViewModelFactory
import unnamed.ScannerState
import unnamed.ViewDelegate
import unnamed.ViewModelInitializer
import unnamed.findComponentHolder
import unnamed.findProjectFeatureDependencies
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class NfcScannerFragment : Fragment(), ViewDelegate {

    private val binding by viewBinding(YpayFragmentNfcScanBinding::bind)

    /**
     * The factory runs lazily on first access to viewModel and picks the creation path from the
     * initializer kind, passing the SavedStateHandle only to SavedState initializers.
     */
    private val viewModel: NfcScannerViewModel by viewModels {
        val projectDependencies = findProjectFeatureDependencies()
        val componentHolder = findComponentHolder()
        val componentFactory = NfcComponentFactory
        val component = try {
            val dependencies = projectDependencies as NfcFeatureDependencies
            // Reuse the cached component while it is still referenced, otherwise create and cache a new one.
            componentHolder.components[NfcComponentKey::class.java]?.get() as? NfcComponent
                ?: componentFactory.create(dependencies).also {
                    // The holder keeps only a weak reference, so the component can be
                    // garbage-collected once nothing else references it, and the next lookup
                    // builds a new one.
                    componentHolder.components[NfcComponentKey::class.java] = WeakReference(it)
                }
        } catch (e: ClassCastException) {
            // Only the cast of projectDependencies can fail here, because the cached lookup uses a
            // safe cast; the rethrow adds a message naming the required interface.
            throw ClassCastException(
                "ProjectFeatureDependencies must implement ${NfcFeatureDependencies::class.java} to use this feature",
            )
        }
        val initializer: ViewModelInitializer = (component as NfcComponent).viewModelInitializer()
        SavedStateHandleViewModelFactory(this, arguments, create = { savedStateHandle ->
            when (initializer) {
                is ViewModelInitializer.Simple -> initializer.create()
                is ViewModelInitializer.SavedState -> initializer.create(savedStateHandle)
            }
        })
    }

    /**
     * This is a getter, so each access calls viewModel.flows() again rather than storing the
     * result.
     */
    private val scannerStateFlow get() = viewModel.flows()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Passing this as the lifecycle owner removes the callback when the fragment is destroyed,
        // and while it is registered the back press goes to the view model instead of the default
        // pop.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                viewModel.onBackPressed()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init must run before start() so the flows begin with the NFC status already known.
        viewModel.init(isNfcEnabled(this))

        scannerStateFlow.start()

        // Results are collected on the fragment lifecycle, not the view lifecycle, so a result is
        // still delivered while no view exists; setFragmentResult itself runs on Main.
        lifecycleScope.launch(Dispatchers.Default) {
            scannerStateFlow
                .results()
                .collect { result ->
                    withContext(Dispatchers.Main) {
                        // Any listener must use these same request and bundle key strings to
                        // receive the result.
                        setFragmentResult(
                            requestKey = "nfc_fragment_request_key",
                            result = bundleOf(
                                "nfc_fragment_bundle_key" to result,
                            ),
                        )

                        // The view model is told only after the result bundle has been published.
                        viewModel.onResultDelivered()
                    }
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.ypay_fragment_nfc_scan, container, false)

        if (isNfcEnabled(this)) {
            attachToView(this, view)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ypayCloseButton.setOnClickListener {
            viewModel.onBackPressed()
        }

        binding.ypayEnableNfcLayout.button.setState(PayButton.State.ENABLED)

        // create can return null, in which case the image is cleared and no animation is started.
        AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.ypay_nfc_animation)
            .also { binding.ypayScanLayout.ypayProgressImage.setImageDrawable(it) }
            ?.start()

        binding.ypayEnableNfcLayout.button.setOnClickListener {
            viewModel.onOpenSettings()

            // Any exception from startActivity, for example when no activity handles the NFC
            // settings action, is swallowed here.
            runCatching {
                startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
            }
        }
        binding.ypayRetryButton.setOnClickListener {
            viewModel.onRetry()
        }

        observeState()

        if (isNfcEnabled(this)) {
            initFragment(this)
        }
    }

    private fun observeState() {
        // Collection is tied to the view lifecycle, so it stops before the binding's views are
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            scannerStateFlow
                .states()
                .collect { state ->
                    when (state) {
                        ScannerState.Idle -> {
                            binding.ypayEnableNfcLayout.root.isVisible = true
                            // isInvisible keeps the hidden layout's space, so switching states
                            // does not reflow the screen.
                            binding.ypayScanLayout.root.isInvisible = true
                            viewModel.setScanning(scanning = false)
                        }

                        ScannerState.Scanning -> {
                            binding.ypayEnableNfcLayout.root.isInvisible = true
                            binding.ypayScanLayout.root.isVisible = true
                            binding.ypayScanLayout.text.setText(R.string.scanning_text)
                            // Scanning hides the progress animation, while Processing shows it.
                            binding.ypayScanLayout.ypayProgressImage.isInvisible = true
                            viewModel.setScanning(scanning = true)
                        }

                        // Hidden hides both layouts and, unlike Idle and Scanning, does not call
                        // setScanning.
                        ScannerState.Hidden -> {
                            binding.ypayEnableNfcLayout.root.isInvisible = true
                            binding.ypayScanLayout.root.isInvisible = true
                        }

                        ScannerState.Processing -> {
                            binding.ypayEnableNfcLayout.root.isInvisible = true
                            binding.ypayScanLayout.root.isVisible = true
                            binding.ypayScanLayout.text.setText(R.string.processing_text)
                            binding.ypayScanLayout.ypayProgressImage.isVisible = true
                            viewModel.onProcessing()
                        }
                    }
                }
        }
    }
}
