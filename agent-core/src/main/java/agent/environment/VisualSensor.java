package agent.environment;

import java.util.List;

import ws3dproxy.model.Thing;

/**
 * Visual Sensor implementation, holding the things the creature sees in the world.
 */
public class VisualSensor implements ISimulationSensor {
    //Represents the implemented SensorType
    private SensorType sensorType;
    //Represents if this sensor is enabled
    private boolean activedSensor;
    //Holds the last data read from World using the sensor implemented.
    private List<Thing> sensorReadings;


    /**
     * Constructs an instance of a VisualSensor, enabling it by default
     */
    public VisualSensor() {
        // Always VISUAL, so adding it to a creature replaces any other VISUAL sensor.
        sensorType = SensorType.VISUAL;
        activedSensor = false;
        sensorReadings = null;

        // Enabled from construction; readings stay null until setSensorReadings is called.
        activedSensor = true;
    }

    public boolean isSensorEnabled() {
        return activedSensor;
    }

    public SensorType getSensorType() {

        return sensorType;
    }

    public Object getSensorReadings() {

        return sensorReadings;
    }

    public void setSensorReadings(List<Thing> thingsInSensor) {
        // Keeps a reference to the caller's list, not a copy, so later changes to that list show
        // through getSensorReadings.
        sensorReadings = thingsInSensor;
    }


}
