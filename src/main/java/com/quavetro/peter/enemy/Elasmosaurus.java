package com.quavetro.peter.enemy;

import com.quavetro.peter.behavior.Accelerator;

public class Elasmosaurus extends GameObject {

    private final ElasmosaurusHead head;
    private final ElasmosaurusNeck neck;

    public Elasmosaurus (float x, float y, ElasmosaurusHead head, ElasmosaurusNeck neck) {
        super(x, y, 8.5f, 10f);

        this.head = head;
        this.neck = neck;

        addListener(new Accelerator());

        // The body has no sprite of its own; only head and neck do.
        spriteName = null;
        health = 100000000;
    }

    // places head and neck relative to the body
    public void syncSegments(){
        // Head gets body x and y + 8, neck gets x + 6.75 and y.
        head.getBounds().setPosition(getBounds().x, getBounds().y + 8);
        neck.getBounds().setPosition(getBounds().x + 6.75f, getBounds().y);
    }

}
