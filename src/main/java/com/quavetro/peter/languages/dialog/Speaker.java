/*
 * A dialog speaker: display name, avatar region name, and name color.
 */
package com.quavetro.peter.languages.dialog;

import com.badlogic.gdx.graphics.Color;

public class Speaker
{
	public String name, avatar;
	public Color color;
}
