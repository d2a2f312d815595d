package com.quavetro.peter.languages.dialog;

import com.badlogic.gdx.c.a;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.utils.ap;
import com.badlogic.gdx.utils.q;
import com.quavetro.peter.languages.LanguageManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that plays one dialog at a time from the dialogs loaded for the current language.
 */
public class DialogManager
{
	private static final q log = new q(DialogManager.class.getName(), 3);
	private static DialogManager instance;
		
	/** ID and TypewriterDialog pairs. */
	private static final Map<String, TypewriterDialog> dialogs = new HashMap<String, TypewriterDialog>();
	
	private TypewriterDialog current = null;
	
	private DialogManager()
	{
	}
	
	public static DialogManager getInstance()
	{
		if(instance == null)
		{			
			instance = new DialogManager();
		}
		
		return instance;
	}
	
	public void update(float dt)
	{
		if(current != null)
		{
			// A finished dialog is reset and cleared here so it can be started again.
			if(current.isFinished())
			{
				current.reset();
				current = null;
			}
			else
			{
				current.update(dt);
			}
		}
	}
	
	public void render(l batch, n square, c compact, e compactXY, m dictionary)
	{
		if(current != null)
		{
			// Background
			batch.a(b.b);
			batch.a(square, 0f, 520f, 336f, 80f);
			batch.a(b.c);
			
			current.draw(batch, compact, compactXY, 80, 614);
			// The avatar is looked up under avatars/ plus the speaker's avatar name. A speaker
			// without one, such as an unregistered subject, shows none.
			n avatar = dictionary.a("avatars/" + current.speaker.avatar);
			if(avatar != null)
			{
				batch.a(avatar, 8f, 528f, 64f, 64f);
			}
		}
	}
	
	/**
	 * Loads a dialog based on passed String id
	 * @param id
	 */	
	public void start(String id)
	{
		current = dialogs.get(id);
		// An id with no loaded dialog starts nothing.
		if(current != null)
		{
			current.loadNextLine();
		}
	}
	
	public void loadDialogs()
	{
		ap reader = new ap();
		a file;
		com.badlogic.gdx.utils.ap.a general = null;
		LanguageManager manager = LanguageManager.getInstance();
		
		try
		{
			// The file is chosen by the current language, so call this again after changing
			// language. Ids missing from the new file keep their old dialogs.
			file = g_2.e.b("dialogs/" + manager.getCurrent().getAbbreviation() + "/dialogs.xml");
			general = reader.a(file);
		}
		catch(IOException | RuntimeException ex)
		{
			// A missing or unreadable file leaves the dialogs loaded before.
			ex.printStackTrace();
			return;
		}
		
		for(int d = 0; d < general.b(); d++) // Iterate over dialogs
		{
			TypewriterDialog dialog = new TypewriterDialog();
			
			ap.a xmlDialog = general.a(d);
			ap.a child = null;
			
			for(int c = 0; c < xmlDialog.b(); c++) // Iterate over dialog children (typewriter lines)
			{
				child = general.a(d).a(c);				
				// Only "speech" children become lines; other elements are skipped.
				if(child.a().equals("speech"))
				{
					DialogLine line = new DialogLine();					
					
					// Search already defined subjects
					if(SubjectRegistry.subjects.containsKey(xmlDialog.a(c).a("subject")))
					{
						line.speaker = SubjectRegistry.subjects.get(xmlDialog.a(c).a("subject"));						
					}
					else // If subject not found in registry
					{
						// An unregistered subject gets a speaker named after the attribute with
						// default color and no avatar.
						line.speaker = new Speaker();
						line.speaker.name = xmlDialog.a(c).a("subject");
						line.speaker.color = b.c;
					}
					
					line.text = child.c();
					
					dialog.lines.add(line);
				}
				
			} // End of children iteration
			
			dialogs.put(xmlDialog.a("id"), dialog);
			
		} // End of dialog iteration
	}
	
	public boolean isActive()
	{
		return current != null;
	}
	
	public void stop()
	{
		if(current != null)
		{
			current.reset();
		}
		
		current = null;
	}
}
