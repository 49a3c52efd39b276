package com.cytatix.operator;

import com.cytatix.operator.server.OperatorServer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app for a person: `mvn -q test-compile exec:exec@launch`. The server stand-in
 * (stubs/server) starts on a free loopback port and operator.server.url points the app at it,
 * unless that setting names a server that answers; then Robolectric boots the manifest's
 * application and launches its launcher activity (see LaunchApp). Where a class of the start is
 * not in the build yet, it says so and stops there.
 */
public final class Launcher {
    public static void main(String[] args) throws Exception {
        String manifest = Files.readString(Paths.get(System.getProperty("manifest", "target/android/AndroidManifest.xml")));
        Matcher app = Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
        for (String cls : new String[] {app.find() ? app.group(1) : null, LaunchApp.launcherClass(manifest)}) {
            try {
                Class.forName(cls, false, Launcher.class.getClassLoader());
            } catch (ClassNotFoundException | NullPointerException e) {
                System.out.println("== the start stops at " + cls + ": it is not in the build yet (out-of-build.txt)");
                System.exit(1);
            }
        }
        if (!OperatorServer.answering(System.getProperty(OperatorServer.URL_PROPERTY))) {
            System.out.println("== server stand-in at " + OperatorServer.startAndPoint().url());
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        String arch = System.getProperty("os.arch");
        boolean nativeRuntime = arch.equals("amd64") || arch.equals("x86_64"); // Linux: x86_64 only
        if (nativeRuntime && System.getProperty("robolectric.graphicsMode") == null)
            System.setProperty("robolectric.graphicsMode", "NATIVE"); // real pixels for the PNG
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println(r.getRunCount() + " run, " + r.getFailureCount() + " failed");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
