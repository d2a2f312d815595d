// Stand-in for libGDX's Frustum: nothing is culled, every sphere counts as visible.
package com.badlogic.gdx.math;

public class Frustum {
    public boolean a(float x, float y, float z, float radius) { return true; }
}
