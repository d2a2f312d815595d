/*
 * Ray value type: the constructor copies the origin and stores a normalized copy of the direction,
 * and equals and hashCode both use exactly those two vectors, so rays that compare equal also hash
 * equally.
 */
package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

// Ray given by an origin and a normalized direction.
public class b implements Serializable {
    // origin
    public final Vector3 origin = new Vector3();
    // direction
    public final Vector3 direction = new Vector3();
    static Vector3 tmp = new Vector3();

    public b() {
    }

    public b(Vector3 origin, Vector3 direction) {
        this.origin.set(origin);
        this.direction.set(direction).nor();
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a plain ray even when
     * both vectors match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj != null && obj.getClass() == this.getClass()) {
            b other = (b)obj;
            return this.direction.equals(other.direction) && this.origin.equals(other.origin);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        byte prime = 73;
        int result = (prime + this.direction.hashCode()) * prime + this.origin.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ray [" + this.origin + ":" + this.direction + "]";
    }
}
