/*
 * Scores whether a jewel lies in front of the agent: detect() requests "jewelFront" content from
 * sensory memory, using the mode set in init(), and returns 1 if present or 0 if null.
 */
package agent.featuredetectors;

import edu.memphis.ccrg.lida.pam.tasks.BasicDetectionAlgorithm;

import java.util.HashMap;
import java.util.Map;

import ws3dproxy.model.Thing;

/** Detection algorithm to detect a jewel in front of the agent. */
public class JewelFrontDetector extends BasicDetectionAlgorithm {

    private Map<String, Object> detectorParams = new HashMap<>();

    @Override
    public void init() {
        super.init();
        detectorParams.put("mode", "jewelFront");
    }

    @Override
    public double detect() {
        // BasicSensoryMemory answers with the Thing cached by its last runSensors() call.
        Thing jewelFront = (Thing) sensoryMemory.getSensoryContent("", detectorParams);
        System.out.println("JewelFrontDetector");
        if (jewelFront != null) {
            System.out.println("jewelFront != null");
            return 1;
        }
        return 0;
    }
}
