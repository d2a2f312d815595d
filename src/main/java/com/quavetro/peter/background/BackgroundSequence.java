/*
 * Keeps an ordered list of background sets, each covering 70 scroll units, and the index of the
 * one in view. It keeps an entry after the current one by appending copies, so getNext works once
 * a set has been added. consumeChanged reports a replacement of the next set once.
 */
package com.quavetro.peter.background;

import com.badlogic.gdx.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class BackgroundSequence {

	private final static Logger log = new Logger(
            BackgroundSequence.class.getName(),
            Logger.DEBUG);

    private final List<BackgroundSet> sets = new ArrayList<>();
    private int index = 0;

    private boolean changed = false;

    private boolean isLast() {
        return index == sets.size()-1;
    }

    /**
     * Copies the current set, not the last one, and places it at the start of the slot after the
     * current index.
     */
    private void appendCopy() {
        BackgroundSet current = sets.get(index);
        BackgroundSet copy = new BackgroundSet(current, (index+1)*70f);
        sets.add(copy);
    }

    public BackgroundSet getCurrent() {
        return sets.get(index);
    }

    public void add(BackgroundSet background) {
        sets.add(background);
        appendCopy();
    }

    public BackgroundSet getNext() {
        return sets.get(index + 1);
    }

    public void replaceNext(BackgroundSet background) {
        background.setStartBackgroundX((index + 1) * 70f);
        sets.remove(index + 1);
        sets.add(index + 1, background);
        changed = true;
    }

    public int getIndex() {
        return index;
    }


    /**
     * After stepping, the new current set may be last, so a copy is appended at (index+1)*70; from
     * index 1 with two entries, the third starts at 140.
     */
    public void advance() {
        index++;

        if (isLast()) {
            appendCopy();
        }
    }

    /**
     * Has no lower bound; updateScroll calls it only while the index is above zero.
     */
    public void retreat() {
        this.index--;
    }

    public boolean consumeChanged() {
        boolean wasChanged = false;
        if (changed) {
            wasChanged = true;
            changed = false;
        }
        return wasChanged;
    }
}
