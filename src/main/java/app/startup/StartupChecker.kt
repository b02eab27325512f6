/*
 * Runs a series of device checks at startup, then either reports a detection or initializes the
 * core service. run drives everything: it resets the status and loading states, ORs together the
 * duplicate-install, data-directory, emulator, debugger and hooking checks, and writes true to
 * resultState if any of them fires. Only when all are false does it call initializeState, invoking
 * onSuccess on true and showing failureMessage with loadingState set to true otherwise. Most
 * checks turn their own exceptions into false.
 */
package app.startup

import A.l_2
import E4.i_2
import O4.a_2
import V.X_2
import V.setValue
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.util.Log
import app.core.AppContextHolder
import java.io.BufferedInputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Locale

/**
 * The three X_2 states are written only through setValue: statusState gets text, while
 * loadingState and resultState get booleans.
 */
internal class StartupChecker(
    private val initialStatus: String,
    private val context: Context,
    private val onSuccess: G4.a_2,
    private val failureMessage: String,
    private val statusState: X_2,
    private val loadingState: X_2,
    private val resultState: X_2,
) {
    suspend fun run() {
        statusState.setValue(initialStatus)
        loadingState.setValue(false)
        // The || chain short-circuits, so once duplicateInstall is true neither the ps scan nor
        // the data-directory comparison runs.
        val suspicious =
            duplicateInstall(context) || duplicateDataDirs() ||
                dataDirMismatch(context)
        val emulator = isEmulatorBuild()
        checkSuBinaries()
        val debugger =
            Debug.isDebuggerConnected() || Debug.waitingForDebugger()
        val hooking = hookingDetected()
        // resultState is set only on the detection path, and the status and loading states keep
        // the values set at the top of run.
        if (suspicious || emulator || debugger || hooking) {
            resultState.setValue(true)
        } else {
            val ok =
                try {
                    // A non-Boolean result makes the cast throw ClassCastException, which the
                    // catch below turns into false, the same outcome as a failed initialization.
                    AppContextHolder.getInstance().getCoreService().initializeState()
                        as Boolean
                } catch (e: Exception) {
                    Log.e("Splash", "initialize error", e)
                    false
                }
            if (ok) {
                onSuccess.invoke()
            } else {
                statusState.setValue(failureMessage)
                loadingState.setValue(true)
            }
        }
    }

    private fun duplicateInstall(context: Context): Boolean {
        return try {
            val pkg = context.packageName
            // Counts installed packages whose name equals this app's. More than one match counts
            // as suspicious, and a PackageManager failure counts as not suspicious.
            context.packageManager.getInstalledPackages(0).count {
                it.packageName == pkg
            } > 1
        } catch (e: Exception) {
            false
        }
    }

    // Counts existing data directories of the processes that run under this app's user.
    private fun duplicateDataDirs(): Boolean {
        val uid = android.os.Process.myUid()
        // Splits the uid into a user part and an app part. For example, uid 1010123 gives userId
        // 10 and appId 10123, so l_2.v receives 10 and 123. An appId below 10000 ends the check
        // early with false.
        val userId = uid / 100000
        val appId = uid % 100000
        if (appId < 10000) return false
        val processName = l_2.v("u", "_a", userId, appId - 10000)
        val out = readPsOutput()
        if (out.isEmpty()) return false
        val base = Environment.getDataDirectory().absolutePath
        val pkgs =
            out.split("\n").filter { it.contains(processName) }.map { line ->
                val idx = line.indexOf(" ")
                if (idx >= 0) {
                    line.substring(idx + 1)
                } else {
                    line
                }
            }
        return pkgs.count { File("$base/data/$it").exists() } > 1
    }

    private fun readPsOutput(): String {
        return try {
            val proc = Runtime.getRuntime().exec("sh")
            // Closing the writer through use ends the shell's input after the single ps command,
            // so waitFor can return before the output is read.
            proc.outputStream.bufferedWriter(a_2.a).use {
                it.write("ps\n")
            }
            proc.waitFor()
            val result =
                proc.inputStream.use { input ->
                    val stream = BufferedInputStream(input)
                    val buffer = ByteArray(512)
                    val builder = StringBuilder()
                    // Reads until a short read or a failure; whatever was read so far is kept.
                    while (true) {
                        val read =
                            try {
                                stream.read(buffer)
                            } catch (e: Exception) {
                                break
                            }
                        if (read <= 0) break
                        try {
                            builder.append(String(buffer, 0, read, a_2.a))
                        } catch (e: Exception) {
                            break
                        }
                        // A read that fills the 512-byte buffer continues the loop, and the first
                        // shorter read ends it.
                        if (read < 512) break
                    }
                    builder.toString()
                }
            // Any exception from exec, writing or waiting yields an empty string, which
            // duplicateDataDirs treats as no evidence.
            proc.destroy()
            result
        } catch (e: Exception) {
            ""
        }
    }

    private fun dataDirMismatch(context: Context): Boolean {
        return try {
            val filesDir = context.filesDir.absolutePath
            val dataDir = context.applicationInfo.dataDir
            // A blank or missing path on either side skips the comparison and reports no mismatch.
            if (filesDir == null ||
                filesDir.isBlank() ||
                dataDir == null ||
                dataDir.isBlank()
            ) {
                return false
            }
            // Both paths go through I4.a_2.n0 before they are compared, so the check reports true
            // only when the two results differ; any exception gives false.
            val expected = I4.a_2.n0(File(dataDir, "files"))
            I4.a_2.n0(File(filesDir)) != expected
        } catch (e: Exception) {
            false
        }
    }

    private fun isEmulatorBuild(): Boolean {
        // Missing Build fields become empty strings and are lowercased with Locale.ROOT, so
        // matching does not depend on the device locale. For example, a fingerprint "Generic/x"
        // becomes "generic/x" and matches.
        val fp = (Build.FINGERPRINT ?: "").lowercase(Locale.ROOT)
        val model = (Build.MODEL ?: "").lowercase(Locale.ROOT)
        val board = (Build.BOARD ?: "").lowercase(Locale.ROOT)
        val manufacturer = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT)
        val deviceStr = (Build.DEVICE ?: "").lowercase(Locale.ROOT)
        val brand = (Build.BRAND ?: "").lowercase(Locale.ROOT)
        val product = (Build.PRODUCT ?: "").lowercase(Locale.ROOT)
        val emulator =
            fp.startsWith("generic") || fp.startsWith("unknown") ||
                model.contains("google_sdk") || model.contains("sdk_gphone") ||
                model.contains("emulator") ||
                model.contains("android sdk built for x86") ||
                board.contains("goldfish") || board.contains("ranchu") ||
                manufacturer.contains("genymotion") ||
                deviceStr.startsWith("emu") ||
                (brand.startsWith("generic") && deviceStr.startsWith("generic")) ||
                product == "google_sdk" || product.contains("sdk_gphone")
        return emulator
    }

    // Root indicators are probed, but the outcome does not affect the result.
    private fun checkSuBinaries() {
        val suBin =
            arrayOf(
                "/system/bin/su",
                "/system/xbin/su",
                "/sbin/su",
                "/data/local/bin/su",
                "/data/local/xbin/su",
            )
        val magiskPaths =
            arrayOf(
                "/sbin/.magisk",
                "/data/adb/magisk",
                "/data/adb/ksu",
            )
        val magiskPkgs =
            arrayOf(
                "com.example.rootmanager",
                "com.example.suadmin",
                "com.example.suhelper",
                "com.example.sucontrol",
            )
        if (suBin.any { File(it).exists() }) return
        if (magiskPaths.any { File(it).exists() }) return
        for (pkg in magiskPkgs) {
            try {
                context.packageManager.getPackageInfo(pkg, 0)
                break
            } catch (ignored: Exception) {
            }
        }
        val tags = Build.TAGS
        val rooted = tags != null && tags.contains("test-keys")
    }

    // Probes a local port, then the process maps and the Xposed bridge class.
    private fun hookingDetected(): Boolean {
        return try {
            val socket = Socket()
            // A connection accepted within 100 ms returns true at once. A refusal or timeout falls
            // through to the maps and class checks.
            socket.connect(InetSocketAddress("127.0.0.1", 27042), 100)
            socket.close()
            true
        } catch (e: Exception) {
            val maps =
                try {
                    // An unreadable maps file becomes null and skips the substring test instead of
                    // failing the check.
                    i_2.Q(File("/proc/self/maps"))
                } catch (e: Exception) {
                    null
                }
            if (maps != null &&
                (maps.contains("frida") || maps.contains("linjector"))
            ) {
                return true
            }
            try {
                // Finding the bridge class on the classpath counts as hooking; only
                // ClassNotFoundException is mapped to false.
                Class.forName("de.robv.android.xposed.XposedBridge")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
    }
}
