/*
 * Scores whether food lies in front of the agent: detect() asks sensory memory for content under
 * the "foodFront" mode set in init(), and returns 1 for a Thing or 0 for null.
 */
package agent.featuredetectors;

import edu.memphis.ccrg.lida.pam.tasks.BasicDetectionAlgorithm;

import java.util.HashMap;
import java.util.Map;

import ws3dproxy.model.Thing;

/** Detection algorithm to detect food in front of the agent. */
public class FoodFrontDetector extends BasicDetectionAlgorithm {

    private Map<String, Object> detectorParams = new HashMap<>();

    @Override
    public void init() {
        super.init();
        // Must run before detect(); with no mode entry, BasicSensoryMemory returns null.
        detectorParams.put("mode", "foodFront");
    }

    @Override
    public double detect() {
        Thing foodFront = (Thing) sensoryMemory.getSensoryContent("", detectorParams);
        System.out.println("FoodFrontDetector");
        if (foodFront != null) {
            System.out.println("foodFront != null");
            return 1;
        }
        return 0;
    }
}
