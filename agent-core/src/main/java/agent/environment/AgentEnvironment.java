package agent.environment;

import edu.memphis.ccrg.lida.environment.EnvironmentImpl;
import edu.memphis.ccrg.lida.framework.tasks.FrameworkTaskImpl;
import edu.memphis.ccrg.lida.framework.tasks.TaskManager;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import ws3dproxy.CommandExecException;
import ws3dproxy.CommandUtility;
import ws3dproxy.WS3DProxy;
import ws3dproxy.model.Creature;
import ws3dproxy.model.Leaflet;
import ws3dproxy.model.Thing;
import ws3dproxy.model.World;
import ws3dproxy.model.WorldPoint;

/**
 * The simulation is set up and run in this class.
 *
 */
public class AgentEnvironment extends EnvironmentImpl {

	private static final Logger logger = Logger.getLogger(AgentEnvironment.class.getCanonicalName());

	private final int DEFAULT_TICKS_PER_RUN = 100;

	private final double DEFAULT_HEALTH_DECAY = 0.005;
	private double healthDecayRate;

	/**
         * Jewel
         */
        public Thing jewel;
        
        /**
         * Jewel in front of the player
         */
	public Thing jewelFront;
        
        /**
         * Food in front of the player
         */ 
        public Thing foodFront;
        
        /**
         * Action take in the environment, which leads to action selection
         */
        String action;
        
	public List<Leaflet> leafletList;
	
	/**
	 * WS3D Protocol
	 */
	public WS3DProxy proxy = null;

	/**
	 * Creature instance
	 */
	public Creature c = null;

	/**
	 * WS3D World
	 */
	public World w = null;

	/**
         * An environment should be instantiated with the proxy to manage the
         * connection to the network
         *
         */
	@Override
	public void init() {
		// The proxy must exist before setup, because creature creation goes through it.
		proxy = new WS3DProxy();
		try {
			// If setup throws, the catch blocks below log the error and rethrow it, so the agent
			// does not run on without its creature and background task.
			initializeCreatureAndEnviroment();
                        
                        /*
                            Wait before scheduling the background task
                        */
                        Thread.sleep(3000);

			// Falls back to 100 ticks when the parameter is not configured.
			int ticksPerRun = (Integer) getParam("environment.ticksPerRun", DEFAULT_TICKS_PER_RUN);
			taskSpawner.addTask(new EnvironmentBackgroundTask(ticksPerRun));

		} catch (CommandExecException ex) {
			Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
			throw new IllegalStateException(ex);
		}catch (InterruptedException ex) {
			Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
			throw new IllegalStateException(ex);
		} catch (NullPointerException ex) {
			Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
			throw ex;
		}

	}

	/**
	 * Periodic task that refreshes the creature's view of the world and reclassifies what it sees.
	 */
	private class EnvironmentBackgroundTask extends FrameworkTaskImpl {

		public EnvironmentBackgroundTask(int ticksPerRun) {
			// Passes the configured ticks-per-run (default 100) to the framework task.
			super(ticksPerRun);
		}

