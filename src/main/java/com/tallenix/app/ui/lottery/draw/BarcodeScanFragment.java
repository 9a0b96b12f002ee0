/*
 * Runs a live barcode scanner for a lottery draw. onViewCreated reads the draw and lottery ids and
 * the scan settings from the arguments and fetches the view models. onCreateView inflates the
 * layout and creates the beep tone generator, and onResume builds the detector and camera and
 * attaches them to the preview surface. onPause removes the surface callback and releases the
 * camera, so each resume starts with a new detector and camera. Detection results go to a
 * DrawSupport, which is set as the detector dispatcher's owner at the end of onResume, and
 * onDestroyView releases the tone generator and camera.
 */
package com.tallenix.app.ui.lottery.draw;

import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import compat.ActivityOwner;

import app.callbacks.DrawSupport;

import camera.FrameProcessor;
import camera.ScannerCamera;

import app.click.ClickDispatcher;

import com.google.android.gms.internal.vision.r2_2;
import com.google.android.gms.internal.vision.v1_2;
import com.tallenix.app.ui.MainActivity;

import app.data.CallbackDispatcher;
import app.data.ObjectHolder;

import databinding.BarcodeScanBinding;

import event.ViewModelFactory;

import fragments.BaseFragment;

import app.handlers.MainViewModel;
import app.handlers.MessageDispatchHandler;

import inflation.BindingInflater;

import reflect.ClassLookup;
import runtime.KotlinCheck;
import reflect.KotlinType;

import app.lottery.ui.CameraSurfaceCallback;
import app.lottery.ui.ScanViewModelFactory;

import util.JsonMapper;

import viewmodel.ViewModelExtras;

