/*
 * Feeds a level's event list to EventHandler as the level scrolls: each dispatchEvents call pops,
 * in list order, every event whose x is at or behind the current scroll position. Events at or
 * before the level's start x are dropped unless their label is in the replayed set, so after a
 * restart only those labels run again for the part already passed.
 */
package com.quavetro.peter.events;

import com.badlogic.gdx.utils.Array;
import com.quavetro.peter.gameplay.LevelRunner;

import java.util.List;

public class EventProcessor {

    private EventQueue queue;
    private EventHandler handler;

    // Events with these labels are applied even when they lie before the restart position.
    private final Array<String> replayedLabels = new Array<>();

    public EventProcessor(List<Event> eventList) {
        queue = new EventQueue(eventList);
        handler = new EventHandler();

        replayedLabels.add("createarabwall");
        replayedLabels.add("createpalmtree");
        replayedLabels.add("createarabhouse");
        replayedLabels.add("createlightpole");
        replayedLabels.add("createicewallstart");
        replayedLabels.add("createicewallend");
        replayedLabels.add("setvelocity");
        replayedLabels.add("createlab");
        replayedLabels.add("addspacehelmet");
    }

    public void dispatchEvents(LevelRunner level) {
        Event event = queue.popDue(level.getScrollPosition());
        while (event != null) {
            // contains with false compares by equals, so this match is case-sensitive while
            // EventHandler ignores case; e.g. "CreatePalmTree" placed before startX is skipped.
            if (event.getPositionX() <= level.getStartX() && !replayedLabels.contains(event.getLabel(), false)) {
                event = queue.popDue(level.getScrollPosition());
                continue;
            }
            handler.apply(event, level);
            event = queue.popDue(level.getScrollPosition());
        }
    }
}
