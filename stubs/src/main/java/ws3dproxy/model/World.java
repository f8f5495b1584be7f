package ws3dproxy.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import ws3dproxy.CommandExecException;

/**
 * Stand-in for the WS3D world server, which is not rebuilt: a plain in-memory world of things
 * and creatures inside 800 by 600 walls.
 */
public class World {

    private final List<Thing> things = new ArrayList<>();
    private final List<Creature> creatures = new ArrayList<>();
    private final Map<String, Integer> kindCounts = new HashMap<>();
    // Seeded, so that food grows at the same places on every run.
    private final Random random = new Random(7);

    /** Adds a thing named by its kind and a running number: brick1, food1, jewel1... */
    public Thing addThing(int category, double x1, double y1, double x2, double y2) {
        String kind = category == 3 ? "jewel" : category == 2 || category == 21 || category == 22 ? "food" : "brick";
        Thing thing = new Thing(kind + kindCounts.merge(kind, 1, Integer::sum), category, x1, y1, x2, y2);
        things.add(thing);
        return thing;
    }

    /** Grows n food things at random places inside the walls. */
    public void grow(int n) {
        for (int i = 0; i < n; i++) {
            double x = 20 + random.nextInt(750);
            double y = 20 + random.nextInt(570);
            addThing(21, x, y, x + 10, y + 10);
        }
    }

    /** Puts a creature at (x, y), addressed by its number, with a leaflet of the jewels there are now. */
    public Creature addCreature(double x, double y, double pitch) {
        List<String> jewels = new ArrayList<>();
        for (Thing thing : things) {
            if (thing.category == 3) {
                jewels.add(thing.getName());
            }
        }
        Creature creature = new Creature(this, x, y, pitch, new Leaflet(jewels));
        creatures.add(creature);
        return creature;
    }

    public Creature getCreature(String id) throws CommandExecException {
        for (int i = 0; i < creatures.size(); i++) {
            if (String.valueOf(i).equals(id)) {
                return creatures.get(i);
            }
        }
        throw new CommandExecException("There is no creature " + id);
    }

    /** Takes the named thing out of the world. */
    public Thing removeThing(String name) throws CommandExecException {
        for (Thing thing : things) {
            if (thing.getName().equals(name)) {
                things.remove(thing);
                return thing;
            }
        }
        throw new CommandExecException("There is no thing " + name);
    }

    /** The things whose bounding box comes within range of (x, y). */
    List<Thing> thingsWithin(double range, double x, double y) {
        List<Thing> seen = new ArrayList<>();
        for (Thing t : things) {
            double dx = Math.max(0, Math.max(Math.min(t.getX1(), t.getX2()) - x, x - Math.max(t.getX1(), t.getX2())));
            double dy = Math.max(0, Math.max(Math.min(t.getY1(), t.getY2()) - y, y - Math.max(t.getY1(), t.getY2())));
            if (Math.hypot(dx, dy) <= range) {
                seen.add(t);
            }
        }
        return seen;
    }
}
