package com.torratra;

/**
 * Native entry point; the static block must load the library before any call to callMyMoneroJNI.
 */
public class TorraTra {

    static {
        // Loading fails with UnsatisfiedLinkError if the native library is absent for this ABI.
        System.loadLibrary("XmrCore");
    }

    /**
     * @param methodId  方法id
     * @param json      JSON 参数
     */

    public static native String callMyMoneroJNI(String methodId, String json);
}
