// Stand-in for libGDX's Matrix4: an opaque value passed to the inert batch.
package com.badlogic.gdx.math;

public class Matrix4 {
}
