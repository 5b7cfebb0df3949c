/*
 * Each call of createNativeModules builds new module objects on the given context, ABCMintModule
 * first and Bluetooth20NativeModule second, so the JS side reaches both under their own names; no
 * view managers are offered.
 */
package com.dorrario;

import com.dorrario.abcmint.ABCMintModule;
import com.dorrario.bluetooth20.Bluetooth20NativeModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The start: React Native takes the native modules from here.
 */
public class RNNativePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new ABCMintModule(reactContext));
        modules.add(new Bluetooth20NativeModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No custom native views exist here, so the shared empty list is returned.
        return Collections.emptyList();
    }
}
