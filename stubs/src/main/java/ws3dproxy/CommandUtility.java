/*
 * Carries out each command at once on the world of the last WS3DProxy built, printing one "WS3D: "
 * line; brick colour and wheel speeds are ignored.
 */
package ws3dproxy;

import ws3dproxy.model.Creature;
import ws3dproxy.model.World;

/**
 * Stand-in for the WS3D client's commands. Each acts on the current world (the one the last
 * {@link WS3DProxy} started) and prints one line saying what the world did.
 */
public final class CommandUtility {

    private CommandUtility() {
    }

    public static void sendNewBrick(int color, double x1, double y1, double x2, double y2) throws CommandExecException {
        report("added " + world().addThing(1, x1, y1, x2, y2));
    }

    public static void sendGoTo(String creature, double vr, double vl, double x, double y) throws CommandExecException {
        world().getCreature(creature).moveTo(x, y);
        report("creature " + creature + " went to (" + x + ", " + y + ")");
    }

    public static void sendEatIt(String creature, String name) throws CommandExecException {
        Creature c = world().getCreature(creature);
        world().removeThing(name);
        c.eat();
        report("creature " + creature + " ate " + name + ", fuel " + c.getFuel());
    }

    public static void sendPutInSack(String creature, String name) throws CommandExecException {
        Creature c = world().getCreature(creature);
        int held = c.putInSack(world().removeThing(name));
        report("creature " + creature + " put " + name + " in its sack, which holds " + held);
    }

    public static void sendSetTurn(String creature, double vr, double vl, double turn) throws CommandExecException {
        report("creature " + creature + " turned to pitch " + world().getCreature(creature).turn(turn));
    }

    private static World world() throws CommandExecException {
        if (WS3DProxy.current == null) {
            throw new CommandExecException("No world has been started");
        }
        return WS3DProxy.current;
    }

    private static void report(String what) {
        System.out.println("WS3D: " + what);
    }
}
