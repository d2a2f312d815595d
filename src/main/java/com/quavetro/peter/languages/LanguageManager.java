/*
 * Holds one lazily created instance that tracks the known languages, the current one, and a
 * key-to-text table read from languages/<abbreviation>/strings.json. The constructor picks the
 * language whose abbreviation equals the default locale's string, falls back to English, and loads
 * its table. setLanguage and loadStrings swap the table and current language only when the file
 * exists, and getString falls back to the key itself.
 */
package com.quavetro.peter.languages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.Logger;

import java.util.HashMap;
import java.util.Locale;

/**
 * 
 * Singleton class that manages selection of language and loading of localized strings.
 *
 */
public class LanguageManager
{
	private static final Logger log = new Logger(LanguageManager.class.getName(), Logger.DEBUG);
	private static LanguageManager instance = null;
	
	private final Array<Language> languages = new Array<Language>();
	private Language current;
	private HashMap<String, String> strings = null;
	
	private LanguageManager()
	{
		// Add enumerated languages to collection
		Language english = Languages.english;
		languages.add(english);
		languages.add(Languages.portuguese);
		
		strings = new HashMap<String, String>();
		
		// Detect and load the system default language
		current = findLanguage(Locale.getDefault().toString());
		// The locale string is matched exactly, so a default of pt_PT finds nothing and English is
		// used.
		if(current == null) // Default to English
		{
			current = english;
		}	
		
		// Load the strings
		loadStrings(current.getAbbreviation());
	}
	
	public static LanguageManager getInstance()
	{
		if(instance == null)
			instance = new LanguageManager();
		
		return instance;
	}
	
	public Language findLanguage(String abbreviation)
	{
		for(Language language : languages)
		{
			if(language.getAbbreviation().equals(abbreviation))
			{
				return language;
			}
		}
		
		return null;
	}
	
	public boolean setLanguage(Language language)
	{
		return loadStrings(language.getAbbreviation());		
	}
	
	public Language getCurrent()
	{
		return current;
	}
	
	public String getString(String key)
	{
		String string = key;
		
		if(strings != null)
		{
			string = strings.get(key);
			if(string != null)
			{
				return string;
			}
		}
		
		log.info("Could not find String for key: " + key);
		return key;
	}
	
	public boolean loadStrings(String languageAbbr)
	{
		boolean status = true;
		FileHandle file = Gdx.files.internal("languages/" + languageAbbr + "/strings.json");
				
		if(!file.exists())
		{
			status = false;
		}
		else
		{
			Json json = new Json();
			StringsJson stringsJson = json.fromJson(StringsJson.class, file);

			// If the JSON has no _language entry this is null, and getString then returns every
			// key unchanged.
			strings = stringsJson.get_language();

			// Current follows the abbreviation just loaded, so one with a file but no entry in the
			// list leaves current null.
			current = findLanguage(languageAbbr);
			status = true;
		}
		
		return status;
	}
}
