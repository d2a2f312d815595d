/*
 * Loads dialogs/subjects.xml once, when the class is first used, and maps each child element's
 * name attribute to a Speaker carrying that name, its avatar, and a Palette color picked by the
 * integer color attribute.
 */
package com.quavetro.peter.languages.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.quavetro.peter.common.Palette;

import java.util.HashMap;
import java.util.Map;

public class SubjectRegistry
{
	public static final Map<String, Speaker> subjects = new HashMap<String, Speaker>(); // Collection of defined subjects
	
	static
	{
		XmlReader reader = new XmlReader();
		XmlReader.Element registry = null;
		
		// Load the registry
		try
		{
			registry = reader.parse(Gdx.files.internal("dialogs/subjects.xml"));
		}
		catch(RuntimeException ex)
		{
			// A missing or unreadable file leaves the registry empty.
			ex.printStackTrace();
		}
		
		// Assemble the map
		for(int s = 0; registry != null && s < registry.getChildCount(); s++)
		{
			Speaker subject = new Speaker();
			
			subject.color = Palette.getColor(Integer.parseInt(registry.getChild(s).getAttribute("color")));
			subject.name = registry.getChild(s).getAttribute("name");
			subject.avatar = registry.getChild(s).getAttribute("avatar");
			
			// Keyed by name, so a repeated name replaces the earlier speaker.
			subjects.put(subject.name, subject);
		}
	}
}
