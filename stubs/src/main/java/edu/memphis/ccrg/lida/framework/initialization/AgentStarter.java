package edu.memphis.ccrg.lida.framework.initialization;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import edu.memphis.ccrg.lida.environment.EnvironmentImpl;
import edu.memphis.ccrg.lida.pam.tasks.BasicDetectionAlgorithm;
import edu.memphis.ccrg.lida.sensorymemory.SensoryMemoryImpl;

/**
 * Stand-in for the LIDA framework's starter. It reads the agent's settings (the file that the
 * first argument names, else the resource "agent.properties"), creates the environment, the
 * sensory memory and the detectors that they name, joins and inits them, then runs the cycle
 * until the process is stopped: each tick the environment's due tasks run, the sensory memory
 * runs its sensors, and the action of the first detector that detects its feature, else the
 * default action, goes to the environment.
 */
public class AgentStarter {

    public static void main(String[] args) {
        Properties settings = new Properties();
        try (InputStream in = args.length > 0 ? new FileInputStream(args[0])
                : AgentStarter.class.getResourceAsStream("/agent.properties")) {
            settings.load(in);

            EnvironmentImpl environment = (EnvironmentImpl) create(settings.getProperty("environment.class"));
            environment.setParams(settings);
            SensoryMemoryImpl sensoryMemory = (SensoryMemoryImpl) create(settings.getProperty("sensoryMemory.class"));
            sensoryMemory.setEnvironment(environment);
            List<BasicDetectionAlgorithm> detectors = new ArrayList<>();
            List<String> actions = new ArrayList<>();
            for (int i = 1; settings.getProperty("detector." + i + ".class") != null; i++) {
                BasicDetectionAlgorithm detector = (BasicDetectionAlgorithm) create(settings.getProperty("detector." + i + ".class"));
                detector.setSensoryMemory(sensoryMemory);
                detectors.add(detector);
                actions.add(settings.getProperty("detector." + i + ".action"));
            }

            environment.init();
            sensoryMemory.init();
            for (BasicDetectionAlgorithm detector : detectors) {
                detector.init();
            }

            long tickMillis = Long.parseLong(settings.getProperty("tick.millis", "100").trim());
            while (true) {
                Thread.sleep(tickMillis);
                environment.getTaskSpawner().tick();
                sensoryMemory.runSensors();
                Object action = settings.getProperty("defaultAction");
                for (int i = 0; i < detectors.size(); i++) {
                    if (detectors.get(i).detect() > 0) {
                        action = actions.get(i);
                        break;
                    }
                }
                environment.processAction(action);
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start the agent", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className.trim()).getDeclaredConstructor().newInstance();
    }
}
