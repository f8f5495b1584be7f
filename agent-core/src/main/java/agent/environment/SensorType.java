package agent.environment;

/**
 * The valid types of a Sensor in a Simulation
 *
 */
public enum SensorType 
{

    /**
     * Declaration order fixes the order in which SimulationCreature lists sensors: VISUAL before
     * FUEL.
     */
    VISUAL,FUEL;
}
