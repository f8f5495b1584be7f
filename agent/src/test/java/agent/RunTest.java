/*
 * Runs the agent on a background thread in a one-jewel world and checks, from captured standard
 * output, that creature 0 reaches the jewel before putting it in its sack.
 */
package agent;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/**
 * Starts the agent from its shipped settings in a world with one jewel in vision, farther than
 * 45 units from the creature at (100, 100).
 */
public class RunTest {

    @Test(timeout = 60000)
    public void creatureGoesToTheJewelAndPutsItInItsSack() throws Exception {
        Path world = Files.createTempFile("run", ".world");
        // Category 3 is a jewel, named jewel1 as the first one; its corner (200, 150) lies about
        // 112 units from (100, 100), within the 200-unit vision.
        Files.write(world, "3 200 150 210 160\n".getBytes());
        System.setProperty("ws3d.world", world.toString());
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        Thread agent = new Thread(() -> Run.main(new String[0]));
        // Daemon, so the agent's endless tick loop cannot keep the JVM alive after the test.
        agent.setDaemon(true);
        agent.start();
        try {
            while (!out.toString().contains("in its sack")) {
                Thread.sleep(100);
            }
        } finally {
            System.setOut(original);
        }
        String seen = out.toString();
        int wentTo = seen.indexOf("WS3D: creature 0 went to (200.0, 150.0)");
        assertTrue(wentTo >= 0);
        assertTrue(seen.indexOf("WS3D: creature 0 put jewel1 in its sack") > wentTo);
    }
}
