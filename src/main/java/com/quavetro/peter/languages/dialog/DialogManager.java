package com.quavetro.peter.languages.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.XmlReader;
import com.quavetro.peter.languages.LanguageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that plays one dialog at a time from the dialogs loaded for the current language.
 */
public class DialogManager
{
	private static final Logger log = new Logger(DialogManager.class.getName(), Logger.DEBUG);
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
	
	public void render(SpriteBatch batch, AtlasRegion square, BitmapFont font, GlyphLayout layout, TextureAtlas atlas)
	{
		if(current != null)
		{
			// Background
			batch.setColor(Color.BLACK);
			batch.draw(square, 0f, 520f, 336f, 80f);
			batch.setColor(Color.WHITE);
			
			current.draw(batch, font, layout, 80, 614);
			// The avatar is looked up under avatars/ plus the speaker's avatar name. A speaker
			// without one, such as an unregistered subject, shows none.
			AtlasRegion avatar = atlas.findRegion("avatars/" + current.speaker.avatar);
			if(avatar != null)
			{
				batch.draw(avatar, 8f, 528f, 64f, 64f);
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
		XmlReader reader = new XmlReader();
		FileHandle file;
		XmlReader.Element root = null;
		LanguageManager manager = LanguageManager.getInstance();
		
		try
		{
			// The file is chosen by the current language, so call this again after changing
			// language. Ids missing from the new file keep their old dialogs.
			file = Gdx.files.internal("dialogs/" + manager.getCurrent().getAbbreviation() + "/dialogs.xml");
			root = reader.parse(file);
		}
		catch(RuntimeException ex)
		{
			// A missing or unreadable file leaves the dialogs loaded before.
			ex.printStackTrace();
			return;
		}
		
		for(int d = 0; d < root.getChildCount(); d++) // Iterate over dialogs
		{
			TypewriterDialog dialog = new TypewriterDialog();
			
			XmlReader.Element xmlDialog = root.getChild(d);
			XmlReader.Element child = null;
			
			for(int c = 0; c < xmlDialog.getChildCount(); c++) // Iterate over dialog children (typewriter lines)
			{
				child = root.getChild(d).getChild(c);				
				// Only "speech" children become lines; other elements are skipped.
				if(child.getName().equals("speech"))
				{
					DialogLine line = new DialogLine();					
					
					// Search already defined subjects
					if(SubjectRegistry.subjects.containsKey(xmlDialog.getChild(c).getAttribute("subject")))
					{
						line.speaker = SubjectRegistry.subjects.get(xmlDialog.getChild(c).getAttribute("subject"));						
					}
					else // If subject not found in registry
					{
						// An unregistered subject gets a speaker named after the attribute with
						// default color and no avatar.
						line.speaker = new Speaker();
						line.speaker.name = xmlDialog.getChild(c).getAttribute("subject");
						line.speaker.color = Color.WHITE;
					}
					
					line.text = child.getText();
					
					dialog.lines.add(line);
				}
				
			} // End of children iteration
			
			dialogs.put(xmlDialog.getAttribute("id"), dialog);
			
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
