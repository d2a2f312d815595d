package com.quavetro.peter.events;

import com.badlogic.gdx.utils.Logger;

import java.util.List;
import java.util.Stack;

/**
 * Holds events on a stack with the first list element on top. popDue only looks at the top, so the
 * list must be sorted by ascending x. An event placed out of order waits until every event before
 * it has fired.
 */
class EventQueue {

    private static final Logger LOG = new Logger(EventQueue.class.getName(), Logger.DEBUG);

    private Stack<Event> pending;

    public EventQueue(List<Event> events) {

        pending = new Stack<Event>();

        for (int i = events.size() - 1; i >= 0; i--) {
            Event event = events.get(i);
            pending.push(event);
        }
    }

    /**
     * Get the first due event.
     *
     * @param position - The scroll position, compared with each event's positionX.
     * @return - The first due event, or null.
     */
    public Event popDue(float position) {
        // An empty queue always returns null.
        if (!pending.isEmpty()) {
            Event nextDue = pending.peek();
            // An event whose position equals time counts as due.
            if (nextDue.getPositionX() <= position) {

                pending.pop();

                return nextDue;
            }
        }

        return null;
    }
}
