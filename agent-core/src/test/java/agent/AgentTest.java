/*
 * Builds agent-core's environment from a temporary world file and checks the whole path in order:
 * creature setup, one runSimulation, the sensory memory and front detectors, the eat and bag
 * actions, a move to the far jewel, then a second runSimulation.
 */
package agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import agent.environment.AgentEnvironment;
import agent.featuredetectors.FoodFrontDetector;
import agent.featuredetectors.JewelFrontDetector;
import agent.modules.BasicSensoryMemory;
import edu.memphis.ccrg.lida.pam.tasks.BasicDetectionAlgorithm;
import ws3dproxy.WS3DProxy;
import ws3dproxy.model.Thing;

/**
 * agent-core's own environment and sensory memory, joined as AgentStarter joins them. The
 * creature stands at (100, 100) with food1 and jewel1 in front of it and jewel2 farther off.
 */
public class AgentTest {

    @Test
    public void creatureEatsTakesAndGoesToWhatItSees() throws Exception {
        Path file = Files.createTempFile("test", ".world");
        // Read as category followed by two corners, these lines match the class comment. From
        // (100, 100), food1 spans x 120..130 with y 100 inside, so its distance is 20. jewel1
        // gives dy 20, and jewel2 gives dx 100 and dy 50, about 112.
        Files.write(file, "21 120 95 130 105\n3 90 120 100 130\n3 200 150 210 160\n".getBytes());
        System.setProperty("ws3d.world", file.toString());
        AgentEnvironment environment = new AgentEnvironment();
        // Setting the proxy here and calling initializeCreatureAndEnviroment directly skips init's
        // three-second sleep and the background task it schedules.
        environment.proxy = new WS3DProxy();
        environment.initializeCreatureAndEnviroment();
        environment.runSimulation();
        BasicSensoryMemory memory = new BasicSensoryMemory();
        memory.setEnvironment(environment);
        memory.runSensors();
        for (BasicDetectionAlgorithm detector : Arrays.asList(new FoodFrontDetector(), new JewelFrontDetector())) {
            detector.init();
            detector.setSensoryMemory(memory);
            assertEquals(1.0, detector.detect(), 0);
        }

        environment.processAction("algorithm.eatFoodFront");
        environment.processAction("algorithm.getJewelFront");
        assertNull(environment.foodFront);
        assertNull(environment.jewelFront);
        environment.processAction("algorithm.moveJewel");
        // moveJewel sends jewel2's (x1, y1) corner, so the expected y is 150.
        assertEquals(150.0, environment.c.getPosition().getY(), 0);

        // Now at jewel2's corner, with food1 and jewel1 gone: jewel2 is in front, none farther off.
        environment.runSimulation();
        List<String> seen = environment.c.getThingsInVision().stream().map(Thing::getName).collect(Collectors.toList());
        assertFalse(seen.contains("food1") || seen.contains("jewel1"));
        // At jewel2's corner its box distance is 0, so jewel2 becomes jewelFront and nothing is
        // left for jewel.
        assertNull(environment.jewel);
    }
}
