package com.badlogic.gdx.utils;

public class JsonValue {
}
