/*
 * Scores whether a jewel is sensed: detect() queries sensory memory with the "jewel" mode stored
 * by init(), and returns 1 when a Thing comes back or 0 otherwise.
 */
package agent.featuredetectors;

import edu.memphis.ccrg.lida.pam.tasks.BasicDetectionAlgorithm;

import java.util.HashMap;
import java.util.Map;

import ws3dproxy.model.Thing;

/**
 * 
 * Detection algorithm to detect a jewel.
 *
 */
public class JewelDetector extends BasicDetectionAlgorithm {

    private Map<String, Object> detectorParams = new HashMap<>();

    @Override
    public void init() {
        super.init();
        detectorParams.put("mode", "jewel");
    }

    @Override
    public double detect() {
        Thing jewel = (Thing) sensoryMemory.getSensoryContent("", detectorParams);
        System.out.println("JewelDetector");
        if (jewel != null) {
            System.out.println("jewel != null");
            // Any non-null Thing counts as full detection; no value between 0 and 1 is returned.
            return 1;
        }
        return 0;
    }
}
