package edu.memphis.ccrg.lida.environment;

import java.util.Map;
import java.util.Properties;

import edu.memphis.ccrg.lida.framework.tasks.TaskManager;

/**
 * Stand-in for the LIDA framework's environment module: the agent's settings, the task spawner
 * that runs its background tasks, and the state and actions that an environment serves.
 */
public abstract class EnvironmentImpl {

    protected TaskManager taskSpawner = new TaskManager();

    private Properties params = new Properties();

    public void init() {
    }

    public void setParams(Properties params) {
        this.params = params;
    }

    public TaskManager getTaskSpawner() {
        return taskSpawner;
    }

    /** The named setting, typed like the default; the default when it is not set. */
    public Object getParam(String name, Object defaultValue) {
        String value = params.getProperty(name);
        if (value == null) {
            return defaultValue;
        } else if (defaultValue instanceof Integer) {
            return Integer.valueOf(value.trim());
        }
        return value;
    }

    public abstract Object getState(Map<String, ?> params);

    public abstract void resetState();

    public abstract void processAction(Object action);
}