		@Override
		protected void runThisFrameworkTask() {
			System.out.println("run simulation===========================================");
			try 
			{
				// Each of the three caught exception types is logged and ends only this run; later
				// runs still go ahead.
				runSimulation();
				Thread.sleep(100);
			} catch (IllegalAccessException ex) 
			{
				Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
			}catch (CommandExecException ex) 
			{
				Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
			}
			catch (InterruptedException ex) {Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex); }
		}
	}

	/**
	 * Inject World enviroment into  the application by sending primitives to the simulator.
         * 
         * The following sets the enviroment to be a box room enclosed by four walls.
	 *
	 * @throws ws3dproxy.CommandExecException
	 */
	public void initializeCreatureAndEnviroment() throws CommandExecException
	{
		/* SEND THE ENVIROMENT AS BLOCKS */

		CommandUtility.sendNewBrick(0, 780, 0, 800, 600);
		// Each brick is a 20-unit strip along one edge of the 800 by 600 area, so together the
		// four enclose the room.
		CommandUtility.sendNewBrick(0, 0, 0, 800, 20);
		CommandUtility.sendNewBrick(0, 0, 600, 800, 620);
		CommandUtility.sendNewBrick(0, 0, 0, 20, 600);

		/* CREATE AND START THE CREATURE */
                
                /* Creature will be created on coordinate 100,100 */
		c = proxy.createCreature(100, 100, 0);
                
		// The world is fetched only after the creature exists, and the creature is started before
		// the world call below.
		w = proxy.getWorld();
		c.start();

		w.grow(1);
	}

	/**
         * 
         * After creation of enviroment the next action taken is to run the simulation.
         * 
	 * Main loop for creature and object manipulation in the framework.
	 * The creature is given a list of things detected around it, which are
         * classified by category and distance. A visual and a fuel sensor are then
         * created from the creature's data.
	 *
	 * @throws ws3dproxy.CommandExecException
	 * @throws java.lang.NullPointerException
	 * @throws java.lang.IllegalAccessException
	 */
	public void runSimulation() throws NullPointerException, IllegalAccessException, CommandExecException
	{
		// Refreshes the creature first so that the vision list and position read below are
		// current.
		c.updateState();

                //Getting enviroment elements
		List<Thing> v = c.getThingsInVision();
                
                //Getting creature position BEFORE distance calculations
		WorldPoint p = c.getPosition();

		logger.info("Objetos no Ambiente: "+v.size());
		System.out.println("Objetos no Ambiente: "+v.size());

		jewel = jewelFront = foodFront = null;
		for(Thing t : v)
		{
			logger.info(t.toString());
			
			// Distance is measured to the edge of the thing's bounding box, not to its centre, so
			// a thing the creature overlaps counts as 0.
			double distance = GetGeometricDistanceToCreature(t.getX1(),t.getY1(),t.getX2(),t.getY2(), p.getX(), p.getY());
			
                        //Identifies the enviroment elements; "front" means within 45 units
                        if (t.category == 3 && distance > 45.0) {
                            // Category 3 things go to jewel or jewelFront depending on the 45-unit
                            // cutoff. When several match, the last one in the list wins.
                            jewel = t;
                        } else if (t.category == 3 && distance <= 45.0) {
                            jewelFront = t;
                        } else if ((t.category != 2 && t.category != 22 && t.category != 21) || !(distance <= 45.0)) {
                            action = "rotate";
                        } else {
                            foodFront = t;
                        }
		
		}
		
		if(c != null)
		{
			// The only lasting effect of this call is the new leafletList; the sensors and robot
			// built there are discarded.
			prepareAndSetupCreatureToSimulation(c,v);
		}else
		{
		    throw new NullPointerException("There are no creatures in simulation");
		}

	}

	private void prepareAndSetupCreatureToSimulation(Creature creature, List<Thing> things) throws IllegalAccessException
	{
		if(creature != null)
		{
			VisualSensor visualSensor = new VisualSensor();
			visualSensor.setSensorReadings(things);


			FuelSensor fuelSensor = new FuelSensor();

			FuelSensorReadings fuelSensorReadings = new FuelSensorReadings();
			fuelSensorReadings.setCurrentFuel(creature.getFuel());
			fuelSensor.setSensorReadings(fuelSensorReadings);

			SimulationRobot simulationCreature = new SimulationRobot(creature);

			simulationCreature.addSensorsAvailable(visualSensor);
			simulationCreature.addSensorsAvailable(fuelSensor);

			// The same leaflets reach leafletList through the robot, so the printed list below
			// matches it.
			simulationCreature.setLeafletList(creature.getLeaflets());


                        leafletList = simulationCreature.getLeafletList();
			System.out.println("Lista Leaflets:"+creature.getLeaflets());

		}else
		{
			throw new IllegalArgumentException("Arguments ares null");
		}
	}

       /**
         * 
         * Map of parameters that may be used by the environment.
         *
         * @param params
         * @return
         */
	public Object getState(Map<String, ?> params) {
		
		// A mode that is not a String throws ClassCastException. A missing or unknown mode falls
		// through to return null.
		String mode = (String) params.get("mode");
		
		System.out.println("getState");
		
                //Verifies which mode was requested and then returns the matching state.
		if ("jewel".equals(mode)) {

			System.out.println("return Jewel");
                        return jewel;
                }
                //verifies if there is a jewel in front
		if ("jewelFront".equals(mode)) {

			System.out.println("return jewelFront");
                        
                        return jewelFront;
                }
                //verifies if there is a food in front
		if ("foodFront".equals(mode)) {

			System.out.println("return foodFront");
                        
                        return foodFront;
		}
		// Returns the literal "rotate" regardless of the action field.
		if ("rotate".equals(mode)) {

			System.out.println("return rotate");
                        
                        return "rotate";
		}
                //othewise return null
		   return null;

	}

        /**
         * 
         * resets the state of the enviroment.
         */
	public void resetState() {
		//throw exception since it's an unsupported operation.
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
         * Determines the actions that the enviroment may take on the present simulation.
         * @param o
         */

        @Override
        public void processAction(Object o) {
                // Names are matched ignoring case. Anything that is not one of the four names is
                // only logged and sends no command.
                String actionName = (String) o;
                        //move the cretaure to the jewel if that action is selected
			if ("algorithm.moveJewel".equalsIgnoreCase(actionName)) {
			logger.log(Level.INFO, "Move to jewel", TaskManager.getCurrentTick());

				try {
					CommandUtility.sendGoTo("0", 1.5, 1.5, jewel.getX1(), jewel.getY1());
				} catch (CommandExecException ex) {
					Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
				}
                }
                //move towards the jewel in front
                else if ("algorithm.getJewelFront".equalsIgnoreCase(actionName)) {
			logger.log(Level.INFO, "Move to jewelFront", TaskManager.getCurrentTick());

				try {
					CommandUtility.sendPutInSack("0", jewelFront.getName());
					jewelFront = null;
				} catch (CommandExecException ex) {
					Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
				}
                }
                else if ("algorithm.eatFoodFront".equalsIgnoreCase(actionName)) {
			logger.log(Level.INFO, "Move to foodFront", TaskManager.getCurrentTick());

				try {
					CommandUtility.sendEatIt("0", foodFront.getName());
					foodFront = null;
				} catch (CommandExecException ex) {
					Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
				}
		}//Rotates the creature
                else if ("algorithm.rotate".equalsIgnoreCase(actionName)) {
                    
                    
			logger.log(Level.INFO, "Rotate", TaskManager.getCurrentTick());

				try {
					// Rotation turns the creature where it stands.
					CommandUtility.sendSetTurn("0", 0, 0, 1);
				} catch (CommandExecException ex) {
					Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
				}
                }else {
			logger.log(Level.INFO, "Got an invalid action", TaskManager.getCurrentTick());

                }
        

    }
	
       /**
       * Determines the geometric distance between where the creature is placed and the enviroments elements in its vision.
       * @param x1
       * @param y1
       * @param x2
       * @param y2
       * @param x
       * @param y
       * @return 
       * 
       */
	private double GetGeometricDistanceToCreature( double x1, double y1, double x2, double y2, double x, double y ) 
	{
		// The result is zero when the point lies inside the box. Example: box x 10..20, y 10..20
		// and point (23,24) give dx=3, dy=4, distance 5.
		float squared_dist = 0;

		double maxX = Math.max( x1, x2 );
		double minX = Math.min( x1, x2 );
		double maxY = Math.max( y1, y2 );
		double minY = Math.min( y1, y2 );


		// On each axis only the side the point lies beyond contributes; inside the range that axis
		// adds nothing.
		if( x > maxX ) {
			squared_dist += ( x - maxX ) * ( x - maxX );
		}
		else if( x < minX ) {
			squared_dist += ( minX - x ) * ( minX - x );

		}

		if( y > maxY ) {
			squared_dist += ( y - maxY ) * ( y - maxY );
		}
		else if( y < minY ) {
			squared_dist += ( minY - y ) * ( minY - y );
		}

		return Math.sqrt( squared_dist );
	}
}
