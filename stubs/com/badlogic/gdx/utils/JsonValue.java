// Stand-in for libGDX's JsonValue: an untyped piece of parsed JSON (a Gson tree), read by n.a(Class, JsonValue).
package com.badlogic.gdx.utils;

import com.google.gson.JsonElement;

public class JsonValue {
    final JsonElement value;

    JsonValue(JsonElement value) { this.value = value; }
}
