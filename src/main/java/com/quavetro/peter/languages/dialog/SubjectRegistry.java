package com.quavetro.peter.languages.dialog;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.utils.ap;
import com.quavetro.peter.common.Palette;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Filled once, when the class is first used, from dialogs/subjects.xml.
 */
public class SubjectRegistry
{
	public static final Map<String, Speaker> subjects = new HashMap<String, Speaker>(); // Collection of defined subjects
	
	static
	{
		ap reader = new ap();
		ap.a registry = null;
		
		// Load the registry
		try
		{
			registry = reader.a(g_2.e.b("dialogs/subjects.xml"));
		}
		catch(IOException | RuntimeException ex)
		{
			// A missing or unreadable file leaves the registry empty.
			ex.printStackTrace();
		}
		
		// Assemble the map
		for(int s = 0; registry != null && s < registry.b(); s++)
		{
			Speaker subject = new Speaker();
			
			// The color attribute must be an integer; it is passed to Palette.getColor.
			subject.color = Palette.getColor(Integer.parseInt(registry.a(s).a("color")));
			subject.name = registry.a(s).a("name");
			subject.avatar = registry.a(s).a("avatar");
			
			// Keyed by name; a repeated name replaces the earlier speaker.
			subjects.put(subject.name, subject);
		}
	}
}
