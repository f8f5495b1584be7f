package agent.environment;

/*
 * Auxiliary class that contains the Fuel sensor readings
 */
public class FuelSensorReadings {

	/**
	 * Stays 0.0 until setCurrentFuel is called.
	 */
	private double currentFuel;
	
	public double getCurrentFuel() {
		return currentFuel;
	}

	public void setCurrentFuel(double d) {
		currentFuel = d;
	}
	
}
