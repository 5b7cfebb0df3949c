/*
 * Holds a shared cached thread pool and a helper that creates a directory with all missing parent
 * directories.
 */
package com.dorrario;

import android.util.Log;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ToolsUtil {
    private final static String TAG = "ToolsUtil";
    //线程池
    public static final Executor EXECUTOR = Executors.newCachedThreadPool();

    //创建文件夹
    public static void mkdirs(String dir) {
        File rootPathFile = new File(dir);
        // mkdirs also returns false when the directory already exists, so a logged false does not
        // by itself mean failure.
        boolean flag = rootPathFile.mkdirs();
        Log.d(TAG, "mkdirs: " + flag);

    }
}
