package agent.modules;

import edu.memphis.ccrg.lida.sensorymemory.SensoryMemoryImpl;

import java.util.HashMap;
import java.util.Map;

import ws3dproxy.model.Thing;

/*
 * SensoryMemory responsible for returning sensory content when a detector requests it. It keeps
 * the latest state of the environment. Each time runSensors() is called, SensoryMemory requests
 * the state of the environment from the Environment module.
 */
public class BasicSensoryMemory extends SensoryMemoryImpl {

    private Map<String, Object> sensorParam = new HashMap<>();
    /**
     * Latest snapshot; null until runSensors first runs.
     */
    private Thing jewel;
    private Thing foodFront;
    private Thing jewelFront;

    @Override
    public void init() {

    }

    @Override
    public void runSensors() {
        sensorParam.put("mode", "foodFront");
        foodFront = (Thing) environment.getState(sensorParam);
        sensorParam.put("mode", "jewelFront");
        jewelFront = (Thing) environment.getState(sensorParam);
        sensorParam.put("mode", "jewel");
        jewel = (Thing) environment.getState(sensorParam);
    }

    @Override
    public Object getSensoryContent(String key, Map<String, Object> params) {
        // The key is ignored; only the "mode" entry selects content.
        String mode = (String) params.get("mode");

        if ("foodFront".equals(mode)) {
            return foodFront;
        } else if ("jewelFront".equals(mode)) {
            return jewelFront;
        } else if ("jewel".equals(mode)) {
            System.out.println("Basic Sensory Memory");
            return jewel;
        }

        // Unknown modes yield no content; detectors cast the result to Thing
        return null;
    }

    @Override
    public Object getModuleContent(Object... params) {
        return null;
    }

    /**
     * Nothing decays; the snapshot is replaced on each sensor run.
     */
    @Override
    public void decayModule(long ticks) {

    }
}