public class BarcodeScanFragment extends BaseFragment {
    public BarcodeScanBinding binding;
    public ScannerCamera cameraSource;
    public MainViewModel viewModel;
    /**
     * Empty until onViewCreated copies the argument in; getString sets it to null when the key is
     * absent.
     */
    public String lotteryUuid = "";
    public String drawUuid = "";
    /**
     * Holds -1 only until onViewCreated reads barcodeScanType; getInt returns 0 for a missing key,
     * so after that point -1 does not mean a missing argument.
     */
    public Integer scanType = -1;
    public String refWinningTicket = "";
    public Boolean isScanning = false;
    public Boolean isActive = true;
    /**
     * Handler on the main looper; onDestroyView drops all its pending callbacks and messages so
     * none of them runs against a destroyed view.
     */
    public final MessageDispatchHandler mainHandler = new MessageDispatchHandler(this, Looper.getMainLooper(), 8);
    /**
     * Created in onCreateView at volume 100, the ToneGenerator maximum, and released in
     * onDestroyView.
     */
    public ToneGenerator toneGenerator;
    public String lastBarcode;
    /**
     * Rebuilt on every onResume around a new native detector; onResume also sets the dispatcher's
     * owner, which receives the detection results.
     */
    public CallbackDispatcher barcodeDetector;
    /**
     * Kept so that onPause removes exactly the callback that onResume added to the surface holder.
     */
    private CameraSurfaceCallback surfaceCallback;

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The id is read but never matched, so this method never consumes an item and the default
        // handling applies.
        menuItem.getItemId();
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // These reads run after onCreateView, so the binding used at the end of this method
        // already exists.
        drawUuid = arguments.getString("strUuidDraw");
        lotteryUuid = arguments.getString("strUuidLottery");
        arguments.getString("strUuidEvent");
        scanType = arguments.getInt("barcodeScanType");
        refWinningTicket = arguments.getString("refWinningTicket");
        arguments.getInt("CallerId");
        // The fragment-scoped scan view model is tied to this lottery and draw through the
        // factory's two ids.
        ViewModelFactory scanViewModelFactory = new ViewModelFactory(requireHostActivity().getApplication(), lotteryUuid, drawUuid);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelExtras defaultCreationExtras = getDefaultCreationExtras();
        ObjectHolder provider = new ObjectHolder(viewModelStore, scanViewModelFactory, defaultCreationExtras);
        // A class with no qualified name yields null here and cannot form a store key, so it is
        // rejected before any lookup.
        KotlinType scanViewModelClass = ClassLookup.getKotlinClass(ScanViewModelFactory.class);
        String scanViewModelName = JsonMapper.getClassName(scanViewModelClass);
        if (scanViewModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // View models are stored under the default provider key of their class name
        provider.getViewModel(scanViewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(scanViewModelName));
        // MainViewModel is requested from the activity's store rather than the fragment's, under
        // the same class-name key form the other lottery fragments use, so it outlives this
        // fragment.
        ActivityOwner activity = requireHostActivity();
        ViewModelStore activityStore = activity.getViewModelStore();
        ViewModelProvider.Factory activityFactory = activity.getDefaultViewModelProviderFactory();
        ViewModelExtras activityExtras = activity.getDefaultCreationExtras();
        KotlinCheck.checkParameter(activityStore, "store");
        KotlinCheck.checkParameter(activityFactory, "factory");
        ObjectHolder activityProvider = new ObjectHolder(activityStore, activityFactory, activityExtras);
        KotlinType mainViewModelClass = ClassLookup.getKotlinClass(MainViewModel.class);
        String mainViewModelName = JsonMapper.getClassName(mainViewModelClass);
        if (mainViewModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (MainViewModel) activityProvider.getViewModel(mainViewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(mainViewModelName));
        // Lets the binding's LiveData expressions follow the view lifecycle, so updates stop once
        // the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        BarcodeScanBinding binding = (BarcodeScanBinding) BindingInflater.inflate(2131558428, layoutInflater, viewGroup);
        this.binding = binding;
        this.toneGenerator = new ToneGenerator(3, 100);
        // The switch button's handler gets this fragment; onResume may later hide the button.
        binding.switchButton.setOnClickListener(new ClickDispatcher(9, this));
        setupToolbar();
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        // The binding is cleared first so nothing touches the old views; after that, pending
        // handler work is dropped, the tone generator is freed, and the camera is stopped before
        // it is released.
        this.binding = null;
        this.mainHandler.removeCallbacksAndMessages(null);
        this.toneGenerator.release();
        this.cameraSource.stop();
        this.cameraSource.release();
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the callback keeps surface events that arrive after pausing from reaching the
        // camera released below; onResume adds a new callback.
        if (this.surfaceCallback != null) {
            binding.surfaceView.getHolder().removeCallback(this.surfaceCallback);
            this.surfaceCallback = null;
        }
        ScannerCamera camera = this.cameraSource;
        if (camera != null) {
            camera.release();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 201 navigates up whatever the grant results are, so the scanner always
        // closes once that permission prompt is answered.
        if (requestCode == 201) {
            ((MainActivity) requireHostActivity()).navigateUp();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityOwner detectorContext = requireHostActivity();
        // All option and detector fields are set before j() is called; the detector is then
        // wrapped in a CallbackDispatcher.
        v1_2 detectorOptions = new v1_2();
        detectorOptions.f = 0;
        r2_2 nativeDetector = new r2_2();
        nativeDetector.d = new Object();
        nativeDetector.a = false;
        nativeDetector.b = false;
        nativeDetector.c = detectorContext;
        // The module name joins the vision dynamite prefix with barcode.
        nativeDetector.e = "com.google.android.gms.vision.dynamite.".concat("barcode");
        nativeDetector.f = "barcode";
        nativeDetector.h = detectorOptions;
        nativeDetector.j();
        this.barcodeDetector = new CallbackDispatcher(nativeDetector);
        // Camera feeding the detector at 1920x1080 with autofocus
        ActivityOwner activity = requireHostActivity();
        CallbackDispatcher detector = this.barcodeDetector;
        ScannerCamera camera = new ScannerCamera();
        // Both inputs must be non-null; if either is null, an exception is thrown before any
        // camera field is set.
        if (activity == null) {
            throw new IllegalArgumentException("No context supplied.");
        }
        if (detector == null) {
            throw new IllegalArgumentException("No detector supplied.");
        }
        camera.context = activity;
        camera.previewWidth = 1920;
        camera.previewHeight = 1080;
        camera.autoFocus = true;
        // The frame processor links this camera to the detector dispatcher built above, so preview
        // frames reach it.
        camera.frameProcessor = new FrameProcessor(camera, detector);
        cameraSource = camera;
        // A new callback is created on each resume, which matches its removal in onPause.
        this.surfaceCallback = new CameraSurfaceCallback(this);
        binding.surfaceView.getHolder().addCallback(this.surfaceCallback);
        // Without a front camera there is nothing to switch to; visibility 4 is View.INVISIBLE, so
        // the button keeps its space in the layout.
        if (!requireActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.front")) {
            binding.switchButton.setVisibility(4);
        }
        CallbackDispatcher barcodeDetector = this.barcodeDetector;
        DrawSupport drawSupport = new DrawSupport(7, this);
        // The owner is assigned while the dispatcher's payload lock is held, so any code that
        // reads owner under the same lock sees the new DrawSupport consistently.
        synchronized (barcodeDetector.payload) {
            barcodeDetector.owner = drawSupport;
        }
    }
}
