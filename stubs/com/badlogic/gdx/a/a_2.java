package com.badlogic.gdx.a;

public class a_2<T> {
    public String a;
}
