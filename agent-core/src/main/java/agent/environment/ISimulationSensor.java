package agent.environment;

/**
 * Interface that will define the necessary methods for a Sensor to exist in the Simulation.
 * A Sensor should implement this interface and supply each relative method accordantly
 */
public interface ISimulationSensor {

    
    /**
     * The method that should respond if the Sensor (implementing class) is or not activated
     * @return The true if the Sensor is activated; false otherwise
     */
    public boolean isSensorEnabled();
    /**
     * The method that should return the SensorType that it represents
     * @return A {@link SensorType}
     */
    public SensorType getSensorType();
    /**
     * The method that should return the data read from that Sensor
     * @return An Object representing the data read from the world
     */
    public Object getSensorReadings();
}
