package com.quavetro.peter.languages.dialog;

import com.badlogic.gdx.graphics.b;

/**
 * name doubles as the SubjectRegistry key. avatar names a file under avatars/.
 */
public class Speaker
{
	public String name, avatar;
	public b color;
}
