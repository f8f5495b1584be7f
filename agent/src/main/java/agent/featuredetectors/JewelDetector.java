package agent.featuredetectors;

import edu.memphis.ccrg.lida.pam.tasks.BasicDetectionAlgorithm;

import java.util.HashMap;
import java.util.Map;

import ws3dproxy.model.Thing;

/**
 * Jewel Detector.
 * There is an implementation example that is an objects detector.
The class {@link JewelDetector} extends the class {@link BasicDetectionAlgorithm}, which implements the detector interface.
On this detector it is informed what object / form the detector should look for in the raw perceptual items. By calling the Sensory's getSensoryContent method,
one informs the object that should be captured by the detector.

 */
public class JewelDetector extends BasicDetectionAlgorithm {

	private Map<String, Object> detectorParams = new HashMap<String, Object>();

	@Override
	public void init() {
		super.init();
	}

        /**
         * @return  0 or 1
         */
	@Override
	public double detect() {
		// The map is reused across calls. Only "mode" is ever put in it, so each call overwrites
		// the previous value.
		detectorParams.put("mode", "jewel");	// foodFront jewelFront jewel

		Thing jewel = (Thing) sensoryMemory.getSensoryContent("", detectorParams);
		System.out.println("JewelDetector");
		// Returns 1 when sensory memory holds a jewel, otherwise 0. The "" module name is not read
		// by BasicSensoryMemory.
		if (jewel != null) {
			System.out.println("jewel != null");
			return 1;
		}
		return 0;
	}

}
