/*
 * Four enum constants for the directions left, right, up and down.
 */
package com.quavetro.peter.common;

public enum Direction {
    LEFT,
    RIGHT,
    UP,
    DOWN
}
