package edu.memphis.ccrg.lida.sensorymemory;

import java.util.Map;

import edu.memphis.ccrg.lida.environment.EnvironmentImpl;

/**
 * Stand-in for the LIDA framework's sensory memory module: reads the environment it is given.
 */
public abstract class SensoryMemoryImpl {

    protected EnvironmentImpl environment;

    public void setEnvironment(EnvironmentImpl environment) {
        this.environment = environment;
    }

    public abstract void init();

    public abstract void runSensors();

    public abstract Object getSensoryContent(String moduleName, Map<String, Object> params);

    public abstract Object getModuleContent(Object... params);

    public abstract void decayModule(long ticks);
}
