/*
 * Shows a bottom-sheet dialog whose content is a nested NavHostFragment, and passes the results of
 * that flow to whoever owns the sheet. The ViewModel is built from a parent component found
 * through DependencyLookup. onViewCreated gives the ViewModel the NavController and a lazily built
 * navigator that reports results through dispatchBottomSheetResult. Every result leaves through
 * setFragmentResult under REQUEST_KEY: an opened marker when the dialog is created, bundles that
 * child screens post under CHILD_REQUEST_KEY, and the current child's result on cancel.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentBottomSheetNavBinding
import com.yandex.pay.base.presentation.features.payment.OpenedBottomSheetResult
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import unnamed.BottomSheetHost
import unnamed.BottomSheetNavigator
import unnamed.DependencyLookup
import unnamed.InitializerProvider
import unnamed.InsetsController
import unnamed.InsetsObserver
import unnamed.InsetsOwner
import unnamed.NavigatorConfig
import unnamed.ParentComponent
import unnamed.ParentComponentProvider
import unnamed.ResultProvider
import unnamed.SavedStateViewModelFactory
import unnamed.ViewModelInitializer
import unnamed.fragmentStateHolder
import com.yandex.pay.core.mvi.viewmodel.viewBinding

/**
 * Host-контейнер BottomSheet-навигации в SDK.
 *
 * Ответственность:
 * - Получение [NavController] (NavGraph / NavHostFragment)
 * - Создание и хранение [BottomSheetNavigator]
 * - Проброс результата [BottomSheetResult] владельцу BottomSheet
 *
 * Важно:
 * - [openedResult] — состояние "BottomSheet открыт"
 * - [BottomSheetResult] — результат конкретного flow
 */
