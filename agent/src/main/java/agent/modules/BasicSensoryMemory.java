package agent.modules;

import edu.memphis.ccrg.lida.sensorymemory.SensoryMemoryImpl;

import java.util.HashMap;
import java.util.Map;

import ws3dproxy.model.Thing;

/**
 * The Basic Implementation Sensory of Memory
 * 
 * The java class BasicSensoryMemory is an example implementation of the Sensory Memory module in the LIDA architecture. 
 * This class extends to the abstract class {@link SensoryMemoryImpl}. 
 * It implements the methods init (), runSensors (), getSensoryContent (), getModuleContent () and decayModule (long)
 */
public class BasicSensoryMemory extends SensoryMemoryImpl {

	/**
	 * The map is shared by all four reads. It is cleared before each put so that only one mode is
	 * present per request.
	 */
	private Map<String, Object> sensorParam = new HashMap<String, Object>();
	/**
	 * The fields below are null until runSensors first runs. They keep their values between runs.
	 */
	private Thing jewel;

	private Thing foodFront;
	private Thing jewelFront;

	String action;	// rotate

	@Override
	public void init() {

	}

	@Override
	public void runSensors() {

		sensorParam.clear();
		sensorParam.put("mode", "foodFront");
		foodFront = (Thing) environment.getState(sensorParam);

		sensorParam.clear();
		sensorParam.put("mode", "jewelFront");
		jewelFront = (Thing) environment.getState(sensorParam);

		sensorParam.clear();
		sensorParam.put("mode", "jewel");
		jewel = (Thing) environment.getState(sensorParam);

		sensorParam.clear();
		sensorParam.put("mode", "rotate");
		// This cast needs getState("rotate") to return a String or null.
		action = (String) environment.getState(sensorParam);
	}

	@Override
	public Object getSensoryContent(String moduleName, Map<String, Object> params) {

		String mode = (String) params.get("mode");	//foodFront, jewelFront, jewel, rotate
		if ("foodFront".equals(mode)) {
			System.out.println("Basic Sensory Memory - foodFront");
			return foodFront;
		} else if ("jewelFront".equals(mode)) {
			System.out.println("Basic Sensory Memory - jewelFront");
			return jewelFront;
		} else if ("jewel".equals(mode)) {
			System.out.println("Basic Sensory Memory - jewel");
			return jewel;
		} else if ("rotate".equals(mode)) {
			System.out.println("Basic Sensory Memory - rotate");
			return action;
		}

		// An unknown or missing mode returns Boolean false, not null. A caller that casts the
		// result to Thing gets a ClassCastException.
		return false;
	}

	@Override
	public Object getModuleContent(Object... params) {
		return null;
	}

	@Override
	public void decayModule(long ticks) {
		// no-op
	}

}
