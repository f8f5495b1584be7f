/*
 * A SimulationCreature built with type CREATURE that also carries the leaflet Vector handed to
 * setLeafletList.
 */
package agent.environment;

import java.util.Vector;

import ws3dproxy.model.Creature;
import ws3dproxy.model.Leaflet;
import ws3dproxy.model.WorldPoint;

/**
 * Class to represent the SimulationRobot in a Simulation
 *
 */
public class SimulationRobot extends SimulationCreature {
	
	private Vector<Leaflet> leafletList;
	
	public SimulationRobot()
	{
		super(StakeholderType.CREATURE, new WorldPoint());
		
		
	}
	
	public SimulationRobot( WorldPoint _position)
	{
		super(StakeholderType.CREATURE, _position);
	}
	
	public SimulationRobot( Creature creature)
	{
		// Takes only the creature's current position at construction; leaflets are not read from
		// the creature and stay null until set.
		super(StakeholderType.CREATURE, creature.getPosition());
	}
	
	
	public void setLeafletList( Vector<Leaflet> newLeafletList)
	{
		leafletList = newLeafletList;
	}
	
	
	public Vector<Leaflet> getLeafletList()
	{
		return leafletList;
		
	}
}
