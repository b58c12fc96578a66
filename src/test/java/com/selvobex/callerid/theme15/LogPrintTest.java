package com.selvobex.callerid.theme15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The log file and the dump of the device log (through stubs/logcat). */
public class LogPrintTest {
    /**
     * The log file persists between tests, so the checks below use contains rather than equality.
     */
    private static final Path LOG = Paths.get("/sdcard/rocketdial/rocketdial_log.txt");

    private static String read(Path file) throws IOException {
        return Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : "";
    }

    @After
    public void tearDown() {
        // Debug mode is static and is switched off so later tests do not write to the file.
        LogPrint.SetDebugMode(false);
    }

    @Test
    public void debugModeDecidesWhatReachesTheLogFile() throws IOException {
        LogPrint.LogOut("Tag", "before debug mode");
        LogPrint.SetDebugMode(true);
        LogPrint.LogOut("Tag", "in debug mode");
        LogPrint.LogException("Tag", new IllegalStateException());
        LogPrint.SetDebugMode(false);
        LogPrint.LogOut("Tag", "after debug mode");

        String log = read(LOG);
        // A logged exception appears as "Tag : " followed by a stack frame, which starts with this
        // test method.
        assertTrue(log.contains("Tag : in debug mode\n"));
        assertTrue(log.contains("Tag : com.selvobex.callerid.theme15.LogPrintTest.debugModeDecidesWhatReachesTheLogFile"));
        // Only lines logged while debug mode is on reach the file.
        assertFalse(log.contains("before debug mode"));
        assertFalse(log.contains("after debug mode"));
    }

    @Test
    public void dumpCopiesTheLogBuffer() throws IOException {
        String buffer = "12-13 04:40:00.000 I/CallerID( 100): ringing\n12-13 04:40:01.000 I/CallerID( 100): answered\n";
        // LOGCAT_BUFFER names the file the logcat stub prints. The dump must copy it byte for
        // byte.
        Files.write(Paths.get(System.getenv("LOGCAT_BUFFER")), buffer.getBytes(StandardCharsets.UTF_8));
        LogPrint.Dump_LOGCAT();
        assertEquals(buffer, read(Paths.get("/sdcard/rocketdial/rocketdial_lasttime_log.txt")));
    }
}