internal class BottomSheetNavFragment :
    BottomSheetDialogFragment(R.layout.ypay_fragment_bottom_sheet_nav),
    BottomSheetHost,
    ResultProvider,
    InsetsOwner {

    /** Состояние самого BottomSheet (не путать с результатом flow) */
    private var openedResult: OpenedBottomSheetResult? = null

    /** ================= UI ================= */

    val binding: YpayFragmentBottomSheetNavBinding by viewBinding(
        YpayFragmentBottomSheetNavBinding::bind,
    )

    /**
     * ViewModel создаётся фабрикой с зависимостями из родительского компонента
     * и доступом к SavedStateHandle
     */
    val viewModel: BottomSheetNavViewModel by viewModels(
        factoryProducer = {
            val initializerProvider by fragmentStateHolder {
                (DependencyLookup.find(ParentComponentProvider::class.java, this)
                    .parentComponent() as ParentComponent)
                    .initializerProviderFactory()
                    .create()
            }
            val initializer: ViewModelInitializer =
                (initializerProvider as InitializerProvider).initializer()
            SavedStateViewModelFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.h(),
            ) { savedStateHandle ->
                when (initializer) {
                    is ViewModelInitializer.Simple -> initializer.create()
                    is ViewModelInitializer.WithSavedState -> initializer.create(savedStateHandle)
                }
            }
        }
    )

    /**
     * Found by the id of the binding's nav graph view, so it only exists once the view exists. The
     * cast throws if that container holds anything else.
     */
    internal val navHostFragment: NavHostFragment
        get() = childFragmentManager.findFragmentById(
            binding.navGraph.id
        ) as NavHostFragment

    private val navController: NavController
        get() = navHostFragment.navController

    val containerView: View
        get() = requireDialog().findViewById(R.id.sth_bottom_sheet_nav)

    /**
     * From API 30 the dialog's own window is used when it has one. On older versions, or when the
     * dialog has no window, the activity window is used. The choice is fixed on first access.
     */
    private val dialogWindow: Window by lazy {
        if (Build.VERSION.SDK_INT >= 30) {
            requireDialog().window ?: requireActivity().window
        } else {
            requireActivity().window
        }
    }

    /**
     * Built once on first use and captures the NavController at that moment, so it can only be
     * read after the view is created.
     */
    val navigator: BottomSheetNavigator by lazy {
        BottomSheetNavigator(
            NavigatorConfig(
                containerId = R.id.sth_nav_host_fragment,
                navController = navController,
                sheetProvider = { this@BottomSheetNavFragment },
                resultDispatcher = ::dispatchBottomSheetResult
            )
        )
    }

    /**
     * Created on the first call to insetsObserver(), which onViewCreated makes. It needs both the
     * dialog window and containerView, so the dialog must already exist.
     */
    private val insetsController: InsetsController by lazy {
        InsetsController(
            window = dialogWindow,
            navContainer = containerView,
            scope = lifecycleScope,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (requireActivity() as InsetsOwner).insetsObserver().attach()
        (dialog as? ComponentDialog)?.let {
            // Back presses inside the dialog are sent to the activity rather than only closing the
            // sheet. This happens only when the dialog is a ComponentDialog.
            it.onBackPressedDispatcher.addCallback(it) {
                requireActivity().onBackPressed()
            }
        }
        // Sent before the dialog is returned, so the owner hears of the open sheet before the view
        // exists.
        dispatchBottomSheetResult(OpenedBottomSheetResult)
        // Dispatch result that the BottomSheet has been opened
        return dialog
    }

    /**
     * The child screen currently shown may be a ResultProvider with a non-null result. If so, that
     * result is forwarded before the default cancel handling runs.
     */
    override fun onCancel(dialog: DialogInterface) {
        (navHostFragment.childFragmentManager.primaryNavigationFragment as? ResultProvider)
            ?.result()
            ?.let(::dispatchBottomSheetResult)
        super.onCancel(dialog)
    }

    override fun onDestroy() {
        // Detaches the observer that onCreateDialog attached, so the two calls on the activity's
        // InsetsOwner stay paired.
        super.onDestroy()
        (requireActivity() as InsetsOwner).insetsObserver().detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window animations and lifecycle-driven insets handling are set up only when the dialog
        // has a window.
        requireDialog().window?.let {
            it.setWindowAnimations(R.style.StHybridAuthBottomSheetAnimations)
            lifecycle.addObserver(insetsObserver())
        }
        // These bindings must come after super.onViewCreated, because navController and navigator
        // reach the NavHostFragment through the view binding.
        viewModel.bindNavController(navController)
        viewModel.bindNavigator(navigator)
        configureBehavior()
        registerChildResultListener()
    }

    /* ================= Results & Navigation ================= */

    /**
     * Регистрация listener'а результатов дочерних фрагментов NavHost,
     * пробрасывающего их владельцу BottomSheet
     */
    fun registerChildResultListener() {
        // Listens on the nav host's child manager and is tied to this fragment's lifecycle. Each
        // bundle is forwarded unchanged.
        navHostFragment.childFragmentManager.setFragmentResultListener(
            CHILD_REQUEST_KEY,
            this
        ) { _, bundle -> sendResultBundle(bundle) }
    }

    fun dispatchBottomSheetResult(result: BottomSheetResult) {
        // The result is wrapped under RESULT_BUNDLE_KEY, and receivers read it back with that key.
        val bundle = bundleOf(RESULT_BUNDLE_KEY to result)
        sendResultBundle(bundle)
    }

    fun sendResultBundle(bundle: Bundle) {
        // Posted to this fragment's parent FragmentManager under REQUEST_KEY. If no listener is
        // active yet, a newer result for the key replaces one that has not been delivered.
        setFragmentResult(REQUEST_KEY, bundle)
    }

    /* ================= Dialog Configuration ================= */

    fun configureBehavior() {
        (dialog as BottomSheetDialog?)?.behavior?.apply {
            // The sheet opens fully expanded, and skipCollapsed is set, so dragging it down hides
            // it instead of stopping at the peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = true
            isDraggable = true
            skipCollapsed = true
        }
    }

    /* ================= Result Provider ================= */

    override fun result(): OpenedBottomSheetResult? = openedResult

    /* ================= BottomSheet Host ================= */

    override fun sheetView(): View = requireDialog().findViewById(R.id.sth_bottom_sheet)

    /**
     * Uses the same id that the navigator gets as its containerId.
     */
    override fun navHostView(): View = requireDialog().findViewById(R.id.sth_nav_host_fragment)

    override fun insetsObserver(): InsetsObserver = insetsController

    override fun provideResources(): Resources = resources

    companion object {
        const val REQUEST_KEY = "REQUEST_KEY"
        const val CHILD_REQUEST_KEY = "CHILD_REQUEST_KEY"
        const val RESULT_BUNDLE_KEY = "BUNDLE_RESULT_KEY"
    }
}
