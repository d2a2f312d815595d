package com.badlogic.gdx.e.b;

public class Cell {
}
