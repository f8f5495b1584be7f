/*
 * Each test builds its own environment from a temporary world file, with the creature at (100,
 * 100). The tests check how runSimulation sorts things by the 45-unit rule, that sensory memory
 * serves what getState returns for each mode, that each detector reports 1.0 or 0.0 for a seeing
 * or empty world, and that processAction prints one WS3D command per known action. The helpers
 * share no state apart from the ws3d.world system property, which each environmentIn call
 * overwrites.
 */
package agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

import agent.environment.AgentEnvironment;
import agent.featuredetectors.FoodFrontDetector;
import agent.featuredetectors.JewelDetector;
import agent.featuredetectors.JewelFrontDetector;
import agent.modules.BasicSensoryMemory;
import edu.memphis.ccrg.lida.pam.tasks.BasicDetectionAlgorithm;
import ws3dproxy.WS3DProxy;

/**
 * Perception, state, sensory memory, detectors and actions, joined as AgentStarter joins them.
 * The creature stands at (100, 100).
 */
public class AgentTest {

    // food1 and jewel1 are exactly 45 units away, food2 46.5 and jewel2 about 112.
    private static final String WORLD = "21 145 90 155 100\n3 90 145 100 155\n3 200 150 210 160\n2 146.5 100 150 110\n";

    /**
     * One runSimulation has already run before this returns, so foodFront, jewelFront, jewel and
     * leafletList are set from the first view.
     */
    private static AgentEnvironment environmentIn(String world) throws Exception {
        Path file = Files.createTempFile("test", ".world");
        Files.write(file, world.getBytes());
        System.setProperty("ws3d.world", file.toString());
        AgentEnvironment environment = new AgentEnvironment();
        environment.proxy = new WS3DProxy();
        environment.initializeCreatureAndEnviroment();
        environment.runSimulation();
        return environment;
    }

    /**
     * init is called before runSensors here.
     */
    private static BasicSensoryMemory memoryOf(AgentEnvironment environment) {
        BasicSensoryMemory memory = new BasicSensoryMemory();
        memory.setEnvironment(environment);
        memory.init();
        memory.runSensors();
        return memory;
    }

    /**
     * getState reads only the "mode" key, so a one-entry map is enough.
     */
    private static Map<String, Object> mode(String mode) {
        Map<String, Object> params = new HashMap<>();
        params.put("mode", mode);
        return params;
    }

    @Test
    public void perceptionSortsWhatTheCreatureSeesByTheFortyFiveUnitRule() throws Exception {
        AgentEnvironment environment = environmentIn(WORLD);
        // food1 is exactly 45 away and still counts as in front because the test is distance <=
        // 45. food2, at 46.5, falls through to the rotate branch, so it never overwrites food1.
        assertEquals("food1", environment.foodFront.getName());
        assertEquals("jewel1", environment.jewelFront.getName());
        assertEquals("jewel2", environment.jewel.getName());
        assertEquals("[Leaflet[jewel1, jewel2]]", environment.leafletList.toString());
    }

    @Test
    public void stateAndSensoryMemoryServeEachMode() throws Exception {
        AgentEnvironment environment = environmentIn(WORLD);
        BasicSensoryMemory memory = memoryOf(environment);
        for (String mode : Arrays.asList("foodFront", "jewelFront", "jewel", "rotate")) {
            // For every mode, sensory memory is expected to return the same object that getState
            // returns directly.
            assertEquals(environment.getState(mode(mode)), memory.getSensoryContent("", mode(mode)));
        }
        assertEquals("rotate", memory.getSensoryContent("", mode("rotate")));
        assertNull(environment.getState(mode("water")));
        // For a mode getState does not know, getState gives null while sensory memory is expected
        // to give false.
        assertEquals(false, memory.getSensoryContent("", mode("water")));
    }

    @Test
    public void eachDetectorTellsWhetherSensoryMemoryHoldsItsThing() throws Exception {
        BasicSensoryMemory seeing = memoryOf(environmentIn(WORLD));
        // With an empty world file the detectors are expected to report 0.0.
        BasicSensoryMemory blind = memoryOf(environmentIn(""));
        for (BasicDetectionAlgorithm detector : Arrays.asList(new FoodFrontDetector(), new JewelFrontDetector(), new JewelDetector())) {
            detector.init();
            detector.setSensoryMemory(seeing);
            assertEquals(1.0, detector.detect(), 0);
            detector.setSensoryMemory(blind);
            assertEquals(0.0, detector.detect(), 0);
        }
    }

    @Test
    public void actionsSendTheirCommandsToTheWorld() throws Exception {
        AgentEnvironment environment = environmentIn(WORLD);
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Standard output is captured so the WS3D command lines can be read back. The finally
        // block restores it even if an action throws.
        System.setOut(new PrintStream(out, true));
        try {
            for (String action : Arrays.asList("algorithm.eatFoodFront", "algorithm.getJewelFront",
                    "ALGORITHM.MOVEJEWEL", "algorithm.rotate", "algorithm.fly")) {
                environment.processAction(action);
            }
        } finally {
            System.setOut(original);
        }
        List<String> commands = Arrays.stream(out.toString().split("\\R"))
                .filter(line -> line.startsWith("WS3D:")).collect(Collectors.toList());
        assertEquals(4, commands.size());
        // The trailing fuel figure is stripped so that only the fixed text is compared.
        assertEquals("WS3D: creature 0 ate food1, fuel ", commands.get(0).replaceAll("[0-9.]+$", ""));
        assertEquals("WS3D: creature 0 put jewel1 in its sack, which holds 1", commands.get(1));
        // moveJewel goes to jewel2's (x1, y1) corner, not to its centre.
        assertEquals("WS3D: creature 0 went to (200.0, 150.0)", commands.get(2));
        assertEquals("WS3D: creature 0 turned to pitch 1.0", commands.get(3));
        assertNull(environment.foodFront);
        assertNull(environment.jewelFront);

        // Now at jewel2's corner, with food1 and jewel1 gone: jewel2 is in front, none farther off.
        environment.runSimulation();
        // The creature now stands on jewel2's corner, so the box distance is 0 and jewel2 counts
        // as in front.
        assertEquals("jewel2", environment.jewelFront.getName());
        assertNull(environment.jewel);
    }
}
