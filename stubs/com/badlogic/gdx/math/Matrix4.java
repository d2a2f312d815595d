package com.badlogic.gdx.math;

public class Matrix4 {
}
