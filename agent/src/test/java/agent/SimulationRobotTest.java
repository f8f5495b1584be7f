/*
 * Checks how SimulationRobot keeps its sensors and how SimulationCreature maps thing categories.
 */
package agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

import agent.environment.FuelSensor;
import agent.environment.SensorType;
import agent.environment.SimulationCreature;
import agent.environment.SimulationCreature.StakeholderType;
import agent.environment.SimulationRobot;
import agent.environment.VisualSensor;

public class SimulationRobotTest {

    @Test
    public void robotListsAndCountsItsSensorsByType() {
        SimulationRobot robot = new SimulationRobot();
        // Before any sensor is added the robot gives null, not an empty list.
        assertNull(robot.getSensorsAvailable());
        FuelSensor fuel = new FuelSensor();
        robot.addSensorsAvailable(fuel);
        robot.addSensorsAvailable(new VisualSensor());
        // The sensors went in as fuel then visual, yet the list must read visual, fuel, so the
        // order does not follow insertion.
        assertEquals(Arrays.asList(SensorType.VISUAL, SensorType.FUEL), robot.getSensorsAvailable());
        assertEquals(Arrays.asList(SensorType.VISUAL, SensorType.FUEL), robot.getSensorsEnabled());
        assertEquals(2, (int) robot.getCountSensorsAvailable());
        assertEquals(2, (int) robot.getCountSensorsEnabled());
        // The same sensor object, not a copy, must come back for its type.
        assertSame(fuel, robot.getSensorHandler(SensorType.FUEL));
        // Category 0 maps to a creature; category 3, a jewel in the World stub, maps to none.
        assertEquals(StakeholderType.CREATURE, SimulationCreature.getPrimaryTypeFromThingCategory(0));
        assertNull(SimulationCreature.getPrimaryTypeFromThingCategory(3));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aNullSensorIsRefused() {
        new SimulationRobot().addSensorsAvailable(null);
    }
}
