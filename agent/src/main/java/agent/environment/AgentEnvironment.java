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
 * The Environment that connects and communicates with the WS3D Game Engine
 * 
 * A class {@link AgentEnvironment}, which extends the {@link EnvironmentImpl} abstract 
 * class of the LIDA framework, is the class which represents the environment of our topic area 
 * for simulation. It is responsible for the communication between our agent and the WS3D environment. 
 * This class is responsible to run the game and get sensory readings from the WS3D world. Also, 
 * it executes actions that the agent want to run these actions in the WS3D environment.
 * 
 * This class has a method, getState (), which is used by Sensory Memory to read the state of the environment.
 */
public class AgentEnvironment extends EnvironmentImpl {

    /**
     * Used for the per-tick logs. The catch blocks below log through a separate logger looked up
     * by name.
     */
    private static final Logger logger = Logger.getLogger(AgentEnvironment.class.getCanonicalName());
    private final int DEFAULT_TICKS_PER_RUN = 100;
    private final double DEFAULT_HEALTH_DECAY = .005;

    private double healthDecayRate;

    /**
     * These three fields are set anew by each runSimulation from what the creature sees then; each
     * is null when nothing seen matches, and eating or bagging the thing clears its field.
     */
    public Thing jewel;
    public Thing jewelFront;
    public Thing foodFront;

    String action;	// rotate

    public List<Leaflet> leafletList;

    public WS3DProxy proxy = null;
    public Creature c = null;
    public World w = null;


    /**
     * If any setup step throws, the error is logged and rethrown, so the agent does not run on
     * without its creature and background task.
     */
    public void init() {

        proxy = new WS3DProxy();

        try {
            initializeCreatureAndEnviroment();
            // Waits three seconds after the creature starts before the periodic simulation runs
            // are scheduled.
            Thread.sleep(3000);

            // Ticks between runs of the background task.
            int ticksPerRun = (Integer) getParam("environment.ticksPerRun",
                    DEFAULT_TICKS_PER_RUN);

            // ticksPerRun comes from the "environment.ticksPerRun" parameter and defaults to 100.
            taskSpawner.addTask(new EnvironmentBackgroundTask(ticksPerRun));
        } catch (CommandExecException ex) {
            Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalStateException(ex);
        } catch (InterruptedException ex) {
            Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalStateException(ex);
        } catch (NullPointerException ex) {
            Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }


    }


    private class EnvironmentBackgroundTask extends FrameworkTaskImpl {

        public EnvironmentBackgroundTask(int ticksPerRun) {
            // resets the task every {ticksPerRun} ticks
            super(ticksPerRun);
        }

