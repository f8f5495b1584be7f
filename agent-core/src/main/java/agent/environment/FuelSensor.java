/*
 * Exposes fuel data as a FUEL-type sensor that counts as enabled once constructed and hands out
 * whatever FuelSensorReadings object was last set.
 */
package agent.environment;

public class FuelSensor  implements ISimulationSensor{

	private SensorType sensorType;
	private boolean activedSensor;	
	FuelSensorReadings readings;
	
	public FuelSensor()
	{
		sensorType = SensorType.FUEL;
		activedSensor = false;
		readings = null;

		activedSensor = true;
	}
	@Override
	public boolean isSensorEnabled() {
		return activedSensor;
	}
	@Override
	public SensorType getSensorType() {
		
		return sensorType;
	}
	@Override
	public Object getSensorReadings() {
		
		// Null until setSensorReadings is called.
		return readings;
	}
	
	public void setSensorReadings(FuelSensorReadings fuelSensorReadings)
	{	
		readings = fuelSensorReadings;
	}

}
