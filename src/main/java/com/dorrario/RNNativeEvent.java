/*
 * Sends status updates from native code to the JavaScript side as device events. sendNotifyMsg
 * builds a map on a new thread and emits it through the context given to the constructor. The
 * event name is fixed, and the emit itself goes through sendEventToUi.
 */
package com.dorrario;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import javax.annotation.Nullable;

public class RNNativeEvent {
    public ReactContext myContext;

    public RNNativeEvent(ReactContext reactContext) {
        myContext = reactContext;
    }

    public void sendEventToUi(ReactContext reactContext, String eventName, @Nullable WritableMap params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    public void sendNotifyMsg(int state, Object obj) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WritableMap resultData = Arguments.createMap();
                resultData.putInt("state", state);
                // obj must not be null: toString would then throw inside the thread and no event
                // would be emitted.
                resultData.putString("data", obj.toString());
                // Only state 3 carries an error flag. It is false only when the text is exactly
                // "Send file success" and true for any other text.
                if (state == 3) {
                    if (obj.toString().equals("Send file success")) {
                        resultData.putBoolean("error", false);
                    } else {
                        resultData.putBoolean("error", true);
                    }
                }
                sendEventToUi(myContext, "OtaAndroidBlueTooth20TransNotify", resultData);

            }

        }).start();

    }
}