        @Override
        protected void runThisFrameworkTask() {
            System.out.println("run simulation===========================================");
            try {

                AgentEnvironment.this.runSimulation();

                // The 100 ms sleep holds the task's thread after every simulation run.
                Thread.sleep(100);

            } catch (IllegalAccessException ex) {
                Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
            } catch (CommandExecException ex) {
                Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
            } catch (InterruptedException ex) {
                Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }


    public void initializeCreatureAndEnviroment() throws CommandExecException {

        //Put walls along the borders of the world
        CommandUtility.sendNewBrick(0, 780.0, 0.0, 800.0, 600.0);
        CommandUtility.sendNewBrick(0, 0.0, 0.0, 800.0, 20.0);
        CommandUtility.sendNewBrick(0, 0.0, 600.0, 800.0, 620.0);
        CommandUtility.sendNewBrick(0, 0.0, 0.0, 20.0, 600.0);


        // The creature is created at (100, 100) with pitch 0 before the world is fetched and the
        // creature started.
        c = proxy.createCreature(100.0, 100.0, 0.0);

        this.w = proxy.getWorld();

        c.start();

        // Grow some grass so that creatures will have food
        w.grow(1);
    }



    public void runSimulation() throws NullPointerException, IllegalAccessException, CommandExecException {

        // The state is refreshed first so that vision and position below come from the same
        // update.
        c.updateState();
        List<Thing> things = c.getThingsInVision();

        // Get creature current position (x,y):
        WorldPoint agentPosition = c.getPosition();

        logger.info("Objetos no Ambiente: " + things.size());
        System.out.println("Objetos no Ambiente: " + things.size());

        jewel = jewelFront = foodFront = null;
        for (Thing item : things) {

            logger.info(item.toString());

            double distance = GetGeometricDistanceToCreature(item.getX1(), item.getY1(), item.getX2(), item.getY2(),
                    agentPosition.getX(), agentPosition.getY());

            // Categories 2, 21 and 22 count as food and 3 counts as a jewel. "Front" means within
            // 45 units of the thing's bounding box. A later match in the list overwrites an
            // earlier one, so the last qualifying thing wins.
            if ((item.category == 2
                    || item.category == 22
                    || item.category == 21) && distance <= 45.0) {
                foodFront = item;
            } else if ((item.category == 3) && distance <= 45.0) {
                jewelFront = item;
            } else if ((item.category == 3) && distance > 45.0) {
                jewel = item;
            } else {
                // Set only for a thing that matches none of the cases above.
                action = "rotate";
            }
        }

        if (c != null) {
            prepareAndSetupCreatureToSimulation(c, things);
        } else {
            throw new NullPointerException("There are no creatures in simulation");
        }

    }


/**
There is a method runSimulation(), which is responsible for calling other methods that capture objects from the environment by calling the creature's method getThingsInVision () and the Creature's method getPosition ().
This method also verifies the objects found and classifies them between Jewel and Food.
They are classified as a category variable and have different values for each type of object.
This method is also responsible for verifying the objects that are shown in the creatures Vision and that are close to it.
*/

    private void prepareAndSetupCreatureToSimulation(Creature creature, List<Thing> things)
            throws IllegalAccessException {

        if (creature != null) {

            /** Construct Visual Sensor of the Creature **/
            VisualSensor visualSensor = new VisualSensor();
            //Set new vision readings in Sensor
            visualSensor.setSensorReadings(things);

            /** Construct Fuel Sensor of the Creature **/
            FuelSensor fuelSensor = new FuelSensor();
            //Set new fuel readings in Sensor
            FuelSensorReadings fuelSensorReadings = new FuelSensorReadings();
            // The fuel is read once per run after updateState, so it matches this tick's vision.
            fuelSensorReadings.setCurrentFuel(creature.getFuel());
            fuelSensor.setSensorReadings(fuelSensorReadings);

            /*** *** SIMULATION ROBOT SETUP *** ***/
            SimulationRobot simulationCreature = new SimulationRobot(creature);
            //Add Sensors
            simulationCreature.addSensorsAvailable(visualSensor);
            simulationCreature.addSensorsAvailable(fuelSensor);
            //Set Leaflets List
            simulationCreature.setLeafletList(creature.getLeaflets());

            //Pegar a lista dos Leaflets aqui
            this.leafletList = simulationCreature.getLeafletList();
            System.out.println("Lista Leaflets:" + creature.getLeaflets());

        }else{
            throw  new IllegalArgumentException("Arguments ares null");
        }

    }

/**
Here is the getState method. This method is responsible for providing sensors with state information
extracted from the environment. The getState method receives as an argument a map that contains the sensor name,
and based on the name of that sensor, information is captured of the state of the environment.
Each object (Jewel, Food, etc.) found in the WS3D world has coordinates and values associated with them.
With this information, the agent can perform tasks such as moving to a face location or aiming to eat food,
etc.
*/

    @Override
    public Object getState(Map<String, ?> params) {

        // A missing or unknown mode returns null. A non-String mode throws ClassCastException.
        String mode = (String) params.get("mode");
        System.out.println("getState");

        if ("foodFront".equals(mode)) {
            System.out.println("return foodFront");
            return foodFront;
        } else if ("jewelFront".equals(mode)) {
            System.out.println("return jewelFront");
            return jewelFront;
        } else if ("jewel".equals(mode)) {
            System.out.println("return Jewel");
            return jewel;
        } else if ("rotate".equals(mode)) {
            System.out.println("return rotate");
            // This always returns the literal "rotate", whatever the action field holds.
            return "rotate";
        }
        return null;
    }

    @Override
    public void resetState() {
        throw new UnsupportedOperationException("Not supported yet.");
    }


/**
Finally, there is the processAction(Object) method that is used to execute actions requested by
the agent in the WS3D environment. In this method, the commands that will be processed by
the simulator (WS3D) are created and sent.
 When the agent needs an action to be implemented in the world of WS3D, this method is called and
 the action triggered, for example, move to a certain position or simply "eat", starts and stops.
 */

    @Override
    public void processAction(Object action) {

        // A non-String action throws ClassCastException. A null action matches no branch, because
        // equalsIgnoreCase(null) is false, and it is logged as invalid.
        String actionName = (String) action;

        if ("algorithm.eatFoodFront".equalsIgnoreCase(actionName)) {
            logger.log(Level.INFO, "Move to foodFront", TaskManager.getCurrentTick());
            try {
                // Requires runSimulation to have already set foodFront. The first argument "0" is
                // passed as a string to every command here.
                CommandUtility.sendEatIt("0", foodFront.getName());
                foodFront = null;
            } catch (CommandExecException ex) {
                Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else if ("algorithm.getJewelFront".equalsIgnoreCase(actionName)) {
            logger.log(Level.INFO, "Move to jewelFront", TaskManager.getCurrentTick());
            try {
                CommandUtility.sendPutInSack("0", jewelFront.getName());
                jewelFront = null;
            } catch (CommandExecException ex) {
                Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else if ("algorithm.moveJewel".equalsIgnoreCase(actionName)) {
            logger.log(Level.INFO, "Move to jewel", TaskManager.getCurrentTick());
            try {
                // Moves toward the jewel's (x1, y1) corner, not its centre.
                CommandUtility.sendGoTo("0", 2.0, 2.0, jewel.getX1(), jewel.getY1());
            } catch (CommandExecException ex) {
                Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else if ("algorithm.rotate".equalsIgnoreCase(actionName)) {
            logger.log(Level.INFO, "Rotate", TaskManager.getCurrentTick());
            try {
                CommandUtility.sendSetTurn("0", 0.0, 0.0, 1.0);
            } catch (CommandExecException ex) {
                Logger.getLogger(AgentEnvironment.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            logger.log(Level.INFO, "Got an invalid action", TaskManager.getCurrentTick());
        }

    }



    // Distance from the creature to the nearest point of the thing's bounding box
    private double GetGeometricDistanceToCreature(double x1, double y1, double x2, double y2, double xCreature, double yCreature) {
        // The squared terms are doubles but are narrowed to float by +=, which loses precision.
        // Example: creature at (100, 100) and box x 120-130, y 90-110. Then dx = 20 and y falls
        // inside the box, so the distance is 20. A creature inside the box gets 0.
        float squared_dist = 0;

        double maxX = Math.max(x1, x2);
        double minX = Math.min(x1, x2);
        double maxY = Math.max(y1, y2);
        double minY = Math.min(y1, y2);

        if (xCreature > maxX) {
            squared_dist += (xCreature - maxX) * (xCreature - maxX);
        } else if (xCreature < minX) {
            squared_dist += (minX - xCreature) * (minX - xCreature);
        }

        if (yCreature > maxY) {
            squared_dist += (yCreature - maxY) * (yCreature - maxY);
        } else if (yCreature < minY) {
            squared_dist += (minY - yCreature) * (minY - yCreature);
        }

        return Math.sqrt(squared_dist);
    }

}
