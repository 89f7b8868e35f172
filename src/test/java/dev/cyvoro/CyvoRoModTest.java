/*
 * Starts the client in a child JVM for each run, pipes a script of actions into its standard
 * input, and compares everything it prints. Each test gets a new temporary folder as working
 * directory, so no config exists unless config writes one.
 */
package dev.cyvoro;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.nio.file.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class CyvoRoModTest {
    /**
     * Aiming at the south face of 0 64 0 offsets by (0, 0, 1), so a plain place lands at 0 64 1,
     * which is the lever's block.
     */
    static final String AIM = "block 0 stone\nitem 3 water_bucket\nitem 7 lava_bucket\nlever 0 64 1\naim 0 64 0 south\n";
    static final String USES = "use water_bucket from slot 3\nuse water_bucket from slot 3\n";
    static final String PLACE = "place stone from slot 0 at 0 64 1\n", STATUS = "§d[Error Killer] §fStatus: ";
    @Rule public TemporaryFolder game = new TemporaryFolder();

    String start(String actions) throws Exception {
        Process process = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.Knot").directory(game.getRoot()).start();
        process.getOutputStream().write(actions.getBytes(UTF_8));
        // Closing standard input ends the child's read loop, so the child exits and readAllBytes
        // returns.
        process.getOutputStream().close();
        return new String(process.getInputStream().readAllBytes(), UTF_8);
    }

    Path config(String text) throws Exception {
        Path file = game.getRoot().toPath().resolve("config/cyvoro.properties");
        Files.createDirectories(file.getParent());
        return Files.writeString(file, text);
    }

    @Test public void bucketThenPlaceWithBadDelayAsZero() throws Exception {
        Path file = config("delay=abc\n");
        assertEquals(USES + PLACE, start(AIM + "use\n"));
        assertEquals("enabled=true\ndelay=0\n", Files.readString(file));
    }

    @Test public void delayWaitsAfterSecondBucketUse() throws Exception {
        config("delay=2\n");
        // tick matches no action, so it only advances one round of end-of-tick listeners; with
        // delay=2 the place is expected after both toggles.
        assertEquals(USES + STATUS + "§cOFF\n" + STATUS + "§aON\n" + PLACE, start(AIM + "use\nkey\ntick\nkey\n"));
    }

    @Test public void toggleLastsAndOtherwiseGameUses() throws Exception {
        // The second run must print ON for its key, so it relies on the OFF from the first run
        // persisting in the shared folder.
        assertEquals(STATUS + "§cOFF\n" + PLACE, start(AIM + "key\nuse\n"));
        assertEquals(STATUS + "§aON\n" + USES + PLACE + "place stick from slot 0 at 0 64 1\nplace stone from slot 0 at 0 65 0\n",
                start(AIM + "key\nuse\nitem 0 stick\nuse\nblock 0 stone\naim 0 64 0 up\nuse\n"));
    }

    @Test public void noBucketWarns() throws Exception {
        assertEquals("§c[Error Killer] No water or lava bucket in hotbar!\n", start(AIM + "item 3 bucket\nitem 7 air\nuse\n"));
    }
}
