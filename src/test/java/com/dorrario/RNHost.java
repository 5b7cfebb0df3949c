/*
 * Constructing an RNHost resumes the context with a Robolectric Activity, registers an event
 * emitter that queues each emitted map, and keys RNNativePackage's modules by getName. call finds
 * a @ReactMethod by reflection, fills its missing arguments with null, puts a queuing Callback
 * right after the given arguments and invokes it. Answers given later on other threads are taken
 * with nextAnswer or answerNow, and events with nextEvent; both waits return null after ten
 * seconds. All calls share one answer queue, so answers come back in the order they arrived, not
 * per call.
 */
package com.dorrario;

import static java.util.concurrent.TimeUnit.SECONDS;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays React Native's part: a ReactApplicationContext on the application with an Activity, an
 * RCTDeviceEventEmitter, the modules of RNNativePackage by name, and calls of their @ReactMethods
 * as the JS side makes them. Callback arguments and events are queued, and printed when verbose.
 */
public class RNHost {
    /**
     * setup takes the Activity through create, start and resume before the context is told of it.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    private final BlockingQueue<Object[]> answers = new LinkedBlockingQueue<>();
    private final BlockingQueue<ReadableMap> events = new LinkedBlockingQueue<>();
    private final Map<String, NativeModule> modules = new HashMap<>();
    private final boolean verbose;

    public RNHost(boolean verbose) {
        this.verbose = verbose;
        // Makes this Activity the context's current one, for modules that ask the context for it.
        context.onHostResume(activity);
        // The lambda acts as the emitter itself, so an event emitted through the context ends up
        // here; its data is cast to ReadableMap.
        context.registerJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class, (eventName, data) -> {
            print("event " + eventName + ": " + describe(data));
            events.add((ReadableMap) data);
        });
        // If two modules shared a name, the later one would replace the earlier in the map.
        for (NativeModule module : new RNNativePackage().createNativeModules(context)) {
            modules.put(module.getName(), module);
        }
    }

    /** Calls the module's @ReactMethod by name; gives the callback's arguments if it answered at once, else null. */
    public Object[] call(String moduleName, String methodName, Object... args) throws Exception {
        NativeModule module = modules.get(moduleName);
        // Whichever matching method getMethods lists first is used; argument types are not
        // compared, so overloads are not told apart.
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                Class<?>[] types = method.getParameterTypes();
                // Pads with null or cuts to the parameter count: three parameters and one argument
                // give [arg, null, null], and the Callback then takes index 1.
                Object[] all = Arrays.copyOf(args, types.length);
                // Only when the caller left at least one parameter open; passing as many arguments
                // as there are parameters adds no Callback.
                if (types.length > args.length) {
                    all[args.length] = (Callback) answer -> {
                        print(moduleName + "." + methodName + " -> " + describe(Arrays.asList(answer)));
                        answers.add(answer);
                    };
                }
                print("call " + moduleName + "." + methodName);
                try {
                    method.invoke(module, all);
                } catch (InvocationTargetException e) {
                    // Rethrows what the module itself threw instead of the reflection wrapper.
                    throw (Exception) e.getCause();
                }
                // An answer from an earlier call that was never taken would come out here first.
                return answers.poll();
            }
        }
        // An unknown module name fails before this point, because module is null at getClass.
        throw new NoSuchMethodException(methodName);
    }

    /** The first argument of the next callback answer, waiting for it. */
    public Object nextAnswer() throws InterruptedException {
        Object[] answer = answers.poll(10, SECONDS);
        return answer == null ? null : answer[0];
    }

    /** The first argument of an answer already given, else null. */
    public Object answerNow() {
        Object[] answer = answers.poll();
        return answer == null ? null : answer[0];
    }

    public ReadableMap nextEvent() throws InterruptedException {
        return events.poll(10, SECONDS);
    }

    /** Android's discovery finds a device of that name (the device stand-in shadows it). */
    public static BluetoothDevice deviceFound(String name, String address) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // Idling the main Looper delivers the ACTION_FOUND broadcast before this returns, so
        // receivers registered on the application have run.
        shadowOf(Looper.getMainLooper()).idle();
        return device;
    }

    public static WritableArray ints(byte[] bytes) {
        WritableArray array = new WritableNativeArray();
        for (byte b : bytes) {
            // Masks the sign, so (byte) 0xff is pushed as 255, not -1.
            array.pushInt(b & 0xff);
        }
        return array;
    }

    /** A map from alternating keys and values (String, Integer, Boolean, ReadableArray, ReadableMap). */
    public static WritableMap map(Object... keysAndValues) {
        WritableMap map = new WritableNativeMap();
        // Steps by pairs, so an odd count leaves a last key without a value and keysAndValues[i +
        // 1] throws.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value instanceof Integer) {
                map.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof ReadableArray) {
                map.putArray(key, (ReadableArray) value);
            } else if (value instanceof ReadableMap) {
                map.putMap(key, (ReadableMap) value);
            } else {
                // Any other type, such as a Long, fails this String cast; null passes it, since
                // instanceof is false for null.
                map.putString(key, (String) value);
            }
        }
        return map;
    }

    public static WritableArray array(ReadableMap... maps) {
        WritableArray array = new WritableNativeArray();
        for (ReadableMap map : maps) {
            array.pushMap(map);
        }
        return array;
    }

    private void print(String line) {
        if (verbose) {
            System.out.println(line);
        }
    }

    /** Long arrays and strings by their length. */
    private static Object describe(Object value) {
        // Turns bridge maps and arrays into Java ones, then walks them so nested values are
        // shortened too: a 20-item list prints as [20 items], a 200-character string as <200
        // chars>, and other values print as they are.
        if (value instanceof ReadableMap) {
            value = ((ReadableMap) value).toHashMap();
        } else if (value instanceof ReadableArray) {
            value = ((ReadableArray) value).toArrayList();
        }
        if (value instanceof Map) {
            Map<Object, Object> described = new java.util.LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> described.put(k, describe(v)));
            return described;
        }
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            if (list.size() > 16) {
                return "[" + list.size() + " items]";
            }
            return list.stream().map(RNHost::describe).collect(java.util.stream.Collectors.toList());
        }
        if (value instanceof String && ((String) value).length() > 96) {
            return "<" + ((String) value).length() + " chars>";
        }
        return value;
    }
}
