/*
 * One class serves as three callback types, and the int mode decides how target is cast. As a Gson
 * ObjectConstructor, mode 6 calls the no-arg Constructor held in target, and other modes allocate
 * the Class in target without running a constructor. As an ActivityResultCallback it receives a
 * map whose values are Boolean, and any FALSE value takes the refusal path. onCancel ignores mode.
 */
package app.handlers;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.CancellationSignal;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import app.events.UiEvent;
import app.ui.adapter.EventFragment;

import z0.x0_2;

public final class DelegatingCallback implements ActivityResultCallback, ObjectConstructor,
        CancellationSignal.OnCancelListener {
    public final int mode;
    public final Object target;

    public DelegatingCallback(int i, Object o) {
        mode = i;
        target = o;
    }

    /** Gson's ReflectionHelper.constructorToString (Gson 2.8.9 has none): "Type#Type(params)". */
    private static String constructorToString(Constructor constructor) {
        // Example: a constructor of com.example.Foo taking int and String gives
        // "com.example.Foo#Foo(int, String)"; simple names are used for the parameters only.
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('#')
                .append(constructor.getDeclaringClass().getSimpleName()).append('(');
        Class[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            if (i > 0) text.append(", ");
            text.append(parameters[i].getSimpleName());
        }
        return text.append(')').toString();
    }

    @Override
    public Object construct() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 6: {
                Constructor constructor = (Constructor) target;
                try {
                    // Passing null as the varargs array means the call gets no arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '"
                            + constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The constructor's own exception becomes the cause, instead of the reflection
                    // wrapper.
                    throw new RuntimeException("Failed to invoke constructor '"
                            + constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
            }
            default: {
                Class type = (Class) target;
                try {
                    // No constructor runs, so fields keep their default values until Gson fills
                    // them.
                    return UnsafeAllocator.create().newInstance(type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
            }
        }
    }

    @Override
    public void onActivityResult(Object o) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                Map map = (Map) o;
                // Mode 0 reacts only to a refusal, by showing the message from ActionRunnable mode
                // 1 on the UI thread; a full grant does nothing.
                if (map.containsValue(Boolean.FALSE)) {
                    activity.runOnUiThread(new ActionRunnable(activity, 1));
                }
                return;
            }
            case 1: {
                EventFragment fragment = (EventFragment) target;
                // If everything is granted the fragment refreshes; otherwise a UiEvent of kind 4
                // carries a string resource message.
                if (!((Map) o).containsValue(Boolean.FALSE)) {
                    fragment.viewModel.refresh();
                } else {
                    fragment.viewModel.messages.i(new UiEvent(4, fragment.n(2132017277)));
                }
                return;
            }
            default: {
                LotteryStatusFragment fragment = (LotteryStatusFragment) target;
                // Same rule as mode 1: a full grant publishes the status summary, and any refusal
                // sends the kind-4 message.
                if (!((Map) o).containsValue(Boolean.FALSE)) {
                    fragment.lotteryStatusViewModel.publishSummary();
                } else {
                    fragment.lotteryStatusViewModel.messageLiveData.i(new UiEvent(4, fragment.n(2132017277)));
                }
                return;
            }
        }
    }

    /**
     * Mode is ignored here; target must be of the cast type, or a ClassCastException is thrown.
     */
    @Override
    public void onCancel() {
        ((x0_2) target).a();
    }
}
