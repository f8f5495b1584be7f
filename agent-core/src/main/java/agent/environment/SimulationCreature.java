/*
 * Base for simulated entities, storing an entity type, a world position and a sensor registry
 * keyed by SensorType. Sensors enter through addSensorsAvailable, which files each under the type
 * it reports, so the registry holds at most one sensor per type. The listing and counting methods
 * then read that registry, either every entry or only those whose isSensorEnabled returns true. A
 * static helper turns a numeric thing category into an entity type.
 */
package agent.environment;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import ws3dproxy.model.WorldPoint;

/**
 * Class to allow the definition of the Creatures in a given Simulation world
 *
 */
public abstract class SimulationCreature {

    /**
     * List of Creature Types available
     */
    public enum StakeholderType {
        CREATURE
    };
    //Represents the entity type of this particular instantiation of this class
    private StakeholderType entityType;
    //EnumMap to have a mapping between the SensorType and a valid Sensor Handler
    private EnumMap<SensorType, ISimulationSensor> sensorHandler = new EnumMap<SensorType, ISimulationSensor>(SensorType.class);
    //SimulationCreature current position in the world
    private WorldPoint position;

    public SimulationCreature(StakeholderType _entityType, WorldPoint point) {

        entityType = _entityType;
        position = point;
    }

    public StakeholderType getEntityType() {
        return entityType;
    }

    public void setStackHolderType(StakeholderType entityType) {
        this.entityType = entityType;
    }

    public WorldPoint getPosition() {
        return position;
    }

    public void setPosition(WorldPoint _position) {
        position = _position;
    }

    public void addSensorsAvailable(ISimulationSensor sensorHandlerClass) {

        // A null sensor is rejected; a second sensor reporting the same type replaces the first,
        // since put reuses the key.
        if(sensorHandlerClass != null)
            sensorHandler.put(sensorHandlerClass.getSensorType(), sensorHandlerClass);
        else
            throw new IllegalArgumentException("Sensor Handler Class can not be null");
    }

    public List<SensorType> getSensorsAvailable() {
        List<SensorType> sensorTypeList = null;
        // EnumMap iterates in enum declaration order, so the list gives VISUAL before FUEL when
        // both are present.
        if(sensorHandler.size() > 0) {
            sensorTypeList = new ArrayList<SensorType>();
            for(Map.Entry<SensorType, ISimulationSensor> entry : sensorHandler.entrySet()) {
                sensorTypeList.add(entry.getKey());
            }
        }

        // Returns null, not an empty list, when nothing is registered; getSensorsEnabled does the
        // same.
        return sensorTypeList;
    }

    public Integer getCountSensorsAvailable()
    {
        return sensorHandler.size();
    }

    public List<SensorType> getSensorsEnabled() {
        List<SensorType> sensorTypeList = null;
        if(sensorHandler.size() > 0) {
            sensorTypeList = new ArrayList<SensorType>();
            for(Map.Entry<SensorType, ISimulationSensor> entry : sensorHandler.entrySet()) {
                if(entry.getValue().isSensorEnabled()) {
                    sensorTypeList.add(entry.getKey());
                }

            }
        }

        return sensorTypeList;
    }

    public Integer getCountSensorsEnabled() {
        Integer count = 0;
        // An empty registry yields 0 here, unlike the null from the listing methods.
        if(sensorHandler.size() > 0) {
            for(Map.Entry<SensorType, ISimulationSensor> entry : sensorHandler.entrySet()) {
                if(entry.getValue().isSensorEnabled()) {
                    count++;

                }
            }
        }
        return count;
    }

    /**
     * Null for a type never registered.
     */
    public ISimulationSensor getSensorHandler(SensorType sensorType) {
        return sensorHandler.get(sensorType);
    }

    public static StakeholderType getPrimaryTypeFromThingCategory(int categoryType) {
        StakeholderType entityValue = null;

        // Category 0 sets CREATURE and falls through to default, whose break ends the switch; any
        // other category leaves null.
        switch(categoryType) {
        //creature category
        case 0: {
            entityValue = StakeholderType.CREATURE;
        }

        default: {
            break;
        }
        }

        return entityValue;
    }
}
